/*
 * Maps each shared screen to the fragment class that shows it, an optional URL string and a
 * ScreenType, and exposes these through ScreenInterface. Each constant picks one of three
 * constructors: a fragment class alone, a class with a URL, or a class with a type. All values are
 * set once at construction and then only read by the getters.
 */
package com.callevik.utilities;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.callevik.attendee.activities.CommonFragment;
import com.callevik.attendee.activities.CountryFragment;
import com.callevik.attendee.activities.CountryFragmentOverlay;
import com.callevik.attendee.activities.CreatePasswordFragment;
import com.callevik.attendee.activities.EmptyFragment;
import com.callevik.attendee.activities.ImageCropFragment;
import com.callevik.attendee.activities.ImageUploadFragment;
import com.callevik.attendee.activities.LoginFragment;
import com.callevik.attendee.activities.LogoutFragment;
import com.callevik.attendee.activities.RegionFragment;
import com.callevik.attendee.activities.RegionFragmentOverlay;
import com.callevik.attendee.activities.SettingsAcknowledgementsFragment;
import com.callevik.attendee.activities.SettingsLegalFragment;

public enum SharedScreen implements ScreenInterface {
    EMPTY (EmptyFragment.class),
    IMAGE_CROP (ImageCropFragment.class),
    /**
     * Overlay constants use the type constructor, so their URL stays null; no constant here has
     * both a URL and a non-SCREEN type.
     */
    IMAGE_UPLOAD (ImageUploadFragment. class, ScreenType.OVERLAY),
    /**
     * LOGIN goes through the String constructor, giving URL "login" and type SCREEN.
     */
    LOGIN (LoginFragment.class, "login"),
    LOGOUT (LogoutFragment.class),
    COUNTRY_PICKER (CountryFragment.class, "moflo-country"),
    COUNTRY_PICKER_OVERLAY (CountryFragmentOverlay.class, ScreenType.OVERLAY),
    REGION_PICKER (RegionFragment.class, "moflo-region"),
    REGION_PICKER_OVERLAY (RegionFragmentOverlay.class, ScreenType.OVERLAY),
    PASSWORD_RESET (CreatePasswordFragment.class, "passwordreset"),
    SETTINGS_ACKNOWLEGDEMENTS (SettingsAcknowledgementsFragment.class),
    SETTINGS_LEGAL (SettingsLegalFragment.class);

    @Nullable
    private final String mUrl;

    @NonNull
    private final Class<? extends CommonFragment> mClass;

    @NonNull final ScreenType mScreenType;

    /**
     * Choosing this constructor always fixes the type at SCREEN, so a URL-bearing entry cannot be
     * an overlay.
     */
    SharedScreen(@NonNull Class<? extends CommonFragment> fragmentClass, @Nullable String url) {
        this.mUrl = url;
        this.mClass = fragmentClass;
        this.mScreenType = ScreenType.SCREEN;
    }

    SharedScreen(@NonNull Class<? extends CommonFragment> fragmentClass) {
        this.mUrl = null;
        this.mClass = fragmentClass;
        this.mScreenType = ScreenType.SCREEN;
    }

    SharedScreen(@NonNull Class<? extends CommonFragment> fragmentClass, @NonNull ScreenType screenType) {
        this.mUrl = null;
        this.mClass = fragmentClass;
        this.mScreenType = screenType;
    }

    /**
     * Returns null for every constant built without a URL, such as EMPTY or any overlay, so
     * callers need a null check.
     */
    @Nullable
    @Override
    public String getUrl() {
        return this.mUrl;
    }

    @NonNull
    @Override
    public Class<? extends CommonFragment> getFragmentClass() {
        return mClass;
    }

    @NonNull
    @Override
    public ScreenType getScreenType() {
        return mScreenType;
    }
}
