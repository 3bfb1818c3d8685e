/*
 * Stand-in for com.google.android.gms.pay.Pay of Google Play services Pay (play-services-pay, Google's Maven only,
 * not served): the entry point that gives the Pay client of an activity. Only what the app calls.
 */
package com.google.android.gms.pay;

import android.app.Activity;

public final class Pay {
    private Pay() {
    }

    public static PayClient getClient(Activity activity) {
        return new PayClient(activity);
    }
}
