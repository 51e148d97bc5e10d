/*
 * Checks the dashboard and customer list against the demo shop's data: the header and live device
 * counts, the fee gate on the add button, and how the list filters, searches and opens the control
 * screen. One test starts and destroys every screen that reads the database, then writes new
 * values, proving that each screen stops updating once left. The AppTest helpers flush the main
 * looper after each write or click, so assertions see listener results at once.
 */
package com.welroro.retailer

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DashboardTest : AppTest() {
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun dashboardShowsShopBalanceAndLiveCounts() {
        signIn()
        val main = start(MainActivity::class.java)
        val root = main.window.decorView
        assertEquals("SHARMA MOBILES", text(root, R.id.tvShopName))
        assertEquals("₹1000", text(root, R.id.tvHeaderBalance))
        // This shop's three devices are each in a different state, so the active, locked and
        // pending counts are each 1.
        assertEquals(listOf("1", "1", "1"), listOf(R.id.tvActiveCount, R.id.tvLockedCount, R.id.tvPendingCount).map { text(root, it) })

        // A status map whose state is a lowercase locked still counts as locked, moving the
        // pending device over: locked becomes 2 and pending 0.
        write("devices/353918057102334/status", mapOf("state" to "locked"))
        assertEquals("2", text(root, R.id.tvLockedCount))
        assertEquals("0", text(root, R.id.tvPendingCount))

        click(main.findViewById(R.id.fabAdd))
        follow(main, AddCustomerActivity::class.java)
    }

    @Test
    fun addWithLowBalanceSendsToWallet() {
        // The balance is written before sign-in, so the dashboard opens at 150, below the ₹200
        // minimum, and the add button sends to the wallet instead.
        write("retailers/shopDemo01/balance", 150)
        signIn()
        val main = start(MainActivity::class.java)
        click(main.findViewById(R.id.fabAdd))
        assertEquals("Insufficient Funds. Minimum ₹200 required.", toast())
        follow(main, WalletActivity::class.java)
    }

    @Test
    fun customersAddFollowsATopUp() {
        write("retailers/shopDemo01/balance", 150)
        signIn()
        val customers = start(CustomersActivity::class.java)
        // The top-up lands while the list screen is open, and the add button then opens the form,
        // so the check uses the live balance of 650 rather than the 150 seen at start.
        write("retailers/shopDemo01/balance", 650)
        click(customers.findViewById(R.id.fabAdd))
        follow(customers, AddCustomerActivity::class.java)
    }

    @Test
    fun leftScreensStopFollowingTheDatabase() {
        fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
        signIn()
        val main = startAndLeave(MainActivity::class.java)
        val customers = startAndLeave(CustomersActivity::class.java).findViewById<RecyclerView>(R.id.rvCustomers)
        val customersAdapter = customers.adapter
        val menu = startAndLeave(MenuActivity::class.java)
        val wallet = startAndLeave(WalletActivity::class.java)
        // The control screen needs an IMEI extra to know which device it watches.
        val control = startAndLeave(CustomerControlActivity::class.java, Intent().putExtra("IMEI", "353918057102334"))
        val recovery = startAndLeave(RecoveryAccessActivity::class.java)

        // All of these writes come after every screen was destroyed.
        write("retailers/shopDemo01/balance", 5000)
        write("retailers/shopDemo01/frp_email", "owner@mail.example")
        write("retailers/shopDemo01/history/t9", Transaction("t9", 900L, "CREDIT", "SUCCESS", "Top-up", null, System.currentTimeMillis()))
        write("devices/353918057102334/status", "LOCKED")

        // Every value still matches the data at start, so no listener updated a destroyed screen.
        assertEquals(listOf("₹1000", "1", "TAP TO CONFIGURE", "₹1000", "PENDING", "Not configured"), listOf(
            main.text(R.id.tvHeaderBalance), main.text(R.id.tvLockedCount), menu.text(R.id.tvRecoveryStatus),
            wallet.text(R.id.tvBalance), control.text(R.id.tvStatus), recovery.text(R.id.tvCurrentEmail)))
        // The customer list kept its adapter, so the write caused no rebuild.
        assertSame(customersAdapter, customers.adapter)
        // The wallet's list stays empty, so the new history entry never reached it.
        assertEquals(0, wallet.findViewById<RecyclerView>(R.id.rvTransactions).adapter!!.itemCount)
    }

    @Test
    fun customersListFiltersSearchesAndOpensControl() {
        signIn()
        val customers = start(CustomersActivity::class.java)
        val list = customers.findViewById<RecyclerView>(R.id.rvCustomers)
        fun shown() = rows(list).map { text(it, R.id.tvCustomerName) + "|" + text(it, R.id.tvStatus) }

        // The other shop's device is left out, financed ones are hidden while the switch is off,
        // and the list runs in descending key order.
        assertEquals(listOf("Mohit Rao|AWAITING AUTH", "Anil Verma|SYSTEM ONLINE"), shown())
        // The pending filter toggles, and the second click clears it.
        click(customers.findViewById(R.id.btnFilterPending))
        assertEquals(listOf("Mohit Rao|AWAITING AUTH"), shown())
        click(customers.findViewById(R.id.btnFilterPending))
        // Search ignores case.
        customers.findViewById<EditText>(R.id.etSearch).setText("ANIL")
        assertEquals(listOf("Anil Verma|SYSTEM ONLINE"), shown())
        // With the finance switch off, an IMEI prefix that matches only the financed device leaves
        // the list empty.
        customers.findViewById<EditText>(R.id.etSearch).setText("3520")
        assertEquals(View.VISIBLE, customers.findViewById<View>(R.id.emptyStateLayout).visibility)

        // Turning the switch on, with the same search still in the box, shows the financed device,
        // which is locked; the active filter then hides it again.
        customers.findViewById<CompoundButton>(R.id.switchFilterMoneyFinance).isChecked = true
        assertEquals(listOf("Priya Singh|SECURE LOCK"), shown())
        click(customers.findViewById(R.id.btnFilterActive))
        assertEquals(View.VISIBLE, customers.findViewById<View>(R.id.emptyStateLayout).visibility)
        click(customers.findViewById(R.id.btnFilterActive))

        // A row click passes the IMEI and name extras to the control screen.
        click(rows(list)[0])
        val next = shadowOf(customers).nextStartedActivity
        assertEquals(CustomerControlActivity::class.java.name, next.component?.className)
        assertEquals("352099001761481", next.getStringExtra("IMEI"))
        assertEquals("Priya Singh", next.getStringExtra("NAME"))
    }
}
