package com.callevik.attendee.activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.CheckResult;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callevik.attendee.api.ConnectionException;
import com.callevik.attendee.api.ProfileApi;
import com.callevik.attendee.components.CustomTypefaceSpan;
import com.callevik.attendee.database.Profile;
import com.callevik.attendee.utils.ActivityUtils;
import com.callevik.attendee.utils.Analytics;
import com.callevik.attendee.utils.CallevikPermissionUtil;
import com.callevik.attendee.utils.GoogleClientHelper;
import com.callevik.attendee.utils.KeyboardUtils;
import com.callevik.attendee.utils.LoginProtected;
import com.callevik.attendee.utils.NetworkThreadPool;
import com.callevik.attendee.utils.PermissionProtected;
import com.callevik.attendee.utils.Referrer;
import com.callevik.attendee.utils.ResUtils;
import com.callevik.attendee.utils.ScreenBuilder;
import com.callevik.attendee.utils.SmartLockHelper;
import com.callevik.attendee.utils.TypeFaceFactory;
import com.callevik.ngapi.R;
import com.callevik.utilities.AuthUtils;
import com.callevik.utilities.ELog;
import com.callevik.utilities.EventBusHelper;
import com.callevik.utilities.GsonParcelable;
import com.callevik.utilities.ScreenInterface;
import com.callevik.utilities.SharedScreen;
import com.google.android.gms.auth.api.credentials.Credential;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Provides reasonable defaults for generic fragment spawning activities.
 *
 * <p>
 * This required your {@link Activity} to be an instance of {@link SimpleWrapperActivity}
 * </p>
 * 
 * @param <T> the type of object passed optionally to the fragment
 * @see SimpleWrapperActivity
 */
public abstract class CommonFragment<T extends GsonParcelable> extends Fragment implements
        SmartLockHelper.SmartLockListener, SimpleWrapperActivity.SimpleWrapperFragment {

    public static final String PARCEL_URIPARAMS = "fragment_uriparams";
    public static final String GA_CATEGORY_KEY = "GA_CATEGORY_KEY";
    public static final String LAUNCHED_FROM_BUNDLE_NAME = "launched_from";


    public enum LaunchedFrom {
        DISCOVERY_VIEW,
        DISCOVERY_MAP,
        SAVED_EVENTS,
        SEARCH,
        EVENTS_BY_ORGANIZER,
        DEEP_LINK,
        RALLY,
        OTHER
    }

    private static final String TAG = "CommonFragment";

    private static final String STATE_FIRST_OPEN_COMPLETE = "save_first_load_fired";

    @Nullable
    protected Analytics.GACategory mGACategory;

    private Toolbar mToolbarReference;

    /**
     * Typically will be a {@link Parcelable} representation of an object from
     * Callevik's API.
     */
    private T mApiObject;
    private String mApiObjectId;

    public SmartLockHelper mSmartLockHelper = new SmartLockHelper();

    private boolean mFirstOpenComplete;

    private boolean mShowingLoginOverlay = false;
    private boolean mShowingPermissionOverlay = false;

    private boolean mIsResumed = false;

    private Referrer mReferrer;

    @Nullable
    static Analytics.GACategory getGACategory(@Nullable LaunchedFrom launchedFrom) {
        Analytics.GACategory category = null;
        if (launchedFrom != null) {
            switch (launchedFrom) {
                case DISCOVERY_VIEW:
                    category = Analytics.GACategory.HOME;
                    break;
                case DISCOVERY_MAP:
                    category = Analytics.GACategory.BROWSE_MAP;
                    break;
                case SAVED_EVENTS:
                    category = Analytics.GACategory.PROFILE;
                    break;
                case SEARCH:
                    category = Analytics.GACategory.SEARCH;
                    break;
                case EVENTS_BY_ORGANIZER:
                    category = Analytics.GACategory.ORGANIZER;
                    break;
                case RALLY:
                    category = Analytics.GACategory.RALLY;
                    break;
            }
        }
        return category;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onAttach(Context context) {
        super.onAttach(context);

        if (getArguments() != null) {
            T source = getArguments().getParcelable("fragment_parcel");
            // The argument parcel is cloned so that changes to mApiObject do not alter the object
            // stored in the arguments, which is read again on every attach.
            mApiObject = (T) ActivityUtils.parcelClone(source);
            mApiObjectId = getArguments().getString("fragment_objectid");
            mReferrer = getArguments().getParcelable("fragment_referrer");
            // A missing referrer becomes an empty one, so getReferrer is non-null whenever
            // arguments exist. Without arguments it stays null.
            if (mReferrer == null) {
                mReferrer = new Referrer();
            }
            mGACategory = (Analytics.GACategory) getArguments().getSerializable(GA_CATEGORY_KEY);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistration in onDestroy. Moving either side would
        // leave the bus holding a destroyed fragment or miss Profile events.
        EventBusHelper.getEventBus().register(this);

        mSmartLockHelper.onCreate(this, savedInstanceState);

        if (savedInstanceState != null) {
            mFirstOpenComplete = savedInstanceState.getBoolean(STATE_FIRST_OPEN_COMPLETE);

            // A saved object overrides the one cloned from the arguments in onAttach, keeping
            // edits made before a configuration change. A null saved value keeps the argument
            // copy.
            T savedApiObject = savedInstanceState.getParcelable("fragment_parcel");
            if (savedApiObject != null) {
                mApiObject = savedApiObject;
            }
            // This replaces the category from the arguments even when the saved value is null.
            mGACategory = (Analytics.GACategory) savedInstanceState.getSerializable(GA_CATEGORY_KEY);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        View content = null;
        // When the activity is finishing, this returns null and no view is built. Subclass code
        // that assumes a view exists must tolerate that.
        if (!getActivity().isFinishing()) {
            // Login protection is checked first, so a class that is both login- and
            // permission-protected shows only the login overlay until the user logs in.
            if (isLoginProtected() && !AuthUtils.isLoggedIn(getActivity())) {
                mShowingLoginOverlay = true;
                content = createLoginOverlayView(inflater, container);
            } else if (CallevikPermissionUtil.isPermissionAnnotationPresent(getClass())
                       && !CallevikPermissionUtil.isUserPermitted(getContext(), getClass())) {
                mShowingPermissionOverlay = true;
                content = createPermissionOverlayView(inflater, container);
            }

            // Reached when neither overlay was created. Both flags are reset because a reload may
            // follow an earlier overlay state.
            if (content == null) {
                // The user can see the whole thing, so mShowing...Overlay should be false
                mShowingLoginOverlay = false;
                mShowingPermissionOverlay = false;

                content = onCreateCommonView(inflater, container);
            }
        }

        return content;
    }

    /**
     * Return the view for the common fragment. This method will be called if the user does not
     * need to login to the app to use all the views in this fragment.
     */
    public abstract View onCreateCommonView(LayoutInflater inflater, @Nullable ViewGroup container);

    @Override
    public void onStart() {
        super.onStart();
        // mFirstOpenComplete is saved in onSaveInstanceState, so onFirstOpen fires once per
        // logical screen, not again after a recreation.
        if (mFirstOpenComplete == false) {
            mFirstOpenComplete = true;
            onFirstOpen();
        }
    }

    /**
     * Called the first time a fragment is exposed, even if it didn't make it
     * through {@link #onViewCreated(View, Bundle)}
     * 
     * Called after the fragment has been started. Override to kick off your own
     * special action.
     */
    public void onFirstOpen() {
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onResume() {
        super.onResume();

        mIsResumed = true;

        // Checks the login state. If the login state has changed, then reloads
        // the content of the fragment --- i.e. hides the login overlay.
        if (isLoginProtected() && mShowingLoginOverlay == AuthUtils.isLoggedIn(getActivity())) {
            reloadFragment();
        }

        // Checks the permission state. If permission status has changed, then hide the prompt
        if (!mShowingLoginOverlay
                && mShowingPermissionOverlay == CallevikPermissionUtil.isUserPermitted(getContext(), getClass())) {
            reloadFragment();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsResumed = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // smart lock helper
        mSmartLockHelper.onSaveInstanceState(outState);

        outState.putParcelable("fragment_parcel", mApiObject);

        // save common fragment preferences
        outState.putBoolean(STATE_FIRST_OPEN_COMPLETE, mFirstOpenComplete);
        outState.putSerializable(GA_CATEGORY_KEY, mGACategory);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mSmartLockHelper.onActivityResult(requestCode, resultCode, data);
        // Forwards results to nested fragments that are still live. Detached or removing children
        // are skipped so they don't handle results after teardown.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment childFragment : fragments) {
                if (childFragment != null && !childFragment.isDetached() && !childFragment.isRemoving()) {
                    childFragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the navigation listener drops the anonymous listener that references this
        // fragment, since the toolbar is owned by the destroyed view.
        if (mToolbarReference != null) {
            mToolbarReference.setNavigationOnClickListener(null);
            mToolbarReference = null;
        }

        // release the view bindings
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        mSmartLockHelper.onDestroy();

        EventBusHelper.getEventBus().unregister(this);
    }

    /**
     * A subscriber method for CommonFragment events. It ensures this class always exposes at least
     * one event handler when it registers with the bus in onCreate.
     */
    public void onEventMainThread(CommonFragment pointless) {}

    /**
     * Reloads the fragment when the user's permission state no longer matches whether the
     * permission overlay is shown.
     */
    public void onEventMainThread(Profile profile) {
        // Profile events arrive on the main thread through the event bus. They use the same
        // mismatch test as onResume, so a permission change while visible swaps the overlay
        // without waiting for a resume.
        if (mIsResumed && CallevikPermissionUtil.isUserPermitted(getContext(), getClass()) == mShowingPermissionOverlay) {
            reloadFragment();
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * With a fragment-owned toolbar, the title is styled directly on it. Otherwise it goes to the
     * activity's support action bar, if one exists. A null title becomes an empty string in both
     * cases.
     */
    public void setActionBarTitle(@Nullable String title) {
        if (mToolbarReference == null) {
            if (getActivity() != null) {
                final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
                setCustomFontTitleInActionBar(actionBar, title == null ? "" : title);
            }
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder(title == null ? "" : title);
            Typeface typeFace = TypeFaceFactory.INSTANCE.getTypeFaceRegular(mToolbarReference.getContext());
            // The span covers the whole title, and its inclusive flags let it cover any text
            // inserted at either end.
            builder.setSpan(new CustomTypefaceSpan("", typeFace), 0, builder.length(),
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            mToolbarReference.setTitleTextAppearance(mToolbarReference.getContext(), R.style.text_toolbar_title);
            mToolbarReference.setTitle(builder);
        }
    }

    public void setActionBarTitle(@StringRes int resId) {
        if (getActivity() != null) {
            setActionBarTitle(getString(resId));
        }
    }

    @Nullable
    public T getApiObject() {
        return mApiObject;
    }

    public void setApiObject(T apiObject) {
        mApiObject = apiObject;
    }

    @Nullable
    public String getApiObjectId() {
        return mApiObjectId;
    }

    @Override
    public ScreenInterface getScreen() {
        // Assumes arguments were set. The screen value is read as stored, with no default.
        return (ScreenInterface) getArguments().getSerializable("screen");
    }

    public Referrer getReferrer() {
        return mReferrer;
    }

    protected String getUriParameter(String key) {
        // Assumes arguments were set. Returns null when the bundle has no URI parameters or the
        // key is absent.
        Bundle uriParams = getArguments().getBundle(PARCEL_URIPARAMS);

        return uriParams != null ? uriParams.getString(key) : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!(getActivity() instanceof SimpleWrapperActivity)) {
            ELog.w(TAG, "Common fragment requires SimpleWrapperActivity!");
        }

        setHasOptionsMenu(true);
    }

    public boolean onTagFound(@NonNull Tag tag) {
        return false;
    }

    protected final void goBack() {
        if (getActivity() != null) {
            KeyboardUtils.hideKeyboard(getActivity());
            getSimpleWrapperActivity().goBack();
        }
    }

    /**
     * Resumes the target fragment by hand before leaving. Callers must have set a target fragment,
     * since getTargetFragment is dereferenced without a check.
     */
    void kickAndGoBack() {
        getTargetFragment().onResume();
        goBack();
    }

    /**
     * Called when the toolbar's up button is pressed. Override this method if you want to
     * respond to it differently than going up.
     * <p/>
     * <b>WARNING</b>If you override this method and do not handle the up action
     * and don't call goBack your fragment will trap your user!
     * <p/>
     *
     * @see #goUp()
     */
    protected void onUpPressed() {
        goUp();
    }

    protected final void goUp() {
        goBack();
    }
    
    /**
     * Use this to send your internal objects back to the target fragment.
     */
    public void goBackWithResult(Parcelable parcelableResult) {
        goBackWithResult((Object) parcelableResult);
    }

    /**
     * Use this to send your internal objects back to the target fragment.
     */
    public void goBackWithResult(Serializable serializableResult) {
        goBackWithResult((Object) serializableResult);
    }

    /**
     * Puts the result into the extras of the intent returned to the target fragment.
     */
    private void goBackWithResult(Object result) {
        Intent popbackResult = new Intent();
        // Parcelable is tested first, so an object that is both Parcelable and Serializable is
        // stored as Parcelable under common_result.
        if (result instanceof Parcelable) {
            popbackResult.putExtra("common_result", (Parcelable) result);
        } else if (result instanceof Serializable) {
            popbackResult.putExtra("common_result", (Serializable) result);
        }
        goBackWithResult(popbackResult);
    }

    /**
     * Goes back and passes the {@link Intent} to your target fragment.
     */
    public void goBackWithResult(Intent popbackResult) {
        // goBack runs before the result is delivered. The target receives the result with
        // RESULT_OK and its original request code, and nothing is delivered without a target.
        if (getActivity() != null) {
            goBack();
            if (getTargetFragment() != null) {
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, popbackResult);
            }
        }
    }

    /**
     * 
     * @param referrer the referrer to propagate to the login screen if
     *            the user is prompted to signup
     */
    @SuppressLint("InflateParams") // This is to pass a null parent when inflating
    public void showLoginPrompt(@NonNull final Referrer referrer, String gASource) {
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        final View dialogView = inflater.inflate(R.layout.connect_to_eb_dialog, null);

        final TextView title = (TextView) dialogView.findViewById(R.id.connect_to_eb_dialog_title);
        final TextView desc = (TextView) dialogView.findViewById(R.id.connect_to_eb_dialog_desc);

        title.setText(R.string.event_detail_save_event_fb_login_title);
        desc.setText(R.string.please_sign_up_or_log_in_to_callevik_to_see_saved_events);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogView);
        final Dialog dialog = builder.create();

        final View getStartedButton = (View) dialogView.findViewById(R.id.button_get_started);
        getStartedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss the dialog before heading to the login screen.
                dialog.dismiss();

                // click on get started
                new ScreenBuilder(SharedScreen.LOGIN, referrer) //
                        .putExtra("bundle_source", "Saved Events") //
                        .putExtra("BUNDLE_SUBTITLE",
                                  R.string.please_sign_up_or_log_in_to_callevik_to_see_saved_events) //
                                  .open(getActivity());

            }
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public void onSmartLockCredentialsFound(Credential credential, boolean wasExplicitlyChosen) {
    }

    @Override
    public void onSmartLockCredentialsSaved() {
    }

    @ColorInt
    public int getColorAccent() {
        return ResUtils.getAttribute(getContext(), R.attr.colorAccent);
    }

    @SuppressWarnings("unused")
    @ColorInt
    public int getColorAccentSecondary() {
        return ResUtils.getAttribute(getContext(), R.attr.colorAccentSecondary);
    }

    @ColorInt
    protected int getColor(final @ColorRes int colorRes) {
        return ContextCompat.getColor(getActivity(), colorRes);
    }

    protected Drawable getDrawable(@DrawableRes int drawableResId) {
        return ContextCompat.getDrawable(getActivity(), drawableResId);
    }

    /**
     * A fragment-owned toolbar is not tied to the activity's menu, so its menu is cleared and
     * rebuilt here. Otherwise the activity menu is invalidated.
     */
    protected void invalidateOptionsMenu() {
        if (mToolbarReference != null) {
            mToolbarReference.getMenu().clear();
            onCreateOptionsMenu(mToolbarReference.getMenu(), getActivity().getMenuInflater());
        } else {
            getActivity().supportInvalidateOptionsMenu();
        }
    }

    /**
     * Creates the overlay that the user sees --- a login prompt that blocks access to the rest of
     * the {@link Fragment}.
     */
    private View createLoginOverlayView(LayoutInflater inflater, @Nullable ViewGroup container) {
        LoginProtected loginProtectedAnnotation = (LoginProtected) getClass().getAnnotation(LoginProtected.class);
        View overlay = inflater.inflate(R.layout.common_fragment_login_overlay, container, false);

        ImageView image = (ImageView) overlay.findViewById(R.id.login_overlay_image);
        image.setImageResource(loginProtectedAnnotation.imageResId());

        int titleResId = loginProtectedAnnotation.titleResId();
        TextView title = (TextView) overlay.findViewById(R.id.login_overlay_title);
        // A title id of 0 in the annotation falls back to a default title. The image and message
        // ids are used as given.
        title.setText(titleResId == 0 ? R.string.hold_up : titleResId);

        TextView message = (TextView) overlay.findViewById(R.id.login_overlay_message);
        message.setText(loginProtectedAnnotation.messageResId());

        View loginButton = overlay.findViewById(R.id.login_overlay_login_button);
        loginButton.setOnClickListener(getOnClickListener(loginProtectedAnnotation, SharedScreen.LOGIN,
                                                          Analytics.GAAction.AUTH_ATTEMPT));

        final Toolbar toolbar = (Toolbar) overlay.findViewById(R.id.overlay_toolbar);
        setToolbar(toolbar, !isOrganizerApp());

        return overlay;
    }

    private View.OnClickListener getOnClickListener(final LoginProtected loginProtectedAnnotation,
                                                   final ScreenInterface screen,
                                                   final Analytics.GAAction gaAction) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ScreenBuilder(screen,
                        getReferrer() != null ? getReferrer() : new Referrer())
                        .putExtra("BUNDLE_LOGIN_ONLY", isOrganizerApp())
                        .putExtra("bundle_source", loginProtectedAnnotation.source())
                        .putExtra("BUNDLE_SUBTITLE", loginProtectedAnnotation.messageResId())
                        .open(getActivity());

                // Only the Profile source maps to a category, so other sources open the screen
                // without logging a GA event.
                if (gaCategoryFromSource(loginProtectedAnnotation.source()) != null) {
                    Analytics.logGAEvent(getActivity(),
                                         gaCategoryFromSource(loginProtectedAnnotation.source()),
                                         gaAction,
                                         null,
                                         null);
                }
            }
        };
    }

    @NonNull
    protected SimpleWrapperActivity getSimpleWrapperActivity() {
        if (!(getActivity() instanceof SimpleWrapperActivity)) {
            throw new AssertionError(
                    "Activity is not a SimpleWrapperActivity (is a "
                            + (getActivity() == null ? "null" : getActivity().getClass().getCanonicalName()) + ")");
        }
        return (SimpleWrapperActivity) getActivity();
    }

    protected boolean isOrganizerApp() {
        return getSimpleWrapperActivity().isOrganizerApp();
    }

    private Analytics.GACategory gaCategoryFromSource(final String source) {
        Analytics.GACategory category = null;

        if (source != null) {
            switch (source) {
                case "Profile":
                    category = Analytics.GACategory.PROFILE;
                    break;
            }
        }

        return category;
    }

    /**
     * Creates the overlay that denies the user access to the rest of the {@link Fragment}.
     */
    private View createPermissionOverlayView(LayoutInflater inflater, @Nullable ViewGroup container) {
        PermissionProtected annotation = CallevikPermissionUtil.getPermissionProtectedAnnotation(getClass());
        View overlay = inflater.inflate(R.layout.overlay_permission, container, false);

        ImageView image = (ImageView) overlay.findViewById(R.id.permission_overlay_image);
        image.setImageResource(annotation.imageResId());

        int titleResId = annotation.titleResId();
        TextView title = (TextView) overlay.findViewById(R.id.permission_overlay_title);
        title.setText(titleResId == 0 ? R.string.you_need_permission : titleResId);

        TextView message = (TextView) overlay.findViewById(R.id.permission_overlay_message);
        message.setText(annotation.messageResId());

        final Toolbar toolbar = (Toolbar) overlay.findViewById(R.id.toolbar);
        setToolbar(toolbar, false);
        setActionBarTitle(annotation.actionBarTitleResId());

        return overlay;
    }

    private boolean isLoginProtected() {
        boolean isLoginProtected = getClass().isAnnotationPresent(LoginProtected.class);

        return isLoginProtected;
    }

    void showKeyboardForView(final View view) {
        if (view == null) {
            return;
        }
        // When the fragment is resumed, the view is already laid out, so a 200 ms delay is used
        // before focusing. Otherwise it waits for the first layout pass and removes the listener
        // so it fires only once.
        if (mIsResumed) {
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        view.requestFocus();
                        KeyboardUtils.showKeyboard(getActivity(), view);
                    }
                }
            }, 200);
        } else {
            ViewTreeObserver vto = view.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @TargetApi(16)
                @Override
                public void onGlobalLayout() {
                    // API 16 renamed the removal method, and older devices still need the
                    // deprecated name.
                    if (Build.VERSION.SDK_INT >= 16) {
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null) {
                                view.requestFocus();
                                KeyboardUtils.showKeyboard(getActivity(), view);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * True while either overlay replaces the fragment's content.
     */
    public boolean isOverlayed() {
        return mShowingLoginOverlay || mShowingPermissionOverlay;
    }

    void reloadFragment() {
        if (isAdded()) {
            // Detaching and re-attaching the same instance tears down and recreates the view, so
            // onCreateView runs again and re-picks overlay or content. The fragment and its
            // arguments survive. The isAdded check skips fragments that have no manager to commit
            // against.
            getFragmentManager().beginTransaction().detach(this).attach(this).commit();
        }
    }

    /**
     * The CommonFragment only resumes on the activity if it is visible. If
     * multiple {@link CommonFragment}s are supported, there is the possibility
     * that a fragment was removed but still considered resumed until the
     * FragmentTransaction is complete. This method returns if the fragment is
     * resumed on the activity.
     */
    public boolean isResumedCompat() {
        // Tracks onResume and onPause here instead of relying on isResumed, for the reason given
        // above.
        return mIsResumed;
    }

    /**
     * Ensure that we are using an activity theme if we need to inflate a menu item
     * @return Activity theme context or fragment's host context. May return null if detached.
     */
    @NonNull
    public Context getToolbarContext() {
        // Order of preference: the fragment toolbar's context, then the action bar's themed
        // context, then the activity's toolbar view, and finally the activity itself. When
        // detached, getContext may return null despite the NonNull annotation.
        Context themedContext;
        if (mToolbarReference != null) {
            themedContext = mToolbarReference.getContext();
        } else if (getActivity() == null) {
            themedContext = getContext();
        } else {
            final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                themedContext = actionBar.getThemedContext();
            } else {
                View toolbar = getActivity().findViewById(R.id.toolbar);
                themedContext = toolbar != null ? toolbar.getContext() : getActivity();
            }
        }
        return themedContext;
    }

    /**
     * The toolbar is stored before it is checked for null, so passing null drops any previous
     * toolbar reference. The title is set to empty after navigation setup, and setActionBarTitle
     * is expected to fill it.
     */
    protected void setToolbar(final Toolbar toolbar, boolean blackenStatusBar) {
        mToolbarReference = toolbar;
        if (toolbar != null) {
            if (isOrganizerApp()) {
                toolbar.setContentInsetsAbsolute(getContext().getResources()
                        .getDimensionPixelSize(R.dimen.toolbar_left_inset), 0);
            }
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    return onOptionsItemSelected(item);
                }
            });
            // The menu is cleared before inflating to avoid duplicate items when setToolbar is
            // called again, for example after reloadFragment.
            toolbar.getMenu().clear();
            onCreateOptionsMenu(toolbar.getMenu(), getActivity().getMenuInflater());
            colorStatusBar(blackenStatusBar);
            setToolbarNavigation(toolbar);
            toolbar.setTitle("");
        }
    }


    @Deprecated
    protected void setSupportActionBar(Toolbar toolbar, boolean blackenStatusBar) {
        if (isOrganizerApp()) {
            toolbar.setContentInsetsAbsolute(getContext().getResources()
                    .getDimensionPixelSize(R.dimen.toolbar_left_inset), 0);
        }
        ((SimpleWrapperActivity) getActivity()).setSupportActionBar(toolbar);
        toolbar.setTitle("");
        colorStatusBar(blackenStatusBar);
        setToolbarNavigation(toolbar);
    }

    private void colorStatusBar(boolean blackenStatusBar) {
        // Status bar colour is set only on Lollipop and newer. The organizer app uses the theme's
        // status bar colour and ignores blackenStatusBar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (isOrganizerApp()) {
                getActivity().getWindow()
                        .setStatusBarColor(ResUtils.getColor(getActivity(), android.R.attr.statusBarColor));
            } else if (blackenStatusBar) {
                getActivity().getWindow().setStatusBarColor(0xFF000000);
            } else {
                getActivity().getWindow().setStatusBarColor(0xFFE57200);
            }
        }
    }

    // Updates the title of the application to use the custom font face we've specified.
    private void setCustomFontTitleInActionBar(ActionBar actionBar, String title) {
        if (actionBar != null) {
            SpannableStringBuilder builder = new SpannableStringBuilder(title);
            Typeface typeFace = TypeFaceFactory.INSTANCE.getTypeFaceRegular(actionBar.getThemedContext());
            builder.setSpan(new CustomTypefaceSpan("", typeFace), 0, builder.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            actionBar.setTitle(builder);
        }
    }

    /**
     * Sets the icons and listeners on the action bar navigation views.
     *
     * @param toolbar {@link Toolbar} to customize
     */
    void setToolbarNavigation(@NonNull Toolbar toolbar) {
        // The navigation_menu argument switches the icon to the drawer opener. Its click does
        // nothing unless the host is a NavigationDrawerActivity. Otherwise it is an up arrow that
        // routes through onUpPressed.
        if (getArguments().getBoolean("navigation_menu")) {
            // The drawable is mutated before tinting so the tint does not leak to other users of
            // the same shared drawable resource.
            Drawable navIcon = DrawableCompat.wrap(getDrawable(R.drawable.ic_menu_nav_24dp).mutate());
            DrawableCompat.setTint(navIcon, ResUtils.getColor(toolbar.getContext(), R.attr.colorControlNormal));
            toolbar.setNavigationIcon(navIcon);
            toolbar.setNavigationContentDescription(R.string.drawer_open_description);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() instanceof NavigationDrawerActivity) {
                        ((NavigationDrawerActivity) getActivity()).openDrawers();
                    }
                }
            });
        } else {
            final Drawable backIndicator =
                    DrawableCompat.wrap(getDrawable(R.drawable.ic_arrow_back_nav_24dp).mutate());
            DrawableCompat.setTint(backIndicator, ResUtils.getColor(toolbar.getContext(), R.attr.colorControlNormal));

            toolbar.setNavigationIcon(backIndicator);
            toolbar.setNavigationContentDescription(R.string.action_bar_up_description);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onUpPressed();
                }
            });
        }

        // Add a lead View with the action bar height
        final View view = new View(getActivity());
        view.setMinimumHeight(ResUtils.getDimension(getActivity(), R.attr.actionBarSize));
        // A zero-width child with the action bar height keeps the toolbar at least that tall even
        // when it has no title or menu.
        toolbar.addView(view, new Toolbar.LayoutParams(0, view.getMinimumHeight()));

        // Tint the overflow icon
        final Drawable overflow = toolbar.getOverflowIcon();
        if (overflow != null) {
            final Drawable greyOverflow = DrawableCompat.wrap(overflow);
            DrawableCompat.setTint(greyOverflow, ResUtils.getColor(toolbar.getContext(), R.attr.colorControlNormal));
            toolbar.setOverflowIcon(greyOverflow);
        }
    }

    /**
     * Checks if we have the correct runtime permission.
     *
     * @param permission the name of the permission to check
     * @return true if we have the permission else false.
     */
    @CheckResult
    protected boolean hasPermission(@NonNull final String permission) {
        // Returns false while detached instead of throwing.
        return getContext() != null && ContextCompat.checkSelfPermission(getContext(), permission) ==
                PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Reads the support library's private mNextAnim field by reflection to learn the animation
     * resource of the parent's exit. For example, a 300 ms exit animation on the parent yields
     * 300. Any failure, or a resource id of 0, returns defValue.
     */
    private static long getNextAnimationDuration(Fragment fragment, long defValue) {
        try {
            Field mNextAnim = Fragment.class.getDeclaredField("mNextAnim");
            mNextAnim.setAccessible(true);

            int nextAnimResource = mNextAnim.getInt(fragment);
            if (nextAnimResource != 0) {
                Animation nextAnim = AnimationUtils.loadAnimation(fragment.getActivity(), nextAnimResource);

                // Keep the default duration if AnimationUtils couldn't load the next animation
                if (nextAnim != null) {
                    defValue = nextAnim.getDuration();
                }
            }
        } catch (NoSuchFieldException | IllegalAccessException | Resources.NotFoundException e) {
            Log.w(TAG, "Unable to load next animation from parent.", e);
        }

        return defValue;
    }

    /**
     * Keeps a child fragment visible while its parent is being removed, for as long as the
     * parent's next animation lasts, and replaces the animation with an empty one when pop
     * animations are disabled.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Fragment parent = getParentFragment();
        // While the parent is being removed, a child would otherwise vanish at once. An alpha 1 to
        // 1 animation keeps it fully visible for the parent's animation length, which defaults to
        // 250 ms when that length cannot be read.
        if (!enter && parent != null && parent.isRemoving()) {
            Animation animation = new AlphaAnimation(1, 1);
            animation.setDuration(getNextAnimationDuration(parent, 250L));
            return animation;
        } else if (ScreenBuilder.sDisablePopAnimation) {
            //Setting animation as null doesn't work all the time for some reason.
            Animation animation = new Animation() { };
            animation.setDuration(200);
            return animation;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    /**
     * Makes the call through the wrapper activity's {@link com.callevik.attendee.utils.GoogleClientHelper}.
     */
    @Override
    public void makeGoogleApiCall(final GoogleClientHelper.GoogleApiCall googleApiCall, Runnable failure) {
        getGoogleClientHelper().makeGoogleApiCall(googleApiCall, failure);
    }

    private GoogleClientHelper getGoogleClientHelper() {
        return ((SimpleWrapperActivity) getActivity()).getGoogleClientHelper();
    }

    /**
     * Log a Google Analytics screen view with the API object ID.
     *
     * @param screen the screen name for Google Analytics
     */
    protected void logGAScreen(final String screen) {
        Analytics.logGAScreen(getActivity(), screen, getApiObjectId());
    }

    /**
     * Shows a spinner, then fetches SSO data off the main thread before opening the URL
     * externally.
     */
    protected void openSsoCallevikUrl(final String url) {
        if (getActivity() != null) {
            ActivityUtils.showUniqueSpinnerDialog(getActivity(), R.string.loading_please_wait);
            new SsoUrlOpenTask(this, url).start();
        }
    }

    private static class SsoUrlOpenTask extends ApiTask<CommonFragment, String> {
        String mUrl;

        protected SsoUrlOpenTask(@NonNull CommonFragment fragment, final String url) {
            super(fragment);
            mUrl = url;
        }

        @Override
        protected String onBackgroundThread() throws ConnectionException {
            // This runs on a pool thread and uses the application context held by the task, not
            // the fragment.
            ProfileApi.SsoDataResponse ssoDataResponse = new ProfileApi(getContext()).getSsoData();
            return ssoDataResponse == null ? null : ssoDataResponse.ssoData;
        }

        @Override
        protected void onMainThread(CommonFragment fragment, String result) {
            // Dismisses the spinner shown by openSsoCallevikUrl. It only runs if the fragment
            // still has a view, so otherwise the spinner is not dismissed here.
            ActivityUtils.dismisSingleDialog();
            Uri.Builder builder = Uri.parse(mUrl).buildUpon();
            // A null or empty result, including the null sent after a connection error, opens the
            // plain URL without the ssodata parameter.
            if (!TextUtils.isEmpty(result)) {
                builder.appendQueryParameter("ssodata", result);
            }

            fragment.openExternalUrl(builder.build());
        }
    }

    protected void openExternalUrl(final Uri uri) {
        ELog.i(TAG, "opening <" + uri + "> in external chooser");
        // A fixed web URL is used only to find which installed apps handle http VIEW intents. The
        // real uri is set on each targeted intent afterwards.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.callevik.com"));
        PackageManager packageManager = getActivity().getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(browserIntent, 0);

        List<Intent> targetedShareIntents = new ArrayList<>();
        for (ResolveInfo currentInfo : activities) {
            String packageName = currentInfo.activityInfo.packageName;
            // Packages whose names contain com.callevik are excluded, so the chooser never
            // offers these apps themselves.
            if (!packageName.contains("com.callevik")) {
                Intent targetedShareIntent = new Intent(Intent.ACTION_VIEW, uri);
                targetedShareIntent.setPackage(packageName);
                targetedShareIntent.setData(uri);
                targetedShareIntents.add(targetedShareIntent);
            }
        }

        // With no other handler, this falls back to an explicit Chrome intent. startActivity
        // throws ActivityNotFoundException if that package is absent.
        if (targetedShareIntents.size() == 0) {
            Intent targetedShareIntent = new Intent(Intent.ACTION_VIEW);
            targetedShareIntent.setPackage("com.android.chrome");
            targetedShareIntent.setData(uri);
            getActivity().startActivity(targetedShareIntent);
        } else {
            // The first intent becomes the chooser's main target and the rest become initial
            // intents. An empty title string is passed to the chooser.
            Intent intent = Intent.createChooser(targetedShareIntents.remove(0), "");
            intent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                            targetedShareIntents.toArray(new Parcelable[targetedShareIntents.size()]));
            getActivity().startActivity(intent);
        }
    }

    /**
     * Perform a task on a BackgroundThread & run a callback on the ForegroundThread.
     *
     * @param <FragmentClassT> Fragment the task is attached to.
     * @param <ResponseClassT> Response type returned. Null for error conditions.
     */
    protected static abstract class ApiTask<FragmentClassT extends CommonFragment, ResponseClassT>
            implements Runnable {

        @NonNull
        private Context mContext;
        @NonNull
        private WeakReference<FragmentClassT> mFragmentRef;

        /**
         * Only the application context is kept strongly. This lets onBackgroundThread use it
         * without holding the activity. The fragment must have an activity at construction.
         */
        ApiTask(@NonNull final FragmentClassT fragment) {
            mContext = fragment.getActivity().getApplicationContext();
            // The weak reference lets a finished fragment be collected while the task is still
            // queued or running.
            mFragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public final void run() {
            ResponseClassT response = null;
            ConnectionException e = null;

            // All Tasks are expected run a background task
            try {
                // Only ConnectionException is caught. Any other exception from the background work
                // propagates out of run on the pool thread and no callback is posted.
                response = onBackgroundThread();
            } catch (ConnectionException ce) {
                ELog.i(TAG, "Caught exception from ApiTask: " + ce);
                e = ce;
            }
            final FragmentClassT fragment = mFragmentRef.get();

            // Check that fragment still attached & post results to main thread
            if (fragment == null || fragment.getView() == null) {
                return;
            }
            final ResponseClassT finalResponse = response;
            final ConnectionException finalConnectionException = e;
            fragment.getView().post(new Runnable() {
                @Override
                public void run() {
                    // The context is checked again on the main thread, because the fragment can
                    // detach between posting and running.
                    if (fragment.getContext() != null) {
                        // On connect errors, return null as our response
                        if (finalConnectionException != null) {
                            onMainThreadError(fragment, finalConnectionException);
                        } else {
                            onMainThread(fragment, finalResponse);
                        }
                    }
                }
            });
        }

        /**
         * Start a task on the BG Thread, calling onMainThread() when completed
         */
        public void start() {
            // The task runs on NetworkThreadPool. Callbacks come back through the fragment view's
            // message queue, never on the calling thread.
            NetworkThreadPool.queueTask(this);
        }

        @NonNull
        public Context getContext() {
            return mContext;
        }

        protected void onMainThreadError(@NonNull FragmentClassT fragment,
                                         @NonNull ConnectionException exception) {
            // Simply return a null response in case implementers ignore exceptions
            onMainThread(fragment, null);
        }


        /**
         * Perform blocking operation on a BG Thread.
         *
         * @return ResponseClassT object.
         */
        @SuppressWarnings("UnusedReturnValue")
        protected abstract ResponseClassT onBackgroundThread() throws ConnectionException;

        /**
         * Cleanup / update UI from the task results. Method is only called if the fragment still
         * has a view and a context.
         *
         * @param fragment previously weakly referenced.
         * @param response response returned by BG Thread. Null on a {@link ConnectionException}.
         */
        protected abstract void onMainThread(@NonNull FragmentClassT fragment,
                                             @Nullable ResponseClassT response);
    }
}
