/*
 * Draws the password-login screen with full-size layout and medium horizontal and top padding,
 * passing the state and listeners through unchanged. It also ends the content-load trace that the
 * fragment starts in onCreate, so the trace measures the time until this UI first composes.
 */
package com.callevik.shared.login.rebranding.pages

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.shared.login.rebranding.analytics.LoginPasswordTrace
import com.callevik.shared.login.rebranding.views.SplitLoginListeners
import com.callevik.shared.login.rebranding.views.SplitLoginPasswordFragmentRebrandScreen
import com.callevik.shared.login.rebranding.views.SplitLoginPasswordState

@Composable
internal fun HeaderContentBody(
    state: SplitLoginPasswordState,
    listeners: SplitLoginListeners,
    fragment: InnerSplitLoginPasswordFragmentRebrand,
) {
    val spacing = MarmaladeSpacing

    SplitLoginPasswordFragmentRebrandScreen(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(horizontal = spacing.medium)
                .padding(top = spacing.medium),
        state = state,
        listeners = listeners,
    )

    // The Unit key keeps this effect from restarting when recomposition brings new state, so
    // stopTrace runs once each time the body enters composition.
    LaunchedEffect(Unit) {
        fragment.develytics.stopTrace(LoginPasswordTrace.content.key)
    }
}
