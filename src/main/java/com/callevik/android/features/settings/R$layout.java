package com.callevik.android.features.settings;

/**
 * Holds the integer resource id of the tweaks_fragment layout.
 */
public final class R$layout {
    public static final int tweaks_fragment = 2131558713;
}
