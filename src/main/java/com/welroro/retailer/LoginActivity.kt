/*
 * Signs a retailer in with a shop ID and password through Firebase email auth, then routes them by
 * a terms flag stored in the Realtime Database. Both a button press and an existing session found
 * in onStart lead to checkTermsAndRedirect. That method reads retailers/<uid>/terms_accepted and
 * opens either the dashboard or the terms screen in accept mode, clearing the task either way.
 * showLoading disables the button while a check is pending, and every failure path turns it back
 * on.
 */
package com.welroro.retailer

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.welroro.retailer.databinding.ActivityLoginBinding

class LoginActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoginBinding
    private lateinit var auth: FirebaseAuth

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        auth = FirebaseAuth.getInstance()

        binding.btnLogin.setOnClickListener {
            val shopId = binding.etShopId.text.toString().trim()
            val password = binding.etPassword.text.toString().trim()

            // Both fields are trimmed first, so whitespace-only input counts as empty and no
            // network call is made.
            if (shopId.isEmpty() || password.isEmpty()) {
                Toast.makeText(this, "Enter Shop ID and Password", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            showLoading(true)
            val email = "$shopId@shop.example"

            auth.signInWithEmailAndPassword(email, password)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // On success the button stays disabled, and the terms check decides which
                        // screen opens next.
                        checkTermsAndRedirect()
                    } else {
                        showLoading(false)
                        Toast.makeText(this, "Access Denied: Invalid ID or Password", Toast.LENGTH_LONG).show()
                    }
                }
        }
    }

    override fun onStart() {
        super.onStart()
        // A session left from an earlier launch skips the form and goes straight to the terms
        // check.
        if (auth.currentUser != null) {
            showLoading(true)
            checkTermsAndRedirect()
        }
    }

    private fun checkTermsAndRedirect() {
        // With no signed-in user this returns silently, and the button keeps whatever state it
        // already had.
        val uid = auth.currentUser?.uid ?: return
        val ref = FirebaseDatabase.getInstance().getReference("retailers").child(uid)

        ref.child("terms_accepted").get().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // A missing or non-boolean value reads as false, so a retailer without the flag is
                // sent to the terms page.
                val accepted = task.result.getValue(Boolean::class.java) ?: false
                if (accepted) {
                    goToDashboard()
                } else {
                    goToTermsPage()
                }
            } else {
                showLoading(false)
                Toast.makeText(this, "Verification Failed. Check Internet.", Toast.LENGTH_SHORT).show()
                // Signing out after a failed read means the next onStart finds no user and does
                // not retry, so the user must log in again.
                auth.signOut()
            }
        }
    }

    private fun goToDashboard() {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK leaves the dashboard as the only activity, so Back
        // cannot return to this login screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    private fun goToTermsPage() {
        val intent = Intent(this, TermsActivity::class.java)
        intent.putExtra("MODE", "ACCEPT_MODE")
        // Uses the same task clearing as goToDashboard, so the terms screen replaces login
        // entirely.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    /**
     * The disabled state stops repeated taps from starting a second sign-in or database read while
     * one is pending.
     */
    private fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.btnLogin.text = "VERIFYING PROFILE..."
            binding.btnLogin.isEnabled = false
            binding.btnLogin.alpha = 0.7f
        } else {
            binding.btnLogin.text = "INITIATE SECURE SESSION"
            binding.btnLogin.isEnabled = true
            binding.btnLogin.alpha = 1.0f
        }
    }
}
