/*
 * Base for screens that show one event, adding discount-code handling and server refresh on top of
 * the EventDetail kept by CommonFragment. onCreate restores a saved discount code or looks one up.
 * updateEventDetailsFromServer asks EventFetchingNetworkTask for the event. onEventMainThread
 * takes a result only when both the event ID and the discount code match this fragment, then calls
 * one of the two abstract callbacks. The open methods pass the loaded event to the next screen, or
 * just its ID when no event is loaded yet.
 */
package com.callevik.attendee.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.callevik.attendee.networktasks.EventFetchingNetworkTask;
import com.callevik.attendee.objects.EventDetail;
import com.callevik.shared.api.transport.ResultStatus;
import com.callevik.shared.fragments.CommonFragment;
import com.callevik.shared.utilities.DialogUtils;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.CallevikConstants;
import com.callevik.shared.utilities.ScreenBuilder;

public abstract class CommonEventFragment extends CommonFragment<EventDetail> {
    /**
     * Bundle key under which the discount code survives recreation through onSaveInstanceState.
     */
    private static final String STATE_DISCOUNT_CODE = "state_discount_code";

    private String mDiscountCode;

    /**
     * Called after a matching fetch has stored the new event and discount code.
     */
    public abstract void eventDetailsUpdatedFromServer();
    /**
     * Called when a matching fetch returned no event; errorState is never null here, because a
     * missing one is replaced with UNKNOWN.
     */
    public abstract void eventDetailsFailedFromServer(@NonNull ResultStatus status, @NonNull EventFetchingNetworkTask.EventFailureState errorState);

    /**
     * May be null, in which case only the ID is known; both open methods check this.
     */
    @Nullable public EventDetail getEvent() {
        return getApiObject();
    }

    public String getEventId() {
        return getApiObjectId();
    }

    public String getDiscountCode() {
        return mDiscountCode;
    }

    public void setDiscountCode(String discountCode) {
        this.mDiscountCode = discountCode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state wins: a restored non-empty code skips every lookup below.
        if (savedInstanceState != null) {
            mDiscountCode = savedInstanceState.getString(STATE_DISCOUNT_CODE);
        }

        // Grab discount if it's provided
        if (TextUtils.isEmpty(mDiscountCode)) {
            // Fallback order is the arguments "discount", "promo" and "access", then the same
            // three names as URI parameters, and the first non-empty value wins. For example,
            // arguments with only "promo"="X" and a URI with "discount"="Y" give "X". This assumes
            // arguments are present whenever no code was restored.
            mDiscountCode = getArguments().getString("discount");
        }
        if (TextUtils.isEmpty(mDiscountCode)) {
            mDiscountCode = getArguments().getString("promo");
        }
        if (TextUtils.isEmpty(mDiscountCode)) {
            mDiscountCode = getArguments().getString("access");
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

        // A missing ID is only logged; creation still goes on.
        if (TextUtils.isEmpty(getEventId())) {
            ELog.e("No event ID passed to fragment " + this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Dismisses any single dialog still showing when the fragment starts; onStop does the same
        // when it stops.
        DialogUtils.dismissSingleDialog();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(STATE_DISCOUNT_CODE, getDiscountCode());
    }

    @Override
    public void onStop() {
        super.onStop();

        DialogUtils.dismissSingleDialog();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(EventFetchingNetworkTask.EventFetched eventFetched) {
        // The discount must match as well as the ID, so a result fetched for a different code of
        // the same event is ignored; TextUtils.equals treats two nulls as equal.
        if (TextUtils.equals(eventFetched.getEventId(), getEventId()) && TextUtils.equals(eventFetched.getDiscount(), getDiscountCode())) {
            if (eventFetched.getEvent() != null) {
                setApiObject(eventFetched.getEvent());
                setDiscountCode(eventFetched.getDiscount());

                eventDetailsUpdatedFromServer();
            } else {
                // Event Fetch Failure
                eventDetailsFailedFromServer(eventFetched.getStatus(),
                        eventFetched.getErrorState() == null ? EventFetchingNetworkTask.EventFailureState.UNKNOWN : eventFetched.getErrorState());
            }
        }
    }

    public void updateEventDetailsFromServer() {
        // With no attached activity, nothing is fetched and no callback follows.
        if (getActivity() != null) {
            EventFetchingNetworkTask.fetchEventDetails(getActivity(), getEventId(), getReferrer(), getDiscountCode());
        }
    }

    public void openEventFragmentForResult(Class<? extends CommonEventFragment> fragment,
                                           Bundle extras,
                                           CallevikConstants.RequestCode requestCode) {
        // Hands the next screen the loaded event when there is one, otherwise only its ID; extras
        // and the request code are passed either way.
        if (getEvent() == null) {
            ScreenBuilder.build(fragment, getReferrer())
                    .setObjectId(getEventId())
                    .putAllExtras(extras)
                    .openForResult(getActivity(), requestCode);
        } else {
            ScreenBuilder.build(fragment, getReferrer())
                    .setObject(getEvent())
                    .putAllExtras(extras)
                    .openForResult(getActivity(), requestCode);
        }
    }

    /**
     * Works like the method above but takes no extras and asks for no result.
     */
    public void openEventFragment(Class<? extends CommonFragment<EventDetail>> fragment) {
        if (getEvent() == null) {
            ScreenBuilder.build(fragment, getReferrer())
                    .setObjectId(getEventId())
                    .open(getActivity());
        } else {
            ScreenBuilder.build(fragment, getReferrer())
                    .setObject(getEvent())
                    .open(getActivity());
        }
    }
}
