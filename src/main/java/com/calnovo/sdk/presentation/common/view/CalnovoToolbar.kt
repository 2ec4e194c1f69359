package com.calnovo.sdk.presentation.common.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.cottage.life.R

/**
 * A screen's title bar: a back button that closes the screen, then the title.
 */
class CalnovoToolbar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val backButton = Button(context).also {
        it.setText(R.string.toolbar_back)
        it.visibility = GONE
        addView(it)
    }
    private val title = TextView(context).also { addView(it) }

    fun setUpWithActivity(activity: Activity) = backButton.setOnClickListener { activity.finish() }

    fun showBackButton(show: Boolean) {
        backButton.visibility = if (show) VISIBLE else GONE
    }

    fun setToolbarTitle(titleId: Int) = title.setText(titleId)

    /**
     * The icon shows at the start of the button, beside its word.
     */
    fun setBackButtonIcon(iconId: Int) = backButton.setCompoundDrawablesRelativeWithIntrinsicBounds(iconId, 0, 0, 0)
}
