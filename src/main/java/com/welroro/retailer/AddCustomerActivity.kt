/*
 * Registers a new customer device for the signed-in shop and charges the activation fee from the
 * shop's wallet. On start it asks ShopPricing for the fee. The retailer then enters a name and
 * IMEI, can attach a photo that is shrunk and kept as Base64 text, and generates a QR that carries
 * the IMEI, the shop id and a fresh six-digit code. Confirming payment reads the wallet balance.
 * If the balance covers the fee, one multi-path update writes the debit, a history entry and the
 * device record. The fee and the code are fields set by earlier steps, so payment waits for the
 * fee to load and saves the code from the most recent QR.
 */
package com.welroro.retailer

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.welroro.retailer.databinding.ActivityAddCustomerBinding
import com.welroro.retailer.databinding.DialogPremiumAccessBinding
import org.json.JSONObject
import java.io.ByteArrayOutputStream

class AddCustomerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAddCustomerBinding
    private lateinit var auth: FirebaseAuth

    /**
     * Null until the ShopPricing reads finish.
     */
    private var activationFee: Long? = null
    /**
     * The photo as Base64 JPEG (NO_WRAP, which CustomerAdapter decodes), or null with no photo.
     */
    private var customerImage: String? = null
    /**
     * Made with the QR; it goes into the QR and is saved with the device.
     */
    private var secretCode = ""

    /**
     * The preview contract returns a small Bitmap, or null when the user cancels, and a null
     * leaves the current photo unchanged.
     */
    private val takePhoto = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        bitmap?.let { showPhoto(it) }
    }

    /**
     * A null uri means the picker was cancelled. decodeStream returns null for data it cannot
     * decode, so a non-image file leaves the photo as it was. Only an exception while opening the
     * stream shows the toast.
     */
    private val pickPhoto = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri == null) return@registerForActivityResult
        try {
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }?.let { showPhoto(it) }
        } catch (e: Exception) {
            Toast.makeText(this, "Could not load image", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddCustomerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        auth = FirebaseAuth.getInstance()

        binding.btnBack.setOnClickListener { finish() }
        binding.btnCaptureCamera.setOnClickListener {
            // launch throws when no app handles the request, and the catch turns that into a toast.
            try { takePhoto.launch(null) } catch (e: Exception) {
                Toast.makeText(this, "Camera app not found", Toast.LENGTH_SHORT).show()
            }
        }
        binding.btnSelectGallery.setOnClickListener {
            try { pickPhoto.launch("image/*") } catch (e: Exception) {
                Toast.makeText(this, "Gallery app not found", Toast.LENGTH_SHORT).show()
            }
        }
        binding.btnGenerateQR.setOnClickListener { generateQr() }
        // Both pay buttons go through the same confirmation dialog and the same save.
        binding.btnPayAndSave.setOnClickListener { showPayDialog() }
        binding.btnPayAndSavePC.setOnClickListener { showPayDialog() }

        // The fee is fetched once per screen; until it arrives activationFee stays null and
        // payAndSave returns without doing anything.
        loadActivationFee()
    }

    private fun loadActivationFee() {
        // With no signed-in user nothing is fetched and the fee stays null, so paying never
        // proceeds.
        val uid = auth.currentUser?.uid ?: return
        // The same prices and tier rule as the Champion screen, for the shop's current device count.
        ShopPricing(uid).fetch({
            Toast.makeText(this, "Failed to sync data", Toast.LENGTH_SHORT).show()
        }) { pricing, count ->
            val fee = pricing.priceFor(count)
            activationFee = fee
            binding.tvFeeDisclaimer.text = "Activation fee: ₹$fee will be deducted from your wallet"
        }
    }

    private fun showPhoto(bitmap: Bitmap) {
        // Scaled to at most 480 px so the Base64 text stored in the database stays small.
        val scale = minOf(1f, 480f / maxOf(bitmap.width, bitmap.height))
        // A 1200 x 900 photo gives scale 0.4 and a 480 x 360 copy, while a 300 x 200 photo keeps
        // scale 1. maxOf(1, ...) stops a very thin image from scaling to a zero side, which
        // createScaledBitmap rejects.
        val small = Bitmap.createScaledBitmap(bitmap, maxOf(1, (bitmap.width * scale).toInt()),
            maxOf(1, (bitmap.height * scale).toInt()), true)
        // Clears any tint on the preview so the photo shows in its own colours.
        binding.imgCustomerPreview.imageTintList = null
        binding.imgCustomerPreview.setImageBitmap(small)
        val out = ByteArrayOutputStream()
        // JPEG at quality 70 cuts the stored size further; the new string replaces any earlier
        // photo.
        small.compress(Bitmap.CompressFormat.JPEG, 70, out)
        customerImage = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    private fun generateQr() {
        val name = binding.etName.text.toString().trim()
        val imei = binding.etIMEI.text.toString().trim()
        // Both fields are flagged before returning, so the user sees every missing field at once.
        binding.etName.error = if (name.isEmpty()) "Name required" else null
        binding.tilIMEI.error = if (imei.isEmpty()) "IMEI required" else null
        if (name.isEmpty() || imei.isEmpty()) return
        // The shop id goes into the QR, so without a signed-in user no QR is made.
        val uid = auth.currentUser?.uid ?: return

        // Each press draws a new six-digit code from 100000 to 999999 and overwrites the previous
        // one, so only the latest QR matches what payAndSave stores.
        secretCode = (100000..999999).random().toString()
        // The customer's phone reads this to know its key, its shop and the code for offline SMS.
        val payload = JSONObject().put("imei", imei).put("shop_id", uid).put("secret_code", secretCode)
        binding.imgFullQR.setImageBitmap(qrBitmap(payload.toString()))
        binding.tvScanTitle.text = "SCAN WITH THE CUSTOMER'S PHONE"
        binding.tvPcTitle.text = "OR ACTIVATE THROUGH A PC CABLE"
        // Swaps the input form for the QR and PC activation sections.
        binding.inputLayout.visibility = View.GONE
        binding.qrLayout.visibility = View.VISIBLE
        binding.pcActivationLayout.visibility = View.VISIBLE
    }

    private fun qrBitmap(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 512, 512)
        val w = matrix.width
        val h = matrix.height
        // The array is filled row by row, with index it at column it % w and row it / w. With w =
        // 512, index 1030 is column 6 of row 2.
        val pixels = IntArray(w * h) { if (matrix[it % w, it / w]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
    }

    private fun showPayDialog() {
        val dialogBinding = DialogPremiumAccessBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        // A transparent window lets the layout's own background shape show instead of the default
        // dialog frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogBinding.btnCancel.setOnClickListener { dialog.dismiss() }
        // Confirm closes the dialog and then starts the payment; cancel only closes it.
        dialogBinding.btnPayConfirm.setOnClickListener {
            dialog.dismiss()
            payAndSave()
        }
        dialog.show()
    }

    private fun payAndSave() {
        val uid = auth.currentUser?.uid ?: return
        // Nothing is charged before the fee is known.
        val fee = activationFee ?: return
        // Name and IMEI are read again from the fields when paying; the IMEI becomes the device's
        // key below.
        val name = binding.etName.text.toString().trim()
        val imei = binding.etIMEI.text.toString().trim()
        val root = FirebaseDatabase.getInstance().getReference()

        // The balance is read once, and the new balance written below is computed from this read.
        root.child("retailers").child(uid).child("balance").get().addOnSuccessListener { snapshot ->
            // A missing balance reads as 0.
            val balance = snapshot.getValue(Long::class.java) ?: 0L
            // With a balance of 150 and a fee of 180 the save stops and the wallet screen opens.
            // With a balance of 200 it goes on and writes a balance of 20.
            if (balance < fee) {
                Toast.makeText(this, "Insufficient Funds. Activation needs ₹$fee", Toast.LENGTH_LONG).show()
                startActivity(Intent(this, WalletActivity::class.java))
                return@addOnSuccessListener
            }
            val now = System.currentTimeMillis()
            // push().key only generates a unique id on the client; the history entry itself is
            // written by the update below.
            val txnId = root.child("retailers").child(uid).child("history").push().key ?: return@addOnSuccessListener
            // New devices start as PENDING. customer_image is null when no photo was attached.
            val device = mapOf(
                "shop_id" to uid,
                "name" to name,
                "mobile" to binding.etMobile.text.toString().trim(),
                "imei2" to binding.etIMEI2.text.toString().trim(),
                "customer_image" to customerImage,
                "money_finance" to binding.switchMoneyFinance.isChecked,
                "status" to "PENDING",
                "timestamp" to now,
                "secret_code" to secretCode
            )
            // One atomic write: the debit, its history entry and the device are saved together or
            // not at all.
            root.updateChildren(mapOf(
                "retailers/$uid/balance" to balance - fee,
                "retailers/$uid/history/$txnId" to Transaction(txnId, fee, "DEBIT", "SUCCESS", "Device Activation: $name", imei, now),
                "devices/$imei" to device
            )).addOnSuccessListener {
                // If the update fails, no toast appears and the screen stays open; because the
                // write is atomic, nothing was debited.
                Toast.makeText(this, "Device registered. ₹$fee deducted", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }
}
