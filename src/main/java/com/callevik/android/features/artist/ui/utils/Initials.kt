package com.callevik.android.features.artist.ui.utils

/**
 * The initials a performer without a picture is shown by: the first letter of each of the first
 * two words, in upper case ("Nina simone" gives "NS"); empty for a blank name.
 */
fun String.toCapitalLetters(): String =
    trim().split(Regex("\\s+"))
        .filter { it.isNotEmpty() }
        .take(2)
        .joinToString("") { it.first().uppercase() }
