/*
 * Runs an Android Pay purchase through Google Play services' Wallet API and Braintree, and reports
 * each outcome as an AndroidPayStatus on the event bus. onAttach checks whether the device is
 * ready to pay. setBraintreeToken creates the Braintree fragment and asks Wallet for
 * preauthorization. A preauthorized result, or requestMaskedWallet, loads a masked wallet (the
 * chosen card). requestFullWallet then loads a full wallet for a basket, onActivityResult hands it
 * to Braintree to tokenize, and the nonce arrives in onPaymentMethodNonceCreated. The Braintree
 * fragment and the masked wallet are shared across these steps, and the host activity must be a
 * SimpleWrapperActivity.
 */
package com.callevik.attendee.fragments;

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
import com.braintreepayments.api.models.Configuration;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.callevik.attendee.objects.BasketState;
import com.callevik.attendee.objects.TicketPurchaseState;
import com.callevik.shared.activities.SimpleWrapperActivity;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.EventBusHelper;
import com.callevik.shared.utilities.CallevikConstants;
import com.callevik.shared.utilities.GoogleClientHelper;
import com.callevik.shared.utilities.SettingsUtils;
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
import java.util.Locale;

/**
 * Wallet results come back through onActivityResult, keyed by the request codes in
 * CallevikConstants.RequestCode. Braintree results arrive through the three listener callbacks.
 */
public class AndroidPayHelperFragment extends Fragment
		implements BraintreeErrorListener, ConfigurationListener,
		PaymentMethodNonceCreatedListener {

	// aliases for Android Pay errors
	//
	private static final int GOOGLE_SERVICE_UNAVAILABLE = 998990;
	/**
	 * onError posts this code for every Braintree error. GOOGLE_SERVICE_UNAVAILABLE is posted when
	 * tokenization parameters cannot be requested.
	 */
	private static final int BRAINTREE_FAILED = 998991;

	/**
	 * Status of the Android Pay round-trip
	 */
	public static class AndroidPayStatus {
		/**
		 * Read when the status is constructed, so it reflects the stored wallet at posting time.
		 * It may be null even on success.
		 */
		private MaskedWallet mMaskedWallet;
		/**
		 * Zero means success and -1 means the user cancelled. Any other value is a Wallet error
		 * code or one of the aliases above.
		 */
		private int mErrorCode;
		/**
		 * Only non-null when a Braintree nonce was created from a full wallet.
		 */
		private String mBraintreeToken;

        public AndroidPayStatus(@Nullable MaskedWallet maskedWallet, int errorCode, @Nullable String token) {
			mMaskedWallet = maskedWallet;
			mErrorCode = errorCode;
			mBraintreeToken = token;
		}

		/**
		 * get the masked wallet if one was obtained
		 */
		@Nullable
		public MaskedWallet getMaskedWallet() {
			return mMaskedWallet;
		}

		/**
		 * get the error code if any
		 */
		public int getErrorCode() {
			return mErrorCode;
		}

		/**
		 * tells whether the operation was sucessful
		 */
		public boolean isSuccess() {
			// A cancellation (-1) counts as failure here, the same as any Wallet error.
			return mErrorCode == 0;
		}

		/**
		 * Braintree token if operation complete
		 */
		@Nullable
		public String getBraintreeToken() {
			return mBraintreeToken;
		}

		@Override
		public String toString() {
			// Prints only whether a masked wallet is present, not its contents.
			return String.format(Locale.US,"<AndroidPayStatus masked:%s error:%d token:%s>",
					mMaskedWallet == null ? "false":"true",
					mErrorCode,
					mBraintreeToken);
		}
	}

	/**
	 * Created once by the first setBraintreeToken call with a non-empty token, and null until
	 * then. requestMaskedWallet and requestFullWallet depend on it.
	 */
	@Nullable
	private BraintreeFragment mBraintreeFragment;

	/**
	 * Set by a successful masked-wallet result. Cleared when the full-wallet flow is cancelled or
	 * fails, so the next purchase asks for a card again.
	 */
	@Nullable
	private MaskedWallet mMaskedWallet;

	private boolean mHasPreauth = false;

	/**
	 * Stays false until the asynchronous isReadyToPay callback from onAttach reports true. It also
	 * stays false if that call fails.
	 */
	private boolean mAndroidPayReady = false;

	public AndroidPayHelperFragment() {
		// Retaining the instance keeps the Braintree fragment and masked wallet across
		// configuration changes, so an in-flight Wallet result still finds its state.
		setRetainInstance(true);
	}

	@Override
	public void onStart() {
		super.onStart();
		// The listener is attached only while started, so Braintree callbacks are not delivered to
		// a stopped fragment.
		if (mBraintreeFragment != null)
			mBraintreeFragment.addListener(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		if (mBraintreeFragment != null)
			mBraintreeFragment.removeListener(this);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		// see if we can use Android Pay right now
		//
		getGoogleClientHelper().makeGoogleApiCall(apiClient -> {
			Wallet.Payments.isReadyToPay(apiClient)
					.setResultCallback(ready -> {
						if (ready.getStatus().isSuccess()) {
							ELog.i("isReadyToPay " + ready.getValue());
							mAndroidPayReady = ready.getValue();
						} else {
							ELog.i("isReadyToPay failed");
						}
					});
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Unrecognised request codes fall through to the default Fragment handling.
		switch (CallevikConstants.RequestCode.fromInt(requestCode)) {
			case GOOGLE_WALLET_PREAUTH:
				// -1 is Activity.RESULT_OK. Other result codes for preauthorization are ignored.
				if (resultCode == -1 && data != null) {
					mHasPreauth = data.getBooleanExtra("com.google.android.gms.wallet.EXTRA_IS_USER_PREAUTHORIZED", false);
					ELog.i("Android Pay preauth is " + mHasPreauth);
					// A preauthorized user with no card chosen yet gets a masked wallet loaded at
					// once, without forcing a change.
					if (mHasPreauth && mMaskedWallet == null)
						requestMaskedWallet(false);
				}
				break;

			case GOOGLE_WALLET_MASKED:
				switch (resultCode) {
					case -1:
						ELog.i("seen masked wallet");
						mMaskedWallet = data.getParcelableExtra("com.google.android.gms.wallet.EXTRA_MASKED_WALLET");
						// Remembers Android Pay as the preferred payment choice after a card is
						// picked.
						SettingsUtils.setBoolean(getActivity(), SettingsUtils.BooleanKey.ANDROID_PAY_DEFAULT, true);
						postStatus(0, null);
						break;

					case 0:
						ELog.i("masked wallet cancelled");
						postStatus(-1, null);
						break;

					default:
						// The error code is read from the Wallet extra and forwarded unchanged to
						// listeners.
						int errorCode = data.getIntExtra("com.google.android.gms.wallet.EXTRA_ERROR_CODE", 0);
						ELog.i("masked wallet error " + errorCode);
						mMaskedWallet = null;
						postStatus(errorCode, null);
						break;
				}
				break;

			case GOOGLE_WALLET_FULL:
				switch (resultCode) {
					case -1:
						// The full wallet is not posted here. Braintree's tokenize result arrives
						// later in onPaymentMethodNonceCreated or onError.
						if (data.hasExtra("com.google.android.gms.wallet.EXTRA_FULL_WALLET")) {
							ELog.i("FullWallet seen");
							FullWallet fullWallet = data.getParcelableExtra("com.google.android.gms.wallet.EXTRA_FULL_WALLET");
							if (mBraintreeFragment == null)
								throw new AssertionError("braintree fragment is null");
							AndroidPay.tokenize(mBraintreeFragment, fullWallet);
						} else if (data.hasExtra("com.google.android.gms.wallet.EXTRA_MASKED_WALLET")) {
							mMaskedWallet = data.getParcelableExtra("com.google.android.gms.wallet.EXTRA_MASKED_WALLET");
							ELog.i("got another masked wallet");
							postStatus(0, null);
						}
						break;

					case 0:
						ELog.d("cancelled paying with google wallet");
						mMaskedWallet = null;
						postStatus(-1, null);
						break;

					default:
						int errorCode = data.getIntExtra("com.google.android.gms.wallet.EXTRA_ERROR_CODE", -1);
						ELog.w("google wallet error code " + errorCode);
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
	 * Initialize and set the braintree token to get ready to do Android Pay operations
	 *
	 * @param token the braintree token string
	 */
	public void setBraintreeToken(String token) {
		// Later calls are ignored once a fragment exists, and an empty token creates nothing.
		if (mBraintreeFragment == null && !TextUtils.isEmpty(token)) {
			try {
				mBraintreeFragment = BraintreeFragment.newInstance(getActivity(), token);
				// onStart may already have run with no fragment to register, so the listener is
				// added here when resumed.
				if (isResumed())
					mBraintreeFragment.addListener(this);
				
				// request pre-auth
				getGoogleClientHelper().makeGoogleApiCall(apiClient -> {
					// The answer comes back in onActivityResult under GOOGLE_WALLET_PREAUTH.
					Wallet.Payments.checkForPreAuthorization(apiClient,
							CallevikConstants.RequestCode.GOOGLE_WALLET_PREAUTH.getIntCode());
				});

			} catch (InvalidArgumentException e) {
				ELog.e("Can't initialize braintree for token", e);
			}
		}
	}

	/**
	 * Ask user to pick the default card we should use for Android Pay
	 *
	 * @param forceChange true if we want to allow the user to change the card that was previously selected
	 */
	public void requestMaskedWallet(boolean forceChange) {
		// Without Braintree, no wallet can be requested. A status with a null wallet is posted so
		// listeners still get an answer.
		if (mBraintreeFragment == null) {
			ELog.e("No braintree fragment", new Exception());
			mMaskedWallet = null;
			postStatus(0, null);
			return;
		}

		// Changing is only possible for an existing masked wallet, because it reuses that wallet's
		// transaction ids. Otherwise a fresh one is loaded.
		if (forceChange && mMaskedWallet != null) {
			ELog.i("requesting changed wallet");
			getGoogleClientHelper().makeGoogleApiCall(apiClient -> {
				Wallet.Payments.changeMaskedWallet(
						apiClient,
						mMaskedWallet.getGoogleTransactionId(),
						mMaskedWallet.getMerchantTransactionId(),
						CallevikConstants.RequestCode.GOOGLE_WALLET_MASKED.getIntCode());
			});
		} else {
			ELog.i("requesting masked wallet (force is "+forceChange+")");
			// first, we need to get "tokenization parameters"
			//
			try {
				// Two asynchronous steps run in order: Braintree supplies tokenization parameters,
				// then Wallet loads the masked wallet. The result lands in onActivityResult under
				// GOOGLE_WALLET_MASKED.
				AndroidPay.getTokenizationParameters(mBraintreeFragment, (tokenParams, allowedCardNetworks) -> {
					ELog.i("got tokenization parameters " + tokenParams);
					getGoogleClientHelper().makeGoogleApiCall(apiClient -> {
						Wallet.Payments.loadMaskedWallet(
								apiClient,
								getMaskedWalletRequest(tokenParams),
								CallevikConstants.RequestCode.GOOGLE_WALLET_MASKED.getIntCode());
					});
				});
			} catch (Exception e) {
				ELog.e("can't get tokenization parameters from braintree", e);
				postStatus(GOOGLE_SERVICE_UNAVAILABLE, null);
			}
		}
	}

	/**
	 * Request full wallet processing for a set of tickets in a basket. Any error results will be posted to the
	 * event bus.
	 *
	 * @param basket basket with tickets in it
	 */
	protected void requestFullWallet(BasketState basket) {
		ELog.i("requesting full wallet");
		// Callers must have called setBraintreeToken first.
		if (mBraintreeFragment == null)
			throw new NullPointerException("braintree fragment is null");

		if (mMaskedWallet == null) {
			// got to ask for this first
			ELog.i("no masked wallet, asking for that first");
			// This only fetches the masked wallet. The caller must call requestFullWallet again
			// after a successful status arrives.
			requestMaskedWallet(false);
		} else {
			getGoogleClientHelper().makeGoogleApiCall(apiClient -> {
				// request transaction
				//
				FullWalletRequest fullWalletRequest = FullWalletRequest.newBuilder()
						.setGoogleTransactionId(mMaskedWallet.getGoogleTransactionId())
						.setCart(getGoogleWalletCart(basket))
						.build();

				Wallet.Payments.loadFullWallet(
						apiClient,
						fullWalletRequest,
						CallevikConstants.RequestCode.GOOGLE_WALLET_FULL.getIntCode());
			});
		}
	}

	/**
	 * Uses a fixed USD estimate of 0.00 and asks for neither phone number nor shipping address.
	 * The real amount is set later in the full-wallet cart.
	 */
	private MaskedWalletRequest getMaskedWalletRequest(PaymentMethodTokenizationParameters params) {
		return MaskedWalletRequest.newBuilder()
				.setPaymentMethodTokenizationParameters(params)
				.setMerchantName("Callevik")
				.setPhoneNumberRequired(false)
				.setShippingAddressRequired(false)
				.setCurrencyCode("USD")
				.setEstimatedTotalPrice("0.00")
				.build();
	}

	/**
	 * The cart total comes from the basket's gross. Each line total is unit cost times count; for
	 * example, a cost of "12.50" with count 3 gives "37.50". Tickets with a count of zero are left
	 * out.
	 */
	private Cart getGoogleWalletCart(BasketState basket) {
		Cart.Builder cartBuilder = Cart.newBuilder()
				.setCurrencyCode("USD")
				.setTotalPrice(basket.gross().toString());
			for (TicketPurchaseState order : basket.getTickets()) {
				if (order.getCount() > 0) {
					BigDecimal price = (new BigDecimal(order.getTicketType().getCost())).multiply(new BigDecimal(order.getCount()));

					cartBuilder = cartBuilder.addLineItem(
						LineItem.newBuilder()
							.setCurrencyCode("USD")
							.setDescription(order.getTicketType().getType())
							.setQuantity(String.valueOf(order.getCount()))
							.setUnitPrice(order.getTicketType().getCost())
							.setTotalPrice(price.toString())
							.build()
					);
				}
			}
		return cartBuilder.build();
	}


	private GoogleClientHelper getGoogleClientHelper() {
		// Throws ClassCastException if the host is not a SimpleWrapperActivity, and fails if the
		// fragment is detached.
		return ((SimpleWrapperActivity) getActivity()).getGoogleClientHelper();
	}

	@Override
	public void onError(Exception error) {
		// IO errors are logged at info level and other errors at error level. Both post
		// BRAINTREE_FAILED.
		if (error instanceof IOException)
			ELog.i("braintree IO error", error);
		else
			ELog.e("Braintree error: " + error, error);
		postStatus(BRAINTREE_FAILED, null);
	}

	@Override
	public void onConfigurationFetched(Configuration configuration) {
		ELog.i("Got braintree configuration: " + configuration.toJson());
	}

	@Override
	public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
		ELog.i("got braintree token");
		// The nonce is delivered as the Braintree token, alongside the current masked wallet.
		postStatus(0, paymentMethodNonce.getNonce());
	}

	private void postStatus(int code, @Nullable String braintreeToken) {
		// The Handler binds to the calling thread's looper, and postAtFrontOfQueue runs ahead of
		// pending messages. The lambda reads mMaskedWallet when it runs, not when it is posted.
		new Handler().postAtFrontOfQueue(() ->
			EventBusHelper.getEventBus().post(new AndroidPayStatus(mMaskedWallet, code, braintreeToken)));
	}

	/**
	 * Tells whether we can use Android Pay to make purchases. This should always be checked
	 * before requesting Android Pay.
	 *
	 * @return true if the device and user are eligible to use Android Pay
	 */
	public boolean isAndroidPayReady() {
		// Reflects only the last isReadyToPay answer received since attach.
		return mAndroidPayReady;
	}

	@Nullable
	public MaskedWallet getMaskedWallet() {
		// Null until a masked-wallet result succeeds, and null again after a full-wallet cancel or
		// error.
		return mMaskedWallet;
	}
}
