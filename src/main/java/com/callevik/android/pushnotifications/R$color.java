/*
 * Integer resource ID of the primary brand color for this package.
 */
package com.callevik.android.pushnotifications;

public final class R$color {
    public static final int primary_brand = 2131100589;
}
