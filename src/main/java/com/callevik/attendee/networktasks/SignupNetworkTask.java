/*
 * Registers a new account in the background and reports the outcome as an event. signUp builds a
 * task from the form values and enqueues it. runInBackground sends the values to the profile API.
 * On success it stores the returned name and auth token in LoginManager, records a Profile built
 * from the reply as the current profile, and posts the reply itself. A ConnectionException is
 * instead turned into a SignUpException that maps the server's error details to SignUpError
 * values.
 */
package com.callevik.attendee.networktasks;

import android.content.Context;
import android.support.annotation.NonNull;

import com.callevik.attendee.api.ArgumentsException;
import com.callevik.attendee.api.ConnectionException;
import com.callevik.attendee.api.ProfileApi;
import com.callevik.attendee.database.Profile;
import com.callevik.attendee.utils.Referrer;
import com.callevik.ngapi.LoginManager;
import com.callevik.shared.utils.PhoneInfo;
import com.callevik.utilities.ELog;

import java.util.ArrayList;
import java.util.List;

public class SignupNetworkTask extends CallevikNetworkTask {
    public static final transient String TAG = SignupNetworkTask.class.getName();

    private String mFirstName;
    private String mLastName;
    private String mEmail;
    private String mPassword;
    private PhoneInfo mPhoneInfo;
    private Referrer mReferrer;

    public SignupNetworkTask(Context context, String firstName, String lastName, String email,
                             String password, PhoneInfo phoneInfo, Referrer referrer) {
        super(context);
        mFirstName = firstName;
        mLastName = lastName;
        mEmail = email;
        mPassword = password;
        mPhoneInfo = phoneInfo;
        mReferrer = referrer;
    }

    public static void signUp(Context context, String firstName, String lastName, String email,
                             String password, PhoneInfo phoneInfo, Referrer referrer) {
        SignupNetworkTask task = new SignupNetworkTask(context, firstName, lastName, email,
                password, phoneInfo, referrer);
        task.enqueue();
    }

    @Override
    public void runInBackground() {
        try {
            ProfileApi profileApi = new ProfileApi(getContext());
            // Send sign-up request to server and get response information
            ProfileApi.SignUpResponse response = profileApi.signUp(mFirstName, mLastName, mEmail, mPassword, mPhoneInfo, mReferrer);

            // Update the shared state
            LoginManager.getInstance().setFullName(response.name);
            LoginManager.getInstance().setAuthToken(response.oauthToken);

            // Add the profile
            Profile profile = new Profile(response.id, response.firstName,
                    response.lastName, mEmail, false, false, null,
                    null, null, null, null, null,
                    response.gaPartnerId, null);
            // Called before post(response), so whatever it records is in place before subscribers
            // hear of success.
            ProfileNetworkTask.setCurrentProfile(response.oauthToken, profile);

            post(response);
        } catch (ConnectionException e) {
            post(new SignUpException(e));
        }
    }

    /**
     * The ConnectionException constructor produces only EMAIL_DUPLICATE, PASSWORD_TOO_SHORT,
     * PASSWORD_TOO_SHORT_8 and UNKNOWN. The other values reach a SignUpException only through the
     * single-error constructor.
     */
    public enum SignUpError {
        EMAIL_MISSING,
        EMAIL_DUPLICATE,
        EMAIL_INVALID,
        PASSWORD_MISSING,
        PASSWORD_TOO_SHORT,
        PASSWORD_TOO_SHORT_8,
        UNKNOWN,
        NETWORK_ERROR
    }

    public static class SignUpException extends Exception {

        private List<SignUpError> errors = new ArrayList<>();

        /**
         * A duplicate-email code takes precedence and skips the password checks. Otherwise an
         * ArgumentsException has its password problem compared with the 4- and 8-character minimum
         * codes. If nothing matched, UNKNOWN is added, so the list is never empty; an
         * ArgumentsException about some other key yields [UNKNOWN].
         */
        public SignUpException(@NonNull ConnectionException signUpResponseError) {
            if (signUpResponseError.getErrorCode() == ConnectionException.ErrorCode.DUPLICATE_EMAIL) {
                errors.add(SignUpError.EMAIL_DUPLICATE);

            } else if (signUpResponseError instanceof ArgumentsException) {
                ArgumentsException argumentsException = (ArgumentsException) signUpResponseError;

                ELog.i(TAG, "password problem: " + argumentsException);

                if (argumentsException.problemWithKey("password") == ArgumentsException.ArgumentsErrorCode.PASSWORD_ERROR_MINIMUM_LENGTH_4) {
                    errors.add(SignUpError.PASSWORD_TOO_SHORT);
                }

                if (argumentsException.problemWithKey("password") == ArgumentsException.ArgumentsErrorCode.PASSWORD_ERROR_MINIMUM_LENGTH_8) {
                    errors.add(SignUpError.PASSWORD_TOO_SHORT_8);
                }
            }

            if (errors.size() == 0) {
                errors.add(SignUpError.UNKNOWN);
            }
                ELog.i(TAG, "Signup errors: " + errors);
        }

        public SignUpException(SignUpError error) {
            errors.add(error);
        }

        /**
         * Returns a new array on each call, so callers cannot change the stored list through it.
         */
        public SignUpError[] getSignUpErrors() {
            return errors.toArray(new SignUpError[errors.size()]);
        }
    }
}
