/*
 * Two extension helpers: one cuts an Int down to its remainder after division by 10, and the other
 * puts a character in front of a label, picked by matching an id against a fixed table of Unicode
 * code points.
 */
package com.callevik.android.features.userinterests.presentation.util

internal object UserInterestsHelper {

    /**
     * Kotlin's rem keeps the sign of the dividend, so 23 gives 3 and -23 gives -3.
     */
    internal fun Int.determineSize(): Int = this.rem(10)

    internal fun String.addEmojiPrefix(id: String): String {
        val emojiResourceId = when (id) {
            "101" -> 0x1f4c8
            "102" -> 0x1f579
            "103" -> 0x1f3b9
            "104" -> 0x1f3a5
            "105" -> 0x1f3ad
            "106" -> 0x1f6cd
            "107" -> 0x2764
            "108" -> 0x1f3bd
            "109" -> 0x1f3dd
            "110" -> 0x1f32e
            "111" -> 0x1f397
            "112" -> 0x1f3e2
            "113" -> 0x1f3d8
            "114" -> 0x1f64f
            "115" -> 0x1f682
            "116" -> 0x1f383
            "117" -> 0x1f3e0
            "118" -> 0x1f6f3
            "119" -> 0x1f579
            "120" -> 0x1f393
            else -> null
        }

        // An id not in the table yields null, so the elvis returns the receiver unchanged.
        // Otherwise toChars turns the code point into one or two UTF-16 chars (two above 0xFFFF),
        // and a space joins it to the text.
        return emojiResourceId?.let { res ->
            val chars: CharArray = Character.toChars(res)
            return@let String(chars) + " " + this
        } ?: this
    }
}
