/*
 * Shared helpers for the Robolectric tests: the application under test, a polling wait that drives
 * the main looper, a way to open the start-reading screen with extras, and readers for its perks,
 * price and button text. A test opens the screen with openStartReading, then passes one of the
 * readers to waitUntil so that the presenters' background results are posted and shown before it
 * asserts.
 */
package com.cottage.life

import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import com.calnovo.baseapplication.common.presentation.issue.view.activity.AycrStartReadingActivity
import android.widget.ListView
import android.widget.TextView
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

val app get() = RuntimeEnvironment.getApplication() as CalnovoApplication

/**
 * Runs the main looper until condition holds; background work of the presenters ends there.
 */
fun waitUntil(condition: () -> Boolean) {
    // Five-second deadline; once it has passed, check throws IllegalStateException.
    val end = System.currentTimeMillis() + 5000
    while (true) {
        // Runs all tasks queued on the main looper before testing the condition, so results that
        // background threads posted are applied first.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "Timed out waiting" }
        // A short sleep gives background threads time to post before the next pass.
        Thread.sleep(5)
    }
}

fun openStartReading(vararg extras: Pair<String, Any>): AycrStartReadingActivity {
    val intent = Intent(app, AycrStartReadingActivity::class.java)
    // Only Int, String and Parcelable values are handled; any other type fails the cast with
    // ClassCastException.
    extras.forEach { (key, value) ->
        when (value) {
            is Int -> intent.putExtra(key, value)
            is String -> intent.putExtra(key, value)
            else -> intent.putExtra(key, value as Parcelable)
        }
    }
    // setup() takes the activity through create, start and resume, so its views exist on return.
    return Robolectric.buildActivity(AycrStartReadingActivity::class.java, intent).setup().get()
}

/**
 * Lists every adapter item in order; empty when the adapter has no items.
 */
fun AycrStartReadingActivity.perks() = findViewById<ListView>(R.id.perksList)!!.adapter.let { adapter -> (0 until adapter.count).map { adapter.getItem(it) } }

fun AycrStartReadingActivity.priceText() = findViewById<TextView>(R.id.pricePerMonth)!!.text.toString()

fun AycrStartReadingActivity.buttonText() = findViewById<TextView>(R.id.subscribeButton)!!.text.toString()
