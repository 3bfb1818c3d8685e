/*
 * Declares a mutable loading flag that implementing checkout fragment states must expose.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

internal interface EmbeddedCheckoutFragmentState {
    var isLoadingState: Boolean
}
