/*
 * Models one similar-event card as either a loading placeholder or real content, with texts given
 * as composable lambdas so they resolve during composition.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.runtime.Composable
import com.callevik.android.features.socialgraph.ui.SocialGraphState
import com.callevik.android.ui.Placeholder

/**
 * Both subclasses fill every field through this constructor, so card code reads them the same way
 * in either state.
 */
sealed class SimilarEventState(
    val id: String,
    val image: String,
    val banner: Banner,
    val title: @Composable () -> String,
    val date: @Composable () -> String,
    val pricing: @Composable () -> String,
    val liked: Boolean,
    val socialGraphState: SocialGraphState,
    val onLiked: () -> Unit,
    val onClicked: () -> Unit,
    val onShown: () -> Unit,
) {
    /**
     * Runs of 40 and 120 spaces give placeholder text a width, while the empty id and image and
     * the no-op callbacks leave nothing to load or trigger.
     */
    data object Loading : SimilarEventState(
        id = "",
        image = "",
        banner = Banner.Category({ " ".repeat(40) }),
        title = { " ".repeat(120) },
        date = { " ".repeat(120) },
        pricing = { " ".repeat(40) },
        liked = false,
        socialGraphState = SocialGraphState.Loading,
        onLiked = {},
        onClicked = {},
        onShown = {},
    ), Placeholder

    /**
     * Passes each argument to the parent unchanged and in order, adding nothing.
     */
    class Content(
        id: String,
        image: String,
        banner: Banner,
        title: @Composable () -> String,
        date: @Composable () -> String,
        pricing: @Composable () -> String,
        liked: Boolean,
        socialGraphState: SocialGraphState,
        onLiked: () -> Unit,
        onClicked: () -> Unit,
        onShown: () -> Unit,
    ) : SimilarEventState(
        id,
        image,
        banner,
        title,
        date,
        pricing,
        liked,
        socialGraphState,
        onLiked,
        onClicked,
        onShown,
    )
}
