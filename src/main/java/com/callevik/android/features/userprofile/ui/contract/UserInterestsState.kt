/*
 * Interests section state: Loading, Error holding a private UserInterestsError, or Content with
 * interest strings and an onAdd callback.
 */
package com.callevik.android.features.userprofile.ui.contract

import com.callevik.android.features.userprofile.domain.model.UserInterestsError
import com.callevik.android.shared.presentation.State

public sealed class UserInterestsState : State {
    /**
     * equals compares onAdd by lambda identity.
     */
    public data class Content(val interests: List<String>, val onAdd: () -> Unit) : UserInterestsState()
    public data class Error(private val error: UserInterestsError) : UserInterestsState()
    public data object Loading : UserInterestsState()
}
