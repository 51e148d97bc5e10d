/*
 * Shows the terms screen in one of two modes picked by the "MODE" extra. "VIEW_ONLY" or no extra
 * hides the accept footer and shows a back button that closes the screen. Any other value shows
 * the footer and blocks back navigation. Accepting writes a flag and a device-clock time to the
 * signed-in user's node under "retailers". On success the task is replaced by MainActivity; on
 * failure the button is re-enabled so the user can retry.
 */
package com.welroro.retailer

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.welroro.retailer.databinding.ActivityTermsBinding

class TermsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTermsBinding
    private lateinit var auth: FirebaseAuth

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTermsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // auth must be set here, before any click can reach acceptTermsAndProceed, which reads
        // currentUser.
        auth = FirebaseAuth.getInstance()

        // 1. CHECK MODE: read-only vs mandatory acceptance
        val mode = intent.getStringExtra("MODE") ?: "VIEW_ONLY"

        // Only the exact string "VIEW_ONLY" selects read mode; any other value, such as
        // "MANDATORY" or a typo, falls into the acceptance branch.
        if (mode == "VIEW_ONLY") {
            // MODE A: ONLY READ
            // Hide the "I Agree" button section
            binding.footerLayout.visibility = View.GONE

            // Show Back Button instead
            binding.btnBack.visibility = View.VISIBLE
            binding.btnBack.setOnClickListener { finish() }

        } else {
            // MODE B: MANDATORY ACCEPTANCE
            // Show "I Agree" button
            binding.footerLayout.visibility = View.VISIBLE
            binding.btnBack.visibility = View.GONE
        }

        // 2. "I AGREE" BUTTON CLICK
        binding.btnAccept.setOnClickListener {
            acceptTermsAndProceed()
        }
    }

    private fun acceptTermsAndProceed() {
        // With no signed-in user the click does nothing: the button stays enabled and nothing is
        // written.
        val uid = auth.currentUser?.uid ?: return

        // Update UI
        binding.btnAccept.text = "REGISTERING CONSENT..."
        // Disabling the button stops repeated taps from sending duplicate writes while the update
        // is in flight.
        binding.btnAccept.isEnabled = false

        // Update Database
        val db = FirebaseDatabase.getInstance().getReference("retailers").child(uid)
        // updateChildren changes only these two keys and leaves the retailer node's other fields
        // as they are.
        val updates = mapOf(
            "terms_accepted" to true,
            "terms_timestamp" to System.currentTimeMillis()
        )

        db.updateChildren(updates).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Toast.makeText(this, "Agreement Signed. Welcome to ZORK DI.", Toast.LENGTH_LONG).show()

                // Go to Main Dashboard
                val intent = Intent(this, MainActivity::class.java)
                // CLEAR_TASK with NEW_TASK empties the back stack, so pressing back on the
                // dashboard cannot return here.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            } else {
                // Restores the button for a retry; if the task has no exception, the toast shows
                // "Error: null".
                binding.btnAccept.text = "TRY AGAIN"
                binding.btnAccept.isEnabled = true
                Toast.makeText(this, "Error: ${task.exception?.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Disable Back Button in Mandatory Mode
    override fun onBackPressed() {
        // Back is honoured only when the extra equals "VIEW_ONLY"; otherwise a toast is shown and
        // the screen stays.
        if (intent.getStringExtra("MODE") != "VIEW_ONLY") {
            Toast.makeText(this, "You must accept the terms to continue.", Toast.LENGTH_SHORT).show()
        } else {
            super.onBackPressed()
        }
    }
}
