package com.reader.core.navigation.args

import android.os.Bundle
import android.os.Parcelable

/**
 * Named arguments for the screen a navigation opens, handed to it as intent extras.
 */
class NavigationArgs(private vararg val args: Pair<String, Any>) {
    fun toBundle() = Bundle().also { bundle ->
        args.forEach { (key, value) -> bundle.putParcelable(key, value as Parcelable) }
    }
}
