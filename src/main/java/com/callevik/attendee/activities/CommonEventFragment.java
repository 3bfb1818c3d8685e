/*
 * Base for fragments that show one event: it keeps the event and its id through the common
 * fragment, resolves a discount code in onCreate, asks EventFetchingNetworkTask for fresh details,
 * and accepts only results matching both the event id and that code. A matching result either
 * replaces the stored event and calls eventDetailsUpdatedFromServer, or reports failure through
 * eventDetailsFailedFromServer. The discount code survives recreation via saved state, and the
 * open helpers pass the loaded event or just its id to the next screen.
 */
package com.callevik.attendee.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.callevik.attendee.networktasks.EventFetchingNetworkTask;
import com.callevik.attendee.utils.ActivityUtils;
import com.callevik.attendee.utils.CallevikConstants;
import com.callevik.attendee.utils.ScreenBuilder;
import com.callevik.ngapi.ResultStatus;
import com.callevik.ngapi.objects.EventDetail;
import com.callevik.utilities.ELog;

public abstract class CommonEventFragment extends CommonFragment<EventDetail> {
    private static final String TAG = "CommonEventFragment";
    /**
     * Bundle key that carries the discount code across fragment recreation.
     */
    private static final String STATE_DISCOUNT_CODE = "state_discount_code";

    /**
     * Sent with every fetch and required to match incoming results; null or empty means no code
     * was found.
     */
    private String mDiscountCode;

    @Nullable
    public EventDetail getEvent() {
        return getApiObject();
    }

    public String getEventId() {
        return getApiObjectId();
    }

    public String getDiscountCode() {
        return mDiscountCode;
    }

    public void setDiscountCode(String discountCode) {
        mDiscountCode = discountCode;
    }

    //// Life Cycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lookup order, stopping at the first non-empty value: saved state, then the arguments'
        // discount, promo and access keys, then URI parameters with the same three names. For
        // example, with no saved state, an empty discount argument and a promo argument of SPRING,
        // the code becomes SPRING.
        if (savedInstanceState != null) {
            mDiscountCode = savedInstanceState.getString(STATE_DISCOUNT_CODE);
        }

        // TextUtils.isEmpty treats null and the empty string alike, so an empty saved value still
        // falls through to the arguments.
        if (TextUtils.isEmpty(mDiscountCode)) {
            Bundle args = getArguments();
            mDiscountCode = args.getString("discount");
            if (TextUtils.isEmpty(mDiscountCode)) {
                mDiscountCode = args.getString("promo");
            }
            if (TextUtils.isEmpty(mDiscountCode)) {
                mDiscountCode = args.getString("access");
            }
        }

        if (TextUtils.isEmpty(mDiscountCode)) {
            mDiscountCode = getUriParameter("discount");
        }
        if (TextUtils.isEmpty(mDiscountCode)) {
            mDiscountCode = getUriParameter("promo");
        }
        if (TextUtils.isEmpty(mDiscountCode)) {
            mDiscountCode = getUriParameter("access");
        }

        // A missing event id is only logged; the fragment carries on, and later fetches would send
        // the empty id.
        if (TextUtils.isEmpty(getEventId())) {
            ELog.e(TAG, "No event ID passed to fragment " + this);
        }
    }

    /**
     * Dialogs are dismissed on both start and stop so none of them outlives a visibility change of
     * this fragment.
     */
    @Override
    public void onStart() {
        super.onStart();

        // Close any dialogs that might be open
        ActivityUtils.dismisSingleDialog();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_DISCOUNT_CODE, getDiscountCode());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Close any dialogs that might be open
        ActivityUtils.dismisSingleDialog();
    }

    //// RPC

    public void onEventMainThread(EventFetchingNetworkTask.EventFetched eventFetched) {
        // TextUtils.equals treats two nulls as equal, so a fragment with no code matches a result
        // fetched without one; a result for another event or another code is ignored.
        if (TextUtils.equals(eventFetched.getEventId(), getEventId()) && TextUtils.equals(eventFetched.getDiscount(), getDiscountCode())) {
            if (eventFetched.getEvent() != null) {
                setApiObject(eventFetched.getEvent());
                setDiscountCode(eventFetched.getDiscount());

                eventDetailsUpdatedFromServer();
            } else {
                // A missing error state is passed on as UNKNOWN, so the error state given to
                // subclasses is never null.
                eventDetailsFailedFromServer(eventFetched.getStatus(), eventFetched.getErrorState() == null ? EventFetchingNetworkTask.EventFailureState.UNKNOWN : eventFetched.getErrorState());
            }
        }
    }

    public void updateEventDetailsFromServer() {
        // Skipped while detached, since the fetch is started with the activity.
        if (getActivity() != null) {
            EventFetchingNetworkTask.fetchEventDetails(getActivity(), getEventId(), getReferrer(), getDiscountCode());
        }
    }

    //// Abstract Methods

    public abstract void eventDetailsUpdatedFromServer();
    public abstract void eventDetailsFailedFromServer(@NonNull ResultStatus status, @NonNull EventFetchingNetworkTask.EventFailureState errorState);

    /**
     * Passes the full event when it is already loaded and only its id otherwise, so the opened
     * screen receives whatever this fragment has.
     */
    public void openEventFragmentForResult(Screen screen, Bundle extras, CallevikConstants.RequestCode requestCode) {
        if (getEvent() == null) {
            new ScreenBuilder(screen, getReferrer())
                    .setObjectId(getEventId())
                    .putAllExtras(extras)
                    .openForResult(getActivity(), requestCode);
        } else {
            new ScreenBuilder(screen, getReferrer())
                    .setObject(getEvent())
                    .putAllExtras(extras)
                    .openForResult(getActivity(), requestCode);
        }
    }

    /**
     * Makes the same event-or-id choice as above, but opens without a request code.
     */
    public void openEventFragment(Screen action) {
        if (getEvent() == null) {
            new ScreenBuilder(action, getReferrer())
                    .setObjectId(getEventId())
                    .open(getActivity());
        } else {
            new ScreenBuilder(action, getReferrer())
                    .setObject(getEvent())
                    .open(getActivity());
        }
    }
}
