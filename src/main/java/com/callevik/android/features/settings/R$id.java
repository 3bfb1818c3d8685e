package com.callevik.android.features.settings;

/**
 * Holds the integer resource id of the view named layout.
 */
public final class R$id {
    public static final int layout = 2131362414;
}
