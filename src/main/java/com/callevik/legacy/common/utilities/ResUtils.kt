/*
 * Resolves attributes of the context's theme into a pixel size, a color int or a drawable resource
 * id, each through one TypedValue lookup with references followed.
 */
package com.callevik.legacy.common.utilities

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat

class ResUtils {

    companion object {

        /**
         * The dimension is converted with the display metrics and truncated to an Int.
         */
        fun getDimension(context: Context, @AttrRes attrResId: Int): Int =
            resolvedTypedValue(context, attrResId).getDimension(context.resources.displayMetrics).toInt()

        fun getColor(context: Context, @AttrRes attrResId: Int): Int {
            val tv = resolvedTypedValue(context, attrResId)
            // Handle themed colors
            return if (tv.type >= TypedValue.TYPE_FIRST_COLOR_INT && tv.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                // For a color literal, the data field is the ARGB value; otherwise the attribute
                // resolved to a resource, whose id is looked up as a color.
                tv.data
            } else ContextCompat.getColor(context, tv.resourceId)
        }

        /**
         * The drawable resource the theme attribute points at, e.g. selectableItemBackground for a
         * view's background resource.
         */
        fun getDrawable(context: Context, @AttrRes attrResId: Int): Int =
            resolvedTypedValue(context, attrResId).resourceId

        private fun resolvedTypedValue(context: Context, @AttrRes attrResId: Int): TypedValue {
            val tv = TypedValue()
            context.theme.resolveAttribute(attrResId, tv, true)
            return tv
        }

    }

}
