/*
 * Turns on Firebase Realtime Database disk persistence at process start, before any screen takes a
 * reference.
 */
package com.welroro.retailer

import android.app.Application
import com.google.firebase.database.FirebaseDatabase

class ZorkApp : Application() {
    override fun onCreate() {
        super.onCreate()
        // Firebase Offline Data Sync
        FirebaseDatabase.getInstance().setPersistenceEnabled(true)
    }
}
