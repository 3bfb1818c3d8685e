/*
 * Turns a custom share target into an explicit ACTION_VIEW intent that names its destination
 * activity, then wraps it in a LabeledIntent that carries the target's package as its source and
 * the target's label as its display text.
 */
package com.callevik.android.features.share.presentation.mapper

import android.content.ComponentName
import android.content.Intent
import android.content.pm.LabeledIntent
import android.net.Uri
import com.callevik.android.features.share.presentation.model.ShareSheetCustomTarget

/**
 * Converts this [ShareSheetCustomTarget] into a [LabeledIntent]
 * of type [Intent.ACTION_VIEW] with the [ShareSheetCustomTarget.intentUrl] [Uri]
 */
internal fun ShareSheetCustomTarget.toIntent(): Intent {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(intentUrl)).apply {
        component = ComponentName(targetActivityPackageName, targetActivityName)
    }
    return LabeledIntent(intent, targetActivityPackageName, label, 0)
}
