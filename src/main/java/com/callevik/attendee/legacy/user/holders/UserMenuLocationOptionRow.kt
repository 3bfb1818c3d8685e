package com.callevik.attendee.legacy.user.holders

import com.callevik.android.features.userprofile.ui.contract.UserProfileState
import com.callevik.attendee.legacy.common.adapters.BaseRow
import kotlinx.coroutines.flow.StateFlow

/**
 * User menu row, showing the current location.
 */
class UserMenuLocationOptionRow(
    val currentLocation: StateFlow<UserProfileState>,
    val onClick: () -> Unit
) :
    BaseRow(rowHolderInit = UserMenuLocationOptionHolder.Companion.newInstance)
