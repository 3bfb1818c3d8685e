/*
 * Models an avatar as loading, showing an image string, or missing; each state carries a
 * composable description and click callback, both defaulting to empty, while Loading also
 * implements Placeholder.
 */
package com.callevik.android.marmalade.images

import androidx.compose.runtime.Composable
import com.callevik.android.ui.Placeholder

sealed class AvatarState(
    val description: @Composable () -> String = { "" },
    val onAvatarClick: () -> Unit = {}
) {

    data object Loading : AvatarState(), Placeholder

    class Content(
        val image: String,
        description: @Composable () -> String,
        onAvatarClick: () -> Unit
    ) : AvatarState(description, onAvatarClick)

    // Unlike Content, Missing can be built with no arguments because it keeps the empty defaults.
    class Missing(
        description: @Composable () -> String = { "" },
        onAvatarClick: () -> Unit = {}
    ) : AvatarState(description, onAvatarClick)
}
