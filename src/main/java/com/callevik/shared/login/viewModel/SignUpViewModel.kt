/*
 * Holds the sign-up form's values, checks them into a map from field to error string resource, and
 * sends them to the profile service, reporting progress through signUpEvent. The email and name
 * setters trim their input. validate() rebuilds the error map, which hasErrors reads.
 * submitForm(Boolean?) requires the four values to be non-null, emits RUNNING, fetches a token,
 * stores it in oauthToken and emits DONE. On a ConnectionException it lets handleException add
 * server-reported password errors, then emits ERROR.
 */
package com.callevik.shared.login.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.callevik.legacy.common.utilities.ApplicationType
import com.callevik.legacy.common.utilities.add
import com.callevik.legacy.common.utilities.getApplicationType
import com.callevik.legacy.common.utilities.getPhoneInfo
import com.callevik.legacy.common.utilities.validateEmail
import com.callevik.legacy.common.viewmodel.launch
import com.callevik.legacy.models.common.SignUpResponse
import com.callevik.legacy.network.profile.ProfileService
import com.callevik.legacy.network.utilities.networking.suspendingNetworkCall
import com.callevik.legacy.network.utilities.transport.ArgumentsException
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.viewmodel.GenericNetworkOperation
import com.callevik.legacy.viewmodel.NetworkEvent
import com.callevik.legacy.viewmodel.NetworkOperationControllerLiveEvent
import com.callevik.legacy.viewmodel.NetworkStatus
import com.callevik.shared.R
import com.callevik.shared.activities.SharedApplication
import com.callevik.shared.login.di.PasswordRequiredMinLength
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job

@HiltViewModel
class SignUpViewModel @Inject constructor(
        private val profileService: ProfileService,
        @PasswordRequiredMinLength private val minPasswordLengthRequirement: Int
) : ViewModel() {

    var email: String? = null
        set(value) {
            field = value?.trim()
        }
    var confirmEmail: String? = null
        set(value) {
            field = value?.trim()
        }
    var firstName: String? = null
        set(value) {
            field = value?.trim()
        }
    var lastName: String? = null
        set(value) {
            field = value?.trim()
        }
    var password: String? = null
        set(value) {
            // Unlike the other fields, kept as typed: leading or trailing spaces are part of the
            // password and count toward the minimum length.
            field = value
        }

    /**
     * Only submitForm(Boolean?) assigns this, after a successful call, and it can still be null if
     * the response carries no token.
     */
    var oauthToken: String? = null
        private set

    /**
     * Keys are form fields and values are string resource ids. Until validate or clear runs, the
     * value is null, so hasErrors is false.
     */
    private val internalErrors = MutableLiveData<Map<Field, Int>>()
    val signUpEvent = NetworkOperationControllerLiveEvent<GenericNetworkOperation>()

    val hasErrors: Boolean
        get() = internalErrors.value?.isNotEmpty() == true

    enum class Field {
        EMAIL,
        CONFIRM_EMAIL,
        FIRSTNAME,
        LASTNAME,
        PASSWORD,
    }

    fun clear() {
        email = null
        confirmEmail = null
        firstName = null
        lastName = null
        password = null
        // This resets the map to empty rather than null, so hasErrors reads false either way.
        internalErrors.value = emptyMap()
    }


    /**
     * Called to validate form inputs and write errors to the internal errors map
     * Check [hasErrors] to know if there are any
     */
    fun validate() {
        // A fresh map replaces the old one on each call, so errors from earlier runs, including a
        // server-added password error, are dropped.
        val errorMap = mutableMapOf<Field, Int>()
        if (!validateEmail(email)) {
            errorMap[Field.EMAIL] = R.string.email_entry_field_invalid_error
        }

        if (!validateEmail(confirmEmail)) {
            errorMap[Field.CONFIRM_EMAIL] = R.string.email_entry_field_invalid_error
        } else if (confirmEmail != email) {
            errorMap[Field.CONFIRM_EMAIL] = R.string.confirm_email_entry_field_invalid_error
        }

        // Because the setters trim, a whitespace-only name is stored as "" and fails here.
        if (firstName.isNullOrEmpty()) {
            errorMap[Field.FIRSTNAME] = R.string.first_name_entry_field_is_required
        }

        if (lastName.isNullOrEmpty()) {
            errorMap[Field.LASTNAME] = R.string.surname_entry_field_is_required
        }

        // The length is measured on the untrimmed password. With a minimum of 8, "abc defg" passes
        // and "abcdefg" fails.
        if (password.isNullOrEmpty() || password!!.length < minPasswordLengthRequirement) {
            errorMap[Field.PASSWORD] = R.string.password_length_requirement_8
        }

        internalErrors.value = errorMap
    }

    /**
     * Start Sign Up request with the current form data, emitting an error if any field is missing
     */
    fun submitForm(tosAccepted: Boolean?): Job = launch {
        // Each value is copied to a local so it can be smart-cast to non-null. Only null is
        // rejected here: validate is not called, and empty strings are sent on. A missing value
        // emits ERROR with no exception and no RUNNING.
        val firstName = this@SignUpViewModel.firstName
        if (firstName == null) {
            signUpEvent.emit(NetworkEvent(GenericNetworkOperation.DEFAULT, NetworkStatus.ERROR, null))
            return@launch
        }

        val lastName = this@SignUpViewModel.lastName
        if (lastName == null) {
            signUpEvent.emit(NetworkEvent(GenericNetworkOperation.DEFAULT, NetworkStatus.ERROR, null))
            return@launch
        }

        val email = this@SignUpViewModel.email
        if (email == null) {
            signUpEvent.emit(NetworkEvent(GenericNetworkOperation.DEFAULT, NetworkStatus.ERROR, null))
            return@launch
        }

        val password = this@SignUpViewModel.password
        if (password == null) {
            signUpEvent.emit(NetworkEvent(GenericNetworkOperation.DEFAULT, NetworkStatus.ERROR, null))
            return@launch
        }

        // Only ConnectionException is caught, so any other exception, such as the RuntimeException
        // from fetchToken, escapes the launched job.
        try {
            signUpEvent.emit(NetworkEvent(GenericNetworkOperation.DEFAULT, NetworkStatus.RUNNING))
            this@SignUpViewModel.oauthToken = fetchToken(email, firstName, lastName, password, tosAccepted)
            signUpEvent.emit(NetworkEvent(GenericNetworkOperation.DEFAULT, NetworkStatus.DONE))
        } catch (e: ConnectionException) {
            // This runs before ERROR is emitted, so hasErrors already reflects the added password
            // error when observers react.
            handleException(e)
            signUpEvent.emit(NetworkEvent(GenericNetworkOperation.DEFAULT, NetworkStatus.ERROR, e))
        }
    }

    @Throws(ConnectionException::class)
    private suspend fun fetchToken(email: String, firstName: String, lastName: String, password: String, acceptedTos: Boolean?): String? {
        // Device info and whether the app type is ORGANIZER are sent with the form fields and the
        // terms flag.
        val phoneInfo = SharedApplication.context.getPhoneInfo()
        val isOrganizerApp: Boolean = getApplicationType(SharedApplication.context.applicationContext) == ApplicationType.ORGANIZER
        // A null call from the service throws RuntimeException instead of a ConnectionException.
        val simpleCall = profileService.signUp(firstName, lastName, email, password, phoneInfo, isOrganizerApp, acceptedTos)
                ?: throw RuntimeException("SimpleCall<${SignUpResponse::class.java.simpleName}> is null. Did you mock it properly? ")
        val signUpResponse = suspendingNetworkCall { simpleCall.execute() }
        //Get OAuth token
        return signUpResponse.oauthToken
    }

    /**
     * Fill the sign up form with the given data
     */
    fun submitForm(form: FormSubmissionParams): Job = launch {
        // The values are only copied into the properties, with no validation or network call.
        // email itself is not assigned here.
        confirmEmail = form.email
        firstName = form.firstName
        lastName = form.lastName
        password = form.password
    }

    class FormSubmissionParams(
            val email: String,
            val firstName: String,
            val lastName: String,
            val password: String,
    )

    /**
     * Only an ArgumentsException whose "password" problem is the minimum-length code adds a
     * PASSWORD entry to the current error map. Any other exception leaves the map untouched.
     */
    fun handleException(e: ConnectionException) {
        if (e is ArgumentsException) {
            if (e.problemWithKey("password") == ArgumentsException.ArgumentsErrorCode.PASSWORD_ERROR_MINIMUM_LENGTH_8) {
                internalErrors.value = internalErrors.value.add(Field.PASSWORD, R.string.password_length_requirement_8)
            }
        }
    }
}
