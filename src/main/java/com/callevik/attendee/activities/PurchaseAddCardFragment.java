/*
 * Collects a payment card's number, expiry, CVV, country and postcode on a checkout screen, checks
 * them live, and on completion encrypts them into a PaymentCard placed in the basket. Every text
 * watcher and focus change calls updateFormState, which re-runs all field checks, sets colours,
 * the card-type icon, the error or help banner and whether the done button is enabled. Focus moves
 * on by itself from number to expiry to CVV to postcode as each field becomes complete. The chosen
 * country lives in mSelectedCountry: it comes from saved state or the stored default in onCreate,
 * changes through the country picker result, and drives the postcode input type, hint and check.
 * The done click runs updateFormState(null) again and builds the card only when it returns true.
 */
package com.callevik.attendee.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.callevik.attendee.R;
import com.callevik.attendee.database.Country;
import com.callevik.attendee.database.CountryDao;
import com.callevik.attendee.database.PaymentCard;
import com.callevik.attendee.networktasks.EventFetchingNetworkTask;
import com.callevik.attendee.networktasks.ServerDataNetworkTask;
import com.callevik.attendee.utils.ActivityUtils;
import com.callevik.attendee.utils.Analytics;
import com.callevik.attendee.utils.CreditCardUtils;
import com.callevik.attendee.utils.CallevikConstants;
import com.callevik.attendee.utils.KeyboardUtils;
import com.callevik.attendee.utils.ScreenBuilder;
import com.callevik.attendee.utils.TypeFaceFactory;
import com.callevik.ngapi.ResultStatus;
import com.callevik.ngapi.objects.PaymentCardType;
import com.callevik.utilities.ELog;
import com.callevik.utilities.SharedScreen;

import java.sql.SQLException;
import java.util.Locale;

/**
 * Implements OnFocusChangeListener so that one listener, onFocusChange, serves all four entry
 * fields.
 */
public class PurchaseAddCardFragment extends CommonPurchaseFragment implements View.OnFocusChangeListener{

    private static final String TAG = "MofloAddCardFragment";

    //Moflo Add Card

    private EditText mCardNumber;
    private EditText mCardExpiry;
    private EditText mCardCVV;
    private TextView mCardCountry;
    private EditText mCardPostcode;
    private View mCardDone;
    private CheckBox mSave;
    private View  mExtraLayout;
    private TextView mError;
    private ImageView mCardType;
    private View mSaveView;

    /**
     * Set in onCreate from saved state, the stored default country code, or Country.getDefault();
     * read by the postcode check, the US-only rules and the built card's country code.
     */
    private Country mSelectedCountry;
    /**
     * Set to MANUAL on each card-number change and passed into the PaymentCard; it stays null
     * until the number field has changed once.
     */
    private PaymentCard.EntryType mEntryType;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "country" key matches what onSaveInstanceState writes, so the picked country
        // survives recreation.
        if (savedInstanceState != null) {
            mSelectedCountry = savedInstanceState.getParcelable("country");
        }
        if (mSelectedCountry == null) {
            String defaultCountryCode = ActivityUtils.getDefaultCountryCode(getActivity());
            try {
                // Looks up rows whose "code" column equals the stored code; get(0) throws
                // IndexOutOfBoundsException when none match, which the catch below turns into the
                // default country.
                mSelectedCountry = CountryDao.getDao(getActivity()).queryForEq("code", defaultCountryCode).get(0);
            } catch (SQLException | IndexOutOfBoundsException e) {
                ELog.e(TAG, "Can't find default country " + defaultCountryCode , e);
                mSelectedCountry = Country.getDefault();
            }
        }
    }

    @Override
    public View onCreateCommonView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.purchase_add_card_fragment, container, false);

        setToolbar((Toolbar) view.findViewById(R.id.toolbar), false);
        setActionBarTitle(R.string.purchase_add_card_add_title);

        mCardNumber = (EditText)view.findViewById(R.id.edittext_moflo_add_card_number);
        mCardExpiry = (EditText)view.findViewById(R.id.edittext_moflo_add_card_expiry);
        mCardCVV = (EditText)view.findViewById(R.id.edittext_moflo_add_card_cvv);
        mCardPostcode = (EditText)view.findViewById(R.id.edittext_moflo_add_card_postcode);
        mCardDone = view.findViewById(R.id.button_moflo_add_card_complete);
        mSave = (CheckBox)view.findViewById(R.id.checkbox_moflo_add_card_save);
        mExtraLayout = view.findViewById(R.id.layout_moflo_add_card_extra);
        mError = (TextView)view.findViewById(R.id.textview_moflo_add_card_error);
        mCardType = (ImageView)view.findViewById(R.id.imageview_moflo_add_card_type);
        mCardCountry = (TextView)view.findViewById(R.id.textview_moflo_add_card_country);
        mSaveView = view.findViewById(R.id.layout_moflo_add_card_save);

        // Converts 8dp to pixels for extra left padding, e.g. a density of 2.0 adds 16 px.
        float scale = getResources().getDisplayMetrics().density;
        mSave.setPadding(mSave.getPaddingLeft() + (int)(8.0f * scale),
                mSave.getPaddingTop(), mSave.getPaddingRight(), mSave.getPaddingBottom());
        mSave.setTypeface(TypeFaceFactory.getTypefaceFromWeight(getActivity(), TypeFaceFactory.FontWeight.LIGHT));

        mCardNumber.setOnFocusChangeListener(this);
        mCardExpiry.setOnFocusChangeListener(this);
        mCardCVV.setOnFocusChangeListener(this);
        mCardPostcode.setOnFocusChangeListener(this);

        //Formatting for text entry

        mCardNumber.addTextChangedListener(new CreditCardUtils.CCNumberSpacingWatcher((s, maxLength) -> {
            updateFormState(mCardNumber);
            if (CreditCardUtils.isValidCardNumber(s.toString())) {
                mCardExpiry.requestFocus();
                updateFormState(mCardExpiry);
            }
            mEntryType = PaymentCard.EntryType.MANUAL;
        }));

        mCardExpiry.addTextChangedListener(new CreditCardUtils.CCExpiryWatcher((s, maxLength) -> {
            updateFormState(mCardExpiry);
            // Non-digits are stripped before comparing with the watcher's maxLength, e.g. "12/27"
            // becomes "1227"; focus moves on only when the expiry is both complete and valid.
            if (s.toString().replaceAll("\\D", "").length() == maxLength && validateExpiry()) {
                mCardCVV.requestFocus();
                updateFormState(mCardCVV);
            }
        }));

        mCardCVV.addTextChangedListener(new CreditCardUtils.CVVSpacingWatcher((s, maxLength) -> {
            updateFormState(mCardCVV);
            // The CVV length expected depends on the card type detected from the number, so focus
            // moves to the postcode once exactly that many characters are typed.
            PaymentCardType cardType = CreditCardUtils.getPaymentCardTypeFromCCNumber(mCardNumber.getText().toString());
            int length = cardType.getCVVLength();
            if (s.toString().length() == length) {
                mCardPostcode.requestFocus();
                updateFormState(mCardPostcode);
            }
        }));

        // Revalidates with the postcode as the focused field, then applies the US length limit.
        mCardPostcode.addTextChangedListener(new CheckingWatcher(mCardPostcode) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Calling replace inside afterTextChanged fires this watcher again; the second
                // pass sees length 5 and stops, e.g. "123456" becomes "12345".
                if (mSelectedCountry.getCode().equals("US") && s.toString().length() > 5) {
                    //Limit US zip codes to 5 characters
                    s.replace(5,
                            s.length(), "");
                }
            }
        });

        mCardDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing null treats no field as focused, so partly filled fields show their
                // errors; the card is built only when every field is valid.
                if (updateFormState(null)) {
                    String number = mCardNumber.getText().toString();
                    String expiry = mCardExpiry.getText().toString();
                    int month = CreditCardUtils.getMonthFromExpiry(expiry);
                    int year = CreditCardUtils.getYearFromExpiry(expiry);
                    String cvv = mCardCVV.getText().toString();
                    String postcode = mCardPostcode.getText().toString();
                    // The card is saved to the wallet only if the box is ticked and the event
                    // allows it, matching the save row being hidden when the event does not.
                    boolean save = mSave.isChecked() && getEvent().isSaveWalletEnabled();
                    PaymentCard card = newPaymentCard(getActivity(), number, month, year, cvv, postcode, save, mSelectedCountry.getCode(), mEntryType);
                    // A null card means encryption failed; the screen then stays open with the
                    // basket unchanged.
                    if (card != null) {
                        getBasket().setCard(card);
                        finishWithBasket();
                    }
                }
            }
        });

        mCardCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the country picker with the current code; the choice comes back through
                // onActivityResult under RequestCode.COUNTRY.
                new ScreenBuilder(SharedScreen.COUNTRY_PICKER, getReferrer())
                        .putExtra("current", mSelectedCountry.getCode())

                        .openForResult(getActivity(), CallevikConstants.RequestCode.COUNTRY);
            }
        });

        mSave.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Only logs the remember or forget choice to analytics; the checkbox value itself
                // is read on the done click.
                Analytics.logGAEvent(getActivity(), Analytics.GACategory.CHECKOUT, checked ? Analytics.GAAction.REMEMBER_CARD : Analytics.GAAction.FORGET_CARD, null, getEventId());
            }
        });
        // The extra fields, save row and done button start hidden and are revealed by
        // updateFormState once the number is valid; nothing hides them again afterwards.
        hideCardDetailViews();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // goBack is requested when the event is not fully inflated, but the rest of onResume still
        // runs.
        if (!getEvent().isFullyInflated()) {
            ELog.e(TAG, "can't add card for event that isn't inflated");
            goBack();
        }
        ServerDataNetworkTask.fetchServerData(getActivity(), false);
        if (TextUtils.isEmpty(mCardNumber.getText())) {
            // When the number field is empty the keyboard is shown for it after a 100 ms delay,
            // posted through the country view.
            mCardCountry.postDelayed(() -> KeyboardUtils.showKeyboard(getActivity(), mCardNumber), 100);
        }
        // Refreshes the country label, postcode settings and button state after returning to the
        // screen.
        updateFormState(null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Read back in onCreate so the selection is not replaced by the stored default.
        outState.putParcelable("country", mSelectedCountry);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (CallevikConstants.RequestCode.COUNTRY.isSameIntCode(requestCode)) {

            if (data != null) {
                // The picked country comes back in the "common_result" extra and is stored as the
                // default, so the next onCreate starts from it.
                mSelectedCountry = data.getParcelableExtra("common_result");
                if (mSelectedCountry != null) {
                    ActivityUtils.setDefaultCountryCode(getActivity(), mSelectedCountry.getCode());
                    if (mSelectedCountry.getCode().equals("US")) {
                        //Strip out non-numeric text for US
                        mCardPostcode.setText(mCardPostcode.getText().toString().replaceAll("\\D+",""));
                    }
                }
                // Runs even when no country came back, so the label, hint and input type always
                // match mSelectedCountry.
                updateFormState(null);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void eventDetailsUpdatedFromServer() {
    }

    @Override
    public void eventDetailsFailedFromServer(ResultStatus resultStatus, EventFetchingNetworkTask.EventFailureState eventFailureState) {
    }

    private PaymentCard newPaymentCard(Context context, final String number, final int month, final int year, final String cvv, final String postcode, final boolean addToWallet, final String countryCode, final PaymentCard.EntryType entryType) {
        PaymentCard card;
        String ccdata;
        String remaining;
        String cleanNumber;
        cleanNumber = number;
        // Strips the spaces the spacing watcher inserts; an empty number skips the replace and is
        // used as is.
        if (!TextUtils.isEmpty(number)) {
            cleanNumber = cleanNumber.replaceAll("\\D", "");
        }
        // Locale.US keeps the zero-padded month and year as ASCII digits, e.g. month 3 and year
        // 2027 give "032027".
        ccdata = String.format(Locale.US, "@%s@%02d%04d@%s@", cleanNumber, month, year, cvv);
        try {
            ccdata = CreditCardUtils.encryptData(context, ccdata);
            // The last four digits become the visible part of the card, e.g. a number ending 4321
            // gives "4321".
            remaining = cleanNumber.substring(cleanNumber.length() - 4);
            card = new PaymentCard(CreditCardUtils.getPaymentCardTypeFromCCNumber(cleanNumber), ccdata, remaining, addToWallet, postcode, countryCode, entryType);
        } catch (ActivityUtils.EncryptionException e) {
            ELog.e(TAG, "error encrypting card data", e);
            card = null;
        }
        return card;
    }

    /**
     * Maps a card type to its icon drawable; any type other than the four listed falls back to the
     * basic card icon.
     */
    public static int resourceFromType(PaymentCardType ccType) {
        int ccResource;
        ccResource = R.drawable.credit_card_basic;

        switch (ccType) {
            case VISA:
                ccResource = R.drawable.credit_card_visa;
                break;
            case AMEX:
                ccResource = R.drawable.credit_card_amex;
                break;
            case MASTERCARD:
                ccResource = R.drawable.credit_card_mastercard;
                break;
            case DISCOVER:
                ccResource = R.drawable.credit_card_discover;
                break;
            default:
                break;
        }
        return ccResource;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus revalidates with that field as focus, which holds back its own in-progress
        // error; losing focus trims surrounding whitespace, and that setText fires the field's
        // watcher.
        if (hasFocus) {
            updateFormState(v);
        } else if (v instanceof EditText) {
            //Remove trailing whitespace on lose focus
            EditText t = (EditText) v;
            String s = t.getText().toString();
            if (!TextUtils.equals(s, s.trim())) {
                t.setText(s.trim());
            }
        }
    }

    private boolean updateFormState(View focus) {
        // 16 digits by default and 15 for AMEX; used only to decide when a still-invalid number is
        // long enough to flag.
        int digits = 16;
        int errorResource = 0;
        String number = mCardNumber.getText().toString().replaceAll("\\D", "");
        String expiry = mCardExpiry.getText().toString().replaceAll("\\D", "");
        String cvv = mCardCVV.getText().toString();
        boolean valid = true;
        PaymentCardType cardType = CreditCardUtils.getPaymentCardTypeFromCCNumber(number);
        if (cardType == PaymentCardType.AMEX) {
            digits = 15;
        }
        int resource = resourceFromType(cardType);
        mCardType.setImageResource(resource);

        // The country label and the postcode input type and hint are refreshed on every call, not
        // only when the country changes.
        mCardCountry.setText(mSelectedCountry.getLocalizedTitle());
        if (mSelectedCountry.getCode().equals("US")) {
            mCardPostcode.setInputType(InputType.TYPE_CLASS_NUMBER);
            mCardPostcode.setHint(getResources().getString(R.string.purchase_add_card_zip).toUpperCase(Locale.getDefault()));
        } else {
            mCardPostcode.setInputType(InputType.TYPE_CLASS_TEXT);
            mCardPostcode.setHint(getResources().getString(R.string.purchase_add_card_post).toUpperCase(Locale.getDefault()));
        }

        // An invalid postcode disables the done button but shows no colour change or message.
        if (validateZip()) {
            setColorsOnEditable(mCardPostcode,true);
        } else {
            valid = false;
        }
        // Fields are checked in the order postcode, CVV, expiry, number, and each error overwrites
        // errorResource, so a number error wins over an expiry error, which wins over a CVV error.
        if (validateCVV()) {
            setColorsOnEditable(mCardCVV,true);
        } else {
            valid = false;
            // The CVV error shows only when the field is not focused and not empty.
            if (focus != mCardCVV && !TextUtils.isEmpty(cvv)) {
                errorResource = R.string.purchase_add_card_error_cvv2;
                setColorsOnEditable(mCardCVV,false);
            } else {
                setColorsOnEditable(mCardCVV,true);
            }
        }
        if (validateExpiry()) {
            setColorsOnEditable(mCardExpiry,true);
        }  else {
            valid = false;
            // An incomplete expiry stays unflagged while focused or empty, but a four-digit
            // invalid one is flagged even while typing, as is an incomplete one such as "12" after
            // leaving the field.
            if (expiry.length() != 4 &&  (focus == mCardExpiry || TextUtils.isEmpty(expiry))) {
                setColorsOnEditable(mCardExpiry,true);
            } else {
                errorResource = R.string.purchase_add_card_error_expiry2;
                setColorsOnEditable(mCardExpiry,false);
            }
        }
        if (validateCardNumber()) {
            setColorsOnEditable(mCardNumber,true);
            showCardDetailViews();
        }  else {
            valid = false;
            // isCardTypePermitted returns false when the event lists no permitted types, so the
            // forbidden message then shows for any number, even an empty one.
            if (!isCardTypePermitted(number)) {
                setColorsOnEditable(mCardNumber, false);
                errorResource = R.string.purchase_card_forbidden;
            } else if (number.length() == digits || (number.length() > 0 && focus != mCardNumber)){
                setColorsOnEditable(mCardNumber,false);
                errorResource = R.string.purchase_add_card_error_card2;
            } else {
                setColorsOnEditable(mCardNumber,true);
            }
        }
        // The done button is enabled only when all four checks pass.
        mCardDone.setEnabled(valid);

        boolean error = false;
        // A validation error takes priority; without one, focusing the CVV shows a help text in
        // the banner, with a separate variant for AMEX.
        if (errorResource > 0) {
            mError.setText(errorResource);
            mError.setBackgroundColor(getResources().getColor(R.color.purchase_promo_alert_background));
            error = true;
        } else if (focus == mCardCVV) {
            if (cardType == PaymentCardType.AMEX) {
                mError.setText(R.string.purchase_add_card_explain_cvv_amex);
            } else {
                mError.setText(R.string.purchase_add_card_explain_cvv_visa);
            }
            mError.setBackgroundColor(getResources().getColor(R.color.purchase_add_card_explain_background));
            error = true;
        }
        showErrorBanner(error);
        return valid;
    }

    private boolean validateCardNumber() {
        String number = mCardNumber.getText().toString().replaceAll("\\D", "");
        boolean valid = CreditCardUtils.isValidCardNumber(number);
        return valid && isCardTypePermitted(number);
    }

    private boolean validateZip() {
        final String zip = mCardPostcode.getText().toString();
        return CreditCardUtils.isValidZip(mSelectedCountry, zip);
    }

    private boolean validateExpiry() {
        return CreditCardUtils.isValidExpiry(mCardExpiry.getText().toString());
    }

    private boolean validateCVV() {
        return CreditCardUtils.isValidCVV(mCardNumber.getText().toString(),mCardCVV.getText().toString());
    }

    /**
     * A missing event or an empty permitted list rejects every number; type OTHER is let through,
     * leaving the verdict to the number check; any other type must be in the event's list.
     */
    private boolean isCardTypePermitted(String cardNumber) {
        if (getEvent() == null || getEvent().getPermittedCardTypes() == null || getEvent().getPermittedCardTypes().isEmpty()) {
            return false;
        }
        if (CreditCardUtils.getPaymentCardTypeFromCCNumber(cardNumber) == PaymentCardType.OTHER) {
            return true;
        }

        return getEvent().getPermittedCardTypes().contains(CreditCardUtils.getPaymentCardTypeFromCCNumber(cardNumber));
    }

    private void showErrorBanner(boolean show) {
        // The banner always stays VISIBLE and is shown or hidden by fading its alpha over 300 ms.
        mError.setVisibility(View.VISIBLE);
        if (show) {
            mError.animate().alpha(1).setInterpolator(new AccelerateInterpolator()).setDuration(300);
        } else {
            mError.animate().alpha(0).setInterpolator(new DecelerateInterpolator()).setDuration(300);
        }
    }

    private void showCardDetailViews() {
        mExtraLayout.setVisibility(View.VISIBLE);
        // The save row appears only when the event allows saving to the wallet.
        mSaveView.setVisibility(getEvent().isSaveWalletEnabled()?View.VISIBLE : View.GONE);
        mCardDone.setVisibility(View.VISIBLE);
    }

    private void hideCardDetailViews() {
        mExtraLayout.setVisibility(View.GONE);
        mCardDone.setVisibility(View.GONE);
        mSaveView.setVisibility(View.GONE);
    }

    /**
     * Only the text colour marks a field as fine or in error.
     */
    private void setColorsOnEditable(EditText editable, boolean isOK) {
        if (isOK) {
            editable.setTextColor(getResources().getColor(R.color.purchase_add_card_text));
        } else {
            editable.setTextColor(getResources().getColor(R.color.purchase_add_card_error));
        }
    }

    /**
     * TextWatcher that revalidates the whole form after each edit, passing its own view as the
     * focused field; the before and on-change callbacks do nothing.
     */
    class CheckingWatcher implements TextWatcher {
        private View mView;

        CheckingWatcher(View view) {
            mView = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateFormState(mView);
        }
    }
}
