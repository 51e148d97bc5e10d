/*
 * Shows a retailer's tier standing based on a device count. Once a user is signed in, the shop's
 * pricing and device count are fetched, stored in the price fields and passed to updateUI.
 * updateUI picks Silver, Gold or Diamond using thresholds of 5 and 20 devices. Each tier branch
 * calls applyTheme to recolour the header, badge, glow and bar, then animateProgress to fill the
 * bar. The price fields and isCustomPricingActive are shared state that must be set before
 * updateUI reads them, and the fetch callback assigns them first.
 */
package com.welroro.retailer

import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.animation.DecelerateInterpolator
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.auth.FirebaseAuth
import com.welroro.retailer.databinding.ActivityChampionBinding

class ChampionActivity : AppCompatActivity() {

    private lateinit var binding: ActivityChampionBinding
    private lateinit var auth: FirebaseAuth

    /**
     * Starting values only; the fetched pricing overwrites them before any price text is shown.
     */
    private var priceSilver = 200L
    private var priceGold = 180L
    private var priceDiamond = 150L
    private var isCustomPricingActive = false

    /**
     * A large bar scale lets fractional progress within a tier map to fine integer steps, e.g. 2
     * of 5 devices becomes 4000.
     */
    private val MAX_PROGRESS = 10000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChampionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        auth = FirebaseAuth.getInstance()

        binding.btnBack.setOnClickListener { finish() }
        
        // Ensure max is set once at start
        binding.progressBar.max = MAX_PROGRESS

        fetchPricingLogic()
    }

    private fun fetchPricingLogic() {
        // With no signed-in user nothing is fetched, so the screen keeps its layout defaults.
        val userId = auth.currentUser?.uid ?: return
        // The first lambda handles a failed fetch with a toast; the second receives the pricing
        // and the device count.
        ShopPricing(userId).fetch({
            Toast.makeText(this@ChampionActivity, "Failed to sync data", Toast.LENGTH_SHORT).show()
        }) { pricing, count ->
            priceSilver = pricing.priceSilver
            priceGold = pricing.priceGold
            priceDiamond = pricing.priceDiamond
            isCustomPricingActive = pricing.isCustomPricingActive
            updateUI(count)
        }
    }

    private fun updateUI(count: Int) {
        binding.priceSilver.text = "₹$priceSilver"
        binding.priceGold.text = "₹$priceGold"
        binding.priceDiamond.text = "₹$priceDiamond"

        // Thresholds: 0–4 devices is Silver, 5–19 is Gold, and 20 or more is Diamond.
        when {
            count < 5 -> {
                applyTheme("#C0C0C0", "SILVER (STARTER)", "₹$priceSilver", android.R.drawable.btn_star_big_off)
                val remaining = 5 - count
                binding.tvProgressText.text = "$remaining more devices to unlock GOLD"
                binding.tvTotalDevices.text = "$count / 5"
                
                binding.cardTierSilver.alpha = 1.0f
                binding.cardTierGold.alpha = 0.3f
                binding.cardTierDiamond.alpha = 0.3f

                // Progress within Silver, e.g. 3 devices gives 3 / 5 × 10000 = 6000.
                val progressValue = (count / 5f) * MAX_PROGRESS
                // Ensure there's always a tiny bit of visual progress if more than 0
                val finalProgress = if (count > 0 && progressValue < (MAX_PROGRESS * 0.05f)) (MAX_PROGRESS * 0.05f) else progressValue
                animateProgress(finalProgress.toInt())
            }
            count < 20 -> {
                applyTheme("#FFD700", "GOLD (PRO)", "₹$priceGold", android.R.drawable.btn_star_big_on)
                val remaining = 20 - count
                binding.tvProgressText.text = "$remaining more devices to unlock DIAMOND"
                binding.tvTotalDevices.text = "$count / 20"
                
                binding.cardTierSilver.alpha = 0.3f
                binding.cardTierGold.alpha = 1.0f
                binding.cardTierDiamond.alpha = 0.3f

                // Progress within Gold counts from 5 devices, e.g. 12 devices gives 7 / 15 × 10000
                // ≈ 4666; exactly 5 gives 0, which the next line raises to the 500 minimum.
                val progressValue = ((count - 5) / 15f) * MAX_PROGRESS
                val finalProgress = if (progressValue < (MAX_PROGRESS * 0.05f)) (MAX_PROGRESS * 0.05f) else progressValue
                animateProgress(finalProgress.toInt())
            }
            else -> {
                applyTheme("#B9F2FF", "DIAMOND (ELITE)", "₹$priceDiamond", android.R.drawable.ic_menu_my_calendar)
                binding.tvProgressText.text = "MAXIMUM CLEARANCE LEVEL ACHIEVED"
                binding.tvTotalDevices.text = "$count (Unlimited)"
                
                binding.cardTierSilver.alpha = 0.3f
                binding.cardTierGold.alpha = 0.3f
                binding.cardTierDiamond.alpha = 1.0f
                // Diamond has no next tier, so the bar fills completely.
                animateProgress(MAX_PROGRESS)
            }
        }
    }

    private fun applyTheme(colorHex: String, tierName: String, price: String, iconRes: Int) {
        val color = Color.parseColor(colorHex)
        val colorStateList = ColorStateList.valueOf(color)

        // Show only the first word of the tier name
        if (isCustomPricingActive) {
            // For example, "GOLD (PRO)" is shown as "GOLD (SPECIAL DEAL)".
            binding.tvCurrentTier.text = "${tierName.split(" ")[0]} (SPECIAL DEAL)"
        } else {
            binding.tvCurrentTier.text = tierName.split(" ")[0]
        }
        
        binding.tvCurrentTier.setTextColor(color)
        
        // Glow (shadow effect)
        binding.tvCurrentTier.setShadowLayer(25f, 0f, 0f, color)

        binding.tvCurrentPrice.text = price
        binding.tvCurrentPrice.setTextColor(color)

        binding.imgBadge.setImageResource(iconRes)
        binding.imgBadge.setColorFilter(color)

        // The same hue at alpha 40 out of 255 gives a faint tinted backdrop.
        val glowBg = Color.argb(40, Color.red(color), Color.green(color), Color.blue(color))
        binding.viewRankGlow.setBackgroundColor(glowBg)

        binding.progressBar.progressTintList = colorStateList
    }

    private fun animateProgress(value: Int) {
        // Resetting to 0 first makes every call replay the fill from empty rather than from the
        // last value.
        binding.progressBar.progress = 0
        // Animating the "progress" property updates the bar over 1500 ms, slowing toward the end.
        val animator = ObjectAnimator.ofInt(binding.progressBar, "progress", 0, value)
        animator.duration = 1500
        animator.interpolator = DecelerateInterpolator()
        animator.start()
    }
}
