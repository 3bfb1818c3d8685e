/*
 * State for the deep-link view model; EmptyState is its initial and only state.
 */
package com.callevik.shared.deeplink

import com.callevik.android.shared.presentation.State

sealed interface LoginState : State {
    data object EmptyState : State
}
