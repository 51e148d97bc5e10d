/*
 * Shows a retailer's dashboard: the shop name, a live wallet balance, counts of the retailer's
 * devices by status, and navigation to other screens. onCreate first sends signed-out users to
 * login, before any layout is inflated. It then sets up the header, two live database listeners
 * and the bottom navigation. The balance listener keeps currentBalance up to date, and the
 * add-customer button checks that value. Both live listeners are recorded in liveListeners so that
 * onDestroy can detach them.
 */
package com.welroro.retailer

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.welroro.retailer.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var auth: FirebaseAuth
    /**
     * Holds the last balance read from the database. It stays 0 until the first snapshot arrives.
     */
    private var currentBalance: Long = 0
    /**
     * The live listeners this screen adds, removed when it is destroyed.
     */
    private val liveListeners = mutableListOf<Pair<Query, ValueEventListener>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        auth = FirebaseAuth.getInstance()
        // This returns before binding is set, so none of the setup below runs. onDestroy still
        // runs afterwards, but liveListeners is empty at that point.
        if (auth.currentUser == null) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupDashboardHeader()
        listenToWalletBalance()
        fetchDashboardStats()
        setupNavigation()

        binding.btnHeaderWallet.setOnClickListener {
            startActivity(Intent(this, WalletActivity::class.java))
        }

        binding.fabAdd.setOnClickListener {
            openAddCustomerScreen()
        }
    }

    private fun openAddCustomerScreen() {
        // The check uses the cached balance. Before the first snapshot arrives it is 0, so the
        // user is sent to the wallet; a balance of 199 goes to the wallet, while 200 opens the
        // add-customer screen.
        if (currentBalance >= 200) {
            startActivity(Intent(this, AddCustomerActivity::class.java))
        } else {
            Toast.makeText(this, "Insufficient Funds. Minimum ₹200 required.", Toast.LENGTH_LONG).show()
            startActivity(Intent(this, WalletActivity::class.java))
        }
    }

    private fun setupDashboardHeader() {
        val uid = auth.currentUser?.uid ?: return
        val ref = FirebaseDatabase.getInstance().getReference("retailers").child(uid)
        // The name is read only once, so a later change to it is not shown until this screen is
        // created again.
        ref.child("shop_name").addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // A missing or non-string value leaves the existing header text unchanged.
                snapshot.getValue(String::class.java)?.let { binding.tvShopName.text = it.uppercase() }
            }
            override fun onCancelled(error: DatabaseError) {}
        })
    }

    private fun listenToWalletBalance() {
        val uid = auth.currentUser?.uid ?: return
        val ref = FirebaseDatabase.getInstance().getReference("retailers").child(uid).child("balance")
        // addValueEventListener returns the listener it was given, so the pair holds the exact
        // object that onDestroy needs in order to remove it.
        liveListeners += ref to ref.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // A missing or non-Long balance is stored and shown as ₹0.
                currentBalance = snapshot.getValue(Long::class.java) ?: 0L
                binding.tvHeaderBalance.text = "₹$currentBalance"
            }
            override fun onCancelled(error: DatabaseError) {}
        })
    }

    private fun fetchDashboardStats() {
        val uid = auth.currentUser?.uid ?: return
        // The query matches every device whose shop_id equals this retailer's uid. It fires again
        // whenever any of those devices changes.
        val query = FirebaseDatabase.getInstance().getReference("devices").orderByChild("shop_id").equalTo(uid)

        liveListeners += query to query.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // Counts restart from zero on each snapshot, because each callback delivers the
                // full result set.
                var active = 0; var locked = 0; var pending = 0
                if (snapshot.exists()) {
                    for (child in snapshot.children) {
                        val statusNode = child.child("status")
                        // Status is either a node with a "state" field or a plain string
                        val state = statusNode.child("state").value as? String ?: statusNode.value as? String ?: "ACTIVE"
                        // The match ignores case, so "locked" counts as locked. Any value other
                        // than LOCKED or PENDING, including unknown ones, adds to the active
                        // count.
                        when (state.uppercase()) {
                            "LOCKED" -> locked++
                            "PENDING" -> pending++
                            else -> active++
                        }
                    }
                }
                try {
                    binding.tvActiveCount.text = active.toString()
                    binding.tvLockedCount.text = locked.toString()
                    binding.tvPendingCount.text = pending.toString()
                } catch (e: Exception) {}
            }
            override fun onCancelled(error: DatabaseError) {}
        })
    }

    private fun setupNavigation() {
        // Home is selected before the listener is attached, so this selection triggers no
        // navigation.
        binding.bottomNavigation.selectedItemId = R.id.nav_home
        try {
            val placeholder = binding.bottomNavigation.menu.findItem(R.id.nav_placeholder)
            if (placeholder != null) {
                // Disabling the placeholder item means tapping it does nothing. If the menu has no
                // such item, the menu is left unchanged.
                placeholder.isEnabled = false
            }
        } catch (e: Exception) {}

        binding.bottomNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.nav_home -> {
                    // Returning true keeps Home highlighted without leaving this screen.
                    true
                }
                R.id.nav_menu -> {
                    // Each other tab opens its screen with no animation and finishes this one.
                    // Finishing triggers onDestroy, which drops the listeners, so coming back
                    // requires a new MainActivity.
                    startActivity(Intent(this, MenuActivity::class.java))
                    overridePendingTransition(0, 0)
                    finish()
                    true
                }
                R.id.nav_customers -> {
                    startActivity(Intent(this, CustomersActivity::class.java))
                    overridePendingTransition(0, 0)
                    finish()
                    true
                }
                R.id.nav_profile -> {
                    startActivity(Intent(this, ProfileActivity::class.java))
                    overridePendingTransition(0, 0)
                    finish() // Kills Main Activity
                    true
                }
                else -> false
            }
        }
    }

    override fun onDestroy() {
        // Detaching both live listeners stops their callbacks from writing to the binding once
        // this screen is gone.
        liveListeners.forEach { (query, listener) -> query.removeEventListener(listener) }
        super.onDestroy()
    }
}
