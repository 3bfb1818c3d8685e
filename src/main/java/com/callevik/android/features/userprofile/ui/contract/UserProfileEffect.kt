/*
 * One-off navigation effects from the profile screen: open the location view or the interests
 * view.
 */
package com.callevik.android.features.userprofile.ui.contract

import com.callevik.android.shared.presentation.Effect

public sealed class UserProfileEffect : Effect {
    public data object OpenLocationView : UserProfileEffect()
    public data object OpenInterestsView : UserProfileEffect()
}
