/*
 * Shows an order's itemised breakdown and drives the final purchase. completeOrder picks a route
 * from the basket. A free order is sent at once and a missing card opens the card list. An Android
 * Pay card first asks the helper for a full wallet, and any other card sends the order. Results
 * arrive as main-thread event callbacks: the Android Pay handler turns a returned token into a
 * card and sends the order, and the network-state handler matches the reply to mOrderState, then
 * completes the basket or shows an error. showProcessing and hideProcessing own the one progress
 * dialog across these steps.
 */
package com.callevik.attendee.activities;

import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.callevik.attendee.R;
import com.callevik.attendee.adapters.PurchaseBreakdownAdapter;
import com.callevik.attendee.database.PaymentCard;
import com.callevik.attendee.networktasks.EventFetchingNetworkTask;
import com.callevik.attendee.networktasks.PurchaseTicketsNetworkTask;
import com.callevik.attendee.utils.ActivityUtils;
import com.callevik.attendee.utils.Analytics;
import com.callevik.attendee.utils.CallevikDialogBuilder;
import com.callevik.attendee.utils.OrderResponse;
import com.callevik.ngapi.ResultStatus;
import com.callevik.utilities.ELog;

import java.math.BigDecimal;

public class PurchaseBreakdownFragment extends CommonPurchaseFragment {
    private static final String TAG = PurchaseBreakdownFragment.class.getName();

    @InjectView(R.id.recycler_view) RecyclerView mRecyclerView;
    @InjectView(R.id.toolbar) Toolbar mToolbar;

    PurchaseBreakdownAdapter mAdapter;

    @Override
    public View onCreateCommonView(LayoutInflater inflater, @Nullable ViewGroup container) {
        View v = inflater.inflate(R.layout.purchase_breakdown_fragment, container, false);
        ButterKnife.inject(this, v);
        setToolbar(mToolbar, false);
        setActionBarTitle(R.string.breakdown_order_breakdown);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new PurchaseBreakdownAdapter(mBasket, getActivity(), calculateFooterHeight());
        mRecyclerView.setAdapter(mAdapter);
        displayFooter();

        return v;
    }

    @Override public void onBackPressed() {
        finishWithBasket();
    }

    @OnClick(R.id.button_bottom_bar)
    protected void completeOrder() {
        // With an empty basket the button does nothing, so no dialog or request starts.
        if (getBasket().ticketCount() == 0) {
            return;
        }

        // compareTo is used rather than equals, so a zero gross of any scale, such as 0.00, counts
        // as free and skips the payment step entirely.
        if (getBasket().gross().compareTo(BigDecimal.ZERO) == 0) {
            showProcessing();
            sendOrderRequest();
        } else if (getBasket().getCard() == null) {
            // go get a card
            openCardList();

        } else if (getBasket().getCard().isAndroidPay()) {
            // needs a braintree token
            showProcessing();
            // This flag opens the Android Pay status handler below; statuses that arrive while it
            // is false are only logged.
            mPurchasing = true;
            getAndroidPayHelper().requestFullWallet(getBasket());
        } else {
            // send order !
            showProcessing();
            sendOrderRequest();
        }
    }

    /**
     * Set true only when an Android Pay purchase starts from completeOrder.
     */
    boolean mPurchasing;

    @Override
    public void onEventMainThread(AndroidPayHelperFragment.AndroidPayStatus android_pay_status) {
        // The parent handler runs first, even for statuses this fragment then ignores.
        super.onEventMainThread(android_pay_status);
        if (!mPurchasing) {
            ELog.i(TAG, "not currently purchasing");
            return;
        }

        // An error dialog appears only for a positive error code. Either way the spinner is
        // dismissed, and the user can tap the button again.
        if (!android_pay_status.isSuccess()) {
            if (android_pay_status.getErrorCode() > 0) {
                ActivityUtils.showUniqueGenericErrorDialog(getActivity(),
                        getString(R.string.error_google_connection_failed) + " (" + android_pay_status.getErrorCode() + ")");
            }
            hideProcessing();
            return;
        }

        String nonce = android_pay_status.getBraintreeToken();
        // A token means the full wallet came back, so the card is rebuilt from the token and the
        // wallet's billing postal and country codes. If there is no token but there is a masked
        // wallet, another full wallet request is made instead.
        if (nonce != null) {
            // we are ready to go. send order
            getBasket().setCard(PaymentCard.androidPay(nonce,
                    android_pay_status.getMaskedWallet().getBuyerBillingAddress().getPostalCode(),
                    android_pay_status.getMaskedWallet().getBuyerBillingAddress().getCountryCode()));
            sendOrderRequest();
        } else if (android_pay_status.getMaskedWallet() != null) {
            // we just got a masked wallet, lets get a token
            getAndroidPayHelper().requestFullWallet(getBasket());
        } else {
            ELog.i(TAG, "status has no masked wallet or token, ignoring");
        }
    }

    private void sendOrderRequest() {
        if (getBasket().getTickets().isEmpty() || getEvent() == null) {
            // you should have never got here: there is no reason to purchase right now
            ELog.e(TAG, "purchasing now makes no sense");
            return;
        }

        // showProcessing cancels any dialog already showing, so callers that showed one first do
        // not end up with two.
        showProcessing();
        // The returned state is kept so the state handler can match the later reply by its
        // debounceUUID.
        mOrderState = PurchaseTicketsNetworkTask.purchaseTickets(getActivity(), getBasket(), getReferrer());

        // The Android Pay analytics event is logged only for paid orders, after the request has
        // been started.
        if (getBasket().hasPaidTickets() && getBasket().getCard() != null && getBasket().getCard().isAndroidPay()) {
            Analytics.logGAEvent(getActivity(), Analytics.GACategory.CHECKOUT, Analytics.GAAction.ANDROID_PAY, null, getEventId());
        }
    }

    public void onEventMainThread(PurchaseTicketsNetworkTask.State state) {
        // This ignores three cases: no order was sent, the state is a progress update that is not
        // complete, or the reply belongs to a request whose debounceUUID differs from
        // mOrderState's.
        if (mOrderState == null || !state.complete || !state.debounceUUID.equals(mOrderState.debounceUUID)) {
            return;
        }

        hideProcessing();

        OrderResponse res = state.response;
        if (res != null && res.isSuccess()) {
            getBasket().setPurchaseCompleted(true);
            getBasket().setOrderResponse(res);

            orderCompleted();
        } else {
            // The generic message covers a missing response. A response that failed supplies its
            // own message instead.
            String errorString = getResources().getString(R.string.purchase_error_generic);
            if (res != null) {
                errorString = res.failureMessage(getActivity());
            }
            // request failed, UI should show an explanation
            new CallevikDialogBuilder(getActivity())
                    .setMessage(errorString)
                    .setTitle(R.string.error_order_failed)
                    .setPositiveButton(R.string.ok, null)
                    .show();
        }
    }

    /**
     * The one progress dialog owned by this fragment; it is null when nothing is showing.
     */
    Dialog mProgressDialog;

    protected void showProcessing() {
        ELog.d(TAG, "showProcessing");
        if (mProgressDialog != null) {
            mProgressDialog.cancel();
        }
        mProgressDialog = ActivityUtils.makeSpinnerDialog(getActivity(), R.string.purchase_processing_order);
        // The dialog cannot be dismissed by the user mid-purchase; only hideProcessing or a later
        // showProcessing removes it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    protected void hideProcessing() {
        ELog.d(TAG, "hideProcessing");
        if (mProgressDialog != null) {
            mProgressDialog.cancel();
            mProgressDialog = null;
        }
    }

    @Override public void eventDetailsUpdatedFromServer() {
        // When event details reload, the event's Braintree token is handed to the Android Pay
        // helper, so the helper holds the current token.
        getAndroidPayHelper().setBraintreeToken(getEvent().getBrainTreeToken());
    }

    @Override public void eventDetailsFailedFromServer(@NonNull ResultStatus status,
                                                       @Nullable EventFetchingNetworkTask.EventFailureState failureState) {}

    /**
     * The breakdown screen hides promo code entry and relabels the shared action button as
     * complete order.
     */
    @Override protected void displayFooter() {
        super.displayFooter();
        hidePromoCodeUi();
        mActionButton.setText(R.string.complete_order);
    }

}
