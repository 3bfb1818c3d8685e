/*
 * Draws an organizer's avatar so that it fills the given box. When the state marks the organizer
 * as verified, a badge is laid over its bottom-end corner. The badge image follows the system dark
 * or light theme, its size comes from verifiedBadgeSize, and taps on it go to
 * onVerifiedBadgeClick.
 */
package com.callevik.android.features.organizer

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.callevik.android.marmalade.images.Avatar
import com.callevik.android.ui.clickable
import com.callevik.android.ui.loading

@Composable
public fun OrganizerAvatar(modifier: Modifier = Modifier, verifiedBadgeSize: Dp = 28.dp, state: OrganizerAvatarState, onVerifiedBadgeClick: () -> Unit) {
  Box(modifier = modifier, contentAlignment = Alignment.Companion.TopStart) {
    Avatar(
      modifier = Modifier.fillMaxSize(),
      state = state.avatar
    )
    // Unverified organizers get no badge at all, so onVerifiedBadgeClick can never fire for them.
    if (state.verified) {
      Image(
        painter = painterResource(
          id = if (isSystemInDarkTheme()) {
              R.drawable.verified_badge_dark
          } else {
              R.drawable.verified_badge_light
          }
        ),
        contentDescription = stringResource(id = R.string.verified_organizer),
        modifier = Modifier.loading(
          state = state,
          shape = CircleShape
        ).align(
          alignment = Alignment.BottomEnd
        ).size(
          size = verifiedBadgeSize
        ).clickable(
          onClick = { onVerifiedBadgeClick() }
        )
      )
    }
  }
}
