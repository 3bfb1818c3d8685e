/*
 * Shows a remote image at a fixed square size, cropped to a circle with a 1 dp theme-colored
 * outline, and sends taps to the caller's callback. The placeholder flag goes to the loading
 * modifier.
 */
package com.callevik.android.ui.organizer

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.ui300
import com.callevik.android.ui.image.EBRemoteImage
import com.callevik.android.ui.loading
import com.callevik.app.ui.R

@Composable
fun OrganizerProfileImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
    imageSize: Dp,
    placeholder: Boolean,
    onClick: () -> Unit
) {
    // The modifiers apply in order. The size comes first so the box is square and CircleShape
    // gives a true circle. The border and clickable come after clip, so both draw inside the
    // circular clip.
    EBRemoteImage(
        imageUrl = imageUrl,
        contentDescription = R.string.organizer_profile_picture_description,
        contentScale = ContentScale.Crop,
        modifier = modifier
            .size(imageSize)
            .loading(placeholder)
            .clip(CircleShape)
            .border(BorderStroke(1.dp, EBTheme.colors.ui300), CircleShape)
            .clickable(onClick = onClick)
    )
}
