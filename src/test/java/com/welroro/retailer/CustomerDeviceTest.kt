/*
 * Drives the customer screens end to end for the signed-in demo shop. It fills the add form, makes
 * the QR and confirms payment, then checks the balance and device paths in the database and what
 * the wallet, customer list and dashboard show afterwards. The addCustomer helper chains form
 * entry, an optional gallery photo, the QR and the payment dialog in the order the screen needs.
 * Later tests cover refused adds, how the fee follows device count and custom tier prices, and the
 * lock, unlock and offline SMS commands sent from the control screen.
 */
package com.welroro.retailer

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class CustomerDeviceTest : AppTest() {
    /**
     * Reads a text view's current text under any root, so the same helper serves activity windows,
     * dialog windows and list rows.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * Looks the button up in the most recently shown dialog, so it must be called right after the
     * click that opened that dialog.
     */
    private fun dialogButton(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id)

    /**
     * Plays out a gallery pick. The click must start an ACTION_GET_CONTENT request. An 8 by 8 PNG
     * is then registered under a content URI, so the screen can open a real image stream when the
     * result carrying that URI comes back.
     */
    private fun galleryPhoto(add: AddCustomerActivity) {
        click(add.findViewById(R.id.btnSelectGallery))
        val request = shadowOf(add).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, request.action)
        val photo = Uri.parse("content://media/photo1")
        val png = ByteArrayOutputStream()
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png)
        shadowOf(add.contentResolver).registerInputStream(photo, ByteArrayInputStream(png.toByteArray()))
        shadowOf(add).receiveResult(request, Activity.RESULT_OK, Intent().setData(photo))
        idle()
    }

    /** Fills the form, makes the QR and confirms payment; photo only when [withPhoto]. */
    private fun addCustomer(name: String, imei: String, withPhoto: Boolean = false): AddCustomerActivity {
        // The default ₹200 fee is checked before filling, which holds only while the shop stays at
        // its base tier with no complete set of custom prices.
        val add = start(AddCustomerActivity::class.java)
        assertTrue(text(add.window.decorView, R.id.tvFeeDisclaimer).contains("₹200"))
        add.findViewById<EditText>(R.id.etName).setText(name)
        add.findViewById<EditText>(R.id.etMobile).setText("9123456780")
        add.findViewById<EditText>(R.id.etIMEI).setText(imei)
        if (withPhoto) galleryPhoto(add)
        // The QR panel must be visible before paying, because the pay button is clicked only after
        // it appears.
        click(add.findViewById(R.id.btnGenerateQR))
        assertEquals(View.VISIBLE, add.findViewById<View>(R.id.qrLayout).visibility)
        click(add.findViewById(R.id.btnPayAndSave))
        // Confirming in the payment dialog is the step that charges the fee and writes the device;
        // on success the screen finishes.
        click(dialogButton(R.id.btnPayConfirm))
        return add
    }

    /**
     * Worked balance: the demo shop starts at ₹1000, so one add leaves 800 and a second leaves
     * 600, each charge showing as a ₹200 debit.
     */
    @Test
    fun addingCustomersChargesTheFeeAndRegistersTheirDevices() {
        signIn()
        assertTrue(addCustomer("Ravi Kumar", "356938035643809", withPhoto = true).isFinishing)
        assertEquals(800L, read("retailers/shopDemo01/balance"))
        // A new device is stored as PENDING with a secret code, and the customer list shows that
        // state as AWAITING AUTH.
        assertEquals("PENDING", read("devices/356938035643809/status"))
        assertNotNull(read("devices/356938035643809/secret_code"))

        val wallet = start(WalletActivity::class.java)
        // single() also proves the history held no entry before this charge.
        val entry = rows(wallet.findViewById(R.id.rvTransactions)).single()
        assertEquals("- ₹200", text(entry, R.id.tvAmountText))

        val customers = start(CustomersActivity::class.java)
        val ravi = rows(customers.findViewById(R.id.rvCustomers)).first { text(it, R.id.tvCustomerName) == "Ravi Kumar" }
        assertEquals("AWAITING AUTH", text(ravi, R.id.tvStatus))
        // The avatar is visible only because this add went through the photo path.
        assertEquals(View.VISIBLE, ravi.findViewById<View>(R.id.imgAvatar).visibility)
        // The demo data already holds one pending device, so the new one raises the dashboard's
        // pending count to 2.
        assertEquals("2", text(start(MainActivity::class.java).window.decorView, R.id.tvPendingCount))

        // The second add skips the photo, showing the photo is optional.
        addCustomer("Sita Devi", "356938035643817")
        assertEquals(600L, read("retailers/shopDemo01/balance"))
        assertEquals("Sita Devi", read("devices/356938035643817/name"))
    }

    @Test
    fun emptyImeiOrLowBalanceWritesNothing() {
        signIn()
        val add = start(AddCustomerActivity::class.java)
        add.findViewById<EditText>(R.id.etName).setText("Ravi Kumar")
        click(add.findViewById(R.id.btnGenerateQR))
        // Without an IMEI the form sets an error on the IMEI field and keeps the QR panel hidden.
        assertNotNull(add.findViewById<TextInputLayout>(R.id.tilIMEI).error)
        assertEquals(View.GONE, add.findViewById<View>(R.id.qrLayout).visibility)

        // At 150 the balance is under the ₹200 fee, so the add is refused after the payment
        // dialog: a toast, a jump to the wallet, the balance unchanged and no device node written.
        write("retailers/shopDemo01/balance", 150)
        val poor = addCustomer("Ravi Kumar", "356938035643809")
        assertTrue(toast()!!.startsWith("Insufficient Funds"))
        assertEquals(WalletActivity::class.java.name, shadowOf(poor).nextStartedActivity.component?.className)
        assertEquals(150L, read("retailers/shopDemo01/balance"))
        assertNull(read("devices/356938035643809"))
    }

    @Test
    fun feeFollowsTheTierAndCompleteCustomPrices() {
        signIn()
        // Custom prices apply only once all three tiers are set. With silver and gold alone the
        // fee stays at ₹200; adding diamond switches it to the custom silver price of ₹120.
        write("retailers/shopDemo01/custom_pricing_tiers", mapOf("silver" to 120, "gold" to 110))
        val partial = start(AddCustomerActivity::class.java)
        assertTrue(text(partial.window.decorView, R.id.tvFeeDisclaimer).contains("₹200"))
        write("retailers/shopDemo01/custom_pricing_tiers/diamond", 100)
        val custom = start(AddCustomerActivity::class.java)
        assertTrue(text(custom.window.decorView, R.id.tvFeeDisclaimer).contains("₹120"))

        // With custom prices removed, two extra devices for this shop bring its count from 3 to 5,
        // which reaches the gold tier and its ₹180 fee.
        write("retailers/shopDemo01/custom_pricing_tiers", null)
        for (i in 1..2) write("devices/extra$i", mapOf("shop_id" to "shopDemo01", "name" to "Extra $i"))
        val gold = start(AddCustomerActivity::class.java)
        assertTrue(text(gold.window.decorView, R.id.tvFeeDisclaimer).contains("₹180"))
    }

    @Test
    fun lockUnlockAndOfflineCommandsReachTheDevice() {
        signIn()
        val customers = start(CustomersActivity::class.java)
        val list = customers.findViewById<RecyclerView>(R.id.rvCustomers)
        // Clicking the row must start the control screen, which follow then opens with that same
        // intent.
        click(rows(list).first { text(it, R.id.tvCustomerName) == "Anil Verma" })
        val control = follow(customers, CustomerControlActivity::class.java)
        val screen = AppTest.texts(control.window.decorView)
        assertTrue(screen.containsAll(listOf("Anil Verma", "ID: 351756051523999", "ACTIVE")))

        click(control.findViewById(R.id.btnLock))
        // This first confirm has empty EMI and contact fields, so nothing is written, the status
        // stays UNLOCKED and the dialog stays open to be filled.
        click(dialogButton(R.id.btnConfirmLock))
        assertEquals("UNLOCKED", read("devices/351756051523999/status"))
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.etEmiAmount).setText("2500")
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.etContactNumber).setText("9876543210")
        click(dialogButton(R.id.btnConfirmLock))
        // A lock writes a status map rather than a plain string; its timestamp changes on every
        // run and is left out of the comparison.
        assertEquals(mapOf("state" to "LOCKED", "emi_amount" to "2500", "contact_number" to "9876543210"),
            (read("devices/351756051523999/status") as Map<*, *>).filterKeys { it != "timestamp" })
        // The customer list started earlier still follows the database, so its row shows the lock
        // without reopening; the dashboard then counts 2 locked devices.
        assertEquals("SECURE LOCK", text(rows(list).first { text(it, R.id.tvCustomerName) == "Anil Verma" }, R.id.tvStatus))
        assertEquals("2", text(start(MainActivity::class.java).window.decorView, R.id.tvLockedCount))

        // Unlock needs no dialog, and the row goes back to SYSTEM ONLINE.
        click(control.findViewById(R.id.btnUnlock))
        assertEquals("SYSTEM ONLINE", text(rows(list).first { text(it, R.id.tvCustomerName) == "Anil Verma" }, R.id.tvStatus))

        click(control.findViewById(R.id.btnOfflineCommands))
        // The offline dialog shows the device's stored secret code. The SMS lock button opens a
        // message to the customer's number whose body is LOCK followed by that code.
        assertEquals("482913", text(ShadowDialog.getLatestDialog().window!!.decorView, R.id.tvSecretCode))
        click(dialogButton(R.id.btnSmsLock))
        val sms = shadowOf(control).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto:9812345670", sms.dataString)
        assertEquals("LOCK 482913", sms.getStringExtra("sms_body"))
    }
}
