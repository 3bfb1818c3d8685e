package com.callevik.shared.utilities

import com.callevik.legacy.network.utilities.transport.LocalizedHostProvider

import java.util.Locale

/**
 * Format string with localized url
 */
fun String.toLocalizedUrl() = String.format(
    Locale.US, this,
    LocalizedHostProvider.defaultLocaleTLD,
    LocalizedHostProvider.defaultLocaleLanguage
)
