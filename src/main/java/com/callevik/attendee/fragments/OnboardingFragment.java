/*
 * Shows an intro screen whose full-screen background cross-fades through three raw images, with a
 * button that opens the login screen and a skip button that goes back. createBinding installs the
 * image switcher, the click handlers and the first image, and onResume starts a Timer whose ticks
 * post setNextImage to the UI thread every five seconds until onPause cancels it. Decoded bitmaps
 * are kept through weak references keyed by image index, so they are reused until the garbage
 * collector reclaims them. onResume also asks the Smart Lock helper for credentials, and a found
 * credential jumps straight to login with it attached.
 */
package com.callevik.attendee.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.callevik.attendee.R;
import com.callevik.attendee.databinding.OnboardingFragmentBinding;
import com.callevik.shared.fragments.CommonDataBindingFragment;
import com.callevik.shared.fragments.CommonFragment;
import com.callevik.shared.fragments.LoginFragment;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.GsonParcelable;
import com.callevik.shared.utilities.ScreenBuilder;
import com.google.android.gms.auth.api.credentials.Credential;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class OnboardingFragment extends CommonDataBindingFragment<OnboardingFragmentBinding, GsonParcelable> {
    public static final int BACKGROUND_IMAGE_DURATION = 5000;// In ms = 5 seconds

    /**
     * The array order is the display order; mCurrentImageIndex walks it and wraps back to 0 after
     * the last entry.
     */
    int[] mImages = new int[] { R.raw.img_intro_1, R.raw.img_intro_2, R.raw.img_intro_3};
    /**
     * Index of the image the next setNextImage call will show; it is advanced right after each
     * display.
     */
    int mCurrentImageIndex = 0;
    /**
     * Weak references let the bitmaps be collected under memory pressure; an entry whose get()
     * returns null is decoded again rather than treated as cached.
     */
    Map<Integer, WeakReference<Bitmap>> mBackgroundBitmaps;
    /**
     * Holds a timer only between onResume and onPause; onPause nulls it after cancelling, and each
     * onResume creates a fresh one.
     */
    Timer mTimer;

    /**
     * Reference size that the decoder's sample size is derived from; see the halving loop in
     * setNextImage.
     */
    static int DEFAULT_IMAGE_WIDTH = 1440;
    static int DEFAULT_IMAGE_HEIGHT = 2560;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setGACategory(Analytics.GACategory.ONBOARDING);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        logGAScreen("Onboarding");
    }

    @NonNull
    @Override
    protected OnboardingFragmentBinding createBinding(LayoutInflater inflater,
        ViewGroup container) {
        OnboardingFragmentBinding binding = OnboardingFragmentBinding.inflate(inflater, container, false);

        // Force line breaks in the caption
        if ("Find your next experience today".equals(binding.caption.getText())) {
            binding.caption.setText("Find your next\nexperience\ntoday");
        }
        // The factory supplies the views the switcher alternates between; each one fills the
        // switcher and center-crops, so an image smaller than the screen is scaled up to cover it.
        binding.background.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                ImageView myView = new ImageView(OnboardingFragment.this.getActivity());
                myView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                myView.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return myView;
            }
        });

        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToLogin(null);
            }
        });

        binding.skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

        // The cache must exist before setNextImage, which reads it.
        mBackgroundBitmaps = new ArrayMap<>();
        // Shows image 0 at once and advances the index to 1, so the first timer tick shows the
        // second image.
        setNextImage(binding);

        // The fade animations are attached after the first image is set, so that first image
        // appears without fading in.
        binding.background.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.onboarding_fade_in));
        binding.background.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.onboarding_fade_out));

        return binding;
    }

    private void goToLogin(Class<? extends CommonFragment> next) {
        // With null, the next-screen extra is stored as null; the only caller in this class passes
        // null.
        ScreenBuilder nextScreen = next == null ? null : ScreenBuilder.untyped(next);
        ScreenBuilder.untyped(LoginFragment.class)
                .putExtra("bundle_source", "Onboarding")
                .putExtra("bundle_next_screen", nextScreen)
                .putExtra("BUNDLE_SHOW_SKIP", true)
                .replace(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();

        startBackgroundRotation();
        mSmartLockHelper.requestSmartLockCredentials(false);
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mTimer != null) {
            // Cancelling stops future ticks, but a setNextImage already posted to the view may
            // still run once.
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * This skips the onboarding screen if there's a Smart Lock Credential selected
     * @param credential Selected credential
     * @param wasExplicitlyChosen True if the user explicitly chose smart lock on the picker, false if autoselect
     */
    @Override
    public void onSmartLockCredentialsFound(final Credential credential, boolean wasExplicitlyChosen) {
        if (credential != null && mBinding != null) {
            logGAEvent(Analytics.GAAction.SMART_LOCK_PREFILLED);

            // Wait 10ms before going to the next page
            mBinding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Unlike goToLogin, no next-screen extra is added; the credential is passed so
                    // the login screen can use it.
                    ScreenBuilder.untyped(LoginFragment.class)
                        .putExtra("bundle_source", "Onboarding")
                        .putExtra("BUNDLE_SMARTLOCK_CREDENTIAL", credential)
                        .putExtra("BUNDLE_SHOW_SKIP", true)
                        .replace(getActivity());
                }
            }, 10);
        }
    }

    void setNextImage(OnboardingFragmentBinding binding) {
        if (binding != null) {
            // Load the next image from resources
            Bitmap bitmap = null;

            // Don't reload Bitmap from disk if already loaded
            if (mBackgroundBitmaps.get(mCurrentImageIndex) != null) {
                bitmap = mBackgroundBitmaps.get(mCurrentImageIndex).get();
            }

            if (bitmap == null) {
                Display display = getActivity().getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                int screenWidth = size.x;
                int screenHeight = size.y;

                int width = DEFAULT_IMAGE_WIDTH;
                int height = DEFAULT_IMAGE_HEIGHT;

                int scaleFactor = 0;
                // Halves both sizes while the screen is smaller in both directions, e.g. a
                // 1080x1920 screen: 1440x2560 becomes 720x1280, then 1080 < 720 fails, giving
                // scaleFactor 1 and inSampleSize 2; a screen of 1440x2560 or larger keeps
                // scaleFactor 0.
                while (screenWidth < width && screenHeight < height) {
                    scaleFactor++;
                    width /= 2;
                    height /= 2;
                }

                int imageResourceId = mImages[mCurrentImageIndex];

                BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                // RGB_565 uses two bytes per pixel instead of four and drops alpha; inScaled false
                // turns off density scaling, so only inSampleSize changes the decoded size.
                bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
                bitmapOptions.inScaled = false;
                bitmapOptions.inSampleSize = ((int)Math.pow(2, scaleFactor));

                // Get decoded bitmap
                bitmap = BitmapFactory.decodeResource(getResources(), imageResourceId, bitmapOptions);
                // Cached by the index that was just shown, before the index is advanced below.
                mBackgroundBitmaps.put(mCurrentImageIndex, new WeakReference<Bitmap>(bitmap));
            }

            binding.background.setImageDrawable(new BitmapDrawable(getResources(), bitmap));

            // Increment to next image
            mCurrentImageIndex++;
            // Wraps to the start so the three images loop indefinitely.
            if (mCurrentImageIndex == mImages.length) {
                mCurrentImageIndex = 0;
            }
        }
    }

    private void startBackgroundRotation() {
        if (mBinding != null) {
            mTimer = new Timer();
            // The first tick comes after one full interval, not immediately. TimerTask runs on the
            // timer's own thread, so the image change is posted to the view to run on the UI
            // thread.
            mTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    if (mBinding.background != null) {
                        mBinding.background.post(new Runnable() {
                            @Override
                            public void run() {
                                setNextImage(mBinding);
                            }
                        });
                    }
                }
            }, BACKGROUND_IMAGE_DURATION, BACKGROUND_IMAGE_DURATION);
        }
    }
}
