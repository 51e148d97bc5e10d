/*
 * Tests the login flow: field checks, refused credentials, the demo account's first entry through
 * the terms screen, skipping the form when already signed in with terms accepted, and the
 * read-only terms view.
 */
package com.welroro.retailer

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SignInTest : AppTest() {
    private fun LoginActivity.submit(shopId: String, password: String) {
        findViewById<EditText>(R.id.etShopId).setText(shopId)
        findViewById<EditText>(R.id.etPassword).setText(password)
        click(findViewById(R.id.btnLogin))
    }

    @Test
    fun emptyFieldOrWrongPasswordIsRefused() {
        val login = start(LoginActivity::class.java)
        // An empty password gets its own message, distinct from the one for refused credentials.
        login.submit("demo", "")
        assertEquals("Enter Shop ID and Password", toast())
        login.submit("demo", "wrong")
        assertEquals("Access Denied: Invalid ID or Password", toast())
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun demoAccountAcceptsTermsAndReachesDashboard() {
        val login = start(LoginActivity::class.java)
        // Spaces around both values are trimmed, and the demo shop ID signs in.
        login.submit(" demo ", " demo1234 ")
        val terms = follow(login, TermsActivity::class.java)
        assertEquals("ACCEPT_MODE", terms.intent.getStringExtra("MODE"))
        assertEquals(View.GONE, terms.findViewById<View>(R.id.btnBack).visibility)

        // In accept mode Back is refused with a toast and the screen stays open.
        terms.onBackPressed()
        assertEquals("You must accept the terms to continue.", toast())
        assertFalse(terms.isFinishing)

        // Accepting stores the flag and a timestamp under the shop, then opens the dashboard.
        click(terms.findViewById(R.id.btnAccept))
        assertEquals(true, read("retailers/shopDemo01/terms_accepted"))
        assertNotNull(read("retailers/shopDemo01/terms_timestamp"))
        follow(terms, MainActivity::class.java)
    }

    @Test
    fun signedInUserWithAcceptedTermsSkipsTheFormOnStart() {
        // With terms already accepted, the login screen goes straight to the dashboard.
        write("retailers/shopDemo01/terms_accepted", true)
        signIn()
        follow(start(LoginActivity::class.java), MainActivity::class.java)
    }

    @Test
    fun viewOnlyTermsShowBackOnly() {
        signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), TermsActivity::class.java).putExtra("MODE", "VIEW_ONLY")
        val terms = start(TermsActivity::class.java, intent)
        // View-only mode hides the footer, and Back simply finishes the screen.
        assertEquals(View.GONE, terms.findViewById<View>(R.id.footerLayout).visibility)
        click(terms.findViewById(R.id.btnBack))
        assertTrue(terms.isFinishing)
    }
}
