/*
 * Picks the hard-coded promotion that is active now and posts it as a PromoResponse. No request is
 * made; the task only uses the task queue to run getPromo off the caller's thread. getPromo checks
 * the HardPromo constants in declaration order and returns the first whose start is at or before
 * now and whose end is after now. If none matches, the response carries a null promo and success
 * true.
 */
package com.callevik.attendee.networktasks;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.callevik.attendee.R;
import com.callevik.attendee.api.ConnectionException;
import com.callevik.attendee.utils.Promo;
import com.callevik.utilities.ELog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Picks the hard-coded promotion that is active at the current date and returns it.
 */
public class PromoTask extends CallevikNetworkTask {
    private static final String TAG = PromoTask.class.getSimpleName();

    /**
     * Private, so the task is only created and enqueued through fetchPromo.
     */
    private PromoTask(final Context context) {
        super(context);
    }

    public static void fetchPromo(@NonNull final Context context) {
        PromoTask networkTask = new PromoTask(context);
        networkTask.enqueue();
    }

    @Override
    public void runInBackground() {
        try {
            Promo promo = getPromo();
            // A null promo here means no promotion is active, not a failure.
            post(new PromoResponse(promo, true));
        } catch (ConnectionException e) {
            post(new PromoResponse(null, false));
        }
    }

    /**
     * Promotions are hard coded and enabled/disabled based off of date.
     * @return a usable promotion or null if one does not exist.
     */
    @Nullable
    private static Promo getPromo() throws ConnectionException {
        Date currentDate = new Date();
        for (HardPromo hardPromo : HardPromo.values()) {
            // The interval is half-open: the promo is shown from its start instant and stops at
            // its end instant exactly.
            if (currentDate.compareTo(hardPromo.mStartDate) >= 0 &&
                    currentDate.compareTo(hardPromo.mEndDate) < 0) {
                return hardPromo.mPromo;
            }
        }
        return null;
    }

    private enum HardPromo {
        NEW_YEARS_PROMO(new Promo(R.string.new_years_eve_promo_msg,
                "file:///android_asset/img_new_years_eve.png",
                "com-callevik-attendee://search/?q=new year",
                Color.WHITE, 0xFF1D2945,
                "NYE2016"),
                "11/17/2015 12:00am", "1/1/2016 12:00am");

        private Promo mPromo;
        private Date mStartDate;
        private Date mEndDate;

        HardPromo(Promo promo, String startDate, String endDate) {
            mPromo = promo;
            // With no time zone set, the strings are read in the device's default zone, so the
            // boundaries move with the user's zone.
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mma", Locale.US);
            try {
                mStartDate = sdf.parse(startDate);
                mEndDate = sdf.parse(endDate);
            } catch (ParseException e) {
                // A parse failure is only logged, and the constant is still created.
                ELog.w(TAG, "Bad date");
            }
        }
    }

    /**
     * Posted result; success false comes only from the ConnectionException path.
     */
    public static class PromoResponse {
        @Nullable
        private Promo mPromo;
        private boolean mSuccess;

        public PromoResponse(@Nullable Promo promo, boolean success) {
            mPromo = promo;
            mSuccess = success;
        }

        @Nullable
        public Promo getPromo() {
            return mPromo;
        }

        public boolean isSuccess() {
            return mSuccess;
        }
    }
}
