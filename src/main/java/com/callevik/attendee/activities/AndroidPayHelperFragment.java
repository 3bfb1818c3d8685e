/*
 * Runs an Android Pay checkout through Google Wallet and Braintree, reporting results as
 * AndroidPayStatus events on the event bus. Once setBraintreeToken creates the Braintree fragment,
 * it starts a preauthorization check. Wallet screens report back through onActivityResult, keyed
 * by request code. A preauthorized user triggers requestMaskedWallet, a returned masked wallet is
 * stored, and a full wallet is handed to Braintree, whose nonce arrives in
 * onPaymentMethodNonceCreated. requestFullWallet needs a stored masked wallet. The fragment is
 * retained, so the Braintree fragment, masked wallet and flags outlive activity recreation, while
 * Braintree listeners are registered only between onStart and onStop.
 */
package com.callevik.attendee.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.braintreepayments.api.AndroidPay;
import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.ConfigurationListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.interfaces.TokenizationParametersListener;
import com.braintreepayments.api.models.Configuration;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.callevik.attendee.utils.BasketState;
import com.callevik.attendee.utils.CallevikConstants;
import com.callevik.attendee.utils.GoogleClientHelper;
import com.callevik.attendee.utils.SettingsUtils;
import com.callevik.attendee.utils.TicketPurchaseState;
import com.callevik.utilities.ELog;
import com.callevik.utilities.EventBusHelper;
import com.google.android.gms.common.api.BooleanResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wallet.Cart;
import com.google.android.gms.wallet.FullWallet;
import com.google.android.gms.wallet.FullWalletRequest;
import com.google.android.gms.wallet.LineItem;
import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.MaskedWalletRequest;
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters;
import com.google.android.gms.wallet.Wallet;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Locale;

public class AndroidPayHelperFragment extends Fragment implements BraintreeErrorListener,
    ConfigurationListener, PaymentMethodNonceCreatedListener {

  public static final transient String TAG = AndroidPayHelperFragment.class.getSimpleName();

  /**
   * Stays null until setBraintreeToken gets a non-empty token that Braintree accepts;
   * requestMaskedWallet posts a status and requestFullWallet throws while it is null.
   */
  @Nullable
  private BraintreeFragment mBraintreeFragment;
  /**
   * Read from the preauthorization result; it only decides whether a masked wallet is requested
   * automatically.
   */
  private boolean mHasPreauth = false;
  /**
   * Stays false until an isReadyToPay call succeeds; a failed call leaves the previous value.
   */
  private boolean mAndroidPayReady = false;
  /**
   * Cleared on full-wallet cancel or error and on masked-wallet error, and read into every status
   * that postStatus sends.
   */
  @Nullable
  private MaskedWallet mMaskedWallet;

  public AndroidPayHelperFragment() {
    // Retaining the instance keeps wallet state across recreation, but onAttach still runs for
    // each new activity, so readiness is queried again.
    setRetainInstance(true);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Paired with removeListener in onStop so Braintree callbacks reach this fragment only while
    // it is started.
    if (mBraintreeFragment != null) {
      mBraintreeFragment.addListener(this);
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (mBraintreeFragment != null) {
      mBraintreeFragment.removeListener(this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // Asynchronous: until the callback runs, isAndroidPayReady returns false.
    getGoogleClientHelper().makeGoogleApiCall(googleApiClient -> {
      Wallet.Payments.isReadyToPay(googleApiClient).setResultCallback(result -> {
        if (result.getStatus().isSuccess()) {
          ELog.i(TAG, "isReadyToPay " + result.getValue());
          mAndroidPayReady = result.getValue();
        } else {
          ELog.i(TAG, "isReadyToPay failed");
        }
      });
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Request codes matching none of the three wallet cases fall through to the superclass.
    switch (CallevikConstants.RequestCode.fromInt(requestCode)) {
      case GOOGLE_WALLET_PREAUTH:
        if (resultCode == Activity.RESULT_OK && data != null) {
          mHasPreauth = data.getBooleanExtra("com.google.android.gms.wallet.EXTRA_IS_USER_PREAUTHORIZED", false);
          ELog.i(TAG, "Android Pay preauth is " + mHasPreauth);
          // Requests a masked wallet automatically only when none is held, so a repeated preauth
          // result does not start a second request.
          if (mHasPreauth && mMaskedWallet == null) {
            requestMaskedWallet(false);
          }
        }
        break;
      case GOOGLE_WALLET_MASKED:
        switch (resultCode) {
          case Activity.RESULT_OK:
            ELog.i(TAG, "seen masked wallet");
            mMaskedWallet = data.getParcelableExtra("com.google.android.gms.wallet.EXTRA_MASKED_WALLET");
            // A successful masked-wallet selection records Android Pay as the default payment
            // choice in settings.
            SettingsUtils.setBoolean(getActivity(), SettingsUtils.BooleanKey.ANDROID_PAY_DEFAULT, true);
            postStatus(0, null);
            break;
          case Activity.RESULT_CANCELED:
            ELog.i(TAG, "masked wallet cancelled");
            // Cancelling here posts -1 but keeps any masked wallet already held, unlike a
            // full-wallet cancel, which clears it.
            postStatus(-1, null);
            break;
          default:
            // The error code defaults to 0 here but to -1 in the full-wallet branch.
            int errorCode = data.getIntExtra("com.google.android.gms.wallet.EXTRA_ERROR_CODE", 0);
            ELog.i(TAG, "masked wallet error " + errorCode);
            mMaskedWallet = null;
            postStatus(errorCode, null);
            break;
        }
        break;
      case GOOGLE_WALLET_FULL:
        switch (resultCode) {
          case Activity.RESULT_OK:
            // An OK result carries either a full wallet to tokenize or a replacement masked
            // wallet; with neither extra present nothing is posted.
            if (data.hasExtra("com.google.android.gms.wallet.EXTRA_FULL_WALLET")) {
              ELog.i(TAG, "FullWallet seen");
              FullWallet fullWallet = data.getParcelableExtra("com.google.android.gms.wallet.EXTRA_FULL_WALLET");
              if (mBraintreeFragment == null) throw new AssertionError("braintree fragment is null");
              // The nonce returns through onPaymentMethodNonceCreated and failures through
              // onError, both only while the listener is registered.
              AndroidPay.tokenize(mBraintreeFragment, fullWallet);
            } else if (data.hasExtra("com.google.android.gms.wallet.EXTRA_MASKED_WALLET")) {
              mMaskedWallet = data.getParcelableExtra("com.google.android.gms.wallet.EXTRA_MASKED_WALLET");
              ELog.i(TAG, "got another masked wallet");
              postStatus(0, null);
            }
            break;
          case Activity.RESULT_CANCELED:
            ELog.d(TAG, "cancelled paying with google wallet");
            mMaskedWallet = null;
            postStatus(-1, null);
            break;
          default:
            int errorCode = data.getIntExtra("com.google.android.gms.wallet.EXTRA_ERROR_CODE", -1);
            ELog.w(TAG, "google wallet error code " + errorCode);
            mMaskedWallet = null;
            postStatus(errorCode, null);
            break;
        }
        break;
      default:
        super.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * Only the first usable token builds the Braintree fragment; later calls do nothing while one
   * exists. An invalid token is logged and leaves the fragment null.
   */
  public void setBraintreeToken(String token) {
    if (mBraintreeFragment == null && !TextUtils.isEmpty(token)) {
      try {
        mBraintreeFragment = BraintreeFragment.newInstance(getActivity(), token);
        // A fragment that is started but not yet resumed gets no listener here, and onStart has
        // already run.
        if (isResumed()) {
          // if we're resumed, we can attach the listeners now, otherwise we'll
          // attach them in onStart
          mBraintreeFragment.addListener(this);
        }
        // The preauthorization answer comes back as a GOOGLE_WALLET_PREAUTH result in
        // onActivityResult.
        getGoogleClientHelper().makeGoogleApiCall(googleApiClient -> {
          Wallet.Payments.checkForPreAuthorization(googleApiClient,
                  CallevikConstants.RequestCode.GOOGLE_WALLET_PREAUTH.getIntCode());
        });
      } catch (InvalidArgumentException e) {
        ELog.e(TAG, "Can't initialize braintree for token "+token, e);
      }
    }
  }

  /**
   * With force set and a wallet held, asks Google to change that wallet using its transaction ids.
   * Otherwise it loads a new one after fetching tokenization parameters from Braintree; for
   * example, force false with a wallet held still loads a fresh wallet. Either way the result
   * arrives as GOOGLE_WALLET_MASKED.
   */
  public void requestMaskedWallet(boolean force) {
    if (mBraintreeFragment == null) {
      ELog.e(TAG, "No braintree fragment", new Exception());
      mMaskedWallet = null;
      // Without Braintree this posts code 0 with a null wallet rather than an error code.
      postStatus(0, null);
      return;
    }

    if (force && mMaskedWallet != null) {
      ELog.i(TAG, "requesting changed wallet");
      getGoogleClientHelper().makeGoogleApiCall(googleApiClient -> {
        Wallet.Payments.changeMaskedWallet(googleApiClient,
                mMaskedWallet.getGoogleTransactionId(),
                mMaskedWallet.getMerchantTransactionId(),
                CallevikConstants.RequestCode.GOOGLE_WALLET_MASKED.getIntCode());
      });
    } else {
      ELog.i(TAG, "requesting masked wallet (force is " + force + ")");
      try {
        AndroidPay.getTokenizationParameters(mBraintreeFragment,
                new TokenizationParametersListener() {
                  @Override
                  public void onResult(PaymentMethodTokenizationParameters parameters,
                                       Collection allowedCardNetworks) {
                    ELog.i(TAG, "got tokenization parameters " + parameters);
                    getGoogleClientHelper().makeGoogleApiCall(googleApiClient -> {
                      Wallet.Payments.loadMaskedWallet(googleApiClient,
                              getMaskedWalletRequest(parameters),
                              CallevikConstants.RequestCode.GOOGLE_WALLET_MASKED.getIntCode());
                    });
                  }
                });
      } catch (Exception e) {
        ELog.e(TAG, "can't get tokenization parameters from braintree", e);
        // Any exception from fetching parameters posts a fixed nonzero code, so isSuccess is
        // false.
        postStatus(998990, null);
      }
    }
  }

  /**
   * Without a masked wallet this only requests one and does not retry; the caller must call again
   * after the masked-wallet status arrives.
   */
  protected void requestFullWallet(BasketState basketState) {
    ELog.i(TAG, "requesting full wallet");
    if (mBraintreeFragment == null) throw new NullPointerException("braintree fragment is null");
    if (mMaskedWallet == null) {
      ELog.i(TAG, "no masked wallet, asking for that first");
      requestMaskedWallet(false);
    } else {
      getGoogleClientHelper().makeGoogleApiCall(googleApiClient -> {
        // The Google transaction id ties the full-wallet request to the stored masked wallet, and
        // the cart is built from the current basket.
        FullWalletRequest fullWalletRequest = FullWalletRequest.newBuilder()
                .setGoogleTransactionId(mMaskedWallet.getGoogleTransactionId())
                .setCart(getGoogleWalletCart(basketState))
                .build();
            Wallet.Payments.loadFullWallet(googleApiClient,
                    fullWalletRequest,
                    CallevikConstants.RequestCode.GOOGLE_WALLET_FULL.getIntCode());
      });
    }
  }

  /**
   * The masked request uses a fixed USD estimate of 0.00 and asks for neither phone number nor
   * shipping address.
   */
  private MaskedWalletRequest getMaskedWalletRequest(PaymentMethodTokenizationParameters parameters) {
    return MaskedWalletRequest.newBuilder()
        .setPaymentMethodTokenizationParameters(parameters)
        .setMerchantName("Callevik")
        .setPhoneNumberRequired(false)
            .setShippingAddressRequired(false)
            .setCurrencyCode("USD")
            .setEstimatedTotalPrice("0.00")
        .build();
  }

  /**
   * The cart total is the basket gross. Each ticket with a positive count adds a line item whose
   * total is the unit cost times the count, computed in BigDecimal; for example, cost "12.50" and
   * count 3 give "37.50". Tickets with a count of zero are skipped.
   */
  private Cart getGoogleWalletCart(BasketState basketState) {
    Cart.Builder cartBuilder = Cart.newBuilder()
        .setCurrencyCode("USD")
        .setTotalPrice(basketState.gross().toString());
    for (TicketPurchaseState ticket : basketState.getTickets()) {
      if (ticket.getCount() > 0) {
        BigDecimal total = new BigDecimal(ticket.getTicketType().getCost())
                .multiply(new BigDecimal(ticket.getCount()));
        LineItem lineItem = LineItem.newBuilder()
                .setCurrencyCode("USD")
                .setDescription(ticket.getTicketType().getType())
                .setQuantity(String.valueOf(ticket.getCount()))
                .setUnitPrice(ticket.getTicketType().getCost())
                .setTotalPrice(total.toString())
                .build();
        cartBuilder = cartBuilder.addLineItem(lineItem);
      }
    }
    return cartBuilder.build();
  }

  private GoogleClientHelper getGoogleClientHelper() {
    // The host activity must be a SimpleWrapperActivity, or this cast throws ClassCastException.
    return ((SimpleWrapperActivity) getActivity()).getGoogleClientHelper();
  }

  // ---------------------------------------------------------------------------
  // Callbacks
  // ---------------------------------------------------------------------------

  @Override
  public void onError(Exception error) {
    // IO failures are logged at info level, but both kinds post the same nonzero code.
    if (error instanceof IOException) {
      ELog.i(TAG, "braintree IO error", error);
    } else {
      ELog.e(TAG, "Braintree error: " + error, error);
    }
    postStatus(998991, null);
  }

  @Override
  public void onConfigurationFetched(Configuration configuration) {
    ELog.i(TAG, "Got braintree configuration: " + configuration.toJson());
  }

  @Override
  public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
    ELog.i(TAG, "got braintree token");
    // Posts code 0 with the nonce string, alongside whatever masked wallet is held.
    postStatus(0, paymentMethodNonce.getNonce());
  }

  // ---------------------------------------------------------------------------
  // Status result and myriad getters
  // ---------------------------------------------------------------------------

  private void postStatus(final int errorCode, final String braintreeToken) {
    // The Handler is bound to the calling thread's looper, and the event is posted from the front
    // of its queue. mMaskedWallet is read when the runnable runs, not when postStatus is called.
    new Handler().postAtFrontOfQueue(() ->
            EventBusHelper.getEventBus().post(new AndroidPayStatus(mMaskedWallet, errorCode, braintreeToken)));
  }

  /**
   * Event value carrying the masked wallet, error code and Braintree nonce; only code 0 counts as
   * success.
   */
  public static class AndroidPayStatus {
    private MaskedWallet mMaskedWallet;
    private int mErrorCode;
    private String mBraintreeToken;

    public AndroidPayStatus(MaskedWallet maskedWallet, int errorCode, String braintreeToken) {
      mMaskedWallet = maskedWallet;
      mErrorCode = errorCode;
      mBraintreeToken = braintreeToken;
    }
    public MaskedWallet getMaskedWallet() {
      return mMaskedWallet;
    }
    public int getErrorCode() {
      return mErrorCode;
    }
    public boolean isSuccess() { return mErrorCode == 0; }
    public String getBraintreeToken() {
      return mBraintreeToken;
    }

    @Override
    public String toString() {
      // Shows only whether a masked wallet is present, and prints the nonce as is.
      return String.format(Locale.US, "<AndroidPayStatus masked:%s error:%d token:%s>",
              (mMaskedWallet == null) ? "false" : "true", mErrorCode, mBraintreeToken);
    }
  }

  @Nullable
  public MaskedWallet getMaskedWallet() {
    return mMaskedWallet;
  }
  public boolean isAndroidPayReady() {
    return mAndroidPayReady;
  }

}
