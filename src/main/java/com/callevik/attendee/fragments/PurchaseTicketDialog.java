/*
 * Shows one ticket type's name, price, description and selected count in a dialog, and lets the
 * user raise or lower that count. The factory stores the purchase state and event id as arguments,
 * which onCreate reads back; onCreateDialog wraps the view built by inflate in an AlertDialog, and
 * onResume fills it through showState. Each plus or minus click changes the shared state, then
 * tickle refreshes the count and buttons and passes the state to the target fragment through
 * onActivityResult, and an analytics event is logged. A target fragment must therefore be set
 * before the buttons are used.
 */
package com.callevik.attendee.fragments;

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
import com.callevik.attendee.objects.TicketPurchaseState;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.CurrencyUtils;

public class PurchaseTicketDialog extends DialogFragment {
    /**
     * The keys "state" and "eventId" must match the ones onCreate reads.
     */
    public static PurchaseTicketDialog newInstance(TicketPurchaseState state, String eventId) {
        PurchaseTicketDialog f = new PurchaseTicketDialog();
        Bundle args = new Bundle();
        args.putSerializable("state", state);
        args.putString("eventId", eventId);
        f.setArguments(args);
        return f;
    }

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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading from the arguments rather than fields lets the dialog rebuild its state when the
        // fragment is recreated, since arguments are kept across recreation.
        mState = (TicketPurchaseState) getArguments().getSerializable("state");
        mEventId = getArguments().getString("eventId");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The title is left empty because the layout carries its own title view.
        return new AlertDialog.Builder(getActivity()).setTitle(null).setView(inflate(inflater, null)).create();
    }

    /**
     * Binds every view field, so it must run before showState or tickle touch them; onCreateDialog
     * calls it before onResume.
     */
    public View inflate(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.purchase_tickets_dialog, container, false);
        mTitle = (TextView) v.findViewById(R.id.textview_tickets_dialog_title);
        mPrice = (TextView) v.findViewById(R.id.textview_tickets_dialog_price);
        mCount = (TextView) v.findViewById(R.id.textview_tickets_dialog_count);
        mLess = (Button) v.findViewById(R.id.button_tickets_dialog_less);
        mMore = (Button) v.findViewById(R.id.button_tickets_dialog_more);
        mDone = (Button) v.findViewById(R.id.button_tickets_dialog_done);
        mDescription = (TextView) v.findViewById(R.id.textview_tickets_dialog_description);
        mButtonLayout = v.findViewById(R.id.layout_tickets_dialog_buttons);

        mDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing needs no extra result, because each count change was already sent to the
                // target fragment by tickle.
                dismiss();
            }
        });

        mMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is changed and reported to the target before the analytics check, so
                // the caller is updated even when logging is skipped; the event label has the form
                // "type - id".
                mState.increment();
                tickle();

                if(getActivity() != null && mState != null && mState.getTicketType() != null) {
                    Analytics.logGAEvent(getActivity(), Analytics.GACategory.CHECKOUT, Analytics.GAAction.ADD_TICKET,
                            mState.getTicketType().getType() + " - " + mState.getTicketType().getId(), mEventId);
                }
            }
        });

        mLess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the increment handler, logging a removal instead.
                mState.decrement();
                tickle();

                if(getActivity() != null && mState != null && mState.getTicketType() != null) {
                    Analytics.logGAEvent(getActivity(), Analytics.GACategory.CHECKOUT, Analytics.GAAction.REMOVE_TICKET,
                            mState.getTicketType().getType() + " - " + mState.getTicketType().getId(), mEventId);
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

    private void showState() {
        mTitle.setText(mState.getTicketType().getType());
        // The cost is a string parsed as a float, so "0" and "0.00" both show the free label; text
        // that is not a number throws NumberFormatException.
        if (Float.valueOf(mState.getTicketType().getCost()) == 0) {
            mPrice.setText(R.string.event_price_free);
        } else {
            mPrice.setText(CurrencyUtils.formatCurrency(mState.getCurrency(), mState.getTicketType().getCost(),
                    false, false));
        }
        // Prefixing "" turns the int into text; passing a bare int to setText would be taken as a
        // string resource id.
        mCount.setText("" + mState.getCount());

        if (TextUtils.isEmpty(mState.getTicketType().getDescription())) {
            mDescription.setVisibility(View.GONE);
        } else {
            // The description is rendered as HTML, and LinkMovementMethod makes its links
            // tappable.
            mDescription.setText(Html.fromHtml(mState.getTicketType().getDescription()));
            mDescription.setMovementMethod(LinkMovementMethod.getInstance());
            mDescription.setVisibility(View.VISIBLE);
        }

        // When tickets cannot be bought, the buttons are hidden and disabled and the count is
        // dimmed.
        if (mState.canPurchaseTickets()) {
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

    private void setCountEnabled(boolean enabled) {
        // Half alpha marks the count as inactive without hiding it.
        mCount.setAlpha(enabled ? 1f : .5f);
    }

    /**
     * Refreshes only what a count change affects; title, price and description stay as showState
     * set them.
     */
    private void tickle() {
        mCount.setText("" + mState.getCount());
        mMore.setEnabled(mState.canIncrement());
        mLess.setEnabled(mState.canDecrement());
        // Hand the updated purchase state back to the target fragment
        Intent bundle = new Intent();
        // The state goes back under the same "state" key used for the arguments, with the request
        // code given when the target fragment was set.
        bundle.putExtra("state", mState);
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK,
                bundle);
    }
}
