/*
 * Lets the user set a new password with an email and reset token read from URI parameters, then
 * resets the password and logs in. onCreate goes back if either parameter is empty;
 * onCreateCommonView wires the views, and createAccount checks the length before starting
 * ChangePasswordAndLoginNetworkTask. The task resets, logs in, syncs the profile and saves the
 * auth token off the main thread; on success it dismisses the spinner, saves credentials through
 * Smart Lock and broadcasts the login, after which onSmartLockCredentialsSaved goes back. Only one
 * dialog is tracked in mDialog, and each createAndShowDialog dismisses the previous one.
 */
package com.callevik.shared.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.callevik.shared.R;
import com.callevik.shared.api.ProfileApi;
import com.callevik.shared.api.transport.ConnectionException;
import com.callevik.shared.networktasks.UserProfileNetworkTask;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.ApiTask;
import com.callevik.shared.utilities.AuthUtils;
import com.callevik.shared.utilities.DebouncedClickListener;
import com.callevik.shared.utilities.DialogUtils;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.CallevikComponent;
import com.callevik.shared.utilities.KeyboardUtils;
import com.callevik.shared.utilities.SimpleTextWatcher;
import com.callevik.shared.utilities.StringUtils;

/**
 * Lets the user set a new password and log in. Requires email and reset_token params.
 */
public class CreatePasswordFragment extends CommonFragment {

    /**
     * Keys that callers pass to createAndShowDialog and that createDialog switches on; only their
     * distinctness matters.
     */
    private static final int PROGRESSIVE_DIALOG = 301;
    private static final int RESET_PASSWORD_FAILURE = 201;
    private static final int PASSWORD_TOO_SHORT = 501;

    private String mEmail;
    private String mResetToken;
    /**
     * The most recently shown dialog, dismissed before another is shown.
     */
    private Dialog mDialog;

    EditText mPasswordEditText;
    EditText mEmailEditText;
    Button mBtnCreateAccount;
    TextView mUserAgreementTextView;
    Toolbar mToolbar;
    TextView mShowHidePasswordText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEmail = getUriParameter("email");
        mResetToken = getUriParameter("reset_token");

        ELog.i("Email: " + mEmail);

        // TextUtils.isEmpty treats null and an empty string alike, so a missing parameter also
        // leads to goBack.
        if (TextUtils.isEmpty(mEmail) || TextUtils.isEmpty(mResetToken)) {
            // Email and reset token are REQUIRED
            ELog.i("empty email or reset token");
            goBack();
        }
    }

    @Override
    public View onCreateCommonView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View view = inflater.inflate(R.layout.create_password_fragment, container, false);

        // Get references to the views
        mBtnCreateAccount = view.findViewById(R.id.btn_create_password_create_account);
        mUserAgreementTextView = view.findViewById(R.id.create_password_user_agreement);
        mEmailEditText = view.findViewById(R.id.edittext_create_password_email);
        mPasswordEditText = view.findViewById(R.id.edittext_create_password_password);
        mToolbar = view.findViewById(R.id.toolbar);
        mShowHidePasswordText = view.findViewById(R.id.textview_show_hide_password);

        setToolbar(mToolbar, true);

        // enable/disable the create account button based on password length
        mPasswordEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                final int passwordLength = mPasswordEditText.getText().toString().length();
                // Enables the button for 4 to 254 characters; for example, a 6-character password
                // enables it, but createAccount then rejects it because it is under 8.
                mBtnCreateAccount.setEnabled(passwordLength >= 4 && passwordLength < 255);
            }
        });

        mBtnCreateAccount.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                createAccount();
            }
        });

        mShowHidePasswordText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Toggle password visibility, then move the cursor to the end
                if (mPasswordEditText.getTransformationMethod() ==
                        PasswordTransformationMethod.getInstance()) {
                    mPasswordEditText.setTransformationMethod(SingleLineTransformationMethod.getInstance());
                    mShowHidePasswordText.setText(R.string.password_text_hide);
                } else {
                    mPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mShowHidePasswordText.setText(R.string.password_text_reveal);
                }
                mPasswordEditText.setSelection(mPasswordEditText.getText().length());
            }
        });

        // createAccount reads the email from this field rather than from mEmail, so any edit the
        // user makes is what gets sent.
        mEmailEditText.setText(mEmail);

        setupSpannableStrings();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Requested in onResume so the keyboard comes back each time the fragment returns to the
        // foreground.
        showKeyboardForView(mPasswordEditText);
    }

    private Dialog createDialog(int which) {
        // An unknown key leaves this null, and createAndShowDialog then shows nothing.
        Dialog dialog = null;
        switch (which) {
            case RESET_PASSWORD_FAILURE:
                dialog = DialogUtils.makeSimpleDialog(getActivity(),
                        R.string.create_password_reset_password_failed_title,
                        R.string.create_password_reset_password_failed);
                break;
            case PASSWORD_TOO_SHORT:
                dialog = DialogUtils.makeSimpleDialog(getActivity(),
                        R.string.create_password_password_too_short_title,
                        R.string.password_length_requirement_8);
                break;
            case PROGRESSIVE_DIALOG:
                dialog = DialogUtils.makeSpinnerDialog(getActivity(),
                        R.string.create_password_progress_dialog);
                break;
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        logGAScreen("SetPassword");
    }

    void createAccount() {
        // Validate data
        String password = mPasswordEditText.getText().toString();
        // Minimum of 8; for example, a 5-character password passes the button check but shows the
        // too-short dialog here.
        if (password.length() < 8) {
            createAndShowDialog(PASSWORD_TOO_SHORT);
        } else {
            String email = mEmailEditText.getText().toString();
            String resetToken = mResetToken;
            // The spinner replaces any earlier dialog and stays up until the task's success or
            // error callback runs.
            createAndShowDialog(PROGRESSIVE_DIALOG);

            KeyboardUtils.hideKeyboard(getActivity());

            // The token comes from the URI parameter, not from a view, so the user cannot change
            // it.
            new ChangePasswordAndLoginNetworkTask(this, email, password, resetToken).start();
        }
    }

    @Override
    public void onSmartLockCredentialsSaved() {
        goBack();
    }

    void createAndShowDialog(int which) {
        dismissDialogInstance();

        // Nothing is shown while detached; if nothing is shown, mDialog keeps its old, already
        // dismissed reference.
        if (getActivity() != null) {
            Dialog d = createDialog(which);
            if (d != null && isAdded()) {
                d.show();
                mDialog = d;
            }
        }
    }

    void dismissDialogInstance() {
        // Only a dialog that is still showing is dismissed; mDialog itself is not cleared.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private void setupSpannableStrings() {
        Spannable terms = StringUtils.linkifyString(getActivity(),
                R.string.enter_password_agreement,
                getColorAccentSecondary(),
                new LoginFragment.LoginFragmentClickableSpan(LoginFragment.ClickableSpanAction.TERMS_OF_SERVICE),
                new LoginFragment.LoginFragmentClickableSpan(LoginFragment.ClickableSpanAction.PRIVACY_POLICY),
                new LoginFragment.LoginFragmentClickableSpan(LoginFragment.ClickableSpanAction.COMMUNITY_GUIDELINES));
        // LinkMovementMethod is needed for the clickable spans to receive taps.
        mUserAgreementTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mUserAgreementTextView.setText(terms, TextView.BufferType.SPANNABLE);
    }

    /**
     * Runs the password reset and login through ApiTask, which hands the fragment back to each
     * main-thread callback.
     */
    public static class ChangePasswordAndLoginNetworkTask extends ApiTask<CreatePasswordFragment, Void> {

        private String mEmail;
        private String mPassword;
        private String mToken;

        public ChangePasswordAndLoginNetworkTask(@NonNull CreatePasswordFragment fragment, String email, String password, String token) {
            super(fragment);
            mEmail = email;
            mPassword = password;
            mToken = token;
        }

        @Override
        protected Void onBackgroundThread() throws ConnectionException {
            ProfileApi profileApi = CallevikComponent.getComponent().profileApi();
            // The reset must succeed before login uses the new password; a ConnectionException
            // from any step skips every later step, so no token is saved.
            profileApi.resetPassword(mEmail, mPassword, mToken);
            // Login
            String token = profileApi.login(mEmail, mPassword);

            UserProfileNetworkTask.synchronousSyncProfile(getContext(), token);

            // The token is stored only after the profile sync has returned.
            AuthUtils.saveAuthToken(getContext(), token);
            return null;
        }

        @Override
        protected void onMainThread(@NonNull CreatePasswordFragment fragment, Void result) {
            // Tell Analytics where we were
            Analytics.logGAEvent(getContext(), Analytics.GACategory.LOGIN, Analytics.GAAction.NEW_PW_SET, "Yes");
            fragment.dismissDialogInstance();
            // Leaving the screen happens later, once onSmartLockCredentialsSaved calls goBack.
            fragment.mSmartLockHelper.saveCredentialsWithSmartLock(mEmail, mPassword);
            AuthUtils.broadcastUserStateChange(true);
        }

        @Override
        protected void onMainThreadError(@NonNull CreatePasswordFragment fragment, @NonNull ConnectionException exception) {
            // Tell Analytics where we were
            Analytics.logGAEvent(getContext(), Analytics.GACategory.LOGIN, Analytics.GAAction.NEW_PW_SET, "No");
            // The failure dialog replaces the spinner, and the fragment stays open so the user can
            // try again.
            fragment.createAndShowDialog(RESET_PASSWORD_FAILURE);
        }
    }
}
