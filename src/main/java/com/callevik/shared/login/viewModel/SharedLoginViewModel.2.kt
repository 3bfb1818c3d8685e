package com.callevik.shared.login.viewModel

import com.callevik.legacy.common.utilities.LiveEvent
import com.callevik.shared.login.utils.TosState

/**
 * Only Accepted counts; a LiveEvent with no value yet, or any other state, gives false.
 */
fun LiveEvent<TosState>.isAccepted(): Boolean {
    return this.value == TosState.Accepted
}
