package com.welroro.retailer

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command, not one of the tests (the build leaves it out unless asked for by
 * name): starts the app at its launcher, LoginActivity, on the stand-ins and their data file, and
 * prints what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartScreen : AppTest() {
    @Test
    fun start() {
        val screen = start(LoginActivity::class.java)
        println("=== ${screen.javaClass.simpleName} shows ===")
        texts(screen.window.decorView).forEach { println(it) }
    }
}
