/*
 * Offers three support contacts, one per card: a phone dialer, an email draft with a preset
 * subject, and a web page. A back button closes the screen. Each card click builds an implicit
 * intent and starts it. If starting it throws, for example because no installed app handles the
 * intent, a short toast is shown instead.
 */
package com.welroro.retailer

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.welroro.retailer.databinding.ActivityHelpBinding

class HelpActivity : AppCompatActivity() {

    private lateinit var binding: ActivityHelpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener { finish() }

        // 1. Call Support 📞
        binding.cardCall.setOnClickListener {
            try {
                // ACTION_DIAL only opens the dialer with the number filled in. The user still
                // places the call, so no call permission is needed.
                val intent = Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse("tel:+910000000000")
                }
                startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(this, "Dialer app not found", Toast.LENGTH_SHORT).show()
            }
        }

        // 2. Email Support 📧
        binding.cardEmail.setOnClickListener {
            try {
                // ACTION_SENDTO with a mailto URI limits the choice of handlers to email apps.
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:support@support.example")
                    putExtra(Intent.EXTRA_SUBJECT, "Example Retailer Support Request")
                }
                startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(this, "Email app not found", Toast.LENGTH_SHORT).show()
            }
        }

        // 3. Web Support 🌐
        binding.cardWeb.setOnClickListener {
            try {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("https://support.example") 
                }
                startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(this, "Browser not found", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
