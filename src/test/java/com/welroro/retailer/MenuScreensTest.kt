/*
 * Covers the screens reached from the menu and the bottom navigation: the tier screen, the
 * bio-security switch, the recovery email, the help intents, and the profile tab with sign-out.
 * Where a screen reads shop data, the test signs in first, then drives clicks and checks toasts,
 * saved preferences, database paths and the intents the screens start. Tab switches are checked to
 * finish the screen being left, and sign-out is checked to clear the task and send the dashboard
 * back to login.
 */
package com.welroro.retailer

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MenuScreensTest : AppTest() {
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun championShowsTheTierForTheDeviceCount() {
        signIn()
        val champion = start(ChampionActivity::class.java).window.decorView
        assertEquals("SILVER", text(champion, R.id.tvCurrentTier))
        // The demo shop has 3 devices against the 5 needed for gold, so the progress text asks for
        // 2 more.
        assertEquals("3 / 5", text(champion, R.id.tvTotalDevices))
        assertEquals("2 more devices to unlock GOLD", text(champion, R.id.tvProgressText))
        assertEquals(listOf("₹200", "₹180", "₹150"), listOf(R.id.priceSilver, R.id.priceGold, R.id.priceDiamond).map { text(champion, it) })

        // With all three custom prices set, the tier label gains the special-deal suffix and the
        // current price becomes the custom silver one, ₹120.
        write("retailers/shopDemo01/custom_pricing_tiers", mapOf("silver" to 120, "gold" to 110, "diamond" to 100))
        val special = start(ChampionActivity::class.java).window.decorView
        assertEquals("SILVER (SPECIAL DEAL)", text(special, R.id.tvCurrentTier))
        assertEquals("₹120", text(special, R.id.tvCurrentPrice))
    }

    @Test
    fun menuSwitchCardsAndRecoveryStatus() {
        signIn()
        val menu = start(MenuActivity::class.java)
        assertEquals("TAP TO CONFIGURE", text(menu.window.decorView, R.id.tvRecoveryStatus))

        click(menu.findViewById(R.id.btnBioVault))
        val dialog = ShadowDialog.getLatestDialog()
        // The switch takes effect only on close, which shows the toast and stores the flag in
        // shared preferences.
        dialog.findViewById<CompoundButton>(R.id.switchBiometric).isChecked = true
        click(dialog.findViewById(R.id.btnClose))
        assertEquals("Bio-Security: ACTIVATED", toast())
        assertTrue(menu.getSharedPreferences("ZORK_PREFS", Context.MODE_PRIVATE).getBoolean("BIO_PAYMENT_ENABLED", false))

        click(menu.findViewById(R.id.cardTerms))
        // Terms opened from the menu carry VIEW_ONLY, not the accept mode used after login.
        assertEquals("VIEW_ONLY", shadowOf(menu).nextStartedActivity.getStringExtra("MODE"))
        click(menu.findViewById(R.id.cardChampion))
        follow(menu, ChampionActivity::class.java)
        click(menu.findViewById(R.id.cardHelp))
        follow(menu, HelpActivity::class.java)

        click(menu.findViewById(R.id.cardAbout))
        val about = follow(menu, AboutActivity::class.java)
        click(about.findViewById(R.id.btnBack))
        assertTrue(about.isFinishing)
    }

    @Test
    fun recoveryEmailIsSavedAndShownOnTheMenu() {
        signIn()
        val menu = start(MenuActivity::class.java)
        click(menu.findViewById(R.id.cardSettings))
        val recovery = follow(menu, RecoveryAccessActivity::class.java)
        // Saving an empty field writes nothing.
        click(recovery.findViewById(R.id.btnSave))
        assertNull(read("retailers/shopDemo01/frp_email"))

        recovery.findViewById<EditText>(R.id.etEmail).setText("owner@mail.example")
        click(recovery.findViewById(R.id.btnSave))
        assertEquals("owner@mail.example", read("retailers/shopDemo01/frp_email"))
        // The menu, still open underneath, follows the stored email and shows it with the ACTIVE
        // prefix.
        assertEquals("ACTIVE: owner@mail.example", text(menu.window.decorView, R.id.tvRecoveryStatus))
    }

    @Test
    fun helpCardsFireTheirIntentsOrSayNoAppHandlesThem() {
        val help = start(HelpActivity::class.java)
        val expected = mapOf(
            R.id.cardCall to "${Intent.ACTION_DIAL} tel:+910000000000",
            R.id.cardEmail to "${Intent.ACTION_SENDTO} mailto:support@support.example",
            R.id.cardWeb to "${Intent.ACTION_VIEW} https://support.example"
        )
        // Each card's intent is compared as its action and data joined by a space.
        for ((card, intent) in expected) {
            click(help.findViewById(card))
            val started = shadowOf(help).nextStartedActivity
            assertEquals(intent, "${started.action} ${started.dataString}")
        }
        // checkActivities(true) makes Robolectric refuse intents that no app handles, so the call
        // card now fails and the screen shows its toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        click(help.findViewById(R.id.cardCall))
        assertEquals("Dialer app not found", toast())
    }

    @Test
    fun profileTabShowsAccountSwitchesTabsAndSignsOut() {
        signIn()
        val main = start(MainActivity::class.java)
        // Selecting a tab starts that tab's screen and finishes the current one.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.nav_profile
        val profile = follow(main, ProfileActivity::class.java)
        assertTrue(main.isFinishing)
        val screen = AppTest.texts(profile.window.decorView)
        assertTrue(screen.containsAll(listOf("SHARMA MOBILES", "demo@shop.example")))

        profile.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.nav_customers
        follow(profile, CustomersActivity::class.java)
        assertTrue(profile.isFinishing)

        val again = start(ProfileActivity::class.java)
        // Sign-out clears the user and opens login with FLAG_ACTIVITY_CLEAR_TASK set, so no
        // signed-in screen stays behind it.
        click(again.findViewById(R.id.btnSignOut))
        assertNull(FirebaseAuth.getInstance().currentUser)
        val login = shadowOf(again).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)

        // With no user, the dashboard redirects to login and finishes.
        val signedOut = start(MainActivity::class.java)
        assertEquals(LoginActivity::class.java.name, shadowOf(signedOut).nextStartedActivity.component?.className)
        assertTrue(signedOut.isFinishing)
    }
}
