/*
 * Holds two reusable composable lambdas for the follow toast: one shows the unfollowed-organizer
 * message as medium body text, and the other calls UnfollowedToast.
 */
package com.callevik.android.features.organizer

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.callevik.android.theme.typography.EBBodyMediumText

internal object `ComposableSingletons$FollowToastKt` {

  // Toast content shown after unfollowing an organizer
  internal var lambda_1: @Composable () -> Unit = @Composable {
    EBBodyMediumText(stringResource(R.string.unfollowed_organizer_toast))
  }

  /**
   * Calls UnfollowedToast with no arguments.
   */
  internal var lambda_2: @Composable () -> Unit = @Composable {
    UnfollowedToast()
  }
}
