package com.google.firebase;

import java.io.InputStream;
import java.util.Scanner;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in helper (Firebase is not served here): reads the data file firebase-data.json from the
 * class path (stubs/firebase-data.json). Its "accounts" feed the Auth stand-in and its "database"
 * is the starting tree of the Realtime Database stand-in.
 */
public final class StubData {
    private StubData() {}

    public static JSONObject load() {
        try (InputStream in = StubData.class.getResourceAsStream("/firebase-data.json")) {
            if (in == null) return new JSONObject();
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (java.io.IOException | JSONException e) {
            throw new IllegalStateException("firebase-data.json could not be read", e);
        }
    }
}
