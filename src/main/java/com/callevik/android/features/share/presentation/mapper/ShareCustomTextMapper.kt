package com.callevik.android.features.share.presentation.mapper

import android.content.Intent
import android.os.Bundle
import com.callevik.android.features.share.presentation.model.ShareCustomText

/**
 * Converts this [Collection] of [ShareCustomText]s into a [Bundle] with this format:
 * ```
 * Bundle(
 *      "custom_text_example_target_appA" -> Bundle(
 *          Intent.EXTRA_TEXT to "custom text A ..."
 *      ),
 *      "custom_text_example_target_appB" -> Bundle(
 *          Intent.EXTRA_TEXT to "custom text B ..."
 *      )
 * )
 * ```
 */
internal fun Set<ShareCustomText>.toBundle(): Bundle = Bundle().apply {
    // Each origin becomes a key of the outer bundle; two entries with the same origin overwrite
    // each other, and the last one iterated wins.
    forEach { (origin, customText) ->
        putBundle(
            origin,
            Bundle().apply {
                // Only the text is put under EXTRA_TEXT; the subject is not overridden per target.
                putString(Intent.EXTRA_TEXT, customText)
            }
        )
    }
}
