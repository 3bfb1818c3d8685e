/*
 * Shows the onboarding screen: a background that cross-fades through three raw images every five
 * seconds, an email field, and buttons that mark onboarding as seen before going to login, to
 * login with a profile screen queued next, or back. onCreateCommonView binds the views, paints the
 * window black, builds the image switcher and shows the first image. onResume starts a Timer whose
 * ticks post setNextImage to the UI thread, and onPause cancels that timer. Decoded bitmaps are
 * cached by index through weak references, so they can be reclaimed and decoded again on demand. A
 * Smart Lock credential, when found, leads straight to login with that credential.
 */
package com.callevik.attendee.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.callevik.attendee.R;
import com.callevik.attendee.utils.ActivityUtils;
import com.callevik.attendee.utils.ScreenBuilder;
import com.google.android.gms.auth.api.credentials.Credential;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class OnboardingFragment extends CommonFragment {
    public static final transient String TAG = OnboardingFragment.class.getName();
    public static final int BACKGROUND_IMAGE_DURATION = 5000;
    /**
     * Keyed by position in mImages. The weak values let the garbage collector free a bitmap, in
     * which case setNextImage decodes it again.
     */
    Map<Integer, WeakReference<Bitmap>> mBackgroundBitmaps;
    @Nullable @InjectView(R.id.caption) TextView mCaptionTextView;
    @Nullable @InjectView(R.id.onboarding_background) ImageSwitcher mBackgroundImageSwitcher;
    @Nullable @InjectView(R.id.edittext_verify_email) EditText mEmailEditText;
    @Nullable @InjectView(R.id.textinputlayout_verify_email) TextInputLayout mEmailWrapper;
    /**
     * Non-null only between onResume and onPause, which cancels the timer and drops it.
     */
    Timer mTimer;
    int[] mImages = {R.raw.img_intro_1, R.raw.img_intro_2, R.raw.img_intro_3};
    /**
     * Index of the image that setNextImage shows next, kept within 0 to mImages.length - 1 by its
     * wrap-around.
     */
    int mCurrentImageIndex = 0;
    /**
     * Full-size dimensions from which the power-of-two sample size is derived.
     */
    int DEFAULT_IMAGE_HEIGHT = 2560;
    int DEFAULT_IMAGE_WIDTH = 1440;


    @Override
    public View onCreateCommonView(LayoutInflater inflater, @Nullable ViewGroup container) {

        View view = inflater.inflate(R.layout.onboarding_fragment, container, false);
        // Must run before any field access below, since it fills all four injected fields.
        ButterKnife.inject(this, view);
        logGAScreen("Onboarding");

        // The line breaks are added only when the caption still holds exactly this single-line
        // text.
        if("Find your next experience today".equals(mCaptionTextView.getText())) {
            mCaptionTextView.setText("Find your next\nexperience\ntoday");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setStatusBarColor(Color.BLACK);
        }

        // The factory has to be set before the first setImageDrawable, which needs the switcher's
        // ImageViews to exist.
        mBackgroundImageSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            public View makeView() {
                ImageView myView = new ImageView(getActivity());
                myView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                myView.setLayoutParams(new
                        FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
                        FrameLayout.LayoutParams.FILL_PARENT));
                return myView;
            }
        });

        getActivity().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));

        // Created before setNextImage, which reads the map without a null check.
        mBackgroundBitmaps = new ArrayMap<>();
        // Shows image 0 and advances mCurrentImageIndex to 1, so the first timer tick shows image
        // 1.
        setNextImage();

        mBackgroundImageSwitcher.setInAnimation(
                AnimationUtils.loadAnimation(getActivity(), R.anim.onboarding_fade_in));
        mBackgroundImageSwitcher.setOutAnimation(
                AnimationUtils.loadAnimation(getActivity(), R.anim.onboarding_fade_out));

        mEmailEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // Captures any focus listener set before this one, so it is chained and still called
            // rather than replaced.
            View.OnFocusChangeListener listener = mEmailEditText.getOnFocusChangeListener();
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mBackgroundImageSwitcher != null) {
                    // Dims the background to half opacity while the email field has focus and
                    // restores full opacity when focus leaves, over 500 ms.
                    mBackgroundImageSwitcher.animate().alpha(hasFocus ? 0.5f : 1f).setDuration(500);
                }
                if (listener != null) {
                    listener.onFocusChange(v, hasFocus);
                }
            }
        });

        return view;
    }

    @OnClick(R.id.button_onboarding_my_tickets) public void onTicketsClick() {
        ActivityUtils.setSeenOnboarding(getActivity(), true);
        // PROFILE is passed on to the login screen as the name of the screen to open next.
        goToLogin(Screen.PROFILE);
    }

    @OnClick(R.id.button_onboarding_getstarted) public void onSignupClick() {
        ActivityUtils.setSeenOnboarding(getActivity(), true);
        goToLogin(null);
    }

    private void goToLogin(Screen next) {
        // A blank entry is accepted, since whitespace trims to empty. Only a non-empty address
        // that fails validateEmail shows the error and stops navigation.
        String email = mEmailEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(email) && !LoginFragment.validateEmail(email)) {
            mEmailWrapper.setError(getResources().getString(
                    R.string.enter_password_not_valid_email_address));
        } else {
            // Replaces this screen with login, carrying the source tag, the next screen's name or
            // null, and BUNDLE_SHOW_SKIP set to true.
            new ScreenBuilder(Screen.LOGIN, getReferrer())
                    .putExtra("bundle_source", "Onboarding")
                    .putExtra("bundle_next_screen", next == null ? null : next.toString())
                    .putExtra("BUNDLE_SHOW_SKIP", true)
                    .replace(getActivity());
        }
    }

    @OnClick(R.id.button_onboarding_skip) public void onSkipClick() {
        ActivityUtils.setSeenOnboarding(getActivity(), true);
        goBack();
    }

    /**
     * Back marks onboarding as seen, just as the skip button does.
     */
    @Override public void onBackPressed() {
        ActivityUtils.setSeenOnboarding(getActivity(), true);
        super.onBackPressed();
    }

    @Override public void onResume() {
        super.onResume();
        // Each resume builds a fresh Timer, and onPause cancels it, so rotation runs only while
        // the fragment is resumed.
        startBackgroundRotation();
        mSmartLockHelper.requestSmartLockCredentials();
    }

    @Override public void onPause() {
        super.onPause();
        if (mTimer != null) {
            // Cancelling stops future ticks, but a setNextImage already posted to the switcher can
            // still run, which the null checks in setNextImage tolerate.
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override public void onSmartLockCredentialsFound(Credential credential,
            boolean wasExplicitlyChosen) {
        // A null credential leaves the user on the onboarding screen.
        if (credential != null) {
            ActivityUtils.setSeenOnboarding(getActivity(), true);
            if (getView() != null) {
                // Navigation is deferred by 10 ms through the view's message queue, and it is
                // skipped when the view no longer exists.
                getView().postDelayed(() -> new ScreenBuilder(Screen.LOGIN, getReferrer())
                        .putExtra("bundle_source", "Onboarding")
                        .putExtra("BUNDLE_SMARTLOCK_CREDENTIAL", credential)
                        .putExtra("BUNDLE_SHOW_SKIP", true)
                        .replace(getActivity()), 10);
            }
        }
    }
    
    void setNextImage() {
        // Returns early when the fragment is detached or its views are unbound, since a posted
        // timer tick can arrive after that.
        if (getActivity() == null ||getActivity().getWindowManager() == null ||
                mBackgroundImageSwitcher == null)
            return;
        Bitmap drawable = null;
        // A miss covers both an index never decoded and a bitmap whose weak reference has been
        // cleared.
        if (mBackgroundBitmaps.get(mCurrentImageIndex) != null) {
            drawable = mBackgroundBitmaps.get(mCurrentImageIndex).get();
        }
        if (drawable == null) {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            int height = size.y;

            int optWidth = DEFAULT_IMAGE_WIDTH;
            int optHeight = DEFAULT_IMAGE_HEIGHT;
            int div = 0;
            // Halves the target size until either screen dimension reaches it. For example, a
            // 720x1280 screen stops after one halving at 720x1280 with div 1, while a 1440x2560
            // screen never enters the loop.
            while (width < optWidth && height < optHeight) {
                optWidth /= 2;
                optHeight /= 2;
                div++;
            }

            int resid = mImages[mCurrentImageIndex];
            BitmapFactory.Options options = new BitmapFactory.Options();
            // RGB_565 stores two bytes per pixel, and turning off inScaled stops density scaling
            // from undoing the subsampling.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            // Calculate inSampleSize

            options.inScaled = false;
            // The sample size 2^div decodes every second pixel in each direction when div is 1, a
            // quarter of the full pixel count.
            options.inSampleSize = (int) Math.pow(2, div);
            drawable = BitmapFactory.decodeResource(getResources(), resid, options);
            // Only a weak reference is cached, while the BitmapDrawable set on the switcher keeps
            // the bitmap reachable as long as it is displayed.
            mBackgroundBitmaps.put(mCurrentImageIndex, new WeakReference<>(drawable));
        }

        mBackgroundImageSwitcher.setImageDrawable(new BitmapDrawable(getResources(), drawable));
        // Advances and wraps around, so with three images the index runs 0, 1, 2, 0.
        mCurrentImageIndex++;
        if (mCurrentImageIndex == mImages.length) {
            mCurrentImageIndex = 0;
        }
    }

    private void startBackgroundRotation() {
        mTimer = new Timer();
        // The task runs on the Timer's background thread, so the image change is posted to the
        // view's UI thread. The first tick comes after 5000 ms, then one every 5000 ms.
        mTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (mBackgroundImageSwitcher != null) {
                    mBackgroundImageSwitcher.post(new Runnable() {
                        @Override
                        public void run() {
                            setNextImage();
                        }
                    });
                }
            }
        }, BACKGROUND_IMAGE_DURATION, BACKGROUND_IMAGE_DURATION);
    }
}
