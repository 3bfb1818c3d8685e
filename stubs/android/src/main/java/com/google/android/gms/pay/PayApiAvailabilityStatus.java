/*
 * Stand-in for com.google.android.gms.pay.PayApiAvailabilityStatus of Google Play services Pay (play-services-pay,
 * Google's Maven only, not served): the status that getPayApiAvailabilityStatus answers. Only what the app calls.
 */
package com.google.android.gms.pay;

public @interface PayApiAvailabilityStatus {
    int AVAILABLE = 0;
}
