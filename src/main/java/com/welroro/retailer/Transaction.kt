package com.welroro.retailer

// Data Model
data class Transaction(
    val id: String = "",
    val amount: Long = 0,
    val type: String = "", // "CREDIT" (Added), anything else is shown as spent
    val status: String = "", // "SUCCESS", "PENDING", "REJECTED"
    val description: String = "",
    val related_user_id: String? = null,
    val timestamp: Long = 0
)
