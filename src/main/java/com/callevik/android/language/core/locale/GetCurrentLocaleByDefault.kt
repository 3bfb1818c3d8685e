package com.callevik.android.language.core.locale

import java.util.Locale

/**
 * Reads the JVM's (the app's) default locale on each call.
 */
class GetCurrentLocaleByDefault : GetCurrentLocale {
    override fun invoke(): Locale = Locale.getDefault()
}
