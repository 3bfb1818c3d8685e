/*
 * Builds and launches app screens described by a ScreenInterface. Arguments collect in one Bundle,
 * and fragment() turns them into a fragment whose arguments also carry the screen under "screen".
 * openForResult picks the path by screen type: SCREEN replaces the fragment in the main content
 * container, and OVERLAY adds a fragment on top of it, as a peek when "peek_mode" is true. Other
 * entry points start the launcher activity with the bundle under "ROOT_SCREEN", "CHILD_SCREEN" or
 * "TOP_SCREEN". Back-stack entries are named with the lowercase screen name, which popToScreen
 * matches when unwinding, and unpack rebuilds a builder from a bundle carrying "screen".
 */
package com.callevik.attendee.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.AnimRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.app.AppCompatActivity;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.transition.TransitionSet;

import com.callevik.attendee.activities.NavigationDrawerActivity;
import com.callevik.attendee.transition.Scale;
import com.callevik.ngapi.R;
import com.callevik.ngapi.objects.NgapiObject;
import com.callevik.shared.utils.Tweak;
import com.callevik.shared.utils.ViewUtils;
import com.callevik.utilities.ELog;
import com.callevik.utilities.GsonParcelable;
import com.callevik.utilities.RequestCodeInterface;
import com.callevik.utilities.ScreenInterface;

import java.io.Serializable;
import java.util.Locale;

public class ScreenBuilder {
    private static final String TAG = ScreenBuilder.class.getSimpleName();

    /**
     * These defaults are used only by the custom-animation fallback in openAsFragment.
     * setTransitions overrides them, and neither the overlay nor the peek path reads them.
     */
    private Integer mEnterTransition = R.anim.slide_in_right;
    private Integer mExitTransition = R.anim.slide_out_left;
    @NonNull private ScreenInterface mScreen;
    /**
     * Holds every argument for the screen. The referrer goes in under "fragment_referrer" at
     * construction, so each fragment and intent built from this builder carries it.
     */
    @NonNull private Bundle mExtras;

    /**
     * Prevent the pop animation from playing. This is so screen swapping animations don't produce
     * a pop.
     */
    public static boolean sDisablePopAnimation = false;

    public ScreenBuilder(@NonNull ScreenInterface screen, Referrer referrer) {
        mScreen = screen;
        mExtras = new Bundle();
        mExtras.putParcelable("fragment_referrer", referrer);
    }

    /**
     * Returns an empty intent pointing to the activity with the launcher intent filter for the current app.
     */
    public static Intent mainActivity(@NonNull Context context) {
        // FLAG_ACTIVITY_CLEAR_TOP with SINGLE_TOP hands the intent to an existing launcher
        // activity instead of stacking a new one. NEW_TASK lets a non-Activity context start it.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Clears the stack and creates a new activity at the top, then start that activity.
     *
     * @param context The current context
     */
    public static void resetStack(@NonNull Context context) {
        Intent intent = mainActivity(context);
        // CLEAR_TASK only takes effect together with NEW_TASK. It finishes every activity in the
        // task, so the launcher activity becomes the only one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // A pending transition can be overridden only on an Activity. The "nothing" animations
        // make the reset show no slide.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.nothing, R.anim.nothing);
        }
    }

    @NonNull
    public ScreenInterface getScreen() {
        return mScreen;
    }

    public String getObjectId() {
        return mExtras.getString("fragment_objectid");
    }

    /**
     * The cast is unchecked. A missing key yields null, and a wrong T fails with
     * ClassCastException in the caller, not here. openForResult reads "peek_mode" as a Boolean
     * this way.
     */
    public <T> T getExtra(String key) {
        return (T) mExtras.get(key);
    }

    public ScreenBuilder setObjectId(String objectId) {
        mExtras.putString("fragment_objectid", objectId);
        return this;
    }

    public ScreenBuilder setObject(GsonParcelable apiObject) {
        mExtras.putParcelable("fragment_parcel", apiObject);
        // An NgapiObject also sets "fragment_objectid" to its public id, overwriting an earlier
        // setObjectId; calling setObjectId afterwards wins. A null object stores a null parcel and
        // leaves the id alone.
        if (apiObject != null && apiObject instanceof NgapiObject) {
            mExtras.putString("fragment_objectid", ((NgapiObject) apiObject).getPublicObjectId());
        }
        return this;
    }

    /**
     * Resource ids of the animations, only works when opened as a fragment.
     */
    public ScreenBuilder setTransitions(@AnimRes int enter, @AnimRes int exit) {
        mEnterTransition = enter;
        mExitTransition = exit;
        return this;
    }

    public ScreenBuilder putExtra(String key, String value) {
        mExtras.putString(key, value);
        return this;
    }

    public ScreenBuilder putExtra(String key, Bundle bundle) {
        mExtras.putBundle(key, bundle);
        return this;
    }

    public ScreenBuilder putExtra(String key, int integer) {
        mExtras.putInt(key, integer);
        return this;
    }

    public ScreenBuilder putExtra(String key, boolean bool) {
        mExtras.putBoolean(key, bool);
        return this;
    }

    public ScreenBuilder putExtra(String key, float f) {
        mExtras.putFloat(key, f);
        return this;
    }

    public ScreenBuilder putExtra(String key, Serializable serializable) {
        mExtras.putSerializable(key, serializable);
        return this;
    }

    public ScreenBuilder putExtra(String key, Parcelable parcelable) {
        mExtras.putParcelable(key, parcelable);
        return this;
    }

    public ScreenBuilder putAllExtras(Bundle bundle) {
        if (bundle != null) {
            // Keys already present are overwritten. In unpack, a "fragment_referrer" inside the
            // bundle therefore replaces the referrer passed to the constructor.
            mExtras.putAll(bundle);
        }
        return this;
    }

    @NonNull
    public Fragment fragment() {
        Fragment fragment = null;
        try {
            // newInstance needs an accessible no-argument constructor. Failures are logged and
            // rethrown as NullPointerException, so callers never receive null.
            fragment = (Fragment) mScreen.getFragmentClass().newInstance();
        } catch (InstantiationException e) {
            ELog.e(TAG, "Can't instantiate fragment " + mScreen, e);
            throw new NullPointerException("Can't instantiate fragment " + mScreen);
        } catch (IllegalAccessException e) {
            ELog.e(TAG, "Can't instantiate fragment " + mScreen, e);
            throw new NullPointerException("Can't instantiate fragment " + mScreen);
        }

        // A fresh Bundle per call gives each fragment its own arguments. "screen" is written
        // before mExtras, so an extra named "screen" would replace it.
        Bundle extras = new Bundle();
        extras.putSerializable("screen", mScreen);
        extras.putAll(mExtras);
        fragment.setArguments(extras);
        return fragment;
    }

    public void open(Context context) {
        // A null request code makes the new fragment's target request code 999.
        openForResult(context, null);
    }

    /**
     * Replaces the current screen with the given screen. This should only be used by screens that know
     * what they are doing and don't want to let the user return to them :)
     */
    public void replace(Context context) {
        // Will only work on a fragment.
        if (context instanceof Activity) {
            // Only SCREEN types can be replaced; overlays throw. Non-AppCompat activities fall
            // through and nothing happens.
            if (mScreen.getScreenType() != ScreenInterface.ScreenType.SCREEN) {
                throw new RuntimeException("Can't replace with a " + mScreen.getScreenType());
            }

            try {
                if (context instanceof AppCompatActivity) {
                    KeyboardUtils.hideKeyboard(context);
                    FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                    Fragment oldFragment = fragmentManager.findFragmentById(R.id.main_content_view);
                    Fragment newFragment = fragment();
                    // The new fragment inherits the old one's target and request code, so its
                    // result goes where the replaced screen's would have. The container must
                    // already hold a fragment here.
                    newFragment.setTargetFragment(oldFragment.getTargetFragment(), oldFragment.getTargetRequestCode());
                    // Immediately pop the old one.
                    sDisablePopAnimation = true;
                    // The pop must be immediate so it runs while the flag is set. A queued pop
                    // would run after the reset and play its animation.
                    fragmentManager.popBackStackImmediate();
                    sDisablePopAnimation = false;
                    // Now open the new one.
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    // Enter and exit are 0, so the swap shows no animation. The pop pair still
                    // slides when the user later backs out of the new screen.
                    fragmentTransaction.setCustomAnimations(0, 0, R.anim.slide_in_left, R.anim.slide_out_right)
                            .replace(R.id.main_content_view, newFragment)
                            .addToBackStack(getScreen().toString().toLowerCase(Locale.US))
                            .commit();

                    // Runs the commit now, so the back stack is settled when replace returns.
                    fragmentManager.executePendingTransactions();
                }
            } catch (IllegalStateException e) {
                // Fragment transactions throw IllegalStateException, for example when committed
                // after the activity saved its state. It is logged instead of crashing.
                ELog.e(TAG, "fragment state weirdness", e);
            }
        }
    }

    public void openForResult(@NonNull Context context, @Nullable RequestCodeInterface requestCode) {
        // Guards despite the annotation: a null context logs a warning and opens nothing.
        if (context == null) {
            ELog.w(TAG, "Can't open screen " + mScreen + " because context is null");
            return;
        }
        // Close the drawer.
        if (context instanceof NavigationDrawerActivity) {
            ((NavigationDrawerActivity) context).closeDrawers();
        }
        KeyboardUtils.hideKeyboard(context);

        switch (mScreen.getScreenType()) {
            case OVERLAY:
                // An absent "peek_mode" extra reads as null and falls back to a plain overlay.
                final Boolean peek = getExtra("peek_mode");
                if (peek != null && peek) {
                    openAsPeek(context, requestCode);
                } else {
                    openAsOverlay(context, requestCode);
                }
                break;
            case SCREEN:
                openAsFragment(context, requestCode);
                break;

            default:
                // Any screen type other than OVERLAY or SCREEN throws.
                throw new RuntimeException("Unknown screen type " + mScreen.getScreenType());
        }
    }

    /**
     * Overlays use add rather than replace, so the current fragment stays underneath and is shown
     * again on back. A context that is not a FragmentActivity opens nothing.
     */
    private void openAsOverlay(Context context, @Nullable RequestCodeInterface requestCode) {
        if (context instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
            final Fragment current = fm.findFragmentById(R.id.main_content_view);
            Fragment newFragment = fragment();
            // Falls back to request code 999 when none is given, matching openAsFragment and
            // openAsPeek.
            newFragment.setTargetFragment(current, requestCode == null? 999 : requestCode.getIntCode());
            FragmentTransaction transaction = fm.beginTransaction();

            // On Lollipop and up, with the transitions tweak enabled, framework transitions are
            // used. The underlying fragment's exit and reenter transitions are cleared so that
            // only the overlay animates.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Tweak.TRANSITIONS.enabled(context)) {
                newFragment.setEnterTransition(TransitionInflater.from(context).inflateTransition(R.transition.modal_fragment_transition));
                newFragment.setExitTransition(TransitionInflater.from(context).inflateTransition(R.transition.modal_fragment_transition));

                // Clear the transitions of the underlying fragment.
                if (current != null) {
                    current.setExitTransition(null);
                    current.setReenterTransition(null);
                }
            } else {
                // Fallback: the overlay fades in on enter and fades out on pop, while the fragment
                // beneath does not move.
                transaction = transaction.setCustomAnimations(R.anim.fade_in, R.anim.nothing, R.anim.nothing, R.anim.fade_out);
            }

            transaction
                    .add(R.id.main_content_view, newFragment)
                    .addToBackStack(getScreen().toString().toLowerCase(Locale.US)).commit();

        }
    }

    /**
     * Follows the same steps as openAsOverlay. The only difference is that framework transitions
     * come from createPeekTransition instead of the inflated modal transition.
     */
    private void openAsPeek(Context context, @Nullable RequestCodeInterface requestCode) {
        if (context instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
            final Fragment current = fm.findFragmentById(R.id.main_content_view);
            Fragment newFragment = fragment();
            newFragment.setTargetFragment(current, requestCode == null? 999 : requestCode.getIntCode());
            FragmentTransaction transaction = fm.beginTransaction();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Tweak.TRANSITIONS.enabled(context)) {
                // Each call builds a separate set, so enter and exit do not share one Transition
                // instance.
                newFragment.setEnterTransition(createPeekTransition());
                newFragment.setExitTransition(createPeekTransition());

                // Clear the transitions of the underlying fragment.
                if (current != null) {
                    current.setExitTransition(null);
                    current.setReenterTransition(null);
                }
            } else {
                transaction = transaction.setCustomAnimations(R.anim.fade_in, R.anim.nothing, R.anim.nothing, R.anim.fade_out);
            }

            transaction
                    .add(R.id.main_content_view, newFragment)
                    .addToBackStack(getScreen().toString().toLowerCase(Locale.US)).commit();

        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private Transition createPeekTransition() {
        // Mode 3: both appearing and disappearing.
        Fade fade = new Fade(3);
        // The background fades over 200 ms while the content scales over 300 ms. A TransitionSet
        // plays its children together by default, so the scale ends 100 ms after the fade.
        fade.setDuration(200);
        // Targets limit each transition to the view with that id inside the fragment's layout.
        fade.addTarget(R.id.modal_background);

        Scale scale = new Scale(3);
        scale.setDuration(300);
        scale.addTarget(R.id.modal_content);

        TransitionSet set = new TransitionSet();
        set.addTransition(fade);
        set.addTransition(scale);
        return set;
    }

    /**
     * Screens replace the fragment in the container and are tagged with the lowercase screen name.
     * Both the fragment tag and the back-stack name use it, which popToScreen depends on.
     */
    private void openAsFragment(Context context, @Nullable RequestCodeInterface requestCode) {
        if (context instanceof FragmentActivity) {
            FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            Fragment oldFragment = fragmentManager.findFragmentById(R.id.main_content_view);
            Fragment newFragment = fragment();
            newFragment.setTargetFragment(oldFragment, requestCode == null? 999 : requestCode.getIntCode());

            String tag = getScreen().toString().toLowerCase(Locale.US);

            // If we're currently running transition tests, skip transitions.
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            // With sSkipAnimations set, neither framework transitions nor custom animations are
            // applied.
            if (!ViewUtils.sSkipAnimations) {
                // Fragments implementing TransitionableFragment supply their own framework
                // transitions, but only on Lollipop and up with the tweak enabled. All others get
                // the slide animations.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                        Tweak.TRANSITIONS.enabled(context) &&
                        newFragment instanceof TransitionableFragment) {
                    newFragment.setEnterTransition(((TransitionableFragment) newFragment).buildViewEnterTransition(context));
                    newFragment.setExitTransition(((TransitionableFragment) newFragment).buildViewExitTransition(context));
                } else {
                    // Enter and exit come from setTransitions, or the slide defaults. The pop pair
                    // always slides back from the left.
                    transaction = transaction.setCustomAnimations(
                            mEnterTransition,
                            mExitTransition,
                            R.anim.slide_in_left,
                            R.anim.slide_out_right);
                }
            }

            try {
                transaction.replace(R.id.main_content_view, newFragment, tag)
                        .addToBackStack(tag)
                        .commit();
            } catch (IllegalStateException e) {
                ELog.e(TAG, "fragment state weirdness", e);
            }
        } else {
            // A context without a fragment manager, such as an application context, cannot host
            // the fragment. A new Exception is logged for its stack trace, and the screen starts
            // as a child of the launcher activity; the request code is dropped.
            ELog.e(TAG, "can't open " + this + " as child of " + context + ": forcing new stack.", new Exception());
            openAsNewStack(context);
        }
    }

    public void openAsNewStack(Context context) {
        KeyboardUtils.hideKeyboard(context);
        context.startActivity(getMainIntentWithChild(context));
    }

    public void openAsMainView(Context context) {
        KeyboardUtils.hideKeyboard(context);
        // Sends the screen under "ROOT_SCREEN" with "navigation_menu" set to true.
        context.startActivity(getMainIntentWithRoot(context));
    }

    /**
     * Opens a new top-level screen. This should make sure the fragment gets opened and closed as we need.
     */
    public void openAtTop(Context context) {
        KeyboardUtils.hideKeyboard(context);
        Intent mainIntent = mainActivity(context);
        Bundle extras = new Bundle();
        extras.putSerializable("screen", mScreen);
        extras.putAll(mExtras);

        // The bundle goes under "TOP_SCREEN". Because of the flags from mainActivity, an existing
        // launcher activity receives it instead of a new instance.
        mainIntent.putExtra("TOP_SCREEN", extras);
        context.startActivity(mainIntent);
    }

    @NonNull
    private Intent getMainIntentWithRoot(Context context) {
        Intent mainIntent = mainActivity(context);
        Bundle extras = new Bundle();
        // Each intent helper builds the same bundle as fragment(), with "screen" plus all extras,
        // and differs only in the key it is stored under.
        extras.putSerializable("screen", mScreen);
        extras.putAll(mExtras);
        extras.putBoolean("navigation_menu", true);

        mainIntent.putExtra("ROOT_SCREEN", extras);
        return mainIntent;
    }

    @NonNull
    private Intent getMainIntentWithChild(Context context) {
        Intent mainIntent = mainActivity(context);
        Bundle extras = new Bundle();
        extras.putSerializable("screen", mScreen);
        extras.putAll(mExtras);

        mainIntent.putExtra("CHILD_SCREEN", extras);
        return mainIntent;
    }

    public PendingIntent getStackAsPendingIntent(Context context, int notificationId) {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // The stack holds only the launcher intent carrying the screen as a child. The
        // notification id doubles as the request code, so distinct ids give distinct
        // PendingIntents; with FLAG_UPDATE_CURRENT, a repeated id gets its extras replaced.
        stackBuilder.addNextIntent(getMainIntentWithChild(context));
        return stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Nullable
    public static ScreenBuilder unpack(Bundle bundle, @NonNull Referrer referrer) {
        // Returns null for a null bundle, a bundle without "screen", or any RuntimeException while
        // reading it, such as a failed cast. All keys, "screen" included, are copied into the
        // extras.
        if (bundle != null) {
            try {
                ScreenInterface screen = (ScreenInterface) bundle.getSerializable("screen");
                if (screen != null) {
                    return new ScreenBuilder(screen, referrer).putAllExtras(bundle);
                }
            } catch (RuntimeException e) {
                ELog.e(TAG, "Failed to unpack screenbuilder: " + e.getMessage(), e);
            }
        }
        return null;
    }

    /**
     * Pops fragments off the backstack until the given screen is on top, or the stack is empty.
     *
     * @param context This has to be an instance of FragmentActivity.
     * @param screen The screen to pop back to.
     */
    public static void popToScreen(Context context, ScreenInterface screen) {
        KeyboardUtils.hideKeyboard(context);

        final String tagToFind;
        if (screen == null) {
            // A null screen searches for the name "dummy". Unless an entry has that name, the loop
            // empties the whole stack.
            tagToFind = "dummy";
        } else {
            tagToFind = screen.toString().toLowerCase(Locale.US);
        }

        if (context instanceof FragmentActivity) {
            FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            // pop fragments off the stack until the target is on top.
            while(true) {
                Fragment fragToPop = fragmentManager.findFragmentById(R.id.main_content_view);

                if (fragToPop != null) {
                    // The target link is cleared before the name check. Even the fragment left on
                    // top, once the target is found, no longer points at a target.
                    fragToPop.setTargetFragment(null, 0);
                }

                int count = fragmentManager.getBackStackEntryCount();
                if (count == 0) {
                    // Stack is now empty, we're done.
                    break;
                }
                FragmentManager.BackStackEntry stackEntry = fragmentManager.getBackStackEntryAt(count - 1);
                // Example: with back-stack names home, list, detail and target "list", detail is
                // popped, the top entry then reads "list", and the loop stops with list showing.
                if (stackEntry.getName().equals(tagToFind)) {
                    // Found the fragment we want.
                    break;
                } else {
                    ELog.i(TAG, "popping " + stackEntry.getName() + " / " + (fragToPop == null? "null" : fragToPop.getClass().getSimpleName()));
                    // A false return means nothing was popped. Stopping here prevents an endless
                    // loop.
                    if (!fragmentManager.popBackStackImmediate()) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Pops the current fragment off the stack if it is the same class as the given screen.
     * @return false if the current fragment is NOT the same as the given screen.
     */
    public static boolean popIfTopMost(Context context, ScreenInterface screen) {
        if (context == null || screen == null) {
            return false;
        }
        // The context must be a FragmentActivity; anything else fails the cast with
        // ClassCastException.
        FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
        Fragment topMost =  fragmentManager.findFragmentById(R.id.main_content_view);
        // Matches the exact class only; a subclass of the screen's fragment class does not count.
        // The pop removes the whole top back-stack entry.
        if (topMost != null && screen.getFragmentClass() == topMost.getClass()) {
            fragmentManager.popBackStackImmediate();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Lets a fragment supply the enter and exit transitions openAsFragment sets on Lollipop and
     * up, instead of the slide custom animations.
     */
    public interface TransitionableFragment {
        Transition buildViewEnterTransition(Context context);
        Transition buildViewExitTransition(Context context);
    }
}
