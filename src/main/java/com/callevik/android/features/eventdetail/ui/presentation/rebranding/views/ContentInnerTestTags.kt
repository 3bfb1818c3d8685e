/*
 * Semantics block that turns on testTagsAsResourceId, so test tags on this node and below show up
 * as resource ids to UI automation; needs this opt-in.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

private object ContentInnerTestTags : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
