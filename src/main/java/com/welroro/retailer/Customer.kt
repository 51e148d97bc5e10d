/*
 * Every property has a default, so Kotlin generates a no-argument constructor for this record.
 */
package com.welroro.retailer

data class Customer(
    val name: String = "",
    val imei: String = "",
    val imei2: String = "",
    val mobile: String = "",
    val status: String = "ACTIVE",
    val customer_image: String? = null,
    val money_finance: Boolean = false,
    val timestamp: Long = 0L
)
