/*
 * Binds a fixed list of Customer records into RecyclerView rows built from ItemCustomerBinding,
 * showing a name, one or two IMEI values, an avatar and a colored status. Each bind tries to turn
 * the Base64 customer_image into a bitmap, and falls back to a single letter in tvAvatar when any
 * step fails. The status string picks the strip, label and dot styling, and a tap hands the bound
 * customer to onItemClick. Because rows are recycled, each bind resets the visibility of both
 * avatar views and every status view.
 */
package com.welroro.retailer

import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welroro.retailer.databinding.ItemCustomerBinding

/**
 * Rows index straight into customerList, so its size and order define the rows shown.
 */
class CustomerAdapter(
    private val customerList: List<Customer>,
    private val onItemClick: (Customer) -> Unit
) : RecyclerView.Adapter<CustomerAdapter.CustomerViewHolder>() {

    inner class CustomerViewHolder(val binding: ItemCustomerBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerViewHolder {
        /**
         * attachToRoot is false because RecyclerView adds the row itself, while passing parent
         * still gives the row its layout params.
         */
        val binding = ItemCustomerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CustomerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CustomerViewHolder, position: Int) {
        val customer = customerList[position]
        val binding = holder.binding
        val context = holder.itemView.context

        // An empty name shows the placeholder text instead of a blank row.
        binding.tvCustomerName.text = customer.name.ifEmpty { "Unknown Entity" }
        
        // For imei "111" and imei2 "222" the label reads "ID: 111 | 222", and with an empty imei2
        // it reads "ID: 111".
        if (customer.imei2.isNotEmpty()) {
            binding.tvIMEI.text = "ID: ${customer.imei} | ${customer.imei2}"
        } else {
            binding.tvIMEI.text = "ID: ${customer.imei}"
        }

        // Stays false when the image is null or empty, or when either decode step fails, so
        // initials are shown in all those cases.
        var imageSuccessfullyLoaded = false

        if (!customer.customer_image.isNullOrEmpty()) {
            var decodedBytes: ByteArray? = null
            try {
                // Try NO_WRAP first
                decodedBytes = Base64.decode(customer.customer_image, Base64.NO_WRAP)
            } catch (e: Exception) {
                // If both attempts throw, decodedBytes stays null and the bitmap step is skipped.
                try {
                    // Fall back to DEFAULT
                    decodedBytes = Base64.decode(customer.customer_image, Base64.DEFAULT)
                } catch (e2: Exception) {
                    // Failed both
                }
            }

            if (decodedBytes != null) {
                try {
                    // Bytes that are not a picture decode to null, which falls back to initials.
                    val bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
                        ?: throw IllegalArgumentException("Not a picture")
                    binding.imgAvatar.setImageBitmap(bitmap)
                    
                    binding.imgAvatar.visibility = View.VISIBLE
                    // Clearing tint, filter and background lets the photo show in its own colors
                    // rather than any styling the view already carries.
                    binding.imgAvatar.imageTintList = null
                    binding.imgAvatar.clearColorFilter()
                    binding.imgAvatar.setBackgroundColor(0)
                    
                    binding.tvAvatar.visibility = View.GONE
                    imageSuccessfullyLoaded = true
                } catch (e: Exception) {
                    // Bitmap decoding failed
                }
            }
        }

        if (!imageSuccessfullyLoaded) {
            showInitials(binding, customer)
        }

        // ZORK Colors
        val zorkGreen = ContextCompat.getColor(context, R.color.zork_green)
        val zorkRed = ContextCompat.getColor(context, R.color.zork_red)
        val zorkGold = ContextCompat.getColor(context, R.color.zork_gold)

        // Uppercasing makes the match case-insensitive, so "locked" turns red too, and any other
        // value, including empty, shows green "SYSTEM ONLINE".
        when (customer.status.uppercase()) {
            "LOCKED" -> {
                binding.viewStatusStrip.setBackgroundColor(zorkRed)
                binding.tvStatus.text = "SECURE LOCK"
                binding.tvStatus.setTextColor(zorkRed)
                binding.imgStatusDot.setImageResource(R.drawable.bg_status_dot_red)
                binding.imgStatusDot.clearColorFilter()
            }
            "PENDING" -> {
                binding.viewStatusStrip.setBackgroundColor(zorkGold)
                binding.tvStatus.text = "AWAITING AUTH"
                binding.tvStatus.setTextColor(zorkGold)
                // PENDING reuses the green dot tinted gold, and the other branches clear the
                // filter so a recycled row does not keep that tint.
                binding.imgStatusDot.setImageResource(R.drawable.bg_status_dot_green)
                binding.imgStatusDot.setColorFilter(zorkGold)
            }
            else -> {
                binding.viewStatusStrip.setBackgroundColor(zorkGreen)
                binding.tvStatus.text = "SYSTEM ONLINE"
                binding.tvStatus.setTextColor(zorkGreen)
                binding.imgStatusDot.setImageResource(R.drawable.bg_status_dot_green)
                binding.imgStatusDot.clearColorFilter()
            }
        }

        // The listener is replaced on each bind and captures the customer for this position.
        holder.itemView.setOnClickListener { onItemClick(customer) }
    }

    // Shows the first letter of the name in place of the avatar image
    private fun showInitials(binding: ItemCustomerBinding, customer: Customer) {
        binding.imgAvatar.visibility = View.GONE
        binding.tvAvatar.visibility = View.VISIBLE
        // A name like "bob" gives "B", and an empty name gives "X".
        binding.tvAvatar.text = if (customer.name.isNotEmpty()) customer.name.substring(0, 1).uppercase() else "X"
    }

    override fun getItemCount(): Int = customerList.size
}
