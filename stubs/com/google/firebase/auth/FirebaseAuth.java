package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.StubData;
import org.json.JSONObject;

/**
 * Stand-in for Firebase Authentication, a sign-in service that is not rebuilt here. The accounts
 * are the "accounts" of stubs/firebase-data.json (e-mail -> password and uid); the signed-in user
 * is kept in memory for the life of the process.
 */
public class FirebaseAuth {
    private static FirebaseAuth instance;
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    /** Stand-in only: forgets the signed-in user and the instance, as a fresh start of the app. */
    public static synchronized void reset() {
        instance = null;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        JSONObject accounts = StubData.load().optJSONObject("accounts");
        JSONObject account = accounts == null ? null : accounts.optJSONObject(email);
        if (account == null || !account.optString("password").equals(password)) {
            return Tasks.forException(new Exception("The e-mail or password is wrong."));
        }
        FirebaseUser user = new FirebaseUser(account.optString("uid"), email);
        currentUser = user;
        return Tasks.forResult(() -> user);
    }

    public void signOut() {
        currentUser = null;
    }
}
