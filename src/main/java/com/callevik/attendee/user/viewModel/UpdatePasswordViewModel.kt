package com.callevik.attendee.user.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.callevik.attendee.user.repository.PasswordRepository
import com.callevik.common.utilities.LiveEvent
import com.callevik.models.common.UserProfile
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.livedata.ResourceState
import com.google.gson.annotations.SerializedName
import javax.inject.Inject
import kotlinx.coroutines.launch

class UpdatePasswordViewModel @Inject constructor(
    private val updatePasswordCase: PasswordRepository): ViewModel(){

    private companion object {
        const val TAG = "UpdatePasswordViewModel"
    }

    /**
     * A Running state is emitted before each request, then either Success or Error.
     */
    val passwordUpdateEvent = LiveEvent<ResourceState<UserProfile>>()

    /**
     * Each constant's serialized name equals its own name.
     */
    enum class AccountStatus {
        // Current password doesn't match database's password for the user account
        @SerializedName("INCORRECT_CURRENT_PASSWORD")
        INCORRECT_CURRENT_PASSWORD,

        // Current and new password are the same
        @SerializedName("NEW_PASSWORD_REPEATED")
        NEW_PASSWORD_REPEATED,

        // New password does not meet the minimum strength requirements
        @SerializedName("NEW_PASSWORD_TOO_WEAK")
        NEW_PASSWORD_TOO_WEAK,

        // There is no password configured for this user account
        // or it is blank
        @SerializedName("NO_PASSWORD_CONFIGURED")
        NO_PASSWORD_CONFIGURED
    }

    fun updatePassword(currentPassword: String,
                             newPassword: String) {

        // The request is tied to viewModelScope, so clearing the ViewModel cancels it.
        viewModelScope.launch {
            try {
                passwordUpdateEvent.emit(ResourceState.Running)
                val userProfile = updatePasswordCase.updatePassword(
                    currentPassword,
                    newPassword)

                passwordUpdateEvent.emit(ResourceState.Success(userProfile))
            } catch (error: ConnectionException){
                passwordUpdateEvent.emit(ResourceState.Error(error))
            }
        }
    }
}
