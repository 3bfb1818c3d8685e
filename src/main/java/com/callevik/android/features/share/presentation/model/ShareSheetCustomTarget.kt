package com.callevik.android.features.share.presentation.model

/**
 * A Target/Destination for a Share Intent.
 *
 * @property intentUrl the Intent Url
 * @property targetActivityName the Activity name of the destination, ex. com.whatsapp.ContactPicker
 * @property targetActivityPackageName the Activity package name of the destination, ex. com.whatsapp
 * @property label the label of the destination, ex. WhatsApp
 */
data class ShareSheetCustomTarget(
    val intentUrl: String,
    val targetActivityName: String,
    val targetActivityPackageName: String,
    val label: CharSequence
)
