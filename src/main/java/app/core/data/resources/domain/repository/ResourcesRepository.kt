/*
 * Formats string resources through the injected Context, filling their placeholders from the given
 * arguments.
 */
package app.core.data.resources.domain.repository

import android.content.Context
import javax.inject.Inject

class ResourcesRepository @Inject constructor(private val context: Context) {
    fun formatString(resId: Int, vararg args: Any): String = context.getString(resId, *args)
}
