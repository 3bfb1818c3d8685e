/*
 * Keeps three composable lambdas as fixed values on a singleton object. Two draw
 * password-visibility toggle icons tinted with the theme's base foreground color. The third
 * renders the full-size reset-password screen from a hard-coded state with default listeners.
 */
package com.callevik.shared.login.rebranding.views

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.textfield.HelperState
import com.callevik.android.marmalade.textfield.TextFieldState
import com.callevik.shared.R

public object ComposableSingletonsResetPasswordDeepLinkScreenRebrand {
  /**
   * Its AnimatedVisibilityScope receiver means it can only be invoked as content inside an
   * animated-visibility block; it draws the visibility-on icon.
   */
  internal val lambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_toggle_visibility_on),
        contentDescription = "Hide password",
        tint = MarmaladeTheme.semanticColors.core.foreground.base
    )
  }

  /**
   * It has the same receiver, tint and description as lambda1 and differs only in its drawable.
   */
  internal val lambda2: @Composable AnimatedVisibilityScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_toggle_visibility_off),
        contentDescription = "Hide password",
        tint = MarmaladeTheme.semanticColors.core.foreground.base
    )
  }

  /**
   * The fixed state shows an empty password field with no helper text, no email query running, no
   * failure, and the reset action disabled.
   */
  internal val lambda3: @Composable () -> Unit = {
        ResetPasswordDeeplinkScreenRebrand(modifier = Modifier.fillMaxSize(), resetPasswordState =
            ResetPasswordState(passwordTextField = TextFieldState.Regular(labelProvider = {
            stringResource(id = R.string.enter_password_password_login_hint_rebrand) },
            textProvider = { "" }), textFieldHelperState = HelperState.None, queryingEmail = false,
            resetPasswordFailed = false, disableResetPassword = true), listeners =
            ResetPasswordListeners())
  }
}
