/*
 * Lists the user's saved payment cards, possibly with an Android Pay entry first, and stores the
 * chosen card in the basket before returning through finishWithBasket. onResume leaves if the
 * event is not fully loaded; otherwise it shows the cached profile or starts a sync, and the later
 * Profile event redraws the list. A regular card is checked against the event's permitted card
 * types. The Android Pay row instead requests a masked wallet and waits for the status event,
 * guarded by mWaitingForAndroidPay. Adding a card opens PurchaseAddCardFragment for a result, and
 * an OK return with a card on the basket closes this screen too.
 */
package com.callevik.attendee.fragments;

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

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.callevik.attendee.R;
import com.callevik.attendee.adapters.PurchaseCardsListAdapter;
import com.callevik.attendee.networktasks.EventFetchingNetworkTask;
import com.callevik.shared.api.transport.ResultStatus;
import com.callevik.shared.networktasks.ProfileNetworkTask;
import com.callevik.shared.objects.PaymentCard;
import com.callevik.shared.objects.Profile;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.CallevikConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * List of credit cards to purchase with
 */
public class PurchaseCardsFragment extends CommonPurchaseFragment {
    private PurchaseCardsListAdapter mListAdapter;

    @BindView(android.R.id.list) ListView mListView;
    @BindView(R.id.toolbar) Toolbar mToolbar;

    @BindView(R.id.layout_info_banner) View mInfoLayout;
    @BindView(R.id.info_banner_text) TextView mInfoBannerText;

    /**
     * True from a masked wallet request until the next status arrives; it blocks duplicate
     * requests and makes statuses that were not asked for be ignored.
     */
    boolean mWaitingForAndroidPay;



    @Override
    public View onCreateCommonView(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.purchase_cards_fragment, container, false);

        ListView listView = (ListView) v.findViewById(android.R.id.list);
        // The footer is added before setAdapter at the end of this method, because on older
        // Android versions a ListView only accepts footers before an adapter is set.
        listView.addFooterView(inflater.inflate(R.layout.purchase_cards_footer, listView, false));

        bindViews(v);

        setToolbar(mToolbar, false);

        // The left inset comes from a dimension resource and the right inset is zero.
        mToolbar.setContentInsetsAbsolute(getContext().getResources().getDimensionPixelSize(R.dimen.toolbar_left_inset), 0);

        setActionBarTitle(R.string.purchase_cards_select_card_title);
        mListAdapter = new PurchaseCardsListAdapter();
        mListView.setAdapter(mListAdapter);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // A fully inflated event is required because showProfile and card selection both read the
        // event's permitted card types.
        if (getEvent() == null || !getEvent().isFullyInflated()) {
            ELog.e("can't list card for event that isn't inflated");
            goBack();
            return;
        }

        // load local profile
        Profile profile = ProfileNetworkTask.currentProfile(getActivity());
        // With no cached profile, a sync is started and its result arrives later through
        // onEventMainThread(Profile).
        if( profile == null ) {
            // sync profile if none is available
            ProfileNetworkTask.syncProfile(getActivity());
        } else {
            showProfile(profile);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reacts only to the add-card request code with RESULT_OK, and closes only if the add
        // screen left a card on the basket.
        if( CallevikConstants.RequestCode.MOFLO_ADD_CARD.isSameIntCode(requestCode) && resultCode == Activity.RESULT_OK ) {
            if( getBasket().getCard() != null ) {
                ELog.d("user added card, returning to tickets list");
                finishWithBasket();
            }
        }
    }

    @Override
    public void onEventMainThread(Profile profile) {
        showProfile(profile);
    }

    @Override
    public void onEventMainThread(AndroidPayHelperFragment.AndroidPayStatus status) {
        if (mWaitingForAndroidPay) {
            // On success, stores an Android Pay card with no token, postal code or country; the
            // breakdown screen later replaces it with one that carries the token. The flag is
            // cleared whatever the outcome.
            if (status.isSuccess() && status.getMaskedWallet() != null) {
                getBasket().setCard(PaymentCard.androidPay(null, null, null));
                finishWithBasket();
            }
            mWaitingForAndroidPay = false;
        }
    }

    @OnClick(R.id.layout_moflo_card_add) void onClickAdd() {
        addCard();
    }


    @OnItemClick(android.R.id.list)
    public void onItemClick(int position) {
        PaymentCard paymentCard = null;
        Object o = mListView.getItemAtPosition(position);
        // Items that are not Row objects yield no card and are ignored; this includes the footer,
        // whose item is null.
        if( o != null && o instanceof PurchaseCardsListAdapter.Row ) {
            paymentCard = ((PurchaseCardsListAdapter.Row)o).card;
        }

        if( paymentCard == null ) {
            return;
        }

        // only select card if permitted
        boolean permitted;
        // Wallet entries are allowed only by permitsAndroidPay; every other card is allowed by its
        // card type, and analytics is logged only for those other cards.
        if (paymentCard.getInstrumentType() == PaymentCard.InstrumentType.GOOGLE_WALLET) {
            permitted = permitsAndroidPay();
        } else {
            permitted = getEvent().getPermittedCardTypes().contains(paymentCard.getCardType());
            Analytics.logGAEvent(getActivity(), Analytics.GACategory.CHECKOUT, Analytics.GAAction.EXISTING_CARD, null, getEventId());
        }

        if (permitted) {
            // A permitted Android Pay card goes through the masked wallet request, while any other
            // permitted card is placed in the basket at once.
            if (permitsAndroidPay() && paymentCard.isAndroidPay()) {
                if (!mWaitingForAndroidPay) {
                    mWaitingForAndroidPay = true;
                    getAndroidPayHelper().requestMaskedWallet(true);
                }
            } else {
                getBasket().setCard(paymentCard);
                finishWithBasket();
            }
        } else {
            // A forbidden card leaves the basket unchanged and only shows a toast.
            Toast.makeText(getActivity(), R.string.purchase_card_forbidden, Toast.LENGTH_LONG).show();
        }
    }

    public void showProfile(Profile profile) {
        // (check for layout, indicating that we're in the hierarchy)
        if( mInfoLayout != null ) {

            // Copying the list means that inserting the Android Pay entry at index 0 does not
            // change the profile's own list.
            List<PaymentCard> cards = new ArrayList<>(profile.getPaymentCards());

            if (permitsAndroidPay() && getAndroidPayHelper().isAndroidPayReady()) {
                cards.add(0, PaymentCard.androidPay(null, null, null));
            }

            // The selected card is matched by wallet id; it is null when the basket has no card.
            String selectedCardToken = getBasket().getCard() == null ? null : getBasket().getCard().getWalletId();
            mListAdapter.setCards(cards, selectedCardToken, getEvent().getPermittedCardTypes());

            // check for unusable cards
            boolean noneForbidden = true;
            // Only the profile's own cards are checked, not the inserted Android Pay entry. For
            // example, if only one card type is permitted and the profile also holds a card of
            // another type, the banner is shown.
            for (PaymentCard paymentCard : profile.getPaymentCards()) {
                if (!getEvent().getPermittedCardTypes().contains(paymentCard.getCardType())) {
                    noneForbidden = false;
                }
            }

            // show warning banner if some cards are forbidden
            if( noneForbidden ) {
                mInfoLayout.setVisibility(View.GONE);
            } else {
                mInfoLayout.setVisibility(View.VISIBLE);
                // Resets any vertical offset so the banner sits in its laid-out position.
                mInfoLayout.setTranslationY(0);
                mInfoLayout.setBackgroundColor(getResources().getColor(R.color.purchase_promo_warning_background));
                mInfoBannerText.setText(R.string.purchase_cards_some_forbidden);
            }
        }
    }

    private void addCard() {
        Bundle args = new Bundle();
        // The basket is passed serialized under "parcel_basket", and the result comes back under
        // MOFLO_ADD_CARD to onActivityResult.
        args.putSerializable("parcel_basket", getBasket());
        openEventFragmentForResult(PurchaseAddCardFragment.class, args, CallevikConstants.RequestCode.MOFLO_ADD_CARD);

        Analytics.logGAEvent(getActivity(), Analytics.GACategory.CHECKOUT, Analytics.GAAction.ADD_CARD, null, getEventId());
    }
    
    
    @Override
    public void eventDetailsUpdatedFromServer() {
        // do nothing
    }

    @Override
    public void eventDetailsFailedFromServer(ResultStatus resultStatus, EventFetchingNetworkTask.EventFailureState fetchState) {
        // do nothing
    }
}
