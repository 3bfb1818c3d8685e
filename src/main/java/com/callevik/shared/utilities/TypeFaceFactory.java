/*
 * Enum singleton that loads three typefaces from the app assets on first request and caches them
 * in INSTANCE's fields. getTypefaceFromWeight maps a FontWeight to one of the three getters, and
 * FontWeight.getByKey turns a numeric key into a weight. A getter returns null when its context is
 * null or loading throws.
 */
package com.callevik.shared.utilities;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public enum TypeFaceFactory {
    INSTANCE;

    /**
     * Paths are relative to the assets folder, as Typeface.createFromAsset reads them.
     */
    public static final String bentonLight = "fonts/fbW1rihTn5.ttf";
    public static final String bentonRegular = "fonts/fbk5S0Fe86.ttf";
    public static final String bentonMedium = "fonts/fbL8pv7S7S.ttf";

    private Typeface typefaceLight;
    private Typeface typefaceRegular;
    /**
     * Filled from the bentonMedium file and returned for BOLD.
     */
    private Typeface typefaceSemiBold;

    public enum FontWeight {
        LIGHT(1),
        REGULAR(3),
        BOLD(6);

        /**
         * Keyed by mKey, not by name; getByKey returns null for a key with no weight, such as 2.
         */
        private static final Map<Integer, FontWeight> STRING_TO_ENUM = new HashMap<>();

        static {
            for (FontWeight v : values()) {
                STRING_TO_ENUM.put(v.mKey, v);
            }
        }

        private int mKey;

        FontWeight(int key) {
            mKey = key;
        }

        public static FontWeight getByKey(int key) {
            return STRING_TO_ENUM.get(key);
        }
    }

    @NonNull
    public static Typeface getTypefaceFromWeight(Context context, FontWeight weight) {
        // A null weight throws NullPointerException at the switch; REGULAR and any unlisted weight
        // fall to default.
        switch (weight) {
            case LIGHT:
                return INSTANCE.getTypeFaceLight(context);
            case BOLD:
                return INSTANCE.getTypeFaceBold(context);
            default:
                return INSTANCE.getTypeFaceRegular(context);
        }
    }

    public Typeface getTypeFaceLight(Context c) {
        Typeface tf = null;
        if (c != null) {
            try {
                // Cached only after a successful load; if createFromAsset throws, the field stays
                // null and the next call tries again.
                if (typefaceLight == null) {
                    typefaceLight = Typeface.createFromAsset(c.getAssets(), bentonLight);
                }
                tf = typefaceLight;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return tf;
    }

    public Typeface getTypeFaceRegular(Context c) {
        Typeface tf = null;
        if (c != null) {
            try {
                if (typefaceRegular == null) {
                    typefaceRegular = Typeface.createFromAsset(c.getAssets(), bentonRegular);
                }

                tf = typefaceRegular;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return tf;
    }

    public Typeface getTypeFaceBold(Context c) {
        Typeface tf = null;
        if (c != null) {
            try {
                if (typefaceSemiBold == null) {
                    typefaceSemiBold = Typeface.createFromAsset(c.getAssets(), bentonMedium);
                }
                tf = typefaceSemiBold;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return tf;
    }
}
