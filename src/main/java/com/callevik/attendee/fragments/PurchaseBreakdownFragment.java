/*
 * Shows the basket's price breakdown in a list and drives checkout from the bottom button.
 * completeOrder picks a path: a free order or one with a stored card goes straight to
 * sendOrderRequest, an order with no card opens the card list, and an Android Pay card first
 * requests a full wallet. That wallet's result arrives in onEventMainThread(AndroidPayStatus),
 * which places the order once a token is present. Purchase task State events are matched against
 * mOrderState by debounceUUID, so only the request this fragment started can hide the spinner and
 * then either mark the basket purchased or show a failure dialog. The spinner dialog is shared
 * state: showProcessing replaces any existing one and hideProcessing clears it.
 */
package com.callevik.attendee.fragments;

import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.callevik.attendee.R;
import com.callevik.attendee.adapters.PurchaseBreakdownAdapter;
import com.callevik.attendee.networktasks.EventFetchingNetworkTask;
import com.callevik.attendee.networktasks.PurchaseTicketsNetworkTask;
import com.callevik.attendee.objects.OrderResponse;
import com.callevik.shared.api.transport.ResultStatus;
import com.callevik.shared.objects.PaymentCard;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.DialogUtils;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.CallevikDialogBuilder;

import java.math.BigDecimal;

/**
 * Details on the price breakdown before attempting to purchase
 */
public class PurchaseBreakdownFragment extends CommonPurchaseFragment {

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;

    PurchaseBreakdownAdapter mAdapter;
    /**
     * The single processing spinner; null whenever none is showing.
     */
    Dialog mProgressDialog;

    /**
     * Set only in completeOrder's Android Pay branch; while false, every wallet status reaching
     * this fragment is only logged and ignored.
     */
    boolean mPurchasing;


    @Override
    public View onCreateCommonView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View v = inflater.inflate(R.layout.purchase_breakdown_fragment, container, false);
        // Binding must come first, because mToolbar and mRecyclerView stay null until bindViews
        // fills them.
        bindViews(v);

        setToolbar(mToolbar, false);
        setActionBarTitle(com.callevik.attendee.R.string.breakdown_order_breakdown);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new PurchaseBreakdownAdapter(mBasket, getActivity(), calculateFooterHeight());
        mRecyclerView.setAdapter(mAdapter);
        // Runs the override below, which hides the promo code UI and relabels the action button
        // for this screen.
        displayFooter();
        return v;
    }

    @Override
    public void onBackPressed() {
        // Back hands the current basket to the previous screen through finishWithBasket instead of
        // a plain back step.
        finishWithBasket();
    }

    @OnClick(com.callevik.attendee.R.id.button_bottom_bar) protected void completeOrder() {
        // With no tickets the button does nothing at all.
        if( getBasket().ticketCount() == 0 ) {
            return;
        }

        // compareTo is used instead of equals because BigDecimal.equals also compares scale: a
        // gross of 0.00 is not equal to ZERO, but compareTo returns 0, so the order still counts
        // as free.
        if( getBasket().gross().compareTo(BigDecimal.ZERO) == 0 ) { // nothing to pay
            showProcessing();
            sendOrderRequest();
        } else if ( getBasket().getCard() == null ) {
            openCardList();
        } else if ( getBasket().getCard().isAndroidPay() ) {
            showProcessing();
            // The flag is set before the wallet request so that the status event it produces is
            // acted on rather than ignored.
            mPurchasing = true;
            getAndroidPayHelper().requestFullWallet(getBasket());
        } else {
            showProcessing();
            sendOrderRequest();
        }
    }

    @Override
    public void onEventMainThread(AndroidPayHelperFragment.AndroidPayStatus status) {
        super.onEventMainThread(status);
        if (mPurchasing) {
            if (!status.isSuccess()) {
                // The error dialog appears only for a positive code; for example, a failure with
                // code 0 just hides the spinner.
                if (status.getErrorCode() > 0) {
                    DialogUtils.showUniqueGenericErrorDialog(getActivity(), getString(com.callevik.attendee.R.string.error_google_connection_failed) + " (" + status.getErrorCode() + ")");
                }

                hideProcessing();
            } else if (status.getBraintreeToken() != null) {
                // Replaces the basket's card with an Android Pay card that carries the token plus
                // the billing postal code and country code from the masked wallet.
                getBasket().setCard(PaymentCard.androidPay(
                    status.getBraintreeToken(),
                    status.getMaskedWallet().getBuyerBillingAddress().getPostalCode(),
                    status.getMaskedWallet().getBuyerBillingAddress().getCountryCode())
                );
                sendOrderRequest();
            } else if (status.getMaskedWallet() != null) {
                getAndroidPayHelper().requestFullWallet(getBasket());
            } else {
                ELog.i("status has no masked wallet or token, ignoring");
            }
        } else {
            ELog.i("not currently purchasing");
        }
    }

    /**
     * Sends nothing and only logs when the basket has no tickets or no event is loaded.
     */
    private void sendOrderRequest() {
        if( getBasket().getTickets().isEmpty() || getEvent() == null ) {
            ELog.e("purchasing now makes no sense");
            return;
        }

        showProcessing();
        // The returned State is kept so that its debounceUUID can identify this request's
        // completion event later.
        mOrderState = PurchaseTicketsNetworkTask.purchaseTickets(getActivity(), getBasket(), getReferrer());
        // Android Pay checkout is logged to analytics only when the basket has paid tickets.
        if ( getBasket().hasPaidTickets() && getBasket().getCard() != null && getBasket().getCard().isAndroidPay() ) {
            Analytics.logGAEvent(getActivity(), Analytics.GACategory.CHECKOUT, Analytics.GAAction.ANDROID_PAY, null, getEventId());
            }
        }

    public void onEventMainThread(PurchaseTicketsNetworkTask.State state) {
        // Ignores the event if no order was started here, if the task is still running, or if the
        // event comes from a different request, as shown by a debounceUUID mismatch.
        if (mOrderState == null || !state.complete || !state.debounceUUID.equals(mOrderState.debounceUUID)) {
            return;
        }

        hideProcessing();

        // are we good?
        OrderResponse response = state.response;
        if ( response != null && response.isSuccess() ) {
            // Marks the basket purchased and stores the response before calling orderCompleted, so
            // the basket already carries both when that runs.
            getBasket().setPurchaseCompleted(true);
            getBasket().setOrderResponse(response);
            orderCompleted();
        } else {
            // The generic message is used only when there is no response at all; a failed response
            // supplies its own message.
            String failureMessage = getResources().getString(com.callevik.attendee.R.string.purchase_error_generic);
            if( response != null ) {
                failureMessage = response.failureMessage(getActivity());
            }

            // Passing a null listener makes OK simply dismiss the dialog, leaving the user on the
            // breakdown.
            new CallevikDialogBuilder(getActivity())
                .setMessage(failureMessage)
                .setTitle(com.callevik.attendee.R.string.error_order_failed)
                .setPositiveButton(com.callevik.attendee.R.string.ok, null)
                .show();
            }
    }

    /**
     * Cancels any earlier dialog so that only one spinner exists. setCancelable(false) keeps the
     * user from dismissing it while the order is in flight.
     */
    protected void showProcessing() {
        ELog.d("showProcessing");
        if( mProgressDialog != null ) {
            mProgressDialog.cancel();
        }
        mProgressDialog = DialogUtils.makeSpinnerDialog(getActivity(), com.callevik.attendee.R.string.purchase_processing_order);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    /**
     * Calling this when no dialog is shown does nothing.
     */
    protected void hideProcessing() {
        ELog.d("hideProcessing");
        if( mProgressDialog != null ) {
            mProgressDialog.cancel();
            mProgressDialog = null;
        }
    }

    @Override
    public void eventDetailsUpdatedFromServer() {
        // Each refresh of the event passes its Braintree token to the Android Pay helper.
        getAndroidPayHelper().setBraintreeToken(getEvent().getBrainTreeToken());
    }

    @Override
    public void eventDetailsFailedFromServer(@NonNull ResultStatus resultStatus, @Nullable EventFetchingNetworkTask.EventFailureState eventFailureState) {
        // do nothing
    }

    @Override
    protected void displayFooter() {
        // Runs after super.displayFooter so that hiding the promo UI and setting the button text
        // take effect on top of the base footer.
        super.displayFooter();
        hidePromoCodeUi();
        mActionButton.setText(com.callevik.attendee.R.string.complete_order);
    }
}
