/*
 * Runs a password change for the UI and reports its progress as one-off events. updatePassword
 * launches in viewModelScope, emits Running, calls PasswordRepository, and then emits either
 * Success with the returned profile or Error carrying the ConnectionException. Observers of
 * passwordUpdateEvent therefore see Running before the outcome. AccountStatus holds status names
 * that Gson maps through their serialized strings.
 */
package com.callevik.attendee.legacy.user.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.callevik.attendee.legacy.user.repository.PasswordRepository
import com.callevik.legacy.common.utilities.LiveEvent
import com.callevik.legacy.models.common.UserProfile
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.shared.livedata.ResourceState
import com.google.gson.annotations.SerializedName

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * ViewModel for updating users.
 */
@HiltViewModel
class UpdatePasswordViewModel @Inject constructor(private val updatePasswordCase: PasswordRepository) : ViewModel() {

    val passwordUpdateEvent = LiveEvent<ResourceState<UserProfile>>()

    /**
     * Calls to change the users password. Sets the [passwordUpdateEvent] depending on success or
     * failure of the API call.
     *
     * @param currentPassword current password.
     * @param newPassword new password.
     */
    fun updatePassword(
        currentPassword: String,
        newPassword: String
    ) {
        // The launched work is cancelled along with the ViewModel, so a change still in flight
        // when the ViewModel is cleared emits no result.
        viewModelScope.launch {
            try {
                passwordUpdateEvent.emit(ResourceState.Running)
                val profile = updatePasswordCase.updatePassword(currentPassword, newPassword)
                passwordUpdateEvent.emit(ResourceState.Success(profile))
            } catch (e: ConnectionException) {
                // Only a ConnectionException becomes an Error event; any other exception escapes
                // the coroutine.
                passwordUpdateEvent.emit(ResourceState.Error(e))
            }
        }
    }

    @Suppress("EnumNaming")
    enum class AccountStatus {
        @SerializedName("INCORRECT_CURRENT_PASSWORD")
        INCORRECT_CURRENT_PASSWORD,

        @SerializedName("NEW_PASSWORD_REPEATED")
        NEW_PASSWORD_REPEATED,

        @SerializedName("NEW_PASSWORD_TOO_WEAK")
        NEW_PASSWORD_TOO_WEAK,

        @SerializedName("NO_PASSWORD_CONFIGURED")
        NO_PASSWORD_CONFIGURED
    }

    private companion object
}
