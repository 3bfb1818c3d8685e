/*
 * FAQ block state: loading, or loaded content that either carries a URL or has none.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

sealed class FaqState {
    sealed class Content : FaqState() {
        class HasFaqs(val url: String) : Content()
        object NoFaqs : Content()
    }

    object Loading : FaqState()
}
