/*
 * Loads three bundled font assets on first use and keeps each resulting Typeface in the single
 * enum instance, so later calls for the same weight reuse one object. Callers pick a FontWeight
 * and call getTypefaceFromWeight, which dispatches to one of three per-weight getters. Each getter
 * returns null for a null context or when loading throws, and because the cached field then stays
 * null, the next call tries to load again.
 */
package com.callevik.attendee.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public enum TypeFaceFactory {

    INSTANCE;

    public static final String bentonLight = "fonts/fbW1rihTn5.ttf";
    public static final String bentonRegular = "fonts/fbk5S0Fe86.ttf";
    public static final String bentonMedium = "fonts/fbL8pv7S7S.ttf";

    public enum FontWeight {
        /**
         * Keys 1, 3 and 6 identify the weights for getByKey; getByKey(6) gives BOLD, while an
         * unlisted key such as 2 gives null because the map has no entry for it.
         */
        LIGHT(1), REGULAR(3), BOLD(6);

        private int mKey;
        FontWeight(int key) {
            mKey = key;
        }

        /**
         * Filled once in the static block during class initialization, after every constant
         * exists, so each key maps to exactly one weight.
         */
        private final static Map<Integer, FontWeight> STRING_TO_ENUM = new HashMap<>();
        static {
            for (FontWeight type : values()) {
                STRING_TO_ENUM.put(type.mKey, type);
            }
        }
        public static FontWeight getByKey(int key) {
            return STRING_TO_ENUM.get(key);
        }
    }

    private Typeface typefaceLight;
    private Typeface typefaceRegular;
    private Typeface typefaceSemiBold;

    @NonNull
    public static Typeface getTypefaceFromWeight(Context context, FontWeight whichFont) {
        Typeface font;
        // A null weight throws NullPointerException at this switch; BOLD is served from the medium
        // asset through getTypeFaceBold.
        switch (whichFont) {
            case LIGHT:
                font = INSTANCE.getTypeFaceLight(context);
                break;
            case REGULAR:
                font = INSTANCE.getTypeFaceRegular(context);
                break;
            case BOLD:
                font = INSTANCE.getTypeFaceBold(context);
                break;
            default:
                font = INSTANCE.getTypeFaceRegular(context);
                break;
        }
        return font;
    }

    public Typeface getTypeFaceLight(Context context) {
        Typeface result = null;
        if (context == null) {
            return result;
        }
        try {
            // Created only while the field is null, so the asset is read once unless an earlier
            // attempt failed.
            if (typefaceLight == null) {
                typefaceLight = Typeface.createFromAsset(context.getAssets(), bentonLight);
            }
            result = typefaceLight;
        }
        catch( Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }


    public Typeface getTypeFaceRegular(Context context) {
        Typeface result = null;
        if (context == null) {
            return result;
        }
        try {
            if (typefaceRegular == null) {
                typefaceRegular = Typeface.createFromAsset(context.getAssets(), bentonRegular);
            }
            result = typefaceRegular;
        }
        catch( Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public Typeface getTypeFaceBold(Context context) {
        Typeface result = null;
        if (context == null) {
            return result;
        }
        try {
            if (typefaceSemiBold == null) {
                typefaceSemiBold = Typeface.createFromAsset(context.getAssets(), bentonMedium);
            }
            result = typefaceSemiBold;
        }
        catch( Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }
}
