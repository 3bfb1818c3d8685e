/*
 * Holds two composable lambdas: one draws SplitOnboardingScreenRebrand, and the other shows that
 * inside MarmaladeTheme.
 */
package com.callevik.shared.login.rebranding.pages

import androidx.compose.runtime.Composable
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.shared.login.rebranding.views.SplitOnboardingScreenRebrand

object ComposableSingletonsSplitOnboardingFragmentRebrand {
    var lambda1: @Composable () -> Unit = {
        SplitOnboardingScreenRebrand()
    }

    /**
     * lambda1 is read only when this runs, so reassigning it changes what is drawn.
     */
    var lambda2: @Composable () -> Unit = {
        MarmaladeTheme(content = lambda1)
    }
}
