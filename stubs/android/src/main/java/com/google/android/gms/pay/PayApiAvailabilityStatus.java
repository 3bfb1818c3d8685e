/*
 * Stand-in for com.google.android.gms.pay.PayApiAvailabilityStatus of Google Play services Pay (play-services-pay,
 * Google's Maven only, not served): the status that getPayApiAvailabilityStatus answers. AVAILABLE is what the app
 * checks; NOT_ELIGIBLE (this device can't use the Pay API) is what PayClient answers here.
 */
package com.google.android.gms.pay;

public @interface PayApiAvailabilityStatus {
    int AVAILABLE = 0;
    int NOT_ELIGIBLE = 2;
}
