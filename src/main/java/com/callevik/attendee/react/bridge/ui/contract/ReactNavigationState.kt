/*
 * Single stateless state, because this view model holds no screen data.
 */
package com.callevik.attendee.react.bridge.ui.contract

import com.callevik.android.shared.presentation.State

data object ReactNavigationState : State
