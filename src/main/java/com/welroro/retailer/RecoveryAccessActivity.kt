/*
 * Lets the signed-in retailer view and set the recovery e-mail stored under their retailer record.
 * A live listener shows the current address, or Not configured when it is absent or empty. The
 * save button writes the trimmed input to the same node. The listener is kept in a list and
 * removed in onDestroy.
 */
package com.welroro.retailer

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.welroro.retailer.databinding.ActivityRecoveryAccessBinding

class RecoveryAccessActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRecoveryAccessBinding
    /**
     * The live listeners this screen adds, removed when it is destroyed.
     */
    private val liveListeners = mutableListOf<Pair<Query, ValueEventListener>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecoveryAccessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener { finish() }

        // Nothing to show or save without a signed-in user.
        val uid = FirebaseAuth.getInstance().currentUser?.uid ?: run { finish(); return }
        val ref = FirebaseDatabase.getInstance().getReference("retailers").child(uid).child("frp_email")

        // Live listener, so the shown address follows every change, including our own save.
        liveListeners += ref to ref.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // as? String gives null for a missing or non-string value, and both show as not
                // configured.
                val email = snapshot.value as? String
                binding.tvCurrentEmail.text = if (email.isNullOrEmpty()) "Not configured" else email
            }
            override fun onCancelled(error: DatabaseError) {}
        })

        binding.btnSave.setOnClickListener {
            val email = binding.etEmail.text.toString().trim()
            if (email.isEmpty()) {
                Toast.makeText(this, "Enter a recovery e-mail", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The field is cleared only once the write succeeds, so a failed save keeps the typed
            // address for another try.
            ref.setValue(email).addOnSuccessListener {
                binding.etEmail.setText("")
                Toast.makeText(this, "Recovery e-mail saved", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDestroy() {
        // Removing the listener stops callbacks into the views of a destroyed screen.
        liveListeners.forEach { (query, listener) -> query.removeEventListener(listener) }
        super.onDestroy()
    }
}
