/*
 * Tests the wallet screen: the history list's type and date filters, the deposit steps and the
 * records they write, rollback when a write is refused, and the hold placed on deposits while
 * bio-security is on. entry builds history records dated whole days back, and shown lists the
 * amount texts the history rows display. Tests write history or preferences first, then sign in
 * and open the wallet, so its first read already sees them.
 */
package com.welroro.retailer

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WalletTest : AppTest() {
    /**
     * One day in milliseconds: 86,400,000.
     */
    private val day = 24 * 60 * 60 * 1000L

    /**
     * An extra minute is taken off so a record lands just past its day boundary: daysAgo 3 gives 3
     * days and 1 minute ago.
     */
    private fun entry(id: String, type: String, amount: Long, daysAgo: Long) = Transaction(
        id, amount, type, "SUCCESS", "$type $amount", null, System.currentTimeMillis() - daysAgo * day - 60_000
    )

    private fun WalletActivity.shown() =
        rows(findViewById(R.id.rvTransactions)).map { it.findViewById<TextView>(R.id.tvAmountText).text.toString() }

    @Test
    fun historyIsFilteredByTypeAndDate() {
        // The records are keyed by id, so the stored history is a map from id to record.
        write("retailers/shopDemo01/history", listOf(
            entry("t1", "CREDIT", 1500, 0), entry("t2", "DEBIT", 200, 3), entry("t3", "DEBIT", 180, 10),
            entry("t4", "CREDIT", 900, 31)
        ).associateBy { it.id })
        signIn()
        val wallet = start(WalletActivity::class.java)
        assertEquals("₹1000", wallet.findViewById<TextView>(R.id.tvBalance).text.toString())
        // The record 31 days back is absent from the default list, while the one 10 days back is
        // shown.
        assertEquals(listOf("+ ₹1500", "- ₹200", "- ₹180"), wallet.shown())

        click(wallet.findViewById(R.id.chipDebit))
        assertEquals(listOf("- ₹200", "- ₹180"), wallet.shown())
        click(wallet.findViewById(R.id.chipAll))

        click(wallet.findViewById(R.id.btnDateFilter))
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        idle()
        assertEquals("Showing: Last 7 Days", wallet.findViewById<TextView>(R.id.tvFilterInfo).text.toString())
        assertEquals(listOf("+ ₹1500", "- ₹200"), wallet.shown())
    }

    @Test
    fun depositOf500LeavesPendingCreditAndAdminRequest() {
        signIn()
        val wallet = start(WalletActivity::class.java)
        click(wallet.findViewById(R.id.btnAddFunds))
        // 99 is refused with the minimum-deposit toast.
        wallet.findViewById<EditText>(R.id.etAmount).setText("99")
        click(wallet.findViewById(R.id.btnProceedPayment))
        assertEquals("Minimum Deposit is ₹100", toast())
        wallet.findViewById<EditText>(R.id.etAmount).setText("500")
        click(wallet.findViewById(R.id.btnProceedPayment))
        assertEquals(View.VISIBLE, wallet.findViewById<View>(R.id.step2Layout).visibility)
        // Confirming writes a PENDING credit to the shop's history and an admin deposit request
        // under the same key.
        click(wallet.findViewById(R.id.btnConfirmPayment))

        assertEquals("Proof Sent!", toast())
        val history = read("retailers/shopDemo01/history") as Map<*, *>
        val (txnId, txn) = history.entries.single { (it.value as Map<*, *>)["status"] == "PENDING" }
        assertEquals(listOf(500L, "CREDIT"), listOf("amount", "type").map { (txn as Map<*, *>)[it] })
        val request = read("admin/deposit_requests/$txnId") as Map<*, *>
        assertEquals(listOf(500L, "shopDemo01", "PENDING"), listOf("amount", "retailer_id", "status").map { request[it] })
        // The pending credit already shows in the list.
        assertEquals(listOf("+ ₹500"), wallet.shown())
    }

    @Test
    fun refusedDepositWriteFreesTheButtonAndLeavesNoPendingEntry() {
        signIn()
        val wallet = start(WalletActivity::class.java)
        click(wallet.findViewById(R.id.btnAddFunds))
        wallet.findViewById<EditText>(R.id.etAmount).setText("500")
        click(wallet.findViewById(R.id.btnProceedPayment))
        val button = wallet.findViewById<TextView>(R.id.btnConfirmPayment)
        fun pending() = (read("retailers/shopDemo01/history") as Map<*, *>).values.filter { (it as Map<*, *>)["status"] == "PENDING" }

        // The admin write is refused after the history entry was saved, then the history write itself.
        for (refused in listOf("admin/deposit_requests", "retailers/shopDemo01/history")) {
            // Each pass refuses writes under one path. After the toast, the button is enabled
            // again with its label restored, and no PENDING record is left in history.
            FirebaseDatabase.getInstance().denyWrites(refused)
            click(button)
            assertTrue(ShadowToast.showedToast("Request not sent: Permission denied"))
            assertEquals(listOf(true, "I HAVE MADE PAYMENT"), listOf(button.isEnabled, button.text.toString()))
            assertEquals(emptyList<Any>(), pending())
            // The toast record is reset so the next pass checks only its own toast.
            ShadowToast.reset()
        }
    }

    @Test
    fun bioSecurityHoldsTheDepositForTheFingerprint() {
        // The bio-security flag is stored before the wallet opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("ZORK_PREFS", Context.MODE_PRIVATE)
            .edit().putBoolean("BIO_PAYMENT_ENABLED", true).commit()
        signIn()
        val wallet = start(WalletActivity::class.java)
        click(wallet.findViewById(R.id.btnAddFunds))
        wallet.findViewById<EditText>(R.id.etAmount).setText("500")
        click(wallet.findViewById(R.id.btnProceedPayment))
        click(wallet.findViewById(R.id.btnConfirmPayment))
        // With the flag on, confirming waits for the fingerprint: the button shows SCANNING... and
        // no admin request is written.
        assertEquals("SCANNING...", wallet.findViewById<TextView>(R.id.btnConfirmPayment).text.toString())
        assertNull(read("admin/deposit_requests"))
    }
}
