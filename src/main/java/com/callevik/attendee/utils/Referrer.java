package com.callevik.attendee.utils;

import android.os.Parcelable;
import android.text.TextUtils;

import com.callevik.legacy.common.logs.ELog;
import com.callevik.legacy.models.network.GsonParcelable;

/**
 * Referrer consists of a platform and three bits of information: view, feature
 * and detail.
 *
 * The encoded referrer looks like: eandVVVVFFFFDDDD...
 *
 * where VVVV is the view, FFFF is the feature and the remainder is the detail.
 */
public class Referrer extends GsonParcelable {
    private static final String TAG = "Referrer";

    public static final String APP_NAME_EAND = "eand";

    protected String mPlatform;
    protected String mView;
    protected String mFeature;
    protected String mDetail;
    protected String mRawReferrer;

    public static final Parcelable.Creator CREATOR = new Creator<Referrer>(Referrer.class);

    /**
     * Empty constructor, only the platform is set.
     */
    public Referrer() {
        mPlatform = APP_NAME_EAND;
        mView = "";
        mFeature = "";
        mDetail = "";
    }

    /**
     * Constructor for encoded referrers in the format eandVVVVFFFFDDDD...
     * We'll break it out into their usable parts.
     * @param referrer A full referrer string
     */
    public Referrer(final String referrer) {
        // A null or empty argument is treated as the bare platform "eand", so the parsed form has
        // empty view, feature and detail.
        String sanitizedReferrer = referrer;
        if (TextUtils.isEmpty(sanitizedReferrer)) { sanitizedReferrer = APP_NAME_EAND; }

        // Accepts only strings starting with "eand". Lengths up to 12 must be a multiple of 4,
        // e.g. "eandABCD" (8) parses but "eandAB" (6) stays raw. Longer strings parse at any
        // length because the detail is free form.
        if (sanitizedReferrer == null || sanitizedReferrer.length() < 4 || !sanitizedReferrer.substring(0, 4).equals(APP_NAME_EAND) || (sanitizedReferrer.length() % 4 != 0 && sanitizedReferrer.length() <= 12)) {
            // not in expected format, keep the string as is
            mRawReferrer = sanitizedReferrer;
        } else {
            // A null raw string marks this as a parsed referrer; toString and every setter test
            // it.
            mRawReferrer = null;

            mPlatform = sanitizedReferrer.substring(0, 4);
            if (sanitizedReferrer.length() >= 8) {
                mView = sanitizedReferrer.substring(4, 8);
            } else {
                mView = "";
            }
            if (sanitizedReferrer.length() >= 12) {
                mFeature = sanitizedReferrer.substring(8, 12);
            } else {
                mFeature = "";
            }
            // Only characters after position 12 belong to the detail, e.g. "eandVIEWFEATxyz" gives
            // detail "xyz".
            if (sanitizedReferrer.length() > 12) {
                mDetail = sanitizedReferrer.substring(12, sanitizedReferrer.length());
            } else {
                mDetail = "";
            }
        }
    }

    /**
     * Constructor with generic view, feature and detail.
     * @param view 4 character code of view
     * @param feature 4 character code of feature
     * @param detail free form detail
     */
    public Referrer(final String view, final String feature, final String detail) {
        mRawReferrer = null;
        mPlatform = APP_NAME_EAND;
        setView(view);
        setFeature(feature);
        setDetail(detail);
    }

    /**
     * Constructor with generic view and feature. No detail.
     * @param view 4 character code of view
     * @param feature 4 character code of feature
     */
    public Referrer(final String view, final String feature) {
        mRawReferrer = null;
        mPlatform = APP_NAME_EAND;
        setView(view);
        setFeature(feature);
    }

    @Override
    public String toString() {
        if (mRawReferrer != null) {
            return mRawReferrer;
        }
        // Parts are concatenated with no separator, so this round-trips through the String
        // constructor only while view and feature are exactly 4 characters or empty.
        return TextUtils.join("", new String[]{mPlatform, mView, mFeature, mDetail});
    }

    /**
     * Output can NOT be parsed, can only be used for display for
     * debugging purposes.
     * @return A prettyfied string for display
     */
    public String toDebugString() {
        if (mRawReferrer != null) {
            return mRawReferrer + " (RAW)";
        }
        // Space-separated for reading; the String constructor cannot split this form back.
        return TextUtils.join(" ", new String[]{mPlatform, mView, mFeature, mDetail});
    }

    public void setView(final String view) {
        if (mRawReferrer != null) {
            ELog.w("can't set view on raw referrer! ignoring: " + view, null);
            return;
        }
        // Empty or null clears the view. Any other length than 4 is rejected and leaves all fields
        // unchanged.
        if (TextUtils.isEmpty(view)) {
            mView = "";
        } else {
            if (view.length() != 4) {
                ELog.e("can't set view to string not 4 chars long! ignoring: " + view, new Exception());
                return;
            }
            mView = view;
        }
        // invalidate feature and detail since this is the first part of the string
        mFeature = "";
        mDetail = "";
    }

    public void setFeature(final String feature) {
        if (mRawReferrer != null) {
            ELog.w("can't set feature on raw referrer! ignoring: " + feature, null);
            return;
        }
        if (TextUtils.isEmpty(feature)) {
            mFeature = "";
        } else {
            if (feature.length() != 4) {
                ELog.e("can't set feature to string not 4 chars long! ignoring: " + feature, new Exception());
                return;
            }
            mFeature = feature;
        }
        // invalidate detail since this is the second part of the string
        mDetail = "";
    }

    public void setDetail(final String detail) {
        if (mRawReferrer != null) {
            ELog.w("can't set detail on raw referrer! ignoring: " + detail, null);
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            mDetail = "";
        } else {
            mDetail = detail;
        }
    }

    public String getDetail() {
        return mDetail;
    }

    public String getFeature() {
        return mFeature;
    }

    public String getView() {
        return mView;
    }

    public String getPlatform() {
        return mPlatform;
    }

    /**
     * The copy is rebuilt from toString, so a raw referrer stays raw. A parsed one with an empty
     * view but a set feature re-parses with that feature taken as the view.
     */
    @Override
    public Referrer clone() {
        return new Referrer(this.toString());
    }
}
