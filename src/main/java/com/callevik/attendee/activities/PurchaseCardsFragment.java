/*
 * Lets the user choose a payment card for the basket from the profile's saved cards, with an
 * Android Pay entry on top when it is allowed and ready. On resume it shows the cached profile, or
 * starts a sync whose result arrives in the Profile event handler. Tapping a permitted saved card
 * stores it in the basket and returns. Tapping Android Pay first requests a masked wallet and
 * returns only once a successful status with a wallet arrives. Adding a card opens another screen
 * for a result, and coming back with a card in the basket also returns.
 */
package com.callevik.attendee.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.callevik.attendee.R;
import com.callevik.attendee.adapters.PurchaseCardsListAdapter;
import com.callevik.attendee.database.PaymentCard;
import com.callevik.attendee.database.Profile;
import com.callevik.attendee.networktasks.EventFetchingNetworkTask;
import com.callevik.attendee.networktasks.ProfileNetworkTask;
import com.callevik.attendee.utils.Analytics;
import com.callevik.attendee.utils.CallevikConstants;
import com.callevik.ngapi.ResultStatus;
import com.callevik.utilities.ELog;

import java.util.ArrayList;
import java.util.List;

public class PurchaseCardsFragment extends CommonPurchaseFragment {
    private static final String TAG = PurchaseCardsFragment.class.getSimpleName();

    @InjectView(R.id.toolbar) Toolbar mToolbar;
    @InjectView(android.R.id.list) ListView mListView;
    @InjectView(R.id.layout_info_banner) View mInfoLayout;
    @InjectView(R.id.info_banner_text) TextView mInfoBannerText;

    private PurchaseCardsListAdapter mListAdapter;

    @Override
    public View onCreateCommonView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.purchase_cards_fragment, container, false);
        ListView listView = (ListView) view.findViewById(android.R.id.list);
        // The footer row is added before the adapter is set, which ListView requires on older
        // platform versions.
        listView.addFooterView(inflater.inflate(R.layout.purchase_cards_footer, listView, false));
        ButterKnife.inject(this, view);
        setToolbar(mToolbar, false);
        // shorten left inset for the title
        mToolbar.setContentInsetsAbsolute(getContext().getResources().getDimensionPixelSize(R.dimen.toolbar_left_inset), 0);
        setActionBarTitle(R.string.purchase_cards_select_card_title);

        mListAdapter = new PurchaseCardsListAdapter();
        mListView.setAdapter(mListAdapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The card list needs the event's permitted card types, so a missing or partly loaded
        // event sends the user back instead.
        if (getEvent() == null || !getEvent().isFullyInflated()) {
            ELog.e(TAG, "can't list card for event that isn't inflated");
            goBack();
            // this should not happen
            return;
        }

        Profile profile = ProfileNetworkTask.currentProfile(getActivity());
        // With no cached profile, syncProfile runs and the list fills once the Profile event
        // handler fires.
        if (profile == null) {
            ProfileNetworkTask.syncProfile(getActivity());
        } else {
            showProfile(profile);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (CallevikConstants.RequestCode.MOFLO_ADD_CARD.isSameIntCode(requestCode)) {
            // This screen closes only on a successful result that left a card in the basket; a
            // cancel keeps the list open.
            if (Activity.RESULT_OK == resultCode && getBasket().getCard() != null) {
                ELog.d(TAG, "user added card, returning to tickets list");
                finishWithBasket();
            }
        }
    }

    @Override
    public void onEventMainThread(Profile profile) {
        showProfile(profile);
    }

    /**
     * True while a masked wallet request from a tap is pending. It blocks duplicate requests and
     * marks a status as meant for this screen.
     */
    boolean mWaitingForAndroidPay;

    @Override
    public void onEventMainThread(AndroidPayHelperFragment.AndroidPayStatus android_pay_status) {
        if (mWaitingForAndroidPay) {
            // On success a placeholder Android Pay card with null token and address is stored, and
            // the screen returns. The flag is cleared after any status, so after a failure the
            // user can tap again.
            if (android_pay_status.isSuccess() && android_pay_status.getMaskedWallet() != null) {
                getBasket().setCard(PaymentCard.androidPay(null, null, null));
                finishWithBasket();
            }
            mWaitingForAndroidPay = false;
        }
    }

    @OnClick(R.id.layout_moflo_card_add)
    void onClickAdd() {
        addCard();
    }

    @OnItemClick(android.R.id.list)
    public void onItemClick(int pos) {
        PaymentCard card = null;
        // The footer position gives no Row, so footer taps and rows without a card stop here.
        Object object = mListView.getItemAtPosition(pos);
        if (object != null && object instanceof PurchaseCardsListAdapter.Row) {
            card = ((PurchaseCardsListAdapter.Row) object).card;
        }
        if (card == null) {
            return;
        }

        boolean permitted;
        // A Google Wallet entry is allowed by the event's Android Pay setting and other cards by
        // their card type. Only the second case logs the existing-card analytics event.
        if (card.getInstrumentType() == PaymentCard.InstrumentType.GOOGLE_WALLET) {
            permitted = permitsAndroidPay();
        } else {
            permitted = getEvent().getPermittedCardTypes().contains(card.getCardType());
            Analytics.logGAEvent(getActivity(), Analytics.GACategory.CHECKOUT, Analytics.GAAction.EXISTING_CARD, null, getEventId());
        }

        if (permitted) {
            // A permitted Android Pay card goes through a masked wallet request, and repeat taps
            // are ignored while one is pending. Any other permitted card is stored and the screen
            // returns at once.
            if (permitsAndroidPay() && card.isAndroidPay()) {
                if (!mWaitingForAndroidPay) {
                    mWaitingForAndroidPay = true;
                    getAndroidPayHelper().requestMaskedWallet(true);
                }
            } else {
                getBasket().setCard(card);
                finishWithBasket();
            }
        } else {
            Toast.makeText(getActivity(), R.string.purchase_card_forbidden, Toast.LENGTH_LONG).show();
        }
    }

    public void showProfile(Profile profile) {
        // mInfoLayout is null once the views have been reset, so a profile that arrives after
        // teardown is dropped.
        if (mInfoLayout == null) {
            // view was detached
            return;
        }

        // The list is copied, so inserting the Android Pay entry at index 0 leaves the profile's
        // own list unchanged.
        List<PaymentCard> cards = new ArrayList<>(profile.getPaymentCards());
        // inject android pay card ?
        if (permitsAndroidPay() && getAndroidPayHelper().isAndroidPayReady()) {
            cards.add(0, PaymentCard.androidPay(null, null, null));
        }
        // The basket's current card is passed to the adapter by its wallet id, or null if no card
        // is chosen.
        String selectedId = getBasket().getCard() != null ? getBasket().getCard().getWalletId() : null;

        mListAdapter.setCards(cards, selectedId, getEvent().getPermittedCardTypes());

        // check whether every saved card is permitted
        boolean permittedCardListed = true;
        // The flag turns false as soon as one saved card has a type the event does not permit,
        // which shows the warning banner. For example, two saved cards where only one type is
        // permitted show the banner.
        for (PaymentCard card : profile.getPaymentCards()) {
            if (!getEvent().getPermittedCardTypes().contains(card.getCardType())) {
                permittedCardListed = false;
            }
        }
        if (permittedCardListed) {
            mInfoLayout.setVisibility(View.GONE);
        } else {
            mInfoLayout.setVisibility(View.VISIBLE);
            // Resetting the translation puts the banner back in its laid-out place before it is
            // shown.
            mInfoLayout.setTranslationY(0);
            mInfoLayout.setBackgroundColor(getResources().getColor(R.color.purchase_promo_warning_background));
            mInfoBannerText.setText(R.string.purchase_cards_some_forbidden);
        }
    }

    private void addCard() {
        Bundle b = new Bundle();
        // The basket is passed serialized under "parcel_basket". When the result comes back,
        // onActivityResult checks the card on this fragment's own basket.
        b.putSerializable("parcel_basket", getBasket());
        openEventFragmentForResult(Screen.PURCHASE_ADD_CARD, b, CallevikConstants.RequestCode.MOFLO_ADD_CARD);

        Analytics.logGAEvent(getActivity(), Analytics.GACategory.CHECKOUT, Analytics.GAAction.ADD_CARD, null, getEventId());
    }

    @Override public void eventDetailsUpdatedFromServer() {

    }

    @Override public void eventDetailsFailedFromServer(ResultStatus resultStatus, EventFetchingNetworkTask.EventFailureState eventFailureState) {

    }
}
