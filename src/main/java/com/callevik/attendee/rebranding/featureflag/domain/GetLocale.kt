package com.callevik.attendee.rebranding.featureflag.domain

import com.callevik.android.language.core.locale.GetCurrentLocaleByDefault
import java.util.Locale

/**
 * The app's current locale (the default one).
 */
internal fun getLocale(): Locale = GetCurrentLocaleByDefault()()
