package com.callevik.android.features.eventdetail.ui.presentation

/**
 * No-op handler for boolean callbacks
 */
internal val NoOpBooleanHandler: (Boolean?) -> Unit = { _: Boolean? -> }
