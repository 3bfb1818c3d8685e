/*
 * Semantics applier that enables testTagsAsResourceId, letting UI automation find this node's
 * descendants by test tag as resource id; guarded by the opt-in.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

private object RebrandingHeroCarouselTestTags : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
