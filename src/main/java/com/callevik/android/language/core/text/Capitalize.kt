package com.callevik.android.language.core.text

import java.util.Locale

/** The string with its first letter in upper case (locale independent); the rest as it is. */
fun String.capitalize(): String = replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
