/*
 * Maps a font resource id to one of three typefaces, loading each with ResourcesCompat.getFont on
 * its first request and keeping it in a nullable field for later calls. Each loader is
 * synchronized on this object, so simultaneous first requests load a given font only once. Any id
 * other than the bold or semibold font gets the regular font, including the -1 that a style
 * without fontFamily produces.
 */
package com.callevik.legacy.components.utilities

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.callevik.legacy.components.R

/**
 * Lazily loads and caches the app's typefaces
 */
object TypeFaceCache {

    //region fields
    private var typefaceBold: Typeface? = null
    private var typefaceSemiBold: Typeface? = null
    private var typefaceRegular: Typeface? = null
    //endregion

    @Synchronized
    private fun getTypeFaceBold(context: Context): Typeface? {
        // If getFont returns null, the field stays null, so the next call tries to load the font
        // again.
        if (typefaceBold == null) {
            typefaceBold = ResourcesCompat.getFont(context, R.font.founders_grotesk_r_bold)
        }
        return typefaceBold
    }

    @Synchronized
    private fun getTypeFaceSemiBold(context: Context): Typeface? {
        if (typefaceSemiBold == null) {
            typefaceSemiBold = ResourcesCompat.getFont(context, R.font.founders_grotesk_r_semibold)
        }
        return typefaceSemiBold
    }

    @Synchronized
    private fun getTypeFaceRegular(context: Context): Typeface? {
        if (typefaceRegular == null) {
            typefaceRegular = ResourcesCompat.getFont(context, R.font.founders_grotesk_r_regular)
        }
        return typefaceRegular
    }

    fun getTypeface(context: Context, fontResId : Int) : Typeface? {
        return when(fontResId) {
            R.font.founders_grotesk_r_bold -> getTypeFaceBold(context)
            R.font.founders_grotesk_r_semibold -> getTypeFaceSemiBold(context)
            else -> getTypeFaceRegular(context)
        }
    }
}
