/*
 * Matches 6- or 8-digit hex colors, with the leading '#' optional.
 */
package com.callevik.android.language.core.color

import java.util.regex.Pattern

internal val hexColorPattern by lazy {
    Pattern.compile("(#|)([A-Fa-f0-9]{6}|[A-Fa-f0-9]{8})")
}
