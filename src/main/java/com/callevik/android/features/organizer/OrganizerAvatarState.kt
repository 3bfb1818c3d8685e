package com.callevik.android.features.organizer

import androidx.compose.ui.res.stringResource
import com.callevik.android.marmalade.images.AvatarState
import com.callevik.android.ui.Placeholder

/**
 * A sealed class representing the state of an avatar for an organizer.
 *
 * @property avatar The base avatar state, which can be a loading state, a missing state, or a
 * content state containing an image.
 */
sealed class OrganizerAvatarState(
    val avatar: AvatarState,
    val verified: Boolean,
) {
    /**
     * Avatar in the loading state.
     *
     * @property avatar The base avatar state, set to a loading state.
     */
    data object Loading : OrganizerAvatarState(AvatarState.Loading, false), Placeholder

    /**
     * Avatar in the missing state.
     *
     * @param name The name of the organizer.
     * @property avatar The base avatar state, set to a missing state with a content description and
     * an on-click action.
     * @param onAvatarClick The action to perform when the avatar is clicked. Defaults to an empty
     * lambda.
     */
    class Missing(name: String, verified: Boolean, onAvatarClick: () -> Unit = {}) : OrganizerAvatarState(
        AvatarState.Missing(
            description = {
                @Suppress("DEPRECATION")
                stringResource(
                    R.string.organizer_avatar_content_description,
                    name
                )
            },
            onAvatarClick = onAvatarClick
        ),
        verified,
    )

    /**
     * Avatar in the content state.
     *
     * @property avatar The base avatar state, set to a content state with an image, a content
     * description, and an on-click action.
     * @param image The avatar image.
     * @param name The name of the organizer.
     * @param onAvatarClick The action to perform when the avatar is clicked. Defaults to an empty
     * lambda.
     */
    class Content(
        image: String,
        name: String,
        verified: Boolean,
        onAvatarClick: () -> Unit = {},
    ) : OrganizerAvatarState(
        AvatarState.Content(
            image = image,
            description = {
                @Suppress("DEPRECATION")
                stringResource(
                    R.string.organizer_avatar_content_description,
                    name
                )
            },
            onAvatarClick = onAvatarClick
        ),
        verified,
    )
}
