package com.cottage.life

import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The README's start: boots the app, opens the start-reading screen for the publication that
 * -Dpublication names (1 by default) and prints what it shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartReadingExample {
    @Test
    fun printStartReadingScreen() {
        val activity = openStartReading("EXTRA_PUBLICATION_ID" to (System.getProperty("publication") ?: "1").toInt())
        waitUntil { activity.buttonText().isNotEmpty() || ShadowToast.getTextOfLatestToast() != null }
        ShadowToast.getTextOfLatestToast()?.let { println("Error: $it") }
        println("Title:  " + (activity.findViewById<ViewGroup>(R.id.aycr_toolbar)!!.getChildAt(1) as TextView).text)
        activity.perks().forEach { println("Perk:   $it") }
        println("Price:  " + activity.priceText())
        println("Button: " + activity.buttonText())
    }
}
