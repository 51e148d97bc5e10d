/*
 * Shows the signed-in retailer's customers as a filterable list, backed by two live Realtime
 * Database listeners. onCreate wires up the views and starts the balance listener and the devices
 * query keyed on the user's uid. Each devices snapshot rebuilds customerList and then calls
 * applyFilterAndSearch, which also runs on every filter tap, finance switch change and search
 * edit. That method reads the filter, switch and search text, builds a fresh adapter over the
 * matching customers and sets it on the RecyclerView. Both listeners are collected in
 * liveListeners and detached in onDestroy.
 */
package com.welroro.retailer

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.welroro.retailer.databinding.ActivityCustomersBinding

class CustomersActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCustomersBinding
    private lateinit var auth: FirebaseAuth
    
    /**
     * Stays 0 until the balance listener's first snapshot, or while the balance has no value, so
     * the add button's minimum check fails until then. It follows every later top-up.
     */
    private var currentBalance: Long = 0
    /**
     * Only toggleFilter changes this value. "ALL" turns off the status check in
     * applyFilterAndSearch.
     */
    private var currentFilter = "ALL" // ALL, ACTIVE, PENDING, LOCKED
    /**
     * The live listeners this screen adds, removed when it is destroyed.
     */
    private val liveListeners = mutableListOf<Pair<Query, ValueEventListener>>()

    /**
     * Holds the full, unfiltered result of the latest devices snapshot, in reverse of snapshot
     * order. applyFilterAndSearch reads it but never modifies it.
     */
    private lateinit var customerList: ArrayList<Customer>
    private lateinit var adapter: CustomerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        auth = FirebaseAuth.getInstance()

        // Setup Menu
        setupNavigation()
        
        // Fetch Balance for AddCustomer validation
        fetchWalletBalance()

        // Setup RecyclerView
        binding.rvCustomers.layoutManager = LinearLayoutManager(this)
        binding.rvCustomers.setHasFixedSize(true)
        customerList = ArrayList()
        // This adapter shows customerList only until applyFilterAndSearch first runs. After that,
        // the RecyclerView holds the filtered adapters built there, whose click handler matches
        // this one.
        adapter = CustomerAdapter(customerList) { customer ->
            // On Device Card Click -> Go to Control Activity
            val intent = Intent(this, CustomerControlActivity::class.java)
            // customer.imei holds the device node's key (set in fetchCustomers), so
            // CustomerControlActivity receives that key under "IMEI".
            intent.putExtra("IMEI", customer.imei) // Pass Unique ID
            intent.putExtra("NAME", customer.name)
            startActivity(intent)
        }
        binding.rvCustomers.adapter = adapter

        fetchCustomers()

        // Filter Click Listeners
        binding.btnFilterActive.setOnClickListener { toggleFilter("ACTIVE") }
        binding.btnFilterPending.setOnClickListener { toggleFilter("PENDING") }
        binding.btnFilterLocked.setOnClickListener { toggleFilter("LOCKED") }

        // Money Finance Toggle Listener
        binding.switchFilterMoneyFinance.setOnCheckedChangeListener { _, _ ->
            applyFilterAndSearch()
        }

        // FAB Click
        binding.fabAdd.setOnClickListener {
            // A balance of exactly 200 passes. A balance of 199 shows the toast and opens
            // WalletActivity, and this screen stays open beneath it.
            if (currentBalance >= 200) {
                startActivity(Intent(this, AddCustomerActivity::class.java))
            } else {
                Toast.makeText(this, "Insufficient Funds (Min ₹200)", Toast.LENGTH_SHORT).show()
                startActivity(Intent(this, WalletActivity::class.java))
            }
        }

        // Search Listener
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs after every edit, so each keystroke refilters the whole list and replaces the
            // adapter.
            override fun afterTextChanged(s: Editable?) {
                applyFilterAndSearch()
            }
        })
    }

    // --- FILTER & SEARCH LOGIC ---

    private fun toggleFilter(filterType: String) {
        // Toggle logic: Agar pehle se same filter hai to ALL kar do, warna naya set karo
        currentFilter = if (currentFilter == filterType) "ALL" else filterType
        
        // Visual Feedback
        updateFilterVisuals()
        applyFilterAndSearch()
    }

    /**
     * The chosen button gets alpha 1.0 and the others 0.3. With ALL, all three sit at 0.8 so none
     * looks singled out.
     */
    private fun updateFilterVisuals() {
        // Reset Alpha for all
        binding.btnFilterActive.alpha = 0.3f
        binding.btnFilterPending.alpha = 0.3f
        binding.btnFilterLocked.alpha = 0.3f

        when (currentFilter) {
            "ACTIVE" -> binding.btnFilterActive.alpha = 1.0f
            "PENDING" -> binding.btnFilterPending.alpha = 1.0f
            "LOCKED" -> binding.btnFilterLocked.alpha = 1.0f
            "ALL" -> {
                binding.btnFilterActive.alpha = 0.8f
                binding.btnFilterPending.alpha = 0.8f
                binding.btnFilterLocked.alpha = 0.8f
            }
        }
    }

    private fun fetchCustomers() {
        // With no signed-in user, no listener is attached, so customerList stays empty.
        val shopId = auth.currentUser?.uid ?: return
        val ref = FirebaseDatabase.getInstance().getReference("devices")

        // Matches devices whose shop_id equals the uid. Any later change among matching devices
        // fires onDataChange again with the full result set.
        val query = ref.orderByChild("shop_id").equalTo(shopId)
        liveListeners += query to query.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // The list is cleared and rebuilt on every snapshot, so deleted devices drop out.
                // If nothing matches, the list stays empty and applyFilterAndSearch shows the
                // empty state.
                customerList.clear()
                if (snapshot.exists()) {
                    for (data in snapshot.children) {
                        val uniqueId = data.key ?: "Unknown" // Grab Unique ID
                        // The status can be a node with a state child or a plain string. For
                        // example, status/state "LOCKED" gives LOCKED, a status string "PENDING"
                        // gives PENDING, and a missing or non-string value gives ACTIVE.
                        val statusNode = data.child("status")
                        
                        // Database se raw status layenge taaki 'LOCKED' / 'ACTIVE' show kar sakein
                        // (status/state, phir status khud agar string ho)
                        val state = statusNode.child("state").value as? String
                             ?: statusNode.value as? String
                             ?: "ACTIVE"
                        
                        // "UNLOCKED" ko "ACTIVE" maana jata hai
                        val status = if (state.equals("UNLOCKED", ignoreCase = true)) "ACTIVE" else state

                        // Missing fields fall back to defaults rather than skipping the device:
                        // name "Unknown", mobile and imei2 empty, and image null.
                        val name = data.child("name").getValue(String::class.java) ?: "Unknown"
                        val mobile = data.child("mobile").getValue(String::class.java) ?: ""
                        val imei2 = data.child("imei2").getValue(String::class.java) ?: ""
                        val image = data.child("customer_image").getValue(String::class.java)
                        // A device without money_finance counts as false, so it appears only while
                        // the finance switch is off.
                        val moneyFinance = data.child("money_finance").getValue(Boolean::class.java) ?: false

                        // Customer Object (Unique ID -> imei)
                        val customer = Customer(
                            imei = uniqueId, 
                            name = name,
                            mobile = mobile,
                            imei2 = imei2,
                            customer_image = image,
                            money_finance = moneyFinance,
                            status = status
                        )
                        customerList.add(customer)
                    }
                    // Reverses the snapshot's child order before the list is filtered and
                    // displayed.
                    customerList.reverse()
                }
                // Runs even for an empty snapshot, so the empty-state layout replaces any stale
                // rows.
                applyFilterAndSearch()
            }
            override fun onCancelled(error: DatabaseError) {}
        })
    }

    private fun applyFilterAndSearch() {
        // The query is trimmed and lowercased once per call, so input made only of spaces counts
        // as empty and matches everyone.
        val query = binding.etSearch.text.toString().trim().lowercase()
        // The switch has no "both" setting, so finance and non-finance customers never appear in
        // the same list.
        val isFinanceFilterOn = binding.switchFilterMoneyFinance.isChecked // Toggle state
        
        // For example, with filter LOCKED, the switch on and an empty search, only LOCKED
        // customers with money_finance true remain.
        val filteredList = customerList.filter { customer ->
            // 1. Check Status Filter
            val statusMatch = if (currentFilter == "ALL") true else customer.status.equals(currentFilter, ignoreCase = true)
            
            // 2. Check Search Query
            val searchMatch = if (query.isEmpty()) true else {
                // Only the name is lowercased before comparing. The IDs are matched as stored, so
                // the query "ab" finds the name "ABDUL" but not the key "AB12".
                customer.name.lowercase().contains(query) ||
                customer.imei.contains(query) ||      // Unique ID Search
                customer.imei2.contains(query)
            }

            // 3. Check Money Finance Filter (Toggle Logic)
            val moneyMatch = if (isFinanceFilterOn) {
                // Agar Toggle ON hai -> Sirf Loanwale dikhao
                customer.money_finance
            } else {
                // Agar Toggle OFF hai -> Sirf bina loan wale dikhao
                !customer.money_finance
            }

            // Shart: Saari 3 conditions TRUE honi chahiye dikhane ke liye
            statusMatch && searchMatch && moneyMatch
        }

        // Update UI (Visibility)
        if (filteredList.isEmpty()) {
            // Exactly one of the list and the empty-state layout is visible after each call.
            binding.rvCustomers.visibility = View.GONE
            binding.emptyStateLayout.visibility = View.VISIBLE
        } else {
            binding.rvCustomers.visibility = View.VISIBLE
            binding.emptyStateLayout.visibility = View.GONE
        }

        // Update Adapter
        val filteredAdapter = CustomerAdapter(filteredList) { customer ->
            val intent = Intent(this, CustomerControlActivity::class.java)
            intent.putExtra("IMEI", customer.imei) // Unique ID
            intent.putExtra("NAME", customer.name)
            startActivity(intent)
        }
        // A new adapter over filteredList is set on every call, while customerList itself is left
        // unchanged.
        binding.rvCustomers.adapter = filteredAdapter
    }

    /**
     * Listens on retailers/<uid>/balance. Without a signed-in user nothing is attached, and the
     * add button keeps sending the user to WalletActivity.
     */
    private fun fetchWalletBalance() {
        val uid = auth.currentUser?.uid ?: return
        val ref = FirebaseDatabase.getInstance().getReference("retailers").child(uid).child("balance")
        liveListeners += ref to ref.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                currentBalance = snapshot.getValue(Long::class.java) ?: 0
            }
            override fun onCancelled(error: DatabaseError) {}
        })
    }

    private fun setupNavigation() {
        // This runs before the item listener is set, so marking Customers as selected here does
        // not trigger navigation.
        binding.bottomNavigation.selectedItemId = R.id.nav_customers
        // findItem returns null when the menu has no placeholder item, and any exception from
        // disabling it is ignored.
        try { binding.bottomNavigation.menu.findItem(R.id.nav_placeholder)?.isEnabled = false } catch (e: Exception) {}

        binding.bottomNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                // Each other tab opens its screen with no transition and finishes this one, so tab
                // screens don't pile up on the back stack. Returning true marks the item as
                // selected.
                R.id.nav_home -> { startActivity(Intent(this, MainActivity::class.java)); overridePendingTransition(0, 0); finish(); true }
                R.id.nav_menu -> { startActivity(Intent(this, MenuActivity::class.java)); overridePendingTransition(0, 0); finish(); true }
                // Reselecting Customers keeps it selected and does nothing else.
                R.id.nav_customers -> true
                R.id.nav_profile -> { startActivity(Intent(this, ProfileActivity::class.java)); overridePendingTransition(0, 0); finish(); true }
                else -> false
            }
        }
    }

    override fun onDestroy() {
        // Detaches each listener from the query or reference it was added to, so later database
        // changes no longer reach this destroyed screen's views.
        liveListeners.forEach { (query, listener) -> query.removeEventListener(listener) }
        super.onDestroy()
    }
}
