/*
 * Shows the signed-in retailer's e-mail and shop name, handles sign-out, and switches between the
 * main screens through the bottom navigation. Without a signed-in user it goes to login before any
 * layout is set, so binding is never touched. The shop name is read once from the database. Each
 * navigation tap opens its target without animation and finishes this screen.
 */
package com.welroro.retailer

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.welroro.retailer.databinding.ActivityProfileBinding

class ProfileActivity : AppCompatActivity() {

    private lateinit var binding: ActivityProfileBinding
    private lateinit var auth: FirebaseAuth

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        auth = FirebaseAuth.getInstance()
        // Checked before inflation, as in MainActivity.
        val user = auth.currentUser
        if (user == null) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }

        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvEmail.text = user.email ?: ""
        // One-shot read; a missing or non-string shop name leaves the field as the layout set it,
        // and any other name shows in upper case.
        FirebaseDatabase.getInstance().getReference("retailers").child(user.uid).child("shop_name")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    snapshot.getValue(String::class.java)?.let { binding.tvShopName.text = it.uppercase() }
                }
                override fun onCancelled(error: DatabaseError) {}
            })

        binding.btnSignOut.setOnClickListener {
            auth.signOut()
            // A fresh task, so back cannot return to any signed-in screen.
            startActivity(Intent(this, LoginActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
            finish()
        }

        setupNavigation()
    }

    private fun setupNavigation() {
        // The item is selected before the listener is attached, so this selection does not start
        // any navigation.
        binding.bottomNavigation.selectedItemId = R.id.nav_profile
        try {
            // Disables the placeholder item so it cannot be chosen; the safe call skips this when
            // the menu lacks the item.
            binding.bottomNavigation.menu.findItem(R.id.nav_placeholder)?.isEnabled = false
        } catch (e: Exception) { }
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.nav_home -> open(MainActivity::class.java)
                R.id.nav_customers -> open(CustomersActivity::class.java)
                R.id.nav_menu -> open(MenuActivity::class.java)
                // Already on this screen: returns true to keep the item selected without reopening
                // it.
                R.id.nav_profile -> true
                else -> false
            }
        }
    }

    /**
     * Finishing after each switch keeps repeated tab taps from piling up screens on the back
     * stack, and (0, 0) turns off the transition animation.
     */
    private fun open(target: Class<*>): Boolean {
        startActivity(Intent(this, target))
        overridePendingTransition(0, 0)
        finish()
        return true
    }
}
