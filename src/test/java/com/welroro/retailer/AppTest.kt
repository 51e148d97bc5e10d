package com.welroro.retailer

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Shared steps: every test starts from the stand-ins' data file, nobody signed in. */
abstract class AppTest {
    @Before
    fun freshStandIns() {
        FirebaseAuth.reset()
        FirebaseDatabase.reset()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun signIn() {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("demo@shop.example", "demo1234")
        idle()
    }

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get().also { idle() }

    /** Starts [type] and leaves it through onDestroy, as a tab switch or Back does. */
    fun <T : Activity> startAndLeave(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().also { idle() }.pause().stop().destroy().get()

    /** Opens the screen that [from] started last, checking that it is [type]. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val next = shadowOf(from).nextStartedActivity
        assertEquals(type.name, next?.component?.className)
        return start(type, next)
    }

    fun read(path: String): Any? = FirebaseDatabase.getInstance().getReference(path).get().result.value

    fun write(path: String, value: Any?) {
        FirebaseDatabase.getInstance().getReference(path).setValue(value)
        idle()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun click(view: View) {
        view.performClick()
        idle()
    }

    /** Lays the list out on a phone-sized screen and returns its rows. */
    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    companion object {
        /** The texts (or hints of empty fields) of the visible text views below [view]. */
        fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            view is TextView -> listOf(view.text.ifEmpty { view.hint ?: "" }.toString()).filter { it.isNotBlank() }
            else -> emptyList()
        }
    }
}
