/*
 * Stand-in for com.google.android.gms.pay.PayClient of Google Play services Pay (play-services-pay, not served).
 * No Google Wallet on this host: the API answers NOT_ELIGIBLE, and a pass to save is handed, as its JWT, to
 * whatever activity takes the SAVE_PASSES_JWT action (none here, so nothing opens).
 */
package com.google.android.gms.pay;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PayClient {
    public static final String ACTION_SAVE_PASSES_JWT = "com.google.android.gms.pay.SAVE_PASSES_JWT";
    public static final String EXTRA_JWT = "jwt";

    private final Activity activity;

    PayClient(Activity activity) {
        this.activity = activity;
    }

    public Task<Integer> getPayApiAvailabilityStatus(int requestType) {
        return Tasks.forResult(PayApiAvailabilityStatus.NOT_ELIGIBLE);
    }

    public void savePassesJwt(String jwt, Activity activity, int requestCode) {
        Intent intent = new Intent(ACTION_SAVE_PASSES_JWT).putExtra(EXTRA_JWT, jwt);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException ignored) {
            // no Google Wallet here
        }
    }
}
