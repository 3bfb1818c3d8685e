/*
 * Base for event purchase screens: it carries a BasketState through fragment arguments, saved
 * state and results from nested screens, and draws a footer with promo code, payment card, ticket
 * count and total. onCreate settles the basket first (saved state, then arguments, else a new
 * one), and every later step reads it through getBasket. Promo and card clicks open nested screens
 * for result, passing the basket in their arguments; onActivityResult adopts the basket they
 * return, finishes if the purchase completed, and otherwise redraws the footer through
 * displayFooter. finishWithBasket hands the final basket back to the caller, and Android Pay
 * status changes can drop an Android Pay card before the footer is redrawn.
 */
package com.callevik.attendee.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.callevik.attendee.R;
import com.callevik.attendee.components.CustomTypeFaceTextView;
import com.callevik.attendee.database.PaymentCard;
import com.callevik.attendee.database.Profile;
import com.callevik.attendee.networktasks.ProfileNetworkTask;
import com.callevik.attendee.networktasks.PurchaseTicketsNetworkTask;
import com.callevik.attendee.utils.ActivityUtils;
import com.callevik.attendee.utils.Analytics;
import com.callevik.attendee.utils.BasketState;
import com.callevik.attendee.utils.CurrencyUtils;
import com.callevik.attendee.utils.CallevikConstants;
import com.callevik.attendee.utils.CallevikDialogBuilder;
import com.callevik.attendee.utils.NgapiEventUtils;
import com.callevik.attendee.utils.ScreenBuilder;
import com.callevik.utilities.AuthUtils;
import com.callevik.utilities.ELog;
import com.google.android.gms.wallet.MaskedWallet;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Methods and constants shared by the purchase fragments.
 */
abstract class CommonPurchaseFragment extends CommonEventFragment {
    private final static transient String TAG = CommonPurchaseFragment.class.getName();
    /**
     * Key for the BasketState being edited.
     */
    public final static String PARCEL_BASKET = "parcel_basket";
    /**
     * Key under which mWaitingOnUserAuthentication is kept in saved state.
     */
    public final static String STATE_WAITING = "waiting_state";

    // the status of the order
    PurchaseTicketsNetworkTask.State mOrderState;

    /**
     * These views are optional, but displayFooter checks only mBottomPanel for null, so any layout
     * that has the bottom panel must also contain the promo button, card button and wrapper.
     */
    @InjectView(R.id.button_bottom_bar)
    @Optional
    TextView mActionButton;
    @InjectView(R.id.layout_moflo_purchase)
    @Optional
    View mBottomPanel;
    @InjectView(R.id.button_moflo_promo)
    @Optional
    CustomTypeFaceTextView mPromoButton;
    @InjectView(R.id.button_moflo_card)
    @Optional
    CustomTypeFaceTextView mCardButton;
    @InjectView(R.id.layout_moflo_promo_wrapper)
    @Optional
    View mPromoAndCardViewGroup;


    /**
     * Set by forceUserAuthentication and kept across recreation through STATE_WAITING.
     */
    protected boolean mWaitingOnUserAuthentication;

    /**
     * The basket being edited; it is replaced wholesale by setBasket rather than mutated when a
     * nested screen returns one.
     */
    BasketState mBasket;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // the basket we enter the purchase flow with
            mBasket = (BasketState) getArguments().getSerializable(PARCEL_BASKET);
        }

        // Saved state takes precedence over the arguments because it holds edits made after the
        // screen opened; onSaveInstanceState always writes the key.
        if (savedInstanceState != null) {
            mBasket = (BasketState) savedInstanceState.getSerializable(PARCEL_BASKET);
            mWaitingOnUserAuthentication = savedInstanceState.getBoolean(STATE_WAITING);
        }
        // Fallback when neither source has a basket, seeded with the event and the current
        // discount code.
        if (mBasket == null) {
            ELog.i(TAG, "no basket in bundle, creating one");
            mBasket = new BasketState(getEvent(), null, null, getDiscountCode());
        }
        // Both the event and a helper are needed; the helper is null unless the host is
        // MainActivity.
        if (getEvent() != null && getAndroidPayHelper() != null) {
            // hand the event's braintree token to the Android Pay helper
            getAndroidPayHelper().setBraintreeToken(getEvent().getBrainTreeToken());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // BasketState is stored as a Serializable, so it must stay serializable for recreation to
        // work.
        outState.putSerializable(PARCEL_BASKET, mBasket);
        outState.putBoolean(STATE_WAITING, mWaitingOnUserAuthentication);
    }

    //--------------------------------------------------------------------------
    // Callbacks from other activities
    //--------------------------------------------------------------------------

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results arriving after the activity is gone or finishing are ignored.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // every time we get a new basket back we keep it, so the card and
        // promo code chosen in the nested screen are shown here
        BasketState basket = null;

        if (data != null && data.hasExtra(PARCEL_BASKET)) {
            basket = (BasketState) data.getSerializableExtra(PARCEL_BASKET);
        }

        // A returned basket replaces the current one; if it reports a completed purchase the
        // fragment finishes at once and skips the footer redraw.
        if (basket != null) {
            ELog.d(TAG, "seen basket in response: " + basket);
            setBasket(basket);

            if (basket.isPurchaseCompleted()) {
                orderCompleted();
                return;
            }
        }
        // Also reached when no basket came back, such as a cancelled nested screen, so the footer
        // still reflects the current basket.
        displayFooter();
    }

    public void orderCompleted() {
        finishWithBasket();
    }

    /**
     * Drops the selected card only when it is an Android Pay card and the status carries no masked
     * wallet; any other card is kept.
     */
    public void onEventMainThread(AndroidPayHelperFragment.AndroidPayStatus status) {
        ELog.i(TAG, "android pay status changed: " + status);
        if (status.getMaskedWallet() == null && getBasket().getCard() != null && getBasket().getCard().isAndroidPay()) {
            // no masked wallet for the selected Android Pay card, so drop the card
            getBasket().setCard(null);
        }
        displayFooter();
    }

    //--------------------------------------------------------------------------
    // Actions
    //--------------------------------------------------------------------------

    @OnClick(R.id.layout_moflo_purchase)
    @Optional
    public void bottomPanelOnClick(View view) {
        // consumes clicks so they don't reach the views underneath
    }

    @OnClick(R.id.button_moflo_promo)
    @Optional
    public void promoButtonOnClick(View view) {
        // With no code set, the promo screen opens for a MOFLO_DISCOUNT result; with a code set,
        // the same button offers to remove it after confirmation.
        if (TextUtils.isEmpty(getDiscountCode())) {
            openEventFragmentForResult(Screen.PURCHASE_PROMO, null, CallevikConstants.RequestCode.MOFLO_DISCOUNT);
        } else {
            new CallevikDialogBuilder(getActivity())
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle(R.string.purchase_promo_remove_confirm_title)
                    .setMessage(R.string.purchase_promo_remove_confirm_message)
                    .setPositiveButton(R.string.yes, (dialog, which) -> codeRemoved())
                    .setNegativeButton(R.string.no, null)
                    .show();
        }
    }

    @OnClick(R.id.button_moflo_card)
    @Optional
    public void cardButtonOnClick(View view) {
        // Three outcomes: no profile sends the user to login; a selected local credit card offers
        // removal; otherwise the card list opens.
        Profile profile = ProfileNetworkTask.currentProfile(getActivity());
        if (profile == null) {
            forceUserAuthentication();
        } else if (getBasket().getCard() != null && getBasket().getCard().getInstrumentType() == PaymentCard.InstrumentType.LOCAL_CREDIT_CARD) {

            new CallevikDialogBuilder(getActivity())
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle(R.string.purchase_card_remove_confirm_title)
                    .setMessage(R.string.purchase_card_remove_confirm_message)
                    .setPositiveButton(R.string.yes, (dialog, which) -> {
                        cardRemoved();
                        // Analytics records "remove" on confirm and "keep" on both the No button
                        // and a cancelled dialog.
                        Analytics.logGAEvent(getActivity(), Analytics.GACategory.CHECKOUT, Analytics.GAAction.REMOVE_CARD,
                                "remove", getEventId());
                    })
                    .setNegativeButton(R.string.no, (dialogInterface, i) ->
                            Analytics.logGAEvent(getActivity(), Analytics.GACategory.CHECKOUT, Analytics.GAAction.REMOVE_CARD,
                                    "keep", getEventId()))
                    .setOnCancelListener(dialogInterface ->
                            Analytics.logGAEvent(getActivity(), Analytics.GACategory.CHECKOUT, Analytics.GAAction.REMOVE_CARD,
                                    "keep", getEventId()))
                    .show();

        } else {
            openCardList();
            // The label is "add" when no card is selected and "view" when a card, such as an
            // Android Pay one, is already set.
            Analytics.logGAEvent(getActivity(), Analytics.GACategory.CHECKOUT, Analytics.GAAction.PAYMENT_OPTION,
                    getBasket().getCard() == null ? "add" : "view", getEventId());
        }
    }

    /**
     * Clears the card and redraws so the card button falls back to the add-card title.
     */
    protected void cardRemoved() {
        getBasket().setCard(null);
        displayFooter();
    }

    protected void codeRemoved() {
        setDiscountCode(null);
    }

    /**
     * The basket is returned twice, as an intent extra and on the host's mActivityResult field;
     * the cast throws if the host is not a SimpleWrapperActivity.
     */
    void finishWithBasket() {
        Intent intent = new Intent();
        intent.putExtra(PARCEL_BASKET, getBasket());
        ((SimpleWrapperActivity)getActivity()).mActivityResult = getBasket();
        goBackWithResult(intent);
    }

    // Wrap the basket into the arguments of the purchase screen
    void openPurchaseFragment(Screen purchaseScreen) {
        Bundle purchaseScreenBundle = new Bundle();
        // The nested purchase screen reads the basket back from PARCEL_BASKET in its own onCreate.
        purchaseScreenBundle.putSerializable(PARCEL_BASKET, getBasket());
        openEventFragmentForResult(purchaseScreen, purchaseScreenBundle, CallevikConstants.RequestCode.PURCHASE_FRAGMENT);
    }

    /**
     * Picks the card list when logged in and there is something to list, otherwise the add-card
     * screen; for example, logged in with no saved cards and Android Pay not permitted leads to
     * add-card.
     */
    protected void openCardList() {
        Profile profile = ProfileNetworkTask.currentProfile(getActivity());
        // Login is judged by the saved auth token, separately from whether a profile is cached.
        boolean loggedIn = !TextUtils.isEmpty(AuthUtils.getSavedAuthToken(getActivity()));
        boolean hasCardsInProfile = profile != null && !profile.getPaymentCards().isEmpty()
                && getEvent() != null && getEvent().isChargeWalletEnabled();
        if (loggedIn && (hasCardsInProfile || permitsAndroidPay())) {
            openPurchaseFragment(Screen.PURCHASE_CARDS);
        } else {
            openPurchaseFragment(Screen.PURCHASE_ADD_CARD);
        }
    }

    protected boolean permitsAndroidPay() {
        // The decision depends on the basket's gross amount as well as the event.
        return NgapiEventUtils.eventPermitsGoogleWallet(getActivity(), getEvent(), getBasket().gross());
    }

    //<editor-fold desc="Utilities">

    protected String getCardTitle() {
        String cardTitle;

        // No card shows the add-card prompt; a Google Wallet card shows the first instrument's
        // type and details from the masked wallet, or null when no wallet is available; other
        // cards use their own readable string.
        if (getBasket().getCard() == null) {
            cardTitle = getString(R.string.purchase_tickets_add_card);
        } else if (getBasket().getCard().getInstrumentType() == PaymentCard.InstrumentType.GOOGLE_WALLET) {

            MaskedWallet maskedWallet = getAndroidPayHelper() == null ? null : getAndroidPayHelper().getMaskedWallet();

            cardTitle = maskedWallet == null ? null :
                    maskedWallet.getInstrumentInfos()[0].getInstrumentType()
                    + " "
                    + maskedWallet.getInstrumentInfos()[0].getInstrumentDetails();

        } else {
            cardTitle = getBasket().getCard().getHumanString();
        }

        return cardTitle;
    }

    private int getCardImage() {
        // Google Wallet cards get the wallet icon; every other case, including no card, gets the
        // generic card icon.
        return getBasket().getCard() != null &&
                getBasket().getCard().getInstrumentType() == PaymentCard.InstrumentType.GOOGLE_WALLET
                ? R.drawable.google_wallet_mini
                : R.drawable.credit_card_basic_mini;
    }

    public BasketState getBasket() {
        return mBasket;
    }

    public void setBasket(BasketState basket) {
        mBasket = basket;
    }

    protected void displayFooter() {
        // Does nothing when the layout has no bottom panel, and hides the panel entirely while
        // there is no event.
        if (mBottomPanel != null) {

            if (getEvent() == null) {
                mBottomPanel.setVisibility(View.GONE);

            } else {
                mBottomPanel.setVisibility(View.VISIBLE);
                Drawable promoImage = ActivityCompat.getDrawable(getActivity(), R.drawable.promo_code_plus);
                // With no code the plus icon is unrotated; with a code it is rotated 45 degrees
                // and the code itself becomes the label.
                if (TextUtils.isEmpty(getDiscountCode())) {
                    mPromoButton.setText(getString(R.string.purchase_enter_promo_code).toUpperCase(Locale.getDefault()));
                    promoImage = ActivityUtils.getRotateDrawable(getActivity(), promoImage, 0);
                } else {
                    // show the entered promo code
                    mPromoButton.setText(getDiscountCode());
                    promoImage = ActivityUtils.getRotateDrawable(getActivity(), promoImage, 45f);
                }
                mPromoButton.setCompoundDrawablesWithIntrinsicBounds(promoImage, null, null, null);
                // tint the icon to match the text color
                mPromoButton.setDrawablesTint(R.color.purchase_tickets_promo_text);

                // The promo button is shown only for events that have discounts.
                mPromoButton.setVisibility(getEvent().hasDiscounts() ?
                                View.VISIBLE : View.GONE
                );

                mCardButton.setText(getCardTitle());

                mCardButton.setCompoundDrawablesWithIntrinsicBounds(getCardImage(), 0, 0, 0);
                // tint the icon to match the text color
                mCardButton.setDrawablesTint(R.color.purchase_tickets_promo_text);

                // if nothing will be charged, don't show the "add a card"
                BigDecimal total = getBasket().gross();
                // A gross of zero, e.g. 0.00 for free tickets, hides the card button since nothing
                // is charged.
                mCardButton.setVisibility(total.floatValue() > 0
                                ? View.VISIBLE
                                : View.GONE
                );

                // The count is formatted into the quantity string resource and upper-cased in the
                // default locale.
                int quantity = getBasket().ticketCount();

                String quantityLabel = getResources().getString(R.string.purchase_quantity_prefix,
                        quantity).toUpperCase(Locale.getDefault());

                TextView quantityLabelTextView = ((TextView) mBottomPanel.findViewById(R.id.textview_bottom_bar_small));

                quantityLabelTextView.setText(quantityLabel);

                // The wrapper disappears only when both of its buttons would be hidden, e.g. a
                // free basket for an event with no discounts.
                if (!getEvent().hasDiscounts() && !(total.floatValue() > 0)) {
                    mPromoAndCardViewGroup.setVisibility(View.GONE);
                } else {
                    mPromoAndCardViewGroup.setVisibility(View.VISIBLE);
                }


                // update total price
                TextView priceTextView = ((TextView) mBottomPanel.findViewById(R.id.textview_bottom_bar_large));
                // INVISIBLE rather than GONE keeps the price slot's space so the footer layout
                // doesn't shift when tickets are added.
                if (getBasket().getTickets().isEmpty()) {
                    priceTextView.setVisibility(View.INVISIBLE);
                } else {
                    priceTextView.setVisibility(View.VISIBLE);
                    // A zero total shows the free label; any other total is formatted in the
                    // event's ticket currency.
                    if (total.floatValue() == 0) {
                        priceTextView.setText(R.string.event_price_free);
                    } else {
                        priceTextView.setText(CurrencyUtils.formatCurrency(getEvent().getTicketsCurrency(), total, false, true));
                    }
                }
            }
        }
    }

    protected boolean isGoogleWalletCardSelected() {
        // Null-safe on both basket and card, returning false when either is missing.
        return getBasket() != null
                && getBasket().getCard() != null
                    && getBasket().getCard().getInstrumentType() == PaymentCard.InstrumentType.GOOGLE_WALLET;
    }

    /**
     * The wrapper is also hidden when the total is zero, because the card button is hidden in that
     * case too.
     */
    protected void hidePromoCodeUi() {
        mPromoButton.setVisibility(View.GONE);
        if (getBasket().gross().floatValue() == 0) {
            mPromoAndCardViewGroup.setVisibility(View.GONE);
        }
    }

    protected int calculateFooterHeight() {
        // A zero total adds no promo bar; otherwise the height is the bottom bar plus the promo
        // bar, e.g. 56 + 48 = 104 if those were the dimensions.
        if (getBasket().gross().floatValue() == 0) {
            return (int) getResources().getDimension(R.dimen.bottom_bar_height);
        }
        return (int) (getResources().getDimension(R.dimen.bottom_bar_height)
                + getResources().getDimension(R.dimen.moflo_tickets_promo_bar_height));
    }

    //</editor-fold>

    protected void forceUserAuthentication() {

        // Opens login with checkout-specific title, subtitle and button text, then flags the wait
        // and logs the start of the login.
        new ScreenBuilder(Screen.LOGIN, getReferrer())
                .putExtra("bundle_source", "Ticket Selection")
                .putExtra("BUNDLE_TITLE", R.string.login_checkout_title)
                .putExtra("BUNDLE_SUBTITLE", R.string.login_checkout_subtitle)
                .putExtra("BUNDLE_BUTTON", R.string.login_continue)
                .open(getActivity());

        mWaitingOnUserAuthentication = true;

        Analytics.logGAEvent(getActivity(), Analytics.GACategory.NATIVE_LOGIN, Analytics.GAAction.ORDER_LOGIN_STARTED,
                "Started", getEventId());
    }

    public AndroidPayHelperFragment getAndroidPayHelper() {
        // Only MainActivity supplies a helper; any other host yields null, which callers such as
        // onCreate and getCardTitle check for.
        return getActivity() instanceof MainActivity ?
                ((MainActivity) getActivity()).getAndroidPayHelper() : null;
    }

}
