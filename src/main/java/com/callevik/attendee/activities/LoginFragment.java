/*
 * Runs a one-screen sign-in flow in three phases: checking an email address, entering a password
 * to log in, or entering names and a password to create an account. The button, keyboard actions,
 * text watchers and back/up handling all branch on mCurrentPhase. redisplayView works out which
 * fields, titles and button state to show from that phase and the current field contents. Network
 * work is started through the network task helpers, and results come back through the
 * onEventMainThread overloads, which change phase, open the email-sent screen or show an error in
 * mDialog. A successful login or signup stores the auth token and then saves the credential with
 * Smart Lock; onSmartLockCredentialsSaved then leaves the screen.
 */
package com.callevik.attendee.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.callevik.attendee.api.ProfileApi;
import com.callevik.attendee.networktasks.CheckEmailNetworkTask;
import com.callevik.attendee.networktasks.CreateAccountNetworkTask;
import com.callevik.attendee.networktasks.LoginNetworkTask;
import com.callevik.attendee.networktasks.ProfileNetworkTask;
import com.callevik.attendee.networktasks.ResetPasswordNetworkTask;
import com.callevik.attendee.networktasks.SignupNetworkTask;
import com.callevik.attendee.utils.ActivityUtils;
import com.callevik.attendee.utils.Analytics;
import com.callevik.attendee.utils.DebouncedClickListener;
import com.callevik.attendee.utils.GoogleClientHelper;
import com.callevik.attendee.utils.KeyboardUtils;
import com.callevik.attendee.utils.LocalizedHostProvider;
import com.callevik.attendee.utils.Referrer;
import com.callevik.attendee.utils.ScreenBuilder;
import com.callevik.ngapi.R;
import com.callevik.shared.utils.EmailValidator;
import com.callevik.shared.utils.PhoneInfo;
import com.callevik.shared.utils.ViewUtils;
import com.callevik.utilities.AuthUtils;
import com.callevik.utilities.ELog;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Locale;

/**
 * Uses inherited members that are not declared here: the toolbar setup, mSmartLockHelper,
 * makeGoogleApiCall, showKeyboardForView, goBack, goUp and isOrganizerApp. Subclasses that change
 * lifecycle methods must keep the order onCreate, then onCreateCommonView, then onResume, because
 * mCurrentPhase is only set in onCreate and redisplayView switches on it.
 */
public class LoginFragment extends CommonFragment {

    /**
     * Key for saving mGoogleAuthTried, so the Smart Lock lookup in onResume is not repeated after
     * the fragment is recreated.
     */
    public static final String GOOGLE_AUTH_TRIED = "google_auth_tried";
    /**
     * Argument holding a string resource for the button label in the email phase; when it is
     * absent, the label is login_get_started.
     */
    public static final String BUNDLE_BUTTON = "BUNDLE_BUTTON";
    public static final String NEXT_SCREEN = "bundle_next_screen";
    protected static final String TAG = LoginFragment.class.getName();
    /**
     * When this argument is true, the toolbar navigation icon is removed and the skip menu is
     * inflated; choosing skip behaves like goBack.
     */
    public static final String BUNDLE_SHOW_SKIP = "BUNDLE_SHOW_SKIP";
    /**
     * Argument carrying a Credential parcelable. On the first resume it is used in place of a
     * Smart Lock request and is treated as explicitly chosen, so it logs in straight away if it
     * has a password.
     */
    public static final String BUNDLE_SMARTLOCK_CREDENTIAL = "BUNDLE_SMARTLOCK_CREDENTIAL";
    /**
     * Pass in to prepopulate email address.  When passed into lifecycle this should not be
     * returned by onSaveInstanceState
     */
    public static final String BUNDLE_INITIAL_EMAIL = "BUNDLE_INITIAL_EMAIL";
    /**
     * Argument holding the header text resource shown only in the email phase; defaults to
     * login_lets_get_started.
     */
    public static final String BUNDLE_TITLE = "BUNDLE_TITLE";

    TextView mHeaderTextView;
    TextView mHeaderSubtitleTextView;
    EditText mEmailEditText;
    EditText mFirstNameEditText;
    EditText mLastNameEditText;
    EditText mPasswordEditText;
    TextView mShowHidePasswordOnSignUpTextView;
    TextView mSignUpTermsOfServiceEtcTextView;
    Button mButton;
    TextView mForgotPasswordTextView;
    TextView mToolbarTitle;
    Toolbar mToolbar;
    View mProgress;
    Dialog mDialog;
    /**
     * The Smart Lock credential that started an automatic login. It is deleted from Smart Lock if
     * the server rejects the email or password, and cleared on any other login failure.
     */
    Credential mTriedCredential;
    /**
     * Read from "BUNDLE_LOGIN_ONLY" and defaulting to isOrganizerApp(). When true, the flow starts
     * in LOGIN, editing the email never returns to verification, back and up leave at once, and a
     * prefilled email is not verified automatically.
     */
    boolean mLoginOnly;
    boolean mShowSkip;

    ScrollView mScrollview;

    @StringRes
    private int mTitleResource;

    @StringRes
    private int mSubtitleResource;

    @StringRes
    private int mButtonResource;

    /**
     * Read from "bundle_source". It selects the signup referrer code, turns on the extra analytics
     * events for "Ticket Selection", and is forwarded to the email-sent screen.
     */
    @Nullable
    private String mSignupSource;

    private static final String CURRENT_PHASE_SAVE_RESTORE_KEY = "CURRENT_PHASE_SAVE_RESTORE_KEY";
    /**
     * Null until onCreate runs. Every dispatch on it (button, keyboard, redisplayView) assumes
     * onCreate has already set it.
     */
    Phase mCurrentPhase = null;
    /**
     * Set once the Smart Lock lookup has been done or skipped. It is saved in the instance state,
     * so the lookup happens at most once per screen even across recreation.
     */
    boolean mGoogleAuthTried = false;

    /**
     * EMAIL_VERIFICATION only shows the email field; LOGIN adds the password; SIGN_UP adds first
     * name, last name and password.
     */
    private enum Phase {
        EMAIL_VERIFICATION, LOGIN, SIGN_UP;
    }

    /**
     * Link span for the terms text. Each instance opens the page for its action in whatever
     * activity handles ACTION_VIEW.
     */
    public static class LoginFragmentClickableSpan extends ClickableSpan {
        private ClickableSpanAction mAction;

        public LoginFragmentClickableSpan(ClickableSpanAction action) {
            mAction = action;
        }

        @Override
        public void onClick(View view) {
            // Each action maps to one URL from LocalizedHostProvider; any other value does
            // nothing.
            switch (mAction) {
                case TERMS_OF_SERVICE:
                    openWebBrowser(view.getContext(), LocalizedHostProvider.getTosUrl());
                    break;
                case PRIVACY_POLICY:
                    openWebBrowser(view.getContext(), LocalizedHostProvider.getPrivacyPolicyUrl());
                    break;
                case COOKIE_POLICY:
                    openWebBrowser(view.getContext(), LocalizedHostProvider.getCookieUrl());
                    break;
                case HOMEPAGE:
                    openWebBrowser(view.getContext(), LocalizedHostProvider.getHomepageUrl());
                    break;
                default:
                    break;
            }
        }

        @Override
        public void updateDrawState(@NonNull final TextPaint ds) {
            // Leaves the link colour as set by the span helper but drops the default underline.
            ds.setUnderlineText(false);
        }

        private void openWebBrowser(final Context context, final String url) {
            // The string is parsed as a URI and handed to ACTION_VIEW. startActivity is called on
            // the view's context, so that context must be able to start activities.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(browserIntent);
        }
    }

    public enum ClickableSpanAction {
        TERMS_OF_SERVICE,
        PRIVACY_POLICY,
        COOKIE_POLICY,
        HOMEPAGE
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // Organizer builds default to login-only, so they skip the email check unless the caller
        // passes false.
        mLoginOnly = arguments.getBoolean("BUNDLE_LOGIN_ONLY", isOrganizerApp());
        mShowSkip = arguments.getBoolean(BUNDLE_SHOW_SKIP, false);

        mTitleResource = arguments.getInt(BUNDLE_TITLE, R.string.login_lets_get_started);
        mSubtitleResource = arguments.getInt("BUNDLE_SUBTITLE", 0);
        mButtonResource = arguments.getInt(BUNDLE_BUTTON, R.string.login_get_started);
        mSignupSource = arguments.getString("bundle_source");

        // Restores the phase instead of deriving it again, so a rotation in SIGN_UP stays in
        // SIGN_UP. The default case is LOGIN for login-only screens and EMAIL_VERIFICATION
        // otherwise.
        if (savedInstanceState != null) {
            mCurrentPhase = (Phase) savedInstanceState.getSerializable(CURRENT_PHASE_SAVE_RESTORE_KEY);
            mGoogleAuthTried = savedInstanceState.getBoolean(GOOGLE_AUTH_TRIED);
        } else if (mLoginOnly) {
            mCurrentPhase = Phase.LOGIN;
        } else {
            mCurrentPhase = Phase.EMAIL_VERIFICATION;
        }

        // Logged on every create, including recreation, so the analytics screen view is recorded
        // again after a rotation.
        logCurrentPhase(getActivity(), mCurrentPhase);
    }

    @Override
    public View onCreateCommonView(LayoutInflater inflater, ViewGroup container) {
        final View view = inflater.inflate(R.layout.login_fragment, container, false);

        mScrollview = (ScrollView) view.findViewById(R.id.scrollview);

        mHeaderTextView = (TextView) view.findViewById(R.id.login_header_text);
        mHeaderSubtitleTextView = (TextView) view.findViewById(R.id.login_header_subtitle);
        mEmailEditText = (EditText) view.findViewById(R.id.edittext_verify_email);
        mFirstNameEditText = (EditText) view.findViewById(R.id.edittext_first_name);
        mLastNameEditText = (EditText) view.findViewById(R.id.edittext_last_name);
        mPasswordEditText = (EditText) view.findViewById(R.id.edittext_password);
        mShowHidePasswordOnSignUpTextView =
                (TextView) view.findViewById(R.id.textview_show_hide_password);
        mSignUpTermsOfServiceEtcTextView =
                (TextView) view.findViewById(R.id.textview_terms_of_service_etc);
        mForgotPasswordTextView = (TextView) view.findViewById(R.id.textview_forgot_password);
        mButton = (Button) view.findViewById(R.id.button_continue);
        mProgress = view.findViewById(R.id.progress_spinner);
        mToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        mToolbarTitle = (TextView) view.findViewById(R.id.toolbar_title_view);

        // The toolbar title is left empty; phase titles go into mToolbarTitle instead, which
        // redisplayView controls.
        setToolbar(mToolbar,true);

        setActionBarTitle("");

        if (mShowSkip) {
            mToolbar.setNavigationIcon(null);
        }

        setupSpannableStrings();

        // This runs before the email TextWatcher is attached. The setText inside it therefore does
        // not trigger the phase reset, while the verifyEmail it queues runs later, once all
        // listeners exist.
        prepopulateEmailAddress(getArguments());

        // Both name fields capitalise each word, use the person-name variation and turn off
        // suggestions.
        mFirstNameEditText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        mLastNameEditText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        // Keeps any focus listener already on the password field and chains to it, so wrapping
        // does not drop existing behaviour.
        final View.OnFocusChangeListener listener = mPasswordEditText.getOnFocusChangeListener();
        mPasswordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // On focus the view is scrolled by a very large offset. ScrollView.smoothScrollBy
                // clamps it to the maximum scroll, so the view ends up at the bottom, showing the
                // fields below the password.
                if (hasFocus) {
                    // Scroll to the bottom
                    mScrollview.smoothScrollBy(0, 100000);
                }

                if (listener != null) {
                    listener.onFocusChange(view, hasFocus);
                }
            }
        });
        // One button serves all three phases; the debounced listener dispatches to verifyEmail,
        // login or signUp according to the current phase.
        mButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                switch (mCurrentPhase) {
                    case EMAIL_VERIFICATION:
                        verifyEmail();
                        break;
                    case LOGIN:
                        login();
                        break;
                    case SIGN_UP:
                        signUp();
                        break;
                }
            }
        });

        // Any change to the email re-checks the button state. Outside login-only mode it also
        // drops back to EMAIL_VERIFICATION, which clears the password and names. For example,
        // editing one character of the email in LOGIN erases the typed password and requires a new
        // check.
        mEmailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                redisplayView();

                if (mCurrentPhase != Phase.EMAIL_VERIFICATION && !mLoginOnly) {
                    setPhase(Phase.EMAIL_VERIFICATION);
                }
            }
        });

        mEmailEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done or Next on the email field only acts in the verification phase. It is
                // consumed even while the button is disabled, so an invalid email does nothing
                // rather than moving focus.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (mCurrentPhase == Phase.EMAIL_VERIFICATION) {
                        if(mButton.isEnabled()) {
                            verifyEmail();
                        }
                        return true;
                    }
                }
                // Returning false in other phases lets the keyboard fall back to its default
                // action, such as moving to the next field.
                return false;
            }
        });

        // One watcher shared by the name and password fields. It only refreshes the view, so the
        // button's enabled state follows what is typed.
        TextWatcher redisplayTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                redisplayView();
            }
        };

        mFirstNameEditText.addTextChangedListener(redisplayTextWatcher);
        mLastNameEditText.addTextChangedListener(redisplayTextWatcher);
        mPasswordEditText.addTextChangedListener(redisplayTextWatcher);
        mPasswordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done or Next on the password submits for the current phase, but only if the
                // button is enabled; in EMAIL_VERIFICATION it is not consumed.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (mCurrentPhase == Phase.SIGN_UP) {
                        if(mButton.isEnabled()) {
                            signUp();
                        }
                        return true;
                    } else if (mCurrentPhase == Phase.LOGIN) {
                        if(mButton.isEnabled()) {
                            login();
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        mForgotPasswordTextView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // Uses the email from the field, not a checked one. An invalid address shows a
                // dialog instead of sending a reset.
                final String email = mEmailEditText.getText().toString().trim();
                if (validateEmail(email)) {
                    // USER_REQUESTED makes the reset response open the email-sent screen in
                    // "reset" mode.
                    resetPassword(email, ResetPasswordNetworkTask.RequestType.USER_REQUESTED);
                    Analytics.logGAEvent(getActivity(), Analytics.GACategory.LOGIN, Analytics.GAAction.FORGOT_PWD, null, null);
                } else {
                    mDialog =
                            ActivityUtils.makeSimpleDialog(getActivity(), R.string.whoops,
                                    R.string.forgot_password_invalid_email_address_dialog_message);
                    mDialog.show();
                }
            }
        });

        mShowHidePasswordOnSignUpTextView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // Compares against the shared PasswordTransformationMethod instance by identity.
                // Any other transformation, including none, counts as visible, so the next tap
                // masks the text.
                if (mPasswordEditText.getTransformationMethod() ==
                        PasswordTransformationMethod.getInstance()) {
                    mPasswordEditText.setTransformationMethod(
                            SingleLineTransformationMethod.getInstance());
                } else {
                    mPasswordEditText.setTransformationMethod(
                            PasswordTransformationMethod.getInstance());
                }
                // Refreshes the view so the label switches between reveal and hide through
                // setupPasswordShowHideControlText.
                redisplayView();

                // Keep the cursor at the end after changing the transformation
                mPasswordEditText.setSelection(mPasswordEditText.getText().length());
            }
        });

        // Initial sync of visibility and button state with the phase from onCreate.
        redisplayView();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is set before the lookup, so a second resume while the request is pending does
        // not start another one.
        if (!mGoogleAuthTried) {
            mGoogleAuthTried = true;

            if (getArguments().containsKey(BUNDLE_SMARTLOCK_CREDENTIAL)) {
                ELog.i(TAG, "was sent credential");
                // A credential passed in is treated as explicitly chosen, so a stored password
                // leads straight to login().
                onSmartLockCredentialsFound((Credential) getArguments().getParcelable(BUNDLE_SMARTLOCK_CREDENTIAL), true);
            } else {
                // Otherwise the inherited Smart Lock helper is asked for stored credentials.
                mSmartLockHelper.requestSmartLockCredentials();
            }
        }
        // Runs on every resume, so the button state matches any text restored while the fragment
        // was stopped.
        redisplayView();
    }

    /**
     * From LOGIN or SIGN_UP, back first returns to the email step (clearing names and password).
     * It leaves the screen only from the email step or in login-only mode.
     */
    @Override
    public void onBackPressed() {
        if (mLoginOnly) {
            goBack();
        } else if(mCurrentPhase != Phase.EMAIL_VERIFICATION){
            setPhase(Phase.EMAIL_VERIFICATION);
        } else {
            goBack();
        }
    }

    /**
     * Mirrors onBackPressed for the toolbar up action, using goUp instead of goBack.
     */
    @Override
    protected void onUpPressed() {
        if (mLoginOnly) {
            goUp();
        } else if(mCurrentPhase != Phase.EMAIL_VERIFICATION){
            setPhase(Phase.EMAIL_VERIFICATION);
        } else {
            goUp();
        }
    }

    @Override
    public void onSmartLockCredentialsFound(Credential credential, boolean wasExplicitlyChosen) {
        ELog.i(TAG, "onSmartLockCredential " + credential);
        if (credential == null) {
            mEmailEditText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showKeyboardForView(mEmailEditText);
                }
            }, 200);
        } else if (TextUtils.isEmpty(credential.getPassword())) {
            mEmailEditText.setText(credential.getId());
            if (!mLoginOnly) {
                // The phase is forced here because the setText above may already have called
                // setPhase through the email watcher.
                mCurrentPhase = Phase.EMAIL_VERIFICATION;
                mEmailEditText.post(new Runnable() {
                    @Override
                    public void run() {
                        verifyEmail();
                    }
                });
            } else {
                mPasswordEditText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showKeyboardForView(mPasswordEditText);
                    }
                }, 200);
            }
        } else {
            // The email must be set before the password. Setting the email fires its watcher,
            // which can switch to EMAIL_VERIFICATION and clear the password field, so setting them
            // the other way round would wipe the password.
            ELog.d(TAG, "Logging in with: " + credential.getId());
            mEmailEditText.setText(credential.getId());
            mPasswordEditText.setText(credential.getPassword());
            mCurrentPhase = Phase.LOGIN;
            logCurrentPhase(getActivity(), mCurrentPhase);
            redisplayView();
            // Only an explicitly chosen credential logs in automatically and is remembered for
            // deletion if the server rejects it. Otherwise the fields are prefilled and the cursor
            // waits at the end of the email.
            if (wasExplicitlyChosen) {
                mTriedCredential = credential;
                login();
            } else {
                mEmailEditText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mEmailEditText.setSelection(mEmailEditText.getText().length());
                        showKeyboardForView(mEmailEditText);
                    }
                }, 200);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The phase is saved as a serializable enum so onCreate can restore it without deriving it
        // again.
        outState.putSerializable(CURRENT_PHASE_SAVE_RESTORE_KEY, mCurrentPhase);
        outState.putBoolean(GOOGLE_AUTH_TRIED, mGoogleAuthTried);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears items added by other menus so only the optional skip item remains on this screen.
        menu.clear();
        if (mShowSkip) {
            inflater.inflate(R.menu.skip_menu, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean handled;

        if (item.getItemId() == R.id.button_onboarding_skip) {
            goBack();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    /**
     * Blanks the button text, shows the spinner and disables the button while the check runs.
     * redisplayView or setPhase later restores the text and hides the spinner. The trimmed email
     * is what the response is matched against.
     */
    void verifyEmail() {
        if (validateEmail()) {
            mProgress.setVisibility(View.VISIBLE);
            mButton.setText("");
            mButton.setEnabled(false);
            CheckEmailNetworkTask.checkEmail(getActivity(),
                    mEmailEditText.getText().toString().trim());
        } else {
            mDialog = ActivityUtils.makeSimpleDialog(getActivity(),
                    R.string.whoops, R.string.enter_password_not_valid_email_address);
            mDialog.show();
        }
    }

    /**
     * Receives the result of the email check. A response whose email no longer matches the trimmed
     * field is ignored, so a late reply for an old address cannot change the phase.
     */
    public void onEventMainThread(CheckEmailNetworkTask.CheckEmailResponse response) {
        if (getActivity() != null) {
            if(!TextUtils.equals(response.email, mEmailEditText.getText().toString().trim())) {
                ELog.i(TAG, String.format("displayed email %s doesn't match checked email %s",
                        mEmailEditText.getText().toString(), response.email));
            } else if (response.status == null) {
                redisplayView();
                mDialog = ActivityUtils.makeSimpleDialog(getActivity(),
                        R.string.whoops, R.string.networking_issue_dialog_text);
                mDialog.show();
            } else if (response.status.accountExists) {
                // An existing account that can log in goes to LOGIN. One that cannot gets an
                // ACTIVATION reset, which leads to the email-sent screen in "activate" mode.
                if (response.status.canLogin) {
                    setPhase(Phase.LOGIN);
                    showKeyboardForView(mPasswordEditText);
                } else {
                    resetPassword(response.email, ResetPasswordNetworkTask.RequestType.ACTIVATION);
                    if ("Ticket Selection".equals(mSignupSource)) {
                        Analytics.logGAEvent(getActivity(), Analytics.GACategory.NATIVE_LOGIN, Analytics.GAAction.ORDER_LOGIN_STARTED, "NoPasswordFlow", null);
                    }
                }

                Analytics.logGAEvent(getActivity(), Analytics.GACategory.LOGIN, Analytics.GAAction.HAS_PW, response.status.canLogin ? "Yes" : "No", null);
            } else {
                // No account for this email means signup; setPhase shows the name fields and
                // focuses the first name.
                setPhase(Phase.SIGN_UP);
            }
        }
    }

    private void login() {
        String email = mEmailEditText.getText().toString().trim();
        // The email is trimmed but the password is sent exactly as typed, including spaces at
        // either end.
        String password = mPasswordEditText.getText().toString();
        // A spinner dialog that cannot be cancelled blocks input until the response handler
        // replaces or dismisses it.
        mDialog = ActivityUtils.makeSpinnerDialog(getActivity(),
                R.string.enter_password_logging_in_dialog);
        mDialog.setCancelable(false);
        mDialog.show();

        LoginNetworkTask.login(getActivity(), email, password, PhoneInfo.getPhoneInfo(getActivity()));
    }

    public void onEventMainThread(LoginNetworkTask.LoginNetworkTaskResponse response) {
        if (getActivity() != null) {
            switch (response.getStatus()) {
                case SUCCESS:
                    Analytics.logGAEvent(getActivity(), Analytics.GACategory.LOGIN, Analytics.GAAction.LOGIN, "success", null);
                    if ("Ticket Selection".equals(mSignupSource)) {
                        Analytics.logGAEvent(getActivity(), Analytics.GACategory.NATIVE_LOGIN, Analytics.GAAction.ORDER_LOGIN_STARTED, "Completed", null);
                    }
                    // Local user storage is purged before the new token and profile are saved, so
                    // nothing from a previous account remains.
                    AuthUtils.purgeLocalUserStorage(getActivity());
                    AuthUtils.saveAuthToken(getActivity(),
                            response.getAuthToken(),
                            response.getPushId(),
                            response.getProfile()
                    );
                    ProfileNetworkTask.syncProfile(getActivity());
                    // On success the spinner is not dismissed here; onSmartLockCredentialsSaved
                    // closes it once the credential has been stored.
                    mSmartLockHelper.saveCredentialsWithSmartLock(
                            mEmailEditText.getText().toString().trim(),
                            mPasswordEditText.getText().toString());
                    break;
                case INVALID_EMAIL_PASSWORD:
                    mDialog.dismiss();
                    Analytics.logGAEvent(getActivity(), Analytics.GACategory.LOGIN, Analytics.GAAction.LOGIN, "failure", null);
                    mDialog = ActivityUtils.makeSimpleDialog(getActivity(),
                            R.string.whoops,
                            R.string.enter_password_wrong_email_password_dialog_text);
                    mDialog.show();
                    showKeyboardForView(mPasswordEditText);
                    // A rejected email or password deletes the credential that triggered an
                    // automatic login, so Smart Lock does not offer it again. When login was
                    // manual, mTriedCredential is null and nothing is deleted.
                    makeGoogleApiCall(new GoogleClientHelper.GoogleApiCall() {
                        @Override
                        public void run(GoogleApiClient mGoogleApiClient) {
                            ELog.i(TAG, "Invalidating credential " + mTriedCredential);
                            if (mTriedCredential != null) {
                                Auth.CredentialsApi.delete(mGoogleApiClient, mTriedCredential);
                            }
                        }
                    }, null);
                    break;
                default:
                    // Any other status is treated as a network problem. The tried credential is
                    // forgotten but not deleted, since it was not shown to be wrong.
                    mDialog.dismiss();
                    mTriedCredential = null;
                    Analytics.logGAEvent(getActivity(), Analytics.GACategory.LOGIN, Analytics.GAAction.LOGIN, "failure", null);
                    mDialog = ActivityUtils.makeSimpleDialog(getActivity(),
                            R.string.whoops, R.string.networking_issue_dialog_text);
                    mDialog.show();
                    break;
            }
        }
    }

    @Override
    public void onSmartLockCredentialsSaved() {
        // Closes the login or signup spinner that stayed open while the credential was saved.
        if (mDialog != null) {
            mDialog.dismiss();
        }

        if (getView() != null) {
            // Navigation is delayed 10 ms and only happens if the fragment still has a view and is
            // resumed. With the "navigation_menu" argument the stack is reset; otherwise the
            // screen is popped.
            getView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getView() != null && isResumed()) {
                        if (getArguments().getBoolean("navigation_menu")) {
                            ScreenBuilder.resetStack(getActivity());
                        } else {
                            goBack();
                        }
                    }
                }
            }, 10);
        }
    }

    /**
     * Used both for forgot password (USER_REQUESTED) and for accounts without a password
     * (ACTIVATION); the request type comes back in the response to pick the next screen.
     */
    private void resetPassword(String email, ResetPasswordNetworkTask.RequestType requestType) {
        mDialog = ActivityUtils.makeSpinnerDialog(getActivity(),
                R.string.enter_password_reset_password_dialog);
        mDialog.setCancelable(false);
        mDialog.show();

        ResetPasswordNetworkTask.resetPassword(getActivity(), email, requestType);
    }

    public void onEventMainThread(ResetPasswordNetworkTask.ResetPasswordNetworkTaskResponse response) {
        if (getActivity() != null) {
            // Dismisses the reset spinner; the flow assumes mDialog is that spinner when this
            // response arrives.
            mDialog.dismiss();

            if (response.getStatus() == ResetPasswordNetworkTask.ResetPasswordStatus.SUCCESS) {
                switch (response.getRequestType()) {
                    case USER_REQUESTED:
                        startSendEmailActivityForPasswordResetting();
                        break;
                    case ACTIVATION:
                        startSendEmailActivityForActivation();
                        break;
                }
            } else {
                // On failure the view is redrawn to restore a button that verifyEmail may have
                // blanked. INVALID_EMAIL gets an unknown-address message; any other status gets
                // the network message.
                redisplayView();
                mDialog = ActivityUtils.makeSimpleDialog(getActivity(), R.string.whoops,
                        response.getStatus() == ResetPasswordNetworkTask.ResetPasswordStatus.INVALID_EMAIL ?
                                R.string.forgot_password_unknown_email_address_dialog_message :
                                R.string.networking_issue_dialog_text);
                mDialog.show();
            }
        }
    }

    public void onEventMainThread(CreateAccountNetworkTask.CreateAccountNetworkTaskResponse response) {
        if (getActivity() != null) {
            mDialog.dismiss();
            // A successful account creation opens the email-sent screen in "activate" mode.
            if (response.success) {
                startSendEmailActivityForActivation();
            } else {
                mDialog = ActivityUtils.makeSimpleDialog(getActivity(), R.string.whoops,
                        R.string.networking_issue_dialog_text);
                mDialog.show();
            }
        }
    }

    private void signUp() {
        // Validates with showErrors true, so missing or invalid fields show a dialog and no
        // request is sent.
        if (validateSignUpFields(true)) {
            final String firstName = mFirstNameEditText.getText().toString().trim();
            final String lastName = mLastNameEditText.getText().toString().trim();
            final String email = mEmailEditText.getText().toString().trim();
            final String password = mPasswordEditText.getText().toString();
            mDialog = ActivityUtils.makeSpinnerDialog(getActivity(), R.string.signup_spinner_text);
            mDialog.setCancelable(false);
            mDialog.show();

            // "eand" is the referrer when the source is null. Each known source maps to its own
            // code; an unknown source logs a warning with a fresh exception for its stack trace
            // and keeps the default.
            Referrer referrer = new Referrer("eand");
            if (mSignupSource != null) {
                switch (mSignupSource) {
                    case "Onboarding":
                        referrer = new Referrer("eandonbr");
                        break;
                    case "My Tickets":
                        referrer = new Referrer("eandpost");
                        break;
                    case "Ticket Selection":
                        referrer = new Referrer("tise");
                        break;
                    case "Saved Events":
                        referrer = new Referrer("eanddiscsaveview");
                        break;
                    case "Saved Events Modal":
                        referrer = new Referrer("eanddiscsaveevde");
                        break;
                    default:
                        ELog.w(TAG, "signup created with unrecognized source " + mSignupSource, new Exception());
                        break;
                }
            }

            SignupNetworkTask.signUp(
                    getActivity(),
                    firstName, lastName, email, password, PhoneInfo.getPhoneInfo(getActivity()),
                    referrer
            );
        }
    }

    /**
     * Receives a successful signup. The token is saved with no push id and with the profile
     * ProfileNetworkTask currently holds; the spinner stays open until the Smart Lock save
     * completes.
     */
    public void onEventMainThread(ProfileApi.SignUpResponse response) {
        if (getActivity() != null) {
            AuthUtils.purgeLocalUserStorage(getActivity());
            AuthUtils.saveAuthToken(getActivity(),
                    response.oauthToken,
                    null,
                    ProfileNetworkTask.currentProfile(getActivity())
            );

            if ("Ticket Selection".equals(mSignupSource)) {
                Analytics.logGAEvent(getActivity(), Analytics.GACategory.NATIVE_LOGIN, Analytics.GAAction.ORDER_LOGIN_STARTED, "Completed", null);
            }

            Analytics.logGAEvent(getActivity(), Analytics.GACategory.SIGNUP, Analytics.GAAction.SIGNUP, "success", null);
            mSmartLockHelper.saveCredentialsWithSmartLock(
                    mEmailEditText.getText().toString().trim(),
                    mPasswordEditText.getText().toString());
        }
    }

    /**
     * Joins one message per signup error into a single dialog and focuses the field of the first
     * error tied to a field. For example, EMAIL_DUPLICATE then PASSWORD_TOO_SHORT shows both
     * messages and focuses the email.
     */
    public void onEventMainThread(final SignupNetworkTask.SignUpException exception) {
        if (getActivity() != null) {
            mDialog.dismiss();
            StringBuilder errors = new StringBuilder();
            View culprit = null;
            for (SignupNetworkTask.SignUpError error : exception.getSignUpErrors()) {
                switch (error) {
                    case EMAIL_INVALID:
                        errors.append(getString(R.string.email_address_invalid)).append(" ");
                        if (culprit == null)
                            culprit = mEmailEditText;
                        break;
                    case EMAIL_DUPLICATE:
                        errors.append(getString(R.string.email_address_already_used)).append(
                                " ");
                        if (culprit == null)
                            culprit = mEmailEditText;
                        break;
                    case EMAIL_MISSING:
                        errors.append(getString(R.string.email_address_required)).append(" ");
                        if (culprit == null)
                            culprit = mEmailEditText;
                        break;
                    case PASSWORD_TOO_SHORT:
                        errors.append(getString(R.string.password_length_requirement)).append(" ");
                        if (culprit == null)
                            culprit = mPasswordEditText;
                        break;
                    // A password that is too short for the eight-character rule and a missing
                    // password share the same message.
                    case PASSWORD_TOO_SHORT_8:
                    case PASSWORD_MISSING:
                        errors.append(getString(R.string.password_length_requirement_8)).append(" ");
                        if (culprit == null)
                            culprit = mPasswordEditText;
                        break;
                    // UNKNOWN and NETWORK_ERROR only add text; they leave no field to focus.
                    case UNKNOWN:
                        errors.append(getString(R.string.there_was_a_problem_signing_up)).append(
                                " ");
                        break;
                    case NETWORK_ERROR:
                        errors.append(getString(R.string.networking_issue_dialog_text)).append(
                                " ");
                        break;
                }
            }
            Analytics.logGAEvent(getActivity(), Analytics.GACategory.SIGNUP, Analytics.GAAction.SIGNUP, "failure", null);
            mDialog = ActivityUtils.makeSimpleDialog(getActivity(), R.string.whoops,
                    errors.toString());
            mDialog.show();

            if (culprit != null) {
                culprit.requestFocus();
                showKeyboardForView(culprit);
            }
        }
    }

    /**
     * Does nothing if the view is gone. Asking for the phase that is already current only redraws:
     * no analytics, no animation and no clearing of fields.
     */
    void setPhase(Phase phase) {
        if (getView() != null) {

            if (mCurrentPhase == phase) {
                redisplayView();
            } else {
                mCurrentPhase = phase;

                logCurrentPhase(getActivity(), mCurrentPhase);
                mProgress.setVisibility(View.GONE);

                // Layout changes animate over 200 ms, so fields appear and disappear smoothly when
                // redisplayView changes their visibility.
                ViewUtils.animateLayoutChanges((ViewGroup) getView(), 200);

                redisplayView();

                switch (phase) {
                    case EMAIL_VERIFICATION:
                        showKeyboardForView(mEmailEditText);
                        // Returning to the email step clears the password and names; each setText
                        // also fires the shared redisplay watcher.
                        mPasswordEditText.setText("");
                        mFirstNameEditText.setText("");
                        mLastNameEditText.setText("");
                        break;
                    case LOGIN:
                        showKeyboardForView(mPasswordEditText);
                        break;
                    case SIGN_UP:
                        showKeyboardForView(mFirstNameEditText);
                        break;
                }
            }
        }
    }

    /**
     * Method that makes views visible and invisible based on the phase that is being displayed.
     */
    protected void redisplayView() {
        // Each case sets every view it controls, so the result depends only on the phase and
        // current text, not on the previous phase.
        switch (mCurrentPhase) {
            case EMAIL_VERIFICATION:
                mToolbarTitle.setVisibility(View.GONE);
                mHeaderTextView.setText(mTitleResource);
                mHeaderTextView.setVisibility(View.VISIBLE);
                if (mSubtitleResource > 0) {
                    mHeaderSubtitleTextView.setText(mSubtitleResource);
                    mHeaderSubtitleTextView.setVisibility(View.VISIBLE);
                } else {
                    mHeaderSubtitleTextView.setVisibility(View.GONE);
                }
                mButton.setText(mButtonResource);
                // Fields are hidden through their parent containers, so the container around each
                // field hides along with it.
                mProgress.setVisibility(View.GONE);
                ((View) mFirstNameEditText.getParent()).setVisibility(View.GONE);
                ((View) mLastNameEditText.getParent()).setVisibility(View.GONE);
                ((View) mPasswordEditText.getParent()).setVisibility(View.GONE);
                mShowHidePasswordOnSignUpTextView.setVisibility(View.GONE);
                mForgotPasswordTextView.setVisibility(View.GONE);
                mSignUpTermsOfServiceEtcTextView.setVisibility(View.GONE);
                // In the email step the button is enabled only while the trimmed email passes
                // EmailValidator.
                mButton.setEnabled(validateEmail());
                break;
            case LOGIN:
                mHeaderTextView.setVisibility(View.GONE);
                mHeaderSubtitleTextView.setVisibility(View.GONE);
                // Organizer builds keep the title INVISIBLE rather than GONE, which still keeps
                // its space in the layout.
                if (!isOrganizerApp()) {
                    mToolbarTitle.setText(R.string.login_welcome_back);
                    mToolbarTitle.setVisibility(View.VISIBLE);
                } else {
                    mToolbarTitle.setVisibility(View.INVISIBLE);
                }
                mButton.setText(R.string.enter_password_login_button_text);
                mProgress.setVisibility(View.GONE);
                ((View) mFirstNameEditText.getParent()).setVisibility(View.GONE);
                ((View) mLastNameEditText.getParent()).setVisibility(View.GONE);
                ((View) mPasswordEditText.getParent()).setVisibility(View.VISIBLE);
                mForgotPasswordTextView.setVisibility(View.VISIBLE);
                // The show/hide control appears only once the password has text, so an empty field
                // has no toggle.
                if (TextUtils.isEmpty(mPasswordEditText.getText().toString())) {
                    mShowHidePasswordOnSignUpTextView.setVisibility(View.GONE);
                } else {
                    mShowHidePasswordOnSignUpTextView.setVisibility(View.VISIBLE);
                }
                setupPasswordShowHideControlText();
                mSignUpTermsOfServiceEtcTextView.setVisibility(View.GONE);
                mButton.setEnabled(validateEmail() &&
                        !TextUtils.isEmpty(mPasswordEditText.getText().toString()));
                break;
            case SIGN_UP:
                mHeaderTextView.setVisibility(View.GONE);
                mHeaderSubtitleTextView.setVisibility(View.GONE);
                mToolbarTitle.setText(R.string.login_create_account);
                mToolbarTitle.setVisibility(View.VISIBLE);
                mButton.setText(R.string.signup_title);
                mProgress.setVisibility(View.GONE);
                ((View) mFirstNameEditText.getParent()).setVisibility(View.VISIBLE);
                ((View) mLastNameEditText.getParent()).setVisibility(View.VISIBLE);
                ((View) mPasswordEditText.getParent()).setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(mPasswordEditText.getText().toString())) {
                    mShowHidePasswordOnSignUpTextView.setVisibility(View.GONE);
                } else {
                    mShowHidePasswordOnSignUpTextView.setVisibility(View.VISIBLE);
                }
                setupPasswordShowHideControlText();
                // Validates silently here; the same check with showErrors true runs when the user
                // submits.
                mButton.setEnabled(validateSignUpFields(false));
                mForgotPasswordTextView.setVisibility(View.GONE);
                mSignUpTermsOfServiceEtcTextView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Names and email are trimmed before checking, while the password only has to be non-empty, so
     * a password of spaces passes. For example, all fields empty gives four messages: first name,
     * last name, email required and password length.
     */
    private boolean validateSignUpFields(boolean showErrors) {
        boolean valid = true;
        StringBuilder errors = new StringBuilder();
        String firstName = mFirstNameEditText.getText().toString();
        if (TextUtils.isEmpty(firstName.trim())) {
            errors.append(getString(R.string.first_name_required)).append(" ");
            valid = false;
        }
        String lastName = mLastNameEditText.getText().toString();
        if (TextUtils.isEmpty(lastName.trim())) {
            errors.append(getString(R.string.last_name_required)).append(" ");
            valid = false;
        }
        String email = mEmailEditText.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            errors.append(getString(R.string.email_address_required)).append(" ");
            valid = false;
        } else if (!validateEmail()) {
            errors.append(getString(R.string.email_address_invalid)).append(" ");
            valid = false;
        }
        String password = mPasswordEditText.getText().toString();
        if (TextUtils.isEmpty(password)) {
            errors.append(getString(R.string.password_length_requirement));
            valid = false;
        }

        if (!valid && showErrors) {
            mDialog = ActivityUtils.makeSimpleDialog(getActivity(),
                    R.string.whoops, errors.toString());
            mDialog.show();
        }

        return valid;
    }

    /**
     * A masked field shows the reveal label and an unmasked one shows the hide label, upper-cased
     * in the default locale.
     */
    private void setupPasswordShowHideControlText() {
        if (mPasswordEditText.getTransformationMethod() ==
                PasswordTransformationMethod.getInstance()) {
            mShowHidePasswordOnSignUpTextView
                    .setText(getString(R.string.password_text_reveal).toUpperCase(
                            Locale.getDefault()));
        } else {
            mShowHidePasswordOnSignUpTextView
                    .setText(getString(R.string.password_text_hide).toUpperCase(
                            Locale.getDefault()));
        }
    }

    private void prepopulateEmailAddress(Bundle intentExtras) {
        // Does nothing if the field already has text, such as text the framework restored, so a
        // supplied email never overwrites it.
        String email = mEmailEditText.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            if (intentExtras != null) {
                email = intentExtras.getString(BUNDLE_INITIAL_EMAIL);
            }
            if (!TextUtils.isEmpty(email) && !mLoginOnly) {
                // An email was supplied, so skip the Smart Lock credential request
                mGoogleAuthTried = true;
                mEmailEditText.setText(email);
                mEmailEditText.setSelection(email.length());
                // postAtFrontOfQueue runs verifyEmail once onCreateCommonView has returned, ahead
                // of other queued messages on this thread's looper, after the views and listeners
                // are in place.
                new Handler().postAtFrontOfQueue(new Runnable() {
                    @Override
                    public void run() {
                        verifyEmail();
                    }
                });
            }
        }
    }

    private boolean validateEmail() {
        return validateEmail(mEmailEditText.getText().toString().trim());
    }

    /**
     * Null is invalid; otherwise the trimmed string is checked by a new EmailValidator. Callers
     * may pass untrimmed text.
     */
    public static boolean validateEmail(String email) {
        if (email == null) {
            return false;
        }
        EmailValidator emailValidator = new EmailValidator();
        return emailValidator.validate(email.trim());
    }

    private void startSendEmailActivityForActivation() {
        // "activate" tells the email-sent screen that an activation email was sent.
        startSendEmailActivity("activate");
    }

    private void startSendEmailActivityForPasswordResetting() {
        // "reset" tells the email-sent screen that a password-reset email was sent.
        startSendEmailActivity("reset");
    }

    private void startSendEmailActivity(String type) {
        // Hides the keyboard first, then replaces this screen with the confirmation screen,
        // passing the type and the signup source.
        KeyboardUtils.hideKeyboard(getActivity());

        if ("Ticket Selection".equals(mSignupSource)) {
        }

        new ScreenBuilder(getSimpleWrapperActivity().getEmailSentConfirmationScreen(), getReferrer())
                .putExtra("type", type)
                .putExtra("bundle_source", mSignupSource)
                .replace(getActivity());
    }

    /**
     * Three spans link the terms text to the terms, privacy and cookie pages. LinkMovementMethod
     * must be set, or the spans would not receive taps.
     */
    private void setupSpannableStrings() {
        Spannable terms =
                ActivityUtils.linkifyString(
                        getActivity(),
                        R.string.agree_to_terms_privacy_policy_cookie_policy,
                        getColor(R.color.textColorStyleGuidePrimary),
                        new LoginFragmentClickableSpan(ClickableSpanAction.TERMS_OF_SERVICE),
                        new LoginFragmentClickableSpan(ClickableSpanAction.PRIVACY_POLICY),
                        new LoginFragmentClickableSpan(ClickableSpanAction.COOKIE_POLICY)
                );

        mSignUpTermsOfServiceEtcTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mSignUpTermsOfServiceEtcTextView.setText(terms, TextView.BufferType.SPANNABLE);
    }

    /**
     * Maps each phase to an analytics screen name; it runs on create and on each real phase
     * change.
     */
    private static void logCurrentPhase(@NonNull Context context, @NonNull Phase currentPhase) {
        switch (currentPhase) {
            case EMAIL_VERIFICATION:
                Analytics.logGAScreen(context, "EmailVerification", null);
                break;
            case LOGIN:
                Analytics.logGAScreen(context, "Login", null);
                break;
            case SIGN_UP:
                Analytics.logGAScreen(context, "SignUp", null);
                break;
        }
    }
}
