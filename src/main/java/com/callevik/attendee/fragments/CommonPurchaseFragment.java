/*
 * Base for the purchase-flow screens, holding one BasketState (tickets, card, discount) that
 * passes between screens. The basket is read from fragment arguments, replaced by saved state
 * after recreation, or built fresh. To move on, a screen opens a subclass screen for result with
 * the basket in its arguments. When that screen returns, onActivityResult adopts the returned
 * basket and either finishes with it (if the purchase is complete) or redraws the footer.
 * displayFooter draws the promo button, card button, ticket count and price from the basket and
 * event, and runs again after card, Android Pay and basket changes.
 */
package com.callevik.attendee.fragments;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.callevik.attendee.R;
import com.callevik.attendee.activities.MainActivity;
import com.callevik.attendee.networktasks.PurchaseTicketsNetworkTask;
import com.callevik.attendee.objects.BasketState;
import com.callevik.attendee.utilities.NgapiEventUtils;
import com.callevik.shared.activities.SimpleWrapperActivity;
import com.callevik.shared.components.CustomTypeFaceTextView;
import com.callevik.shared.fragments.LoginFragment;
import com.callevik.shared.networktasks.ProfileNetworkTask;
import com.callevik.shared.objects.PaymentCard;
import com.callevik.shared.objects.Profile;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.Analytics.GAAction;
import com.callevik.shared.utilities.Analytics.GACategory;
import com.callevik.shared.utilities.AuthUtils;
import com.callevik.shared.utilities.CurrencyUtils;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.CallevikConstants;
import com.callevik.shared.utilities.CallevikDialogBuilder;
import com.callevik.shared.utilities.ScreenBuilder;
import com.callevik.shared.utilities.SharedImageUtils;
import com.google.android.gms.wallet.MaskedWallet;

import java.math.BigDecimal;
import java.util.Locale;

abstract class CommonPurchaseFragment extends CommonEventFragment {
    /**
     * One key serves fragment arguments, saved state and result intents alike, so a basket written
     * by one screen can be read by any other.
     */
    public static final String PARCEL_BASKET = "parcel_basket";
    /**
     * Saved-state key for mWaitingOnUserAuthentication, so a pending login survives recreation.
     */
    public static final String STATE_WAITING = "waiting_state";

    @Nullable
    @BindView(R.id.layout_moflo_purchase) View mBottomPanel;
    @Nullable
    @BindView(R.id.button_moflo_promo) CustomTypeFaceTextView mPromoButton;
    @Nullable
    @BindView(R.id.button_moflo_card) CustomTypeFaceTextView mCardButton;
    @Nullable
    @BindView(R.id.button_bottom_bar) TextView mActionButton;
    @Nullable
    @BindView(R.id.layout_moflo_promo_wrapper) View mPromoAndCardViewGroup;
    /**
     * Set to true by forceUserAuthentication and persisted in onSaveInstanceState; nothing in this
     * class reads it back except the restore in onCreate.
     */
    protected boolean mWaitingOnUserAuthentication;

    PurchaseTicketsNetworkTask.State mOrderState;
    /**
     * Non-null once onCreate has run, because a fresh basket is built when neither the arguments
     * nor the saved state provide one.
     */
    BasketState mBasket;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are read first and saved state second, so a restored basket carrying the
        // user's changes overrides the one the screen was opened with.
        if (getArguments() != null) {
            mBasket = (BasketState) getArguments().getSerializable(PARCEL_BASKET);
        }

        if (savedInstanceState != null) {
            mBasket = (BasketState) savedInstanceState.getSerializable(PARCEL_BASKET);
            mWaitingOnUserAuthentication = savedInstanceState.getBoolean(STATE_WAITING);
        }

        if (mBasket == null) {
            // no basket was passed in or restored, so start with a fresh one
            ELog.i("no basket in bundle, creating one");
            mBasket = new BasketState(getEvent(), null, null, getDiscountCode());
        }

        // The helper exists only when the host is MainActivity (see getAndroidPayHelper), so the
        // token is handed over only in that case.
        if (getEvent() != null && getAndroidPayHelper() != null) {
            getAndroidPayHelper().setBraintreeToken(getEvent().getBrainTreeToken());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable(PARCEL_BASKET, mBasket);
        outState.putBoolean(STATE_WAITING, mWaitingOnUserAuthentication);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Results that arrive after the host is gone or finishing are dropped, because both paths
        // below use the activity and its views.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        BasketState basketState = null;
        // A result without the basket extra keeps the current basket and only refreshes the
        // footer.
        if (data != null && data.hasExtra(PARCEL_BASKET)) {
            basketState = (BasketState) data.getSerializableExtra(PARCEL_BASKET);
        }
        if (basketState != null) {
            // this needs to happen before the next few statements
            // for example, basketState might be complete for the order
            ELog.d("seen basket in response: " + basketState);
            setBasket(basketState);

            // A completed basket propagates upward: this screen finishes with it too, so when the
            // opener is also a CommonPurchaseFragment the completion unwinds screen by screen.
            if (basketState.isPurchaseCompleted()) {
                orderCompleted();
                return;
            }
        }

        displayFooter();
    }

    /**
     * The default returns the basket to the previous screen; subclasses can override it to react
     * to completion.
     */
    public void orderCompleted() {
        finishWithBasket();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(final AndroidPayHelperFragment.AndroidPayStatus status) {
        ELog.i("android pay status changed: " + status);

        if (status.getMaskedWallet() == null && getBasket().getCard() != null && getBasket().getCard().isAndroidPay()) {
            getBasket().setCard(null);
        }

        displayFooter();
    }

    @Optional
    @SuppressWarnings("unused")
    @OnClick(R.id.layout_moflo_purchase)
    public void bottomPanelOnClick(final View view) {
    }

    @Optional
    @SuppressWarnings("unused")
    @OnClick(R.id.button_moflo_promo)
    public void promoButtonOnClick(final View view) {
        // With no code set, a tap opens the promo entry screen for result; with a code set, a tap
        // means removal and asks for confirmation first.
        if (TextUtils.isEmpty(getDiscountCode())) {
            openEventFragmentForResult(PurchasePromoFragment.class, null, CallevikConstants.RequestCode.MOFLO_DISCOUNT);
        } else {
            new CallevikDialogBuilder(getActivity())
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle(R.string.purchase_promo_remove_confirm_title)
                    .setMessage(R.string.purchase_promo_remove_confirm_message)
                    .setPositiveButton(R.string.yes, (dialogInterface, i) -> codeRemoved())
                    .setNegativeButton(R.string.no, null)
                    .show();
        }
    }

    @Optional
    @SuppressWarnings("unused")
    @OnClick(R.id.button_moflo_card)
    public void cardButtonOnClick(final View view) {
        final Profile profile = ProfileNetworkTask.currentProfile(getActivity());
        // A missing profile means the user is not logged in, so login is forced before any card
        // screen is shown.
        if (profile == null) {
            forceUserAuthentication();
        } else if (getBasket().getCard() != null && getBasket().getCard().getInstrumentType() == PaymentCard.InstrumentType.LOCAL_CREDIT_CARD) {
            new CallevikDialogBuilder(getActivity())
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle(R.string.purchase_card_remove_confirm_title)
                    .setMessage(R.string.purchase_card_remove_confirm_message)
                    .setPositiveButton(R.string.yes,
                            (dialog, which) -> {
                                cardRemoved();
                                Analytics.logGAEvent(getActivity(), GACategory.CHECKOUT, GAAction.REMOVE_CARD, "remove", getEventId());
                            })
                    .setNegativeButton(R.string.no,
                            (dialog, which) -> Analytics.logGAEvent(getActivity(), GACategory.CHECKOUT, GAAction.REMOVE_CARD, "keep", getEventId()))
                    .setOnCancelListener(
                            dialog -> Analytics.logGAEvent(getActivity(), GACategory.CHECKOUT, GAAction.REMOVE_CARD, "keep", getEventId()))
                    .show();
        } else {
            openCardList();

            // The label is "add" when the basket had no card at the moment of the tap and "view"
            // otherwise.
            Analytics.logGAEvent(getActivity(), GACategory.CHECKOUT, GAAction.PAYMENT_OPTION, getBasket().getCard() == null ? "add" : "view", getEventId());
        }
    }

    /**
     * Clears the card and redraws the footer at once; subclasses may override this to do more.
     */
    protected void cardRemoved() {
        getBasket().setCard(null);
        displayFooter();
    }

    /**
     * Unlike cardRemoved, this does not call displayFooter itself.
     */
    protected void codeRemoved() {
        setDiscountCode(null);
    }

    /**
     * The basket is returned both in the result intent and on the host's mActivityResult field, so
     * the host must be a SimpleWrapperActivity.
     */
    void finishWithBasket() {
        final Intent intent = new Intent();
        intent.putExtra(PARCEL_BASKET, getBasket());
        ((SimpleWrapperActivity) getActivity()).mActivityResult = getBasket();
        goBackWithResult(intent);
    }

    @SuppressWarnings("SameParameterValue")
    void openPurchaseFragment(final Class<? extends CommonPurchaseFragment> targetFragment) {
        final Bundle args = new Bundle();
        args.putSerializable(CommonPurchaseFragment.PARCEL_BASKET, getBasket());
        openEventFragmentForResult(targetFragment, args, CallevikConstants.RequestCode.PURCHASE_FRAGMENT);
    }

    protected void openCardList() {
        final Profile profile = ProfileNetworkTask.currentProfile(getActivity());
        // Here, being logged in means having a non-empty saved auth token, which is a separate
        // check from the profile check in cardButtonOnClick.
        final boolean isAuthorized = !TextUtils.isEmpty(AuthUtils.getSavedAuthToken(getActivity()));
        // Saved cards count only when the profile has at least one and the event reports
        // isChargeWalletEnabled.
        final boolean hasCardsInProfile = profile != null && !profile.getPaymentCards().isEmpty() &&
                getEvent() != null &&
                getEvent().isChargeWalletEnabled();

        // this logic figures out what to do if the user wants to view her card:
        // - if authorized, open the list of cards when there are cards on file or android pay is permitted
        // - otherwise open the new card UI
        if (isAuthorized && (hasCardsInProfile || permitsAndroidPay())) {
            // Example: logged in, no saved cards, and Android Pay not permitted for this gross
            // leads to the add-card screen.
            openPurchaseFragment(PurchaseCardsFragment.class);
        } else {
            openPurchaseFragment(PurchaseAddCardFragment.class);
        }
    }

    protected boolean permitsAndroidPay() {
        // Depends on the current gross amount, so the answer can change as tickets are added or
        // removed.
        return NgapiEventUtils.eventPermitsGoogleWallet(getActivity(), getEvent(), getBasket().gross());
    }

    protected String getCardTitle() {
        final String title;

        // There are three cases. No card gives the add-card prompt. A Google Wallet card is
        // described from the first instrument of the helper's masked wallet, or is null when there
        // is no helper or wallet. Any other card uses its own readable string.
        if (getBasket().getCard() == null) {
            title = getString(R.string.purchase_tickets_add_card);
        } else if (getBasket().getCard().getInstrumentType() == PaymentCard.InstrumentType.GOOGLE_WALLET) {
            final AndroidPayHelperFragment helper = getAndroidPayHelper();
            final MaskedWallet wallet = (helper == null) ? null : helper.getMaskedWallet();
            title = (wallet == null) ? null :
                    wallet.getInstrumentInfos()[0].getInstrumentType() + " " + wallet.getInstrumentInfos()[0].getInstrumentDetails();
        } else {
            title = getBasket().getCard().getHumanString();
        }

        return title;
    }

    private int getCardImage() {
        // Only the Google Wallet instrument type gets the wallet icon; no card and every other
        // type show the generic card icon.
        return (getBasket().getCard() != null && getBasket().getCard().getInstrumentType() == PaymentCard.InstrumentType.GOOGLE_WALLET) ?
                R.drawable.google_wallet_mini :
                R.drawable.credit_card_basic_mini;
    }

    public BasketState getBasket() {
        return mBasket;
    }

    public void setBasket(final BasketState basket) {
        mBasket = basket;
    }

    protected void displayFooter() {

        // All four views are optional bindings; if any one is missing, the layout has no footer
        // and nothing is drawn.
        if (mBottomPanel == null || mCardButton == null || mPromoAndCardViewGroup == null || mPromoButton == null) {
            return;
        }
        if (getEvent() == null) {
            mBottomPanel.setVisibility(View.GONE);
            return;
        } else {
            mBottomPanel.setVisibility(View.VISIBLE);
        }

        // The same plus icon is used in both states: left at 0 degrees for "enter code", and
        // turned 45 degrees into an x when a code is set and a tap would remove it.
        Drawable icon = ActivityCompat.getDrawable(getActivity(), R.drawable.promo_code_plus);
        if (TextUtils.isEmpty(getDiscountCode())) {
            mPromoButton.setText(getString(R.string.purchase_enter_promo_code).toUpperCase(Locale.getDefault()));
            icon = SharedImageUtils.getRotateDrawable(getActivity(), icon, 0);
        } else {
            mPromoButton.setText(getDiscountCode());
            icon = SharedImageUtils.getRotateDrawable(getActivity(), icon, 45);
        }
        mPromoButton.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        mPromoButton.setDrawablesTint(R.color.purchase_tickets_promo_text);

        // The promo button is hidden for events without discounts, even when a code is set.
        mPromoButton.setVisibility(getEvent().hasDiscounts() ? View.VISIBLE : View.GONE);

        mCardButton.setText(getCardTitle());
        mCardButton.setCompoundDrawablesWithIntrinsicBounds(getCardImage(), 0, 0, 0);
        mCardButton.setDrawablesTint(R.color.purchase_tickets_promo_text);

        final BigDecimal price = getBasket().gross();
        // The card matters only for paid baskets; a gross of 0 hides the card button.
        final boolean showCardButton = (price.floatValue() > 0);
        mCardButton.setVisibility(showCardButton ? View.VISIBLE : View.GONE);

        final int numTickets = getBasket().ticketCount();
        final String ticketCountString = getResources()
                .getString(R.string.purchase_quantity_prefix, numTickets)
                .toUpperCase(Locale.getDefault());
        ((TextView) mBottomPanel.findViewById(R.id.textview_bottom_bar_small)).setText(ticketCountString);

        // The promo/card row collapses only when both buttons would be hidden, meaning no
        // discounts and a zero gross; for example, a free basket on an event with discounts keeps
        // the row for the promo button.
        if (!getEvent().hasDiscounts() && !(price.floatValue() > 0)) {
            mPromoAndCardViewGroup.setVisibility(View.GONE);
        } else {
            mPromoAndCardViewGroup.setVisibility(View.VISIBLE);
        }

        final TextView priceView = (TextView) mBottomPanel.findViewById(R.id.textview_bottom_bar_large);
        // An empty basket hides the price but keeps its space in the bar (INVISIBLE); a non-empty
        // basket with zero gross shows the free label.
        if (getBasket().getTickets().isEmpty()) {
            priceView.setVisibility(View.INVISIBLE);
        } else {
            priceView.setVisibility(View.VISIBLE);
            if (price.floatValue() == 0) {
                priceView.setText(R.string.event_price_free);
            } else {
                final String priceString = CurrencyUtils.formatCurrency(getEvent().getTicketsCurrency(),
                        price,
                        false,
                        true);
                priceView.setText(priceString);
            }
        }
    }

    /**
     * Always hides the promo button, but hides the wrapper row only for a free basket, because a
     * paid basket still shows the card button inside it.
     */
    protected void hidePromoCodeUi() {
        if (mPromoButton != null && mPromoAndCardViewGroup != null) {
            mPromoButton.setVisibility(View.GONE);
            if (getBasket().gross().floatValue() == 0) {
                mPromoAndCardViewGroup.setVisibility(View.GONE);
            }
        }
    }

    protected int calculateFooterHeight() {
        // A zero gross gives only the bottom bar height, and any positive gross adds the
        // promo/card row height; discount availability is not considered here.
        if (getBasket().gross().floatValue() == 0) {
            return (int) (getResources().getDimension(R.dimen.bottom_bar_height));
        }

        return (int) (getResources().getDimension(R.dimen.bottom_bar_height)
                + getResources().getDimension(R.dimen.moflo_tickets_promo_bar_height));
    }

    /**
     * Opens login with checkout-specific texts and marks this screen as waiting, a flag persisted
     * across recreation under STATE_WAITING.
     */
    protected void forceUserAuthentication() {
        ScreenBuilder.untyped(LoginFragment.class, getReferrer())
                .putExtra("bundle_source", "Ticket Selection")
                .putExtra("BUNDLE_TITLE", R.string.login_checkout_title)
                .putExtra("BUNDLE_SUBTITLE", R.string.login_checkout_subtitle)
                .putExtra("BUNDLE_BUTTON", R.string.login_continue)
                .open(getActivity());
        mWaitingOnUserAuthentication = true;
        Analytics.logGAEvent(
                getActivity(), GACategory.NATIVE_LOGIN, GAAction.ORDER_LOGIN_STARTED, "Started", getEventId());
    }

    public AndroidPayHelperFragment getAndroidPayHelper() {
        // Returns null whenever the host is not MainActivity, so every caller must handle a
        // missing helper.
        return (getActivity() instanceof MainActivity) ? ((MainActivity) getActivity()).getAndroidPayHelper() : null;
    }
}
