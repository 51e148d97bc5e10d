/*
 * Shows the about screen from its view binding, and its back button finishes the activity to
 * return to the screen underneath.
 */
package com.welroro.retailer

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.welroro.retailer.databinding.ActivityAboutBinding

class AboutActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener { finish() }
    }
}
