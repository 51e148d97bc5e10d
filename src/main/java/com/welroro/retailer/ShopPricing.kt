package com.welroro.retailer

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

/**
 * A shop's per-device prices and tier rule, shared by ChampionActivity and AddCustomerActivity.
 * fetch reads the admin tiers, then the shop's custom tiers, then its device count.
 */
class ShopPricing(private val userId: String) {

    /**
     * These are the fallback prices used when the admin tiers are missing or a field is null.
     */
    var priceSilver = 200L
    var priceGold = 180L
    var priceDiamond = 150L
    var isCustomPricingActive = false

    private var onReady: (ShopPricing, Int) -> Unit = { _, _ -> }
    private var onFailure: () -> Unit = {}

    /** Tiers run SILVER below 5 devices, GOLD from 5 to 19, and DIAMOND from 20 up. */
    fun priceFor(count: Int): Long = when {
        count < 5 -> priceSilver
        count < 20 -> priceGold
        else -> priceDiamond
    }

    /**
     * onReady gets this object (prices and custom flag) and the shop's device count. Only a failed
     * device count calls onFailure instead.
     */
    fun fetch(onFailure: () -> Unit = {}, onReady: (ShopPricing, Int) -> Unit) {
        this.onFailure = onFailure
        this.onReady = onReady
        fetchPricingLogic()
    }

    private fun fetchPricingLogic() {
        val database = FirebaseDatabase.getInstance()
        database.getReference("admin_settings").child("pricing_tiers")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    if (snapshot.exists()) {
                        priceSilver = snapshot.child("silver").getValue(Long::class.java) ?: 200L
                        priceGold = snapshot.child("gold").getValue(Long::class.java) ?: 180L
                        priceDiamond = snapshot.child("diamond").getValue(Long::class.java) ?: 150L
                    }
                    // Each lookup starts the next one on success or failure, so the caller still
                    // gets default prices if the pricing reads fail.
                    checkRetailerCustomPrice()
                }
                override fun onCancelled(error: DatabaseError) { checkRetailerCustomPrice() }
            })
    }

    private fun checkRetailerCustomPrice() {
        val database = FirebaseDatabase.getInstance()
        database.getReference("retailers").child(userId).child("custom_pricing_tiers")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    if (snapshot.exists()) {
                        val cSilver = snapshot.child("silver").getValue(Long::class.java)
                        val cGold = snapshot.child("gold").getValue(Long::class.java)
                        val cDiamond = snapshot.child("diamond").getValue(Long::class.java)
                        // Custom prices replace the admin tiers only when all three are present. A
                        // partial set is ignored, and the admin or default prices stay.
                        if (cSilver != null && cGold != null && cDiamond != null) {
                            priceSilver = cSilver
                            priceGold = cGold
                            priceDiamond = cDiamond
                            isCustomPricingActive = true
                        }
                    }
                    fetchChampionData()
                }
                override fun onCancelled(error: DatabaseError) { fetchChampionData() }
            })
    }

    private fun fetchChampionData() {
        FirebaseDatabase.getInstance().getReference("devices")
            .orderByChild("shop_id").equalTo(userId)
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    // This counts the devices whose shop_id equals the user's uid.
                    onReady(this@ShopPricing, snapshot.childrenCount.toInt())
                }
                override fun onCancelled(error: DatabaseError) { onFailure() }
            })
    }
}
