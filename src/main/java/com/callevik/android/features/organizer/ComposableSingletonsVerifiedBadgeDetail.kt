/*
 * Holds two reusable composable lambdas for the verified badge detail. One draws the cross icon
 * with the close label as its content description. The other composes VerifiedBadgeDetailScreen
 * with a callback that does nothing.
 */
package com.callevik.android.features.organizer

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.callevik.android.marmalade.MarmaladeTheme

internal object `ComposableSingletons$VerifiedBadgeDetailKt` {

  // Close icon tinted with the base foreground color
  internal var lambda_1: @Composable () -> Unit = @Composable {
    Icon(
      painter = painterResource(R.drawable.ic_cross_24dp),
      contentDescription = stringResource(R.string.close),
      tint = MarmaladeTheme.semanticColors.core.foreground.base
    )
  }

  internal var lambda_2: @Composable () -> Unit = @Composable {
    // The empty trailing lambda fills the screen's callback parameter, so that callback has no
    // effect here.
    VerifiedBadgeDetailScreen { }
  }
}
