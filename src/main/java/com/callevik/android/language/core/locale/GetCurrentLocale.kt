package com.callevik.android.language.core.locale

import java.util.Locale

/**
 * Interface to abstract how the current locale of the app is fetched.
 */
fun interface GetCurrentLocale {
    /**
     * Each call reads the locale afresh, so a language change made while the app is running shows
     * up on the next call.
     */
    operator fun invoke(): Locale
}
