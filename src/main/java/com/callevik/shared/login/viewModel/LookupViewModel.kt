/*
 * Checks an entered email and looks up its account status through ProfileService. The email is
 * trimmed when it is assigned. validate records an error resource that hasErrors reads.
 * lookupEmail emits Running, then either Success with the status or Error, through
 * emailVerificationEvent.
 */
package com.callevik.shared.login.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.callevik.legacy.common.utilities.LiveEvent
import com.callevik.legacy.common.utilities.validateEmail
import com.callevik.legacy.common.viewmodel.launch
import com.callevik.legacy.network.profile.LookupResponse
import com.callevik.legacy.network.profile.ProfileService
import com.callevik.legacy.network.utilities.networking.suspendingNetworkCall
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.shared.R
import com.callevik.shared.livedata.ResourceState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LookupViewModel @Inject constructor(
        val profileService: ProfileService
) : ViewModel() {
    /**
     * Holds the string resource id of the current email error, or null when the email is valid;
     * only validate writes it.
     */
    private val internalEmailError = MutableLiveData<Int?>()

    var email: String? = null
        set(value) {
            field = value?.trim()
        }
    val emailVerificationEvent = LiveEvent<ResourceState<LookupResponse.Status>>()
    var accountStatus: LookupResponse.Status? = null

    /**
     * Reflects the last validate call, not the current email; it is false if validate has never
     * run.
     */
    val hasErrors: Boolean get() = internalEmailError.value != null

    fun validate() {
        internalEmailError.value = if (!email.validateEmail()) R.string.email_entry_field_invalid_error else null
    }

    /**
     * Runs whether or not validation passed; a null email returns before any event is emitted.
     */
    fun lookupEmail() = launch {
        val email = email ?: return@launch
        try {
            emailVerificationEvent.emit(ResourceState.Running)
            val call = profileService.lookup(email)
            if (call == null) {
                throw RuntimeException("SimpleCall<" + LookupResponse::class.java.simpleName + "> is null. Did you mock it properly? ")
            }

            val response = suspendingNetworkCall { call.execute() }
            val accountStatus = response.getAccountStatus()
            // The qualifier is needed because the local val of the same name shadows the property.
            this@LookupViewModel.accountStatus = accountStatus
            emailVerificationEvent.emit(ResourceState.Success(accountStatus))
        } catch (exception: ConnectionException) {
            emailVerificationEvent.emit(ResourceState.Error(exception))
        }
    }
}
