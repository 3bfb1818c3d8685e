/*
 * Shows a dialog for choosing how many tickets of one type to buy, working on a
 * TicketPurchaseState passed in through the fragment arguments. newInstance packs the state and
 * event id, onCreate unpacks them, onCreateDialog inflates and wires the views, and onResume
 * renders the full state. Each plus or minus tap changes the count in place, refreshes the counter
 * and buttons, logs an analytics event and sends the updated state straight to the target
 * fragment, so the Done button only has to dismiss.
 */
package com.callevik.attendee.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.callevik.attendee.R;
import com.callevik.attendee.utils.Analytics;
import com.callevik.attendee.utils.CurrencyUtils;
import com.callevik.attendee.utils.TicketPurchaseState;

public class PurchaseTicketDialog extends DialogFragment {

    @SuppressWarnings("unused")
    private static final String TAG = PurchaseTicketDialog.class.getSimpleName();

    private TextView mTitle;
    private TextView mPrice;
    private TextView mCount;
    private Button mLess;
    private Button mMore;
    private Button mDone;
    private TextView mDescription;
    private View mButtonLayout;

    private TicketPurchaseState mState;
    private String mEventId;

    /**
     * Puts both values in the arguments Bundle rather than in fields, so onCreate can read them
     * again when the framework recreates the fragment; putSerializable requires the state to be
     * Serializable.
     */
    static PurchaseTicketDialog newInstance(TicketPurchaseState state, String eventId) {
        PurchaseTicketDialog f  = new PurchaseTicketDialog();
        Bundle args = new Bundle();
        args.putSerializable("state", state);
        args.putString("eventId", eventId);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mState = (TicketPurchaseState) getArguments().getSerializable("state");
        mEventId = getArguments().getString("eventId");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        return new AlertDialog.Builder(getActivity()).setTitle(null).setView(
                inflate(inflater, null)).create();
    }

    /**
     * Only finds views and attaches listeners; the values are filled in later by showState from
     * onResume. A null container, as onCreateDialog passes, inflates the layout without attaching
     * it.
     */
    public View inflate(final LayoutInflater inflater, final ViewGroup container) {
        View v = inflater.inflate(R.layout.purchase_tickets_dialog, container, false);
        mTitle = (TextView) v.findViewById(R.id.textview_tickets_dialog_title);
        mPrice = (TextView) v.findViewById(R.id.textview_tickets_dialog_price);
        mCount = (TextView) v.findViewById(R.id.textview_tickets_dialog_count);
        mLess = (Button) v.findViewById(R.id.button_tickets_dialog_less);
        mMore = (Button) v.findViewById(R.id.button_tickets_dialog_more);
        mDone = (Button) v.findViewById(R.id.button_tickets_dialog_done);
        mDescription = (TextView) v.findViewById(R.id.textview_tickets_dialog_description);
        mButtonLayout = (View) v.findViewById(R.id.layout_tickets_dialog_buttons);
        mDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count changes before tickle so the target fragment gets the new value; the
                // analytics label joins type and id, so type "General" with id "42" gives "General
                // - 42".
                mState.increment();
                tickle();
                if (null != getActivity() && null != mState && null != mState.getTicketType()) {
                    Analytics.logGAEvent(getActivity(), Analytics.GACategory.CHECKOUT,
                            Analytics.GAAction.ADD_TICKET,
                            mState.getTicketType().getType() + " - " + mState.getTicketType()
                                    .getId(), mEventId);
                }
            }
        });
        mLess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the plus button with REMOVE_TICKET; the state's canDecrement decides
                // whether this button is enabled at all.
                mState.decrement();
                tickle();
                if (null != getActivity() && null != mState && null != mState.getTicketType()) {
                    Analytics.logGAEvent(getActivity(), Analytics.GACategory.CHECKOUT,
                            Analytics.GAAction.REMOVE_TICKET,
                            mState.getTicketType().getType() + " - " + mState.getTicketType()
                                    .getId(), mEventId);
                }
            }
        });

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        showState();
    }

    /**
     * Redraws every view from mState, whereas tickle only updates what a tap can change.
     */
    private void showState() {
        mTitle.setText(mState.getTicketType().getType());
        // The cost is a string parsed as a float, so "0" and "0.00" both show the free label
        // instead of a formatted amount.
        if (Float.valueOf(mState.getTicketType().getCost()) == 0) {
            mPrice.setText(R.string.event_price_free);
        } else {
            mPrice.setText(CurrencyUtils.formatCurrency(mState.getCurrency(),
                    mState.getTicketType().getCost(), false, false));
        }
        mCount.setText("" + mState.getCount());
        // A null or empty description hides the view; otherwise it is rendered as HTML with
        // LinkMovementMethod so its links can be tapped.
        if (TextUtils.isEmpty(mState.getTicketType().getDescription())) {
            mDescription.setVisibility(View.GONE);
        } else {
            mDescription.setText(Html.fromHtml(mState.getTicketType().getDescription()));
            mDescription.setMovementMethod(LinkMovementMethod.getInstance());
            mDescription.setVisibility(View.VISIBLE);
        }

        // When tickets cannot be purchased, the plus/minus row is hidden, both buttons are
        // disabled and the count is dimmed to half opacity.
        boolean canPurchaseTickets = mState.canPurchaseTickets();
        if (canPurchaseTickets) {
            mButtonLayout.setVisibility(View.VISIBLE);

            mMore.setEnabled(mState.canIncrement());
            mLess.setEnabled(mState.canDecrement());
            setCountEnabled(true);
        } else {
            mButtonLayout.setVisibility(View.GONE);
            mMore.setEnabled(false);
            mLess.setEnabled(false);
            setCountEnabled(false);
        }
    }

    private void setCountEnabled(boolean purchasable) {
        mCount.setAlpha(purchasable ? 1f : .5f);
    }

    /**
     * Refreshes only the count and the two buttons, then hands the whole state to the target
     * fragment through onActivityResult with RESULT_OK under the "state" extra. getTargetFragment
     * is used directly, so the dialog must be given a target fragment before it is shown.
     */
    private void tickle() {
        mCount.setText("" + mState.getCount());
        mMore.setEnabled(mState.canIncrement());
        mLess.setEnabled(mState.canDecrement());
        Intent bundle = new Intent();
        bundle.putExtra("state", mState);
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, bundle);
    }
}
