/*
 * FAQ section state: loading, or content that either has an FAQ url or has none.
 */
package com.callevik.android.features.eventdetails.presentation.views

sealed class FaqState {
    object Loading : FaqState()
    sealed class Content : FaqState() {
        class HasFaqs(val url: String) : Content()
        object NoFaqs : Content()
    }
}
