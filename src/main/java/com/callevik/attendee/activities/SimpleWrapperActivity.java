/*
 * Hosts one fragment per activity, chosen by the serializable "screen" extra: its fragment class
 * is instantiated and receives all intent extras as arguments. Around that fragment the activity
 * handles Calligraphy fonts, the theme and the recents card, the Google Play client lifecycle, an
 * analytics session and server-data fetch on start, a profile refresh on resume, and logout when
 * the event bus reports an unauthorized token while the activity is resumed. Back, home and key
 * events go to the fragment when it implements SimpleWrapperFragment, and activity results are
 * forwarded to a dialog fragment or to the main fragment. Intents may also carry ROOT_SCREEN,
 * CHILD_SCREEN or TOP_SCREEN bundles that rearrange the fragment stack on create and on new
 * intents.
 */
package com.callevik.attendee.activities;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.callevik.attendee.components.ModalLayout;
import com.callevik.attendee.networktasks.CallevikNetworkTask;
import com.callevik.attendee.networktasks.ProfileNetworkTask;
import com.callevik.attendee.networktasks.ServerDataNetworkTask;
import com.callevik.attendee.utils.ActivityUtils;
import com.callevik.attendee.utils.Analytics;
import com.callevik.attendee.utils.CallevikConstants;
import com.callevik.attendee.utils.GoogleClientHelper;
import com.callevik.attendee.utils.Referrer;
import com.callevik.attendee.utils.RefreshUtils;
import com.callevik.attendee.utils.ScreenBuilder;
import com.callevik.ngapi.R;
import com.callevik.utilities.AuthUtils;
import com.callevik.utilities.ELog;
import com.callevik.utilities.EventBusHelper;
import com.callevik.utilities.ScreenInterface;
import com.callevik.utilities.SharedScreen;

import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class SimpleWrapperActivity extends AppCompatActivity {
    private static final String TAG = SimpleWrapperActivity.class.getSimpleName();

    public Object mActivityResult;

    // Google Play client helper
    GoogleClientHelper mGoogleClientHelper = new GoogleClientHelper();
    /**
     * True only between onResume and onPause; the unauthorized-token handler reads it so that only
     * a resumed activity logs out.
     */
    protected boolean mIsResumed;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply the configured fonts to views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Implemented by hosted fragments that want back, key and screen-identity callbacks from this
     * activity.
     */
    public interface SimpleWrapperFragment {
        public ScreenInterface getScreen();
        public boolean onKeyDown(int keyCode, KeyEvent event);
        public void onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenInterface screen = null;
        // A missing extra, or one that fails to deserialize or cast, is treated the same as no
        // screen.
        try {
            screen = (ScreenInterface) getIntent().getSerializableExtra("screen");
        } catch (RuntimeException re) {
        }
        // Without a screen only the empty layout is shown; none of the helpers, the fragment or
        // the event bus registration below are set up.
        if (screen == null) {
            super.onCreate(savedInstanceState);

            ELog.e(TAG, "********** activity instantiated without screen **********");
            setContentView(R.layout.simple_wrapper_activity);
            return;
        }
        Fragment fragment;
        // The fragment class is instantiated before super.onCreate, so a bad screen fails before
        // the activity is set up; each failure is logged and rethrown as a NullPointerException.
        try {
            fragment = (Fragment) screen.getFragmentClass().newInstance();
        } catch (NullPointerException e) {
            ELog.e(TAG, "Can't instantiate fragment " + screen, e);
            throw e;
        } catch (InstantiationException e) {
            ELog.e(TAG, "Can't instantiate fragment " + screen, e);
            throw new NullPointerException("Can't instantiate fragment " + screen);
        } catch (IllegalAccessException e) {
            ELog.e(TAG, "Can't access fragment " + screen, e);
            throw new NullPointerException("Can't access fragment " + screen);
        }
        mGoogleClientHelper.onCreate(this, savedInstanceState);
        // The theme is applied before super.onCreate so it is in place before any view is created.
        setTheme();
        super.onCreate(savedInstanceState);
        ActivityUtils.lockScreenOrientation(this);
        setTaskDescription();

        setUpContentView(fragment);
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and adding another would duplicate it.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Bundle args = new Bundle();
            // The extras exist here because the screen was read from them; every extra, the screen
            // included, becomes a fragment argument.
            args.putAll(getIntent().getExtras());

            fragment.setArguments(args);
            // The tag is the screen's name lowercased with Locale.US so it does not vary with the
            // device locale.
            transaction.add(R.id.main_content_view, fragment, screen.toString().toLowerCase(Locale.US));
            transaction.commit();
        }
        EventBusHelper.getEventBus().register(this);
        openStackFromIntent(getIntent());

        // Each back-stack change rechecks whether a modal layout at the bottom of the container
        // must be brought to the front.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override public void onBackStackChanged() {
                fixFragmentOrder();
            }
        });
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mGoogleClientHelper.onSaveInstanceState(outState);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBusHelper.getEventBus().unregister(this);
        mGoogleClientHelper.onDestroy();
    }

    /**
     * Invoked by the event bus on the main thread when a network task reports an unauthorized
     * token; only a resumed activity with a signed-in user reacts, so background activities ignore
     * it.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(CallevikNetworkTask.UnauthorizedTokenBroadcast b) {
        if (AuthUtils.isLoggedIn(this)) {
            // Ensure we only log out when the activity that receives the broadcast is resumed.
            if (mIsResumed) {
                ELog.i(TAG, "Seen UnauthorizedTokenBroadcast - logging out");

                // Log out within this activity's stack.
                new ScreenBuilder(SharedScreen.LOGOUT, new Referrer())
                        .openAsMainView(this);
            } else {
                ELog.i(TAG, "Seen UnauthorizedTokenBroadcast - but activity is not resumed");
            }
        }
    }

    /**
     * Subclasses may override this to set up a custom content view.
     *  @param fragment Fragment to inflate into main content view.
     */
    protected void setUpContentView(Fragment fragment) {
        setContentView(R.layout.simple_wrapper_activity);
    }

    /**
     * Set the icon and color for the recents (multitasking) card.
     */
    private void setTaskDescription() {
        // Task descriptions with an icon and a color exist from Lollipop on; older versions skip
        // this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Failures here are logged rather than crashing the activity.
            try {
                Bitmap bm = BitmapFactory.decodeResource(getResources(), getTaskDescriptionImage());
                int color = ContextCompat.getColor(this, R.color.task_description_color);
                ActivityManager.TaskDescription td = new ActivityManager.TaskDescription(null, bm, color);
                setTaskDescription(td);
                // If the resource cannot be decoded, bm is null, recycle throws, and the catch
                // below logs the failure instead of crashing.
                bm.recycle();
            } catch (Exception e) {
                ELog.e(TAG, "Could not customize recents card", e);
            }
        }
    }

    @Override protected void onStart() {
        super.onStart();
        // Runs on each start, so coming back from the background also starts an analytics session
        // and requests server data.
        Analytics.startSession(this);
        ServerDataNetworkTask.fetchServerData(getApplicationContext(), false);
        ActivityUtils.registerHockey(this);
    }

    @Override protected void onResume() {
        super.onResume();
        refreshUserIfStale();
        fixFragmentOrder();

        mIsResumed = true;
    }

    private void fixFragmentOrder() {
        // Only the first child is checked: a ModalLayout at index 0 would draw beneath later
        // children, so it is moved to the end of the drawing order.
        ViewGroup contentView = (ViewGroup) findViewById(R.id.main_content_view);
        if(contentView != null && contentView.getChildCount() > 0) {
            View x = contentView.getChildAt(0);
            if(x instanceof ModalLayout) {
                // Ensure the modal is in front of the main content.
                contentView.bringChildToFront(x);
            }
        }
    }

    @Override protected void onPause() {
        super.onPause();

        mIsResumed = false;
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The support library stores a child fragment's index in the bits above 0xFFFF; masking
        // gives the plain request code for logging, so 0x10007 logs as code 7.
        CallevikConstants.RequestCode request = CallevikConstants.RequestCode.fromInt(requestCode & 0xFFFF);
        ELog.i(TAG, "onActivityResult for requestCode " + request + " result " + resultCode);

        if (requestCode > 0xFFFF) {
            ELog.i(TAG, "(request was from a child fragment and superclass will deal with it)");
        }
        // The superclass routes fragment-encoded codes to the fragment that started the request.
        super.onActivityResult(requestCode, resultCode, data);

        // The Google client helper sees every result, whichever component started the request.
        mGoogleClientHelper.onActivityResult(requestCode, resultCode, data);

        // Only codes without fragment bits are delegated here, so a fragment-started request such
        // as 0x10007 is not delivered twice; a fragment tagged dialogFragment takes priority over
        // the main fragment.
        if ((requestCode & 0xFFFF) == requestCode) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("dialogFragment");
            if (fragment != null) {
                ELog.i(TAG, "delegating result to dialog");
                fragment.onActivityResult(requestCode, resultCode, data);
            } else {
                fragment = getSupportFragmentManager().findFragmentById(R.id.main_content_view);
                // A fragment that is detached or being removed is skipped, so the result does not
                // reach a fragment on its way out.
                if (fragment != null && !fragment.isDetached() && !fragment.isRemoving()) {
                    ELog.i(TAG, "delegating result to " + fragment);
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
        // The toolbar home button acts like back: it pops one fragment, or finishes when nothing
        // is left to pop.
        case android.R.id.home:
            goBack();
            handled = true;
            break;
        }
        return handled;
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The activity is reused for the new intent, so its screen-stack extras are applied here
        // as well as in onCreate.
        openStackFromIntent(intent);
    }

    private void openStackFromIntent(Intent intent) {
        // ROOT_SCREEN swaps the main fragment unless the current fragment already shows the same
        // screen, and a navigation drawer activity also highlights that screen in its menu.
        if (intent.hasExtra("ROOT_SCREEN")) {
            ScreenBuilder builder = ScreenBuilder.unpack(intent.getBundleExtra("ROOT_SCREEN"), new Referrer());
            ScreenBuilder.popToScreen(this, null);
            if (builder != null) {
                SimpleWrapperFragment fragment = getCurrentSimpleWrapperFragment();
                if (fragment == null || fragment.getScreen() != builder.getScreen()) {
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.main_content_view, builder.fragment())
                            .commit();
                }
            }
            // Overwritten with null after use, so a later pass over this intent finds no bundle to
            // open.
            intent.putExtra("ROOT_SCREEN", (Bundle) null);
            if (this instanceof NavigationDrawerActivity && builder != null) {
                ((NavigationDrawerActivity) this).selectScreen(builder.getScreen());
            }
        }
        // CHILD_SCREEN opens its screen after popToScreen, while TOP_SCREEN below opens on top of
        // the current stack without popping.
        if (intent.hasExtra("CHILD_SCREEN")) {
            ScreenBuilder builder = ScreenBuilder.unpack(intent.getBundleExtra("CHILD_SCREEN"), new Referrer());
            ScreenBuilder.popToScreen(this, null);
            if (builder != null) builder.open(this);
            intent.putExtra("CHILD_SCREEN", (Bundle) null);
        }
        if (intent.hasExtra("TOP_SCREEN")) {
            ScreenBuilder builder = ScreenBuilder.unpack(intent.getBundleExtra("TOP_SCREEN"), new Referrer());
            if (builder != null) builder.open(this);
            intent.putExtra("TOP_SCREEN", (Bundle) null);
        }
    }

    /**
     * Null when the main container holds no fragment or its fragment does not implement
     * SimpleWrapperFragment.
     */
    @Nullable protected SimpleWrapperFragment getCurrentSimpleWrapperFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_content_view);
        if(fragment instanceof SimpleWrapperFragment) {
            return (SimpleWrapperFragment) fragment;
        }
        return null;
    }

    /**
     * A SimpleWrapperFragment fully owns back handling, so the activity's default back behaviour
     * runs only for other fragments.
     */
    @Override public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_content_view);
        if(fragment instanceof SimpleWrapperFragment) {
            ((SimpleWrapperFragment) fragment).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_content_view);
        // The fragment consumes the key by returning true; otherwise the activity's default
        // handling runs.
        if(fragment instanceof SimpleWrapperFragment && ((SimpleWrapperFragment) fragment).onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public GoogleClientHelper getGoogleClientHelper() {
        return mGoogleClientHelper;
    }

    public abstract boolean isOrganizerApp();

    /**
     * To be implemented by subclass, should apply the app theme.
     */
    protected abstract void setTheme();

    /**
     * To be implemented by subclass, should return a resource id for the recents card image
     */
    protected abstract int getTaskDescriptionImage();

    /**
     * Syncs the profile only when a user is signed in and the profile timeout has elapsed, so
     * calling this on every resume makes no request in between.
     */
    public void refreshUserIfStale() {
        if (AuthUtils.isLoggedIn(this)) {
            if (RefreshUtils.needsRefresh(this, RefreshUtils.Timeout.PROFILE)) {
                ProfileNetworkTask.syncProfile(this);
            }
        }
    }

    public abstract ScreenInterface getEmailSentConfirmationScreen();

    protected void goBack() {
        try {
            // popBackStackImmediate returns false when nothing was popped, and the activity then
            // finishes; an IllegalStateException, such as one thrown after state has been saved,
            // is logged rather than crashing.
            if (!getSupportFragmentManager().popBackStackImmediate()) {
                finish();
            }
        } catch (IllegalStateException e) {
            ELog.e(TAG, "Fragment state weirdness", e);
        }
    }
}
