package com.callevik.android.features.eventdetail.ui.presentation

import android.os.Bundle
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter

/**
 * The JSON string is read from a nested bundle under key "payload". If the nested bundle or the
 * string is missing, the defaults are used.
 */
internal fun Bundle.getPreloadedInfo(): PreloadedInfo {
    return getBundle("payload")?.getString("payload")?.getPreloadedInfo() ?: PreloadedInfo()
}

/**
 * Any parse exception gives a default PreloadedInfo instead. fromJson may still return null, for
 * example when the input is the JSON literal null.
 */
internal fun String.getPreloadedInfo(): PreloadedInfo? {
    return runCatching {
        Moshi.Builder().build().adapter<PreloadedInfo>().fromJson(this)
    }.getOrElse { PreloadedInfo() }
}
