/*
 * Shows a retailer's wallet: a live balance, a filterable list of the last 30 days of
 * transactions, and a two-step flow for requesting a deposit. Two Realtime Database listeners
 * under retailers/<uid> feed the balance text and the shared allTransactions list. Every change to
 * that list, to the type chips or to the date mode goes through applyFilters, which rebuilds what
 * the adapter shows. The deposit flow runs from amount entry (step 1) to a pay screen (step 2),
 * then, optionally after a biometric check, writes a pending history entry and an admin request.
 * The listeners gathered in liveListeners are detached in onDestroy.
 */
package com.welroro.retailer

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.welroro.retailer.databinding.ActivityWalletBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.Executor

class WalletActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWalletBinding
    private lateinit var auth: FirebaseAuth
    /**
     * The live listeners this screen adds, removed when it is destroyed.
     */
    private val liveListeners = mutableListOf<Pair<Query, ValueEventListener>>()
    private lateinit var adapter: TransactionAdapter

    private lateinit var executor: Executor
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var promptInfo: BiometricPrompt.PromptInfo

    /**
     * Unfiltered records from the history listener, limited to the last 30 days; cleared and
     * refilled on each snapshot and never handed to the adapter directly.
     */
    private val allTransactions = ArrayList<Transaction>()

    /**
     * One of ALL, CREDIT or DEBIT, compared against Transaction.type in applyFilters.
     */
    private var currentTypeFilter = "ALL"

    /**
     * One of RECENT_15, LAST_7 or CUSTOM; only CUSTOM reads selectedCustomDateMillis.
     */
    private var currentDateFilterMode = "RECENT_15"

    /**
     * Start of the picked local day; only meaningful while the mode is CUSTOM.
     */
    private var selectedCustomDateMillis: Long = 0L

    /**
     * Set by proceedToQrStep, read by submitDepositRequest, and set back to 0 whenever the payment
     * flow resets.
     */
    private var depositAmount: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)

        auth = FirebaseAuth.getInstance()

        binding.btnBack.setOnClickListener { finish() }

        binding.rvTransactions.layoutManager = LinearLayoutManager(this)
        // Starts empty; the first history snapshot fills it through applyFilters.
        adapter = TransactionAdapter(ArrayList())
        binding.rvTransactions.adapter = adapter

        setupTypeFilters()
        setupDateFilterButton()
        // Needs auth to be set first; with no signed-in user it returns without attaching
        // listeners, so the balance and list stay empty.
        fetchBalanceAndHistory()
        setupBiometric()

        binding.btnAddFunds.setOnClickListener { toggleAddFundsPanel() }
        binding.btnProceedPayment.setOnClickListener { proceedToQrStep() }
        binding.btnConfirmPayment.setOnClickListener { checkBiometricAndSubmit() }

        binding.btnCancelPayment.setOnClickListener {
            resetPaymentFlow()
        }
    }

    private fun setupDateFilterButton() {
        binding.btnDateFilter.setOnClickListener {
            showFilterOptionsDialog()
        }
    }

    private fun showFilterOptionsDialog() {
        val options = arrayOf("Default (Recent 15)", "Last 7 Days", "Select Specific Date")

        AlertDialog.Builder(this)
            .setTitle("FILTER HISTORY")
            .setItems(options) { _, which ->
                when (which) {
                    0 -> {
                        currentDateFilterMode = "RECENT_15"
                        binding.tvFilterInfo.text = "Showing: Recent 15 Records"
                        applyFilters()
                    }
                    1 -> {
                        currentDateFilterMode = "LAST_7"
                        binding.tvFilterInfo.text = "Showing: Last 7 Days"
                        applyFilters()
                    }
                    2 -> {
                        showDatePicker()
                    }
                }
            }
            .show()
    }

    private fun showDatePicker() {
        val calendar = Calendar.getInstance()

        val datePicker = DatePickerDialog(
            this,
            { _, year, month, day ->
                val selectedCalendar = Calendar.getInstance()
                // Zeroing hour, minute, second and then milliseconds makes the stored value the
                // start of the local day.
                selectedCalendar.set(year, month, day, 0, 0, 0) // Set to Midnight
                selectedCalendar.set(Calendar.MILLISECOND, 0)

                selectedCustomDateMillis = selectedCalendar.timeInMillis
                currentDateFilterMode = "CUSTOM"

                val format = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
                binding.tvFilterInfo.text = "Showing: ${format.format(selectedCalendar.time)}"

                applyFilters()
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        // The picker allows today back to 30 days ago (30 × 86,400,000 = 2,592,000,000 ms), the
        // same cutoff the history listener uses, so every selectable day lies within the loaded
        // data.
        datePicker.datePicker.maxDate = System.currentTimeMillis()
        datePicker.datePicker.minDate = System.currentTimeMillis() - (30L * 24 * 60 * 60 * 1000)

        datePicker.show()
    }

    private fun setupBiometric() {
        executor = ContextCompat.getMainExecutor(this)
        // Callbacks run on the main executor, so they can touch views directly.
        biometricPrompt = BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                Toast.makeText(applicationContext, "Auth Error: $errString", Toast.LENGTH_SHORT).show()
                // An error, which includes pressing the CANCEL button, re-enables the button that
                // checkBiometricAndSubmit disabled.
                binding.btnConfirmPayment.isEnabled = true
                binding.btnConfirmPayment.text = "CONFIRM TRANSFER"
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // Only a successful scan goes on to the database writes; an unrecognized attempt
                // just shows a toast and leaves the button disabled.
                submitDepositRequest()
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                Toast.makeText(applicationContext, "Fingerprint not recognized!", Toast.LENGTH_SHORT).show()
            }
        })

        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("BIO-VAULT SECURITY")
            .setSubtitle("Authenticate to process payment")
            .setNegativeButtonText("CANCEL")
            .build()
    }

    private fun checkBiometricAndSubmit() {
        // Biometric confirmation is opt-in through a stored flag that defaults to false, so
        // without it the request is sent straight away.
        val sharedPrefs = getSharedPreferences("ZORK_PREFS", Context.MODE_PRIVATE)
        val isBioEnabled = sharedPrefs.getBoolean("BIO_PAYMENT_ENABLED", false)

        if (isBioEnabled) {
            binding.btnConfirmPayment.isEnabled = false
            binding.btnConfirmPayment.text = "SCANNING..."
            biometricPrompt.authenticate(promptInfo)
        } else {
            submitDepositRequest()
        }
    }

    private fun setupTypeFilters() {
        // Any id other than the two chips, including -1 when nothing is checked, maps to ALL.
        binding.chipGroupFilter.setOnCheckedChangeListener { _, checkedId ->
            currentTypeFilter = when (checkedId) {
                R.id.chipCredit -> "CREDIT"
                R.id.chipDebit -> "DEBIT"
                else -> "ALL"
            }
            applyFilters()
        }
    }

    private fun applyFilters() {
        // Steps run in the order type, date range, sort, then the RECENT_15 cut, so the 15 kept
        // are the newest of the chosen type. Example: 40 records with 25 CREDIT, the CREDIT chip
        // and RECENT_15 give the 15 newest CREDIT records.
        var listToShow: List<Transaction> = if (currentTypeFilter == "ALL") {
            allTransactions
        } else {
            allTransactions.filter { it.type == currentTypeFilter }
        }

        if (currentDateFilterMode == "LAST_7") {
            // A rolling window of 7 × 86,400,000 = 604,800,000 ms back from now, not whole
            // calendar days.
            val sevenDaysAgo = System.currentTimeMillis() - (7L * 24 * 60 * 60 * 1000)
            listToShow = listToShow.filter { it.timestamp >= sevenDaysAgo }

        } else if (currentDateFilterMode == "CUSTOM") {
            listToShow = listToShow.filter {
                isSameDay(it.timestamp, selectedCustomDateMillis)
            }
        }

        listToShow = listToShow.sortedByDescending { it.timestamp }

        if (currentDateFilterMode == "RECENT_15") {
            listToShow = listToShow.take(15)
        }

        adapter.updateList(listToShow)

        // This also runs on every history update, so an empty result shows the toast each time the
        // data changes.
        if (listToShow.isEmpty()) {
            Toast.makeText(this, "No records found for this filter", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Both times are read in the device's default time zone.
     */
    private fun isSameDay(time1: Long, time2: Long): Boolean {
        val cal1 = Calendar.getInstance()
        val cal2 = Calendar.getInstance()
        cal1.timeInMillis = time1
        cal2.timeInMillis = time2

        // The year must match too, since a day-of-year number repeats every year.
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
    }

    private fun fetchBalanceAndHistory() {
        val uid = auth.currentUser?.uid ?: return
        val dbRef = FirebaseDatabase.getInstance().getReference("retailers").child(uid)

        val balanceRef = dbRef.child("balance")
        liveListeners += balanceRef to balanceRef.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // A missing or null balance shows as 0.
                val bal = snapshot.getValue(Long::class.java) ?: 0L
                binding.tvBalance.text = "₹$bal"
            }
            override fun onCancelled(error: DatabaseError) {
                Toast.makeText(this@WalletActivity, "Balance not loaded: ${error.message}", Toast.LENGTH_SHORT).show()
            }
        })

        val historyRef = dbRef.child("history")
        liveListeners += historyRef to historyRef.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // Rebuilt from scratch because each snapshot carries the whole history node.
                allTransactions.clear()
                // Entries at or before this moment are dropped, and children that do not map to
                // Transaction are skipped.
                val limitDate = System.currentTimeMillis() - (30L * 24 * 60 * 60 * 1000)

                if (snapshot.exists()) {
                    for (data in snapshot.children) {
                        data.getValue(Transaction::class.java)?.let {
                            if (it.timestamp > limitDate) {
                                allTransactions.add(it)
                            }
                        }
                    }
                }
                applyFilters()
            }
            override fun onCancelled(error: DatabaseError) {
                Toast.makeText(this@WalletActivity, "History not loaded: ${error.message}", Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun toggleAddFundsPanel() {
        // Opening the panel always resets it to step 1 with a cleared amount.
        if (binding.cardAddFunds.visibility == View.VISIBLE) {
            binding.cardAddFunds.visibility = View.GONE
        } else {
            binding.cardAddFunds.visibility = View.VISIBLE
            resetPaymentFlow()
        }
    }

    private fun resetPaymentFlow() {
        binding.step1Layout.visibility = View.VISIBLE
        binding.step2Layout.visibility = View.GONE
        binding.etAmount.text?.clear()
        depositAmount = 0
    }

    private fun proceedToQrStep() {
        val amountStr = binding.etAmount.text.toString()
        // Empty or non-numeric input becomes 0 and fails the minimum check. Example: "99" is
        // rejected and "100" moves on to step 2.
        depositAmount = amountStr.toLongOrNull() ?: 0

        if (depositAmount < 100) {
            Toast.makeText(this, "Minimum Deposit is ₹100", Toast.LENGTH_SHORT).show()
            return
        }

        binding.tvPayAmount.text = "PAY: ₹ $depositAmount"
        binding.step1Layout.visibility = View.GONE
        binding.step2Layout.visibility = View.VISIBLE
    }

    private fun submitDepositRequest() {
        val uid = auth.currentUser?.uid ?: return
        val userHistoryRef = FirebaseDatabase.getInstance().getReference("retailers").child(uid).child("history")
        val adminDepositRef = FirebaseDatabase.getInstance().getReference("admin/deposit_requests")

        // push() makes the key locally. The same key names both the history entry and the admin
        // request, so the two can be matched.
        val txnId = userHistoryRef.push().key ?: return
        val timestamp = System.currentTimeMillis()

        // Stored as a pending credit; the balance node is not touched here.
        val requestTxn = Transaction(
            txnId,
            depositAmount,
            "CREDIT",
            "PENDING",
            "Deposit Request (Verifying)",
            null,
            timestamp
        )

        val adminRequestData = mapOf(
            "txn_id" to txnId,
            "retailer_id" to uid,
            "shop_email" to (auth.currentUser?.email ?: "Unknown"),
            "amount" to depositAmount,
            "status" to "PENDING",
            "timestamp" to timestamp,
            "type" to "DEPOSIT"
        )

        // Disabled while the writes are in flight so repeat taps cannot start a second request.
        binding.btnConfirmPayment.isEnabled = false
        binding.btnConfirmPayment.text = "SENDING..."

        // Shared failure handler for either write; it restores the button so the user can retry.
        val notSent = { e: Exception ->
            Toast.makeText(this, "Request not sent: ${e.message}", Toast.LENGTH_LONG).show()
            binding.btnConfirmPayment.isEnabled = true
            binding.btnConfirmPayment.text = "I HAVE MADE PAYMENT"
        }

        // The admin request is written only after the history entry has been saved. The button is
        // restored when both writes succeed or either fails; a failed admin write takes the pending
        // history entry back, since no admin would ever see it.
        userHistoryRef.child(txnId).setValue(requestTxn).addOnSuccessListener {
            adminDepositRef.child(txnId).setValue(adminRequestData).addOnSuccessListener {
                Toast.makeText(this, "Proof Sent!", Toast.LENGTH_LONG).show()
                binding.cardAddFunds.visibility = View.GONE
                resetPaymentFlow()
                binding.btnConfirmPayment.isEnabled = true
                binding.btnConfirmPayment.text = "I HAVE MADE PAYMENT"
            }.addOnFailureListener { e ->
                userHistoryRef.child(txnId).setValue(null)
                notSent(e)
            }
        }.addOnFailureListener { notSent(it) }
    }

    override fun onDestroy() {
        // Each listener is removed from the query it was added to, so none keeps firing into the
        // views of a destroyed activity.
        liveListeners.forEach { (query, listener) -> query.removeEventListener(listener) }
        super.onDestroy()
    }
}
