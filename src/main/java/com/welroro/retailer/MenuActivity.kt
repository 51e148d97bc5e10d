/*
 * Shows the menu screen, which has a bottom bar that switches to sibling screens, cards that open
 * detail screens, and a dialog that toggles a stored biometric flag. On create it wires navigation
 * and the cards. Then, for a signed-in user, it attaches a live database listener on the
 * retailer's frp_email value, and every change repaints the recovery status text and the settings
 * card border. Listeners are collected in liveListeners and detached in onDestroy, so callbacks
 * stop touching the binding once the screen is gone.
 */
package com.welroro.retailer

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.animation.OvershootInterpolator

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.android.material.button.MaterialButton
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.welroro.retailer.databinding.ActivityMenuBinding

class MenuActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMenuBinding
    private lateinit var auth: FirebaseAuth
    /**
     * The live listeners this screen adds, removed when it is destroyed.
     */
    private val liveListeners = mutableListOf<Pair<Query, ValueEventListener>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)

        auth = FirebaseAuth.getInstance()

        // All of these setup calls read binding, so they must run after the inflate above.
        setupNavigation()
        setupMenuActions() // 点击逻辑
        checkExistingLink() // 检查状态

        binding.btnBioVault.setOnClickListener {
            showGenieDialog()
        }
    }

    private fun showGenieDialog() {

        // 1. 加载弹窗布局
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_genie_effect, null)
        val builder = AlertDialog.Builder(this)
        builder.setView(dialogView)

        val dialog = builder.create()

        // 2. 设置透明背景
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 3. 应用动画 (进场)
        dialogView.alpha = 0f
        // The dialog starts invisible at half size; OvershootInterpolator briefly scales past 1
        // before settling at full size over 400 ms.
        dialogView.scaleX = 0.5f
        dialogView.scaleY = 0.5f
        dialogView.animate()
            .alpha(1f)
            .scaleX(1f).scaleY(1f)
            .setDuration(400)
            .setInterpolator(OvershootInterpolator())
            .start()

        // 4. 绑定控件
        val switchBio = dialogView.findViewById<com.google.android.material.switchmaterial.SwitchMaterial>(R.id.switchBiometric)
        val btnClose = dialogView.findViewById<MaterialButton>(R.id.btnClose)

        // 5. 读取本地状态 (默认是关闭 false)
        val prefs = getSharedPreferences("ZORK_PREFS", Context.MODE_PRIVATE)
        val isEnabled = prefs.getBoolean("BIO_PAYMENT_ENABLED", false)
        // The switch mirrors the stored flag, which reads as false when the key was never written.
        switchBio.isChecked = isEnabled

        // 6. 关闭逻辑 (保存设置)
        btnClose.setOnClickListener {
            // The switch value is saved only through the Close button; closing the dialog any
            // other way leaves the stored flag unchanged.
            val newState = switchBio.isChecked

            // 保存到手机硬盘
            prefs.edit().putBoolean("BIO_PAYMENT_ENABLED", newState).apply()

            // 简单的提示
            val msg = if (newState) "Bio-Security: ACTIVATED" else "Bio-Security: DEACTIVATED"
            android.widget.Toast.makeText(this, msg, android.widget.Toast.LENGTH_SHORT).show()

            dialog.dismiss()
        }

        dialog.show()
    }

    private fun setupMenuActions() {
        // 1. Champion 页面
        binding.cardChampion.setOnClickListener {
            val intent = Intent(this, ChampionActivity::class.java)
            startActivity(intent)
        }

        // 2. 查看协议 -> 去看 Terms 界面
        binding.cardTerms.setOnClickListener {
            val intent = Intent(this, TermsActivity::class.java)
            intent.putExtra("MODE", "VIEW_ONLY")
            startActivity(intent)
        }

        // 3. 关于我们
        binding.cardAbout.setOnClickListener {
            startActivity(Intent(this, AboutActivity::class.java))
        }

        // 4. 帮助中心
        binding.cardHelp.setOnClickListener {
            startActivity(Intent(this, HelpActivity::class.java))
        }

        // 5. 账户安全 (恢复通道) -> 去新页面
        binding.cardSettings.setOnClickListener {
            val intent = Intent(this, RecoveryAccessActivity::class.java)
            startActivity(intent)
        }
    }

    // 检查是否已绑定 FRP
    private fun checkExistingLink() {
        // With no signed-in user, the status text and card keep whatever the layout defines.
        // 安全获取 UID
        val uid = auth.currentUser?.uid ?: return

        // The listener targets retailers/<uid>/frp_email, so each user sees only their own link
        // state.
        val database = FirebaseDatabase.getInstance().getReference("retailers").child(uid)

        val ref = database.child("frp_email")
        // addValueEventListener returns the listener it was given, so the pair holds the exact
        // object that onDestroy removes. It fires once with the current value and again on every
        // change.
        liveListeners += ref to ref.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // 这里的 value 是 Any? 类型 (因为可能没有这个字段)
                // as? String 表示：如果它是字符串就拿出来，不是就是 null
                val email = snapshot.value as? String

                // 检查字符串是否有内容
                if (email.isNullOrEmpty()) {
                    // A missing field, an empty string or a non-string value (which the as? cast
                    // turns into null) all count as unlinked.
                    updateUIForUnlinkedState()
                } else {
                    // 此时 email 肯定不是 null，可以安全使用
                    updateUIForLinkedState(email)
                }
            }

            // On failure no repaint happens, so the text and border keep whatever state was last
            // drawn.
            override fun onCancelled(error: DatabaseError) {
                // 读取失败时保持默认状态
            }
        })
    }

    /**
     * Linked state uses a 3-pixel accent border, while unlinked uses a 1-pixel border colour, so
     * the two states differ in both width and colour.
     */
    private fun updateUIForLinkedState(email: String) {
        // 显示 Active 状态
        binding.tvRecoveryStatus.text = "ACTIVE: $email"

        // 变成绿色/强调色
        val accentColor = ContextCompat.getColor(this, R.color.zork_green)
        binding.tvRecoveryStatus.setTextColor(accentColor)

        try {
            val cardBackground = binding.cardSettings.background
            // Only a GradientDrawable background can take a stroke here; any other background type
            // is left untouched.
            if (cardBackground is android.graphics.drawable.GradientDrawable) {
                cardBackground.setStroke(3, accentColor)
            }
        } catch (e: Exception) { }
    }

    private fun updateUIForUnlinkedState() {
        // 显示默认状态
        binding.tvRecoveryStatus.text = "TAP TO CONFIGURE"

        // 变成灰色
        val grayColor = ContextCompat.getColor(this, R.color.zork_text_gray)
        val borderColor = ContextCompat.getColor(this, R.color.zork_border)
        binding.tvRecoveryStatus.setTextColor(grayColor)

        try {
            val cardBackground = binding.cardSettings.background
            if (cardBackground is android.graphics.drawable.GradientDrawable) {
                cardBackground.setStroke(1, borderColor)
            }
        } catch (e: Exception) { }
    }

    private fun setupNavigation() {
        // The selection is set before the listener is attached, so marking this tab does not
        // trigger navigation.
        binding.bottomNavigation.selectedItemId = R.id.nav_menu
        try {
            val placeholderItem = binding.bottomNavigation.menu.findItem(R.id.nav_placeholder)
            // A disabled placeholder item cannot be selected, so it never reaches the listener's
            // else branch by tap.
            placeholderItem?.isEnabled = false
        } catch (e: Exception) { }
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.nav_home -> {
                    startActivity(Intent(this, MainActivity::class.java))
                    // Passing 0, 0 removes the transition animation so tabs appear to switch in
                    // place, and finish keeps this screen off the back stack.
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
                    finish()
                    true
                }
                // Reselecting the current tab returns true to keep it highlighted without
                // restarting the screen.
                R.id.nav_menu -> true
                else -> false
            }
        }
    }

    override fun onDestroy() {
        // Each live listener is removed before the activity is torn down; otherwise database
        // updates would keep calling into a destroyed screen's binding.
        liveListeners.forEach { (query, listener) -> query.removeEventListener(listener) }
        super.onDestroy()
    }
}
