/*
 * Shows one customer's device and sends it lock and unlock commands. A live listener on the
 * device's database node keeps the customer's number and a status label up to date, and that
 * status is worked out from the node's status child. Lock and unlock each write a new status
 * object. The offline dialog reads the device's code and opens an SMS of the form command plus
 * code, addressed to the number from the latest snapshot. The listener is kept in a list and
 * removed in onDestroy.
 */
package com.welroro.retailer

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.welroro.retailer.databinding.ActivityCustomerControlBinding
import com.welroro.retailer.databinding.DialogLockCommandBinding
import com.welroro.retailer.databinding.DialogOfflineCommandsBinding

class CustomerControlActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCustomerControlBinding
    /**
     * devices/<key>, where the key comes from CustomersActivity as extra "IMEI".
     */
    private lateinit var deviceRef: DatabaseReference
    /**
     * The customer's number from the live device node; offline SMS commands go to it.
     */
    private var mobile = ""
    /**
     * The live listeners this screen adds, removed when it is destroyed.
     */
    private val liveListeners = mutableListOf<Pair<Query, ValueEventListener>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomerControlBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener { finish() }
        // finish() returns Unit, so without an IMEI extra this both closes the screen and leaves
        // onCreate before deviceRef is set.
        val imei = intent.getStringExtra("IMEI") ?: return finish()
        binding.tvName.text = intent.getStringExtra("NAME") ?: "Unknown"
        binding.tvId.text = "ID: $imei"
        deviceRef = FirebaseDatabase.getInstance().getReference("devices").child(imei)

        listenToDevice()
        binding.btnLock.setOnClickListener { showLockDialog() }
        binding.btnUnlock.setOnClickListener {
            // setValue replaces the whole status object, so an unlock also removes the emi_amount
            // and contact_number left by a lock.
            deviceRef.child("status").setValue(mapOf("state" to "UNLOCKED", "timestamp" to System.currentTimeMillis()))
            Toast.makeText(this, "Unlock command sent", Toast.LENGTH_SHORT).show()
        }
        binding.btnOfflineCommands.setOnClickListener { showOfflineDialog() }
    }

    private fun listenToDevice() {
        // addValueEventListener returns the listener it was given, which is stored with its
        // reference so onDestroy can remove it.
        liveListeners += deviceRef to deviceRef.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // mobile is refreshed on every change, so SMS commands use the number from the
                // most recent snapshot.
                mobile = snapshot.child("mobile").getValue(String::class.java) ?: ""
                binding.tvMobile.text = mobile
                // Read as CustomersActivity reads it: status/state, else status as a plain string,
                // else ACTIVE; "UNLOCKED" shows as ACTIVE.
                val statusNode = snapshot.child("status")
                // For example, status {state: "LOCKED"} gives LOCKED, a plain status "PENDING"
                // gives PENDING, and a missing status gives ACTIVE.
                val state = statusNode.child("state").value as? String
                    ?: statusNode.value as? String
                    ?: "ACTIVE"
                val status = if (state.equals("UNLOCKED", ignoreCase = true)) "ACTIVE" else state
                binding.tvStatus.text = status
                // Red for locked, gold for pending, and green for everything else, including
                // ACTIVE and any state it does not recognise.
                val color = when (status.uppercase()) {
                    "LOCKED" -> R.color.zork_red
                    "PENDING" -> R.color.zork_gold
                    else -> R.color.zork_green
                }
                binding.tvStatus.setTextColor(ContextCompat.getColor(this@CustomerControlActivity, color))
            }
            // Errors are ignored, so a failed or denied read leaves the last shown values on
            // screen.
            override fun onCancelled(error: DatabaseError) {}
        })
    }

    private fun showLockDialog() {
        val dialogBinding = DialogLockCommandBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogBinding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnConfirmLock.setOnClickListener {
            val amount = dialogBinding.etEmiAmount.text.toString().trim()
            val number = dialogBinding.etContactNumber.text.toString().trim()
            // Both fields must be filled; the dialog stays open when one is missing, and the
            // amount is stored as the entered text rather than a number.
            if (amount.isEmpty() || number.isEmpty()) {
                Toast.makeText(this, "Enter EMI amount and contact number", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The customer's phone shows the amount due and the number to call while locked.
            deviceRef.child("status").setValue(mapOf(
                "state" to "LOCKED",
                "emi_amount" to amount,
                "contact_number" to number,
                "timestamp" to System.currentTimeMillis()
            ))
            Toast.makeText(this, "Lock command sent", Toast.LENGTH_SHORT).show()
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun showOfflineDialog() {
        val dialogBinding = DialogOfflineCommandsBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The SMS buttons read code when tapped, so they use whatever the one-shot read has stored
        // by then. The label shows N/A until a non-empty code arrives.
        var code = ""
        deviceRef.child("secret_code").get().addOnSuccessListener { snapshot ->
            code = snapshot.value?.toString() ?: ""
            dialogBinding.tvSecretCode.text = code.ifEmpty { "N/A" }
        }
        dialogBinding.btnSmsLock.setOnClickListener { sendSms("LOCK", code) }
        dialogBinding.btnSmsUnlock.setOnClickListener { sendSms("UNLOCK", code) }
        dialogBinding.btnCloseDialog.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun sendSms(command: String, code: String) {
        // The customer's phone obeys "<COMMAND> <code>" by SMS when it has no data connection.
        try {
            // ACTION_SENDTO with an smsto: URI opens an SMS app with the number and body filled
            // in. Nothing is sent until the user sends it there, and startActivity throws when no
            // app handles it.
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$mobile"))
            intent.putExtra("sms_body", "$command $code")
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(this, "SMS app not found", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        // Removing the listener stops later callbacks from touching the views of a destroyed
        // screen.
        liveListeners.forEach { (query, listener) -> query.removeEventListener(listener) }
        super.onDestroy()
    }
}
