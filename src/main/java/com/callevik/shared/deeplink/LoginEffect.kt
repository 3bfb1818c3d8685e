/*
 * Effects for the reset-password deep-link flow; NavigateToLogin returns the user to login.
 */
package com.callevik.shared.deeplink

import com.callevik.android.shared.presentation.Effect

sealed interface LoginEffect : Effect {
    data object NavigateToLogin : Effect
}
