/*
 * Binds a list of Transaction records to RecyclerView rows, one row per item in list order. Each
 * row shows the description, the timestamp in the device locale, an amount whose sign and colour
 * come from type, and a status badge coloured by status. updateList swaps in a whole new list and
 * redraws every row.
 */
package com.welroro.retailer

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welroro.retailer.databinding.ItemTransactionBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TransactionAdapter(private var list: List<Transaction>) :
    RecyclerView.Adapter<TransactionAdapter.TxnViewHolder>() {

    class TxnViewHolder(val binding: ItemTransactionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TxnViewHolder {
        val binding = ItemTransactionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TxnViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TxnViewHolder, position: Int) {
        // position runs from 0 until list.size, as reported by getItemCount.
        val item = list[position]
        val b = holder.binding

        b.tvDesc.text = item.description

        // Date Formatting
        val date = Date(item.timestamp)
        // The pattern has no year, so it gives text like "05 Mar, 02:30 PM", and entries from
        // different years look alike.
        val sdf = SimpleDateFormat("dd MMM, hh:mm a", Locale.getDefault())
        b.tvDate.text = sdf.format(date)

        // Amount & Color Logic (Credit vs Debit)
        if (item.type == "CREDIT") {
            // The amount is printed raw with no decimal formatting: an amount of 1500 shows as "+
            // ₹1500".
            b.tvAmountText.text = "+ ₹${item.amount}"
            b.tvAmountText.setTextColor(Color.parseColor("#3FB950")) // Green
            b.imgIcon.setImageResource(android.R.drawable.arrow_up_float)
            b.imgIcon.setColorFilter(Color.parseColor("#3FB950"))
        } else {
            // Any type other than exactly "CREDIT", including an empty string, is drawn as spent.
            b.tvAmountText.text = "- ₹${item.amount}"
            b.tvAmountText.setTextColor(Color.parseColor("#FF7B72")) // Red
            b.imgIcon.setImageResource(android.R.drawable.arrow_down_float)
            b.imgIcon.setColorFilter(Color.parseColor("#FF7B72"))
        }

        // Status Badge
        b.tvStatus.text = item.status
        // The status text is shown as stored; unknown or empty statuses get white text.
        when(item.status) {
            "SUCCESS" -> b.tvStatus.setTextColor(Color.parseColor("#3FB950"))
            "PENDING" -> b.tvStatus.setTextColor(Color.parseColor("#D29922")) // Orange
            "REJECTED" -> b.tvStatus.setTextColor(Color.parseColor("#DA3633")) // Dark Red
            else -> b.tvStatus.setTextColor(Color.WHITE)
        }
    }

    override fun getItemCount(): Int = list.size

    fun updateList(newList: List<Transaction>) {
        list = newList
        // The new list is kept by reference, and notifyDataSetChanged rebinds every row without
        // diffing.
        notifyDataSetChanged()
    }
}
