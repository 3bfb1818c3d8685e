/*
 * Integer resource ID of the notification icon drawable for this package.
 */
package com.callevik.android.pushnotifications;

public final class R$drawable {
    public static final int ic_notification = 2131231643;
}
