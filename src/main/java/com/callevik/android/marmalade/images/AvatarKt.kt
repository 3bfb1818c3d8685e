/*
 * Holds three ready-made composable lambdas, each drawing a 96 dp Avatar in one state: loading,
 * content, or missing.
 */
package com.callevik.android.marmalade.images

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val loadingAvatar: @Composable () -> Unit = {
    Avatar(modifier = Modifier.size(96.dp), state = AvatarState.Loading)
}

/**
 * The content state gets an image string, a description given as a lambda returning text, and a
 * click handler that does nothing.
 */
internal val contentAvatar: @Composable () -> Unit = {
    Avatar(
        modifier = Modifier.size(96.dp),
        state = AvatarState.Content(image = "http://image.com", description = { "Fake Organizer" }, onAvatarClick = {}),
    )
}

internal val missingAvatar: @Composable () -> Unit = {
    Avatar(modifier = Modifier.size(96.dp), state = AvatarState.Missing())
}
