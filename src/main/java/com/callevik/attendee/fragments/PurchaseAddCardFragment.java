/*
 * Collects a payment card's number, expiry, CVV, postal code and billing country, checks them live
 * as the user types, and on completion encrypts the details into a PaymentCard that is set on the
 * basket. The country is restored from saved state, or else looked up from the stored default
 * country code, or else taken from Country.getDefault(); the country picker replaces it and also
 * updates that stored default. Text changes, focus gains, resume and the done button all go
 * through updateFormState. That method recolours the fields, chooses the banner message, reveals
 * the remaining fields once the number is valid, and enables done only when all four checks pass.
 * The number, expiry and CVV watchers also move focus to the next field once their field is
 * filled.
 */
package com.callevik.attendee.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.callevik.attendee.networktasks.EventFetchingNetworkTask;
import com.callevik.shared.api.transport.ResultStatus;
import com.callevik.shared.database.CountryDao;
import com.callevik.shared.networktasks.ServerDataNetworkTask;
import com.callevik.shared.objects.Country;
import com.callevik.shared.objects.PaymentCard;
import com.callevik.shared.objects.PaymentCardType;
import com.callevik.shared.utilities.ActivityUtils;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.CreditCardUtils;
import com.callevik.shared.utilities.ELog;
import com.callevik.shared.utilities.CallevikConstants;
import com.callevik.shared.utilities.KeyboardUtils;
import com.callevik.shared.utilities.ScreenBuilder;
import com.callevik.shared.utilities.SettingsUtils;
import com.callevik.shared.utilities.TypeFaceFactory;

import java.sql.SQLException;
import java.util.List;
import java.util.Locale;

/**
 * Represents the card-adding view, which allows users to add new cards manually
 */
public class PurchaseAddCardFragment extends CommonPurchaseFragment implements View.OnFocusChangeListener {
    /**
     * Billing country, kept across recreation under the "country" key. It decides the postcode
     * input type and hint, the US five-character cap and zip validation, so it must be set in
     * onCreate before any view code reads it.
     */
    private Country mSelectedCountry;
    private EditText mCardNumber, mCardExpiry, mCardCVV, mCardPostcode;
    private CheckBox mSave;
    /**
     * Set to MANUAL whenever the number watcher fires, and passed unchanged into newPaymentCard.
     */
    private PaymentCard.EntryType mEntryType;

    private View mCardDone;

    private View mExtraLayout;
    private TextView mError;
    private TextView mCardCountry;
    private ImageView mCardType;
    private View mSaveView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            mSelectedCountry = savedInstanceState.getParcelable("country");
        }

        if (mSelectedCountry == null) {
            /*
             * No saved country so fall back to the setting, defaulting to US.
             */
            String code = SettingsUtils.getString(getActivity(), SettingsUtils.StringKey.DEFAULT_COUNTRY_CODE, "US");
            try {
                // Uses the first row whose code column matches. An empty result throws
                // IndexOutOfBoundsException, which is caught together with SQLException, so both
                // cases fall back to Country.getDefault().
                List<Country> results = CountryDao.getDao(getActivity()).queryForEq("code",
                        code);
                mSelectedCountry = results.get(0);
            } catch (SQLException | IndexOutOfBoundsException e) {
                ELog.e("Can't find default country " + code, e);
                mSelectedCountry = Country.getDefault();
            }
        }
    }

    @Override
    public View onCreateCommonView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.purchase_add_card_fragment, container, false);

        Toolbar toolbar = ((Toolbar) view.findViewById(R.id.toolbar));
        setToolbar(toolbar, false);
        setActionBarTitle(R.string.purchase_add_card_add_title);

        mCardNumber = (EditText) view.findViewById(R.id.edittext_moflo_add_card_number);
        mCardExpiry = (EditText) view.findViewById(R.id.edittext_moflo_add_card_expiry);
        mCardCVV = (EditText) view.findViewById(R.id.edittext_moflo_add_card_cvv);
        mCardPostcode = (EditText) view.findViewById(R.id.edittext_moflo_add_card_postcode);
        mCardDone = view.findViewById(R.id.button_moflo_add_card_complete);
        mSave = (CheckBox) view.findViewById(R.id.checkbox_moflo_add_card_save);

        mExtraLayout = view.findViewById(R.id.layout_moflo_add_card_extra);
        mError = (TextView) view.findViewById(R.id.textview_moflo_add_card_error);
        mCardType = (ImageView) view.findViewById(R.id.imageview_moflo_add_card_type);
        mCardCountry = (TextView) view.findViewById(R.id.textview_moflo_add_card_country);
        mSaveView = view.findViewById(R.id.layout_moflo_add_card_save);

        float density = getResources().getDisplayMetrics().density;
        // Adds 8dp of left padding to the checkbox, converted to pixels through the screen
        // density. For example, at density 2.0 this adds 16 px.
        mSave.setPadding(mSave.getPaddingLeft() + (int) (8 * density), mSave.getPaddingTop(), mSave.getPaddingRight(), mSave.getPaddingBottom());
        mSave.setTypeface(TypeFaceFactory.getTypefaceFromWeight(getActivity(), TypeFaceFactory.FontWeight.LIGHT));

        mCardNumber.setOnFocusChangeListener(this);
        mCardExpiry.setOnFocusChangeListener(this);
        mCardCVV.setOnFocusChangeListener(this);
        mCardPostcode.setOnFocusChangeListener(this);

        // Revalidates with the number as the source field, so a half-typed number is not flagged.
        // Once the number is valid, focus moves to expiry and the form is revalidated from there,
        // which keeps expiry neutral while it is still empty or being typed.
        mCardNumber.addTextChangedListener(new CreditCardUtils.CCNumberSpacingWatcher((s, count) -> {
            updateFormState(mCardNumber);
            if (CreditCardUtils.isValidCardNumber(s.toString())) {
                mCardExpiry.requestFocus();
                updateFormState(mCardExpiry);
            }
            mEntryType = PaymentCard.EntryType.MANUAL;
        }));

        mCardExpiry.addTextChangedListener(new CreditCardUtils.CCExpiryWatcher((s, count) -> {
            updateFormState(mCardExpiry);
            // Focus moves on only when the digits-only expiry reaches the count reported by the
            // watcher and the expiry also validates, so a full but invalid date stays in this
            // field.
            String stripped = s.toString().replaceAll("\\D", "");
            if (stripped.length() == count && validateExpiry()) {
                mCardCVV.requestFocus();
                updateFormState(mCardCVV);
            }
        }));

        mCardCVV.addTextChangedListener(new CreditCardUtils.CVVSpacingWatcher((s, count) -> {
            updateFormState(mCardCVV);
            // The jump length depends on the card type read from the current number, so a CVV that
            // is complete for one card type may not be complete for another.
            PaymentCardType type = CreditCardUtils.getPaymentCardTypeFromCCNumber(mCardNumber.getText().toString());
            int cvvMax = type.getCVVLength();
            if (s.toString().length() == cvvMax) {
                mCardPostcode.requestFocus();
                updateFormState(mCardPostcode);
            }
        }));

        mCardPostcode.addTextChangedListener(new CheckingWatcher(mCardPostcode) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // For US, anything past five characters is cut, so "123456" becomes "12345".
                // Editing the Editable here fires afterTextChanged again, but on that pass the
                // length is five and nothing more is cut.
                if (mSelectedCountry.getCode().equals("US") && s.toString().length() > 5) {
                    s.replace(5, s.length(), "");
                }
            }
        });

        mCardDone.setOnClickListener(v -> {
            // Revalidating with no source field shows the error for every incomplete field. The
            // card is built only when all checks pass, and the card is saved only if the box is
            // ticked and the event allows wallet saving. If encryption fails the card is null and
            // the screen stays open.
            if (updateFormState(null)) {
                String number = mCardNumber.getText().toString();
                String expiry = mCardExpiry.getText().toString();
                int month = CreditCardUtils.getMonthFromExpiry(expiry);
                int year = CreditCardUtils.getYearFromExpiry(expiry);
                String cvv = mCardCVV.getText().toString();
                String postcode = mCardPostcode.getText().toString();
                boolean save = mSave.isChecked() && getEvent().isSaveWalletEnabled();

                PaymentCard card = newPaymentCard(getActivity(), number, month, year, cvv, postcode, save, mSelectedCountry.getCode(), mEntryType);
                if (card != null) {
                    getBasket().setCard(card);
                    finishWithBasket();
                }
            }
        });

        // Opens the country picker with the current code. Its result comes back through
        // onActivityResult under the COUNTRY request code.
        mCardCountry.setOnClickListener(listener -> ScreenBuilder.untyped(CountryFragment.class, getReferrer())
                .putExtra("current", mSelectedCountry.getCode())
                .openForResult(getActivity(), CallevikConstants.RequestCode.COUNTRY));

        mSave.setOnCheckedChangeListener((compoundButton, checked) ->
                Analytics.logGAEvent(getActivity(), Analytics.GACategory.CHECKOUT, checked ?
                        Analytics.GAAction.REMEMBER_CARD : Analytics.GAAction.FORGET_CARD, null, getEventId()));

        // The extra fields, save row and done button start hidden. showCardDetailViews reveals
        // them the first time the number validates, and nothing in this class hides them again.
        hideCardDetailViews();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!getEvent().isFullyInflated()) {
            ELog.e("can't add card for event that isn't inflated");
            goBack();
        }

        // Refreshes server data on each resume, even when the branch above has just called goBack.
        ServerDataNetworkTask.fetchServerData(getActivity(), false);

        // The keyboard is raised only for an empty number. It is posted through a view so it runs
        // on the UI thread after 100 ms.
        if (TextUtils.isEmpty(mCardNumber.getText())) {
            mCardCountry.postDelayed(() -> KeyboardUtils.showKeyboard(getActivity(), mCardNumber), 100);
        }

        // Revalidates with no source field, so text restored into the fields gets the full error
        // display.
        updateFormState(null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("country", mSelectedCountry);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (CallevikConstants.RequestCode.COUNTRY.isSameIntCode(requestCode)) {
            if (data != null) {
                // The picked country is read from the "common_result" extra. A non-null choice
                // becomes the stored default for later visits.
                mSelectedCountry = data.getParcelableExtra("common_result");
                if (mSelectedCountry != null) {
                    SettingsUtils.setString(getActivity(), SettingsUtils.StringKey.DEFAULT_COUNTRY_CODE, mSelectedCountry.getCode());
                    // US postcodes use numeric input, so any existing postcode is reduced to its
                    // digits. For example, "AB1 2CD" becomes "12".
                    if (mSelectedCountry.getCode().equals("US"))
                        mCardPostcode.setText(mCardPostcode.getText().toString().replaceAll("\\D+", ""));
                }
                updateFormState(null);
            }
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void eventDetailsUpdatedFromServer() {
        // not required
    }

    @Override
    public void eventDetailsFailedFromServer(ResultStatus status, EventFetchingNetworkTask.EventFailureState emptyFailureState) {
        // not required
    }

    /**
     * Strips non-digits from the number, packs number, expiry and CVV into one delimited string,
     * and encrypts it. Only the last four digits, the card type, the postcode, the country and the
     * flags stay in plain form. It returns null when encryption throws.
     */
    private PaymentCard newPaymentCard(Context context, String number, int expiryMonth, int expiryYear, String cvv, String postcode, boolean shouldSave, String postalCountryCode, PaymentCard.EntryType entryType) {
        if (!TextUtils.isEmpty(number))
            number = number.replaceAll("\\D", "");

        // Month is zero-padded to two digits and year to four. For example, month 3, year 2027 and
        // CVV 123 give "@1234567812345678@032027@123@". Locale.US keeps the digits ASCII.
        String secure = String.format(Locale.US, "@%s@%02d%04d@%s@", number, expiryMonth, expiryYear, cvv);
        PaymentCard result = null;
        try {
            secure = CreditCardUtils.encryptData(context, secure);
            // Assumes the cleaned number has at least four digits.
            String last4 = number.substring(number.length() - 4);
            PaymentCardType type = CreditCardUtils.getPaymentCardTypeFromCCNumber(number);

            result = new PaymentCard(type, secure, last4, shouldSave, postcode, postalCountryCode, entryType);
        } catch (ActivityUtils.EncryptionException e) {
            ELog.e("error encrypting card data", e);
        }

        return result;
    }

    /**
     * Maps a card type to its icon. Any type not listed, including OTHER, keeps the basic card
     * drawable.
     */
    public static int resourceFromType(PaymentCardType type) {
        int resource = R.drawable.credit_card_basic;
        switch (type) {
            case VISA:
                resource = R.drawable.credit_card_visa;
                break;
            case AMEX:
                resource = R.drawable.credit_card_amex;
                break;
            case MASTERCARD:
                resource = R.drawable.credit_card_mastercard;
                break;
            case DISCOVER:
                resource = R.drawable.credit_card_discover;
                break;
        }
        return resource;
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        // Gaining focus revalidates with that field as the source. Losing focus trims surrounding
        // whitespace. setText runs only when trimming changes the text, because setText fires the
        // field's watchers.
        if (focused)
            updateFormState(view);
        else if (view instanceof EditText) {
            EditText t = (EditText) view;
            String s = t.getText().toString();
            if (!TextUtils.equals(s, s.trim())) {
                t.setText(s.trim());
            }
        }
    }

    /**
     * Recomputes the whole form from the current text. from is the field being edited, or null to
     * judge every field strictly. Returns true only when postcode, CVV, expiry and number all
     * pass.
     */
    private boolean updateFormState(View from) {
        String number = mCardNumber.getText().toString().replaceAll("\\D", "");
        String expiry = mCardExpiry.getText().toString().replaceAll("\\D", "");
        String cvv = mCardCVV.getText().toString();
        // Full number length is 16 digits, or 15 for AMEX. It is used only to decide when an
        // invalid number counts as finished and should be shown as an error.
        int cardLength = 16;

        PaymentCardType type = CreditCardUtils.getPaymentCardTypeFromCCNumber(number);
        if (type == PaymentCardType.AMEX)
            cardLength = 15;

        int resource = resourceFromType(type);
        mCardType.setImageResource(resource);

        // Country title, postcode input type and hint are refreshed on every pass, so a country
        // change takes effect here.
        mCardCountry.setText(mSelectedCountry.getLocalizedTitle());
        if (mSelectedCountry.getCode().equals("US")) {
            mCardPostcode.setInputType(InputType.TYPE_CLASS_NUMBER);
            mCardPostcode.setHint(getResources().getString(R.string.purchase_add_card_zip).toUpperCase(Locale.getDefault()));
        } else {
            mCardPostcode.setInputType(InputType.TYPE_CLASS_TEXT);
            mCardPostcode.setHint(getResources().getString(R.string.purchase_add_card_post).toUpperCase(Locale.getDefault()));
        }

        int error = 0;
        boolean completed = true;

        // An invalid postcode is never coloured or reported. It only blocks completion.
        if (validateZip()) {
            setColorsOnEditable(mCardPostcode, true);
        } else {
            completed = false;
        }
        // Checks run in the order postcode, CVV, expiry, number, and each failure overwrites
        // error. The last failing check wins, so with a bad CVV and a bad number the card error is
        // shown.
        if (validateCVV()) {
            setColorsOnEditable(mCardCVV, true);
        } else {
            completed = false;
            // A failing CVV stays neutral while it is being edited or while it is empty.
            if (from == mCardCVV || TextUtils.isEmpty(cvv)) {
                setColorsOnEditable(mCardCVV, true);
            } else {
                error = R.string.purchase_add_card_error_cvv2;
                setColorsOnEditable(mCardCVV, false);
            }
        }
        if (validateExpiry()) {
            setColorsOnEditable(mCardExpiry, true);
        } else {
            completed = false;
            // An incomplete expiry stays neutral while being typed or while empty. A complete
            // four-digit expiry that fails is flagged even while typing.
            if (expiry.length() != 4 && (from == mCardExpiry || TextUtils.isEmpty(expiry))) {
                setColorsOnEditable(mCardExpiry, true);
            } else {
                error = R.string.purchase_add_card_error_expiry2;
                setColorsOnEditable(mCardExpiry, false);
            }
        }
        if (validateCardNumber()) {
            setColorsOnEditable(mCardNumber, true);
            showCardDetailViews();
        } else {
            completed = false;
            // A forbidden card type is reported before any length or validity message. When the
            // event has no permitted types, no number is permitted.
            if (!isCardTypePermitted(number)) {
                setColorsOnEditable(mCardNumber, false);
                error = R.string.purchase_card_forbidden;
            } else if (number.length() == cardLength || (number.length() > 0 && from != mCardNumber)) {
                setColorsOnEditable(mCardNumber, false);
                error = R.string.purchase_add_card_error_card2;
            } else {
                setColorsOnEditable(mCardNumber, true);
            }
        }

        mCardDone.setEnabled(completed);

        boolean toShow = false;

        // With no error, editing the CVV shows an explanatory banner instead, with wording for
        // AMEX or other cards and its own background colour.
        if (error > 0) {
            mError.setText(error);
            mError.setBackgroundColor(getResources().getColor(R.color.purchase_promo_alert_background));
            toShow = true;
        } else if (from == mCardCVV) {
            if (type == PaymentCardType.AMEX) {
                mError.setText(R.string.purchase_add_card_explain_cvv_amex);
            } else {
                mError.setText(R.string.purchase_add_card_explain_cvv_visa);
            }
            mError.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.purchase_add_card_explain_background));
            toShow = true;
        }

        showErrorBanner(toShow);

        return completed;
    }

    /**
     * After every edit, revalidates with the watched view as the source, so that view gets the
     * lenient "being edited" treatment.
     */
    private class CheckingWatcher implements TextWatcher {

        private View mView;

        CheckingWatcher(View v) {
            mView = v;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            //we don't care
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            //we don't care
        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateFormState(mView);
        }
    }

    /**
     * The number must pass isValidCardNumber on its digits and also be of a type the event
     * permits.
     */
    private boolean validateCardNumber() {
        String number = mCardNumber.getText().toString().replaceAll("\\D", "");
        boolean valid = CreditCardUtils.isValidCardNumber(number);
        boolean permitted = isCardTypePermitted(number);
        return valid && permitted;
    }

    private boolean validateZip() {
        return CreditCardUtils.isValidZip(mSelectedCountry, mCardPostcode.getText().toString());
    }

    private boolean validateExpiry() {
        String expiry = mCardExpiry.getText().toString();
        return CreditCardUtils.isValidExpiry(expiry);
    }

    private boolean validateCVV() {
        String number = mCardNumber.getText().toString();
        String cvv = mCardCVV.getText().toString();
        return CreditCardUtils.isValidCVV(number, cvv);
    }

    /**
     * Returns false when there is no event or its permitted list is null or empty. Numbers of type
     * OTHER are always allowed. Any other type must be in the event's list.
     */
    private boolean isCardTypePermitted(String number) {
        if (getEvent() == null || getEvent().getPermittedCardTypes() == null || getEvent().getPermittedCardTypes().isEmpty())
            return false;

        if (CreditCardUtils.getPaymentCardTypeFromCCNumber(number) == PaymentCardType.OTHER)
            return true;

        return getEvent().getPermittedCardTypes().contains(CreditCardUtils.getPaymentCardTypeFromCCNumber(number));
    }

    /**
     * The banner is always left VISIBLE and only faded to opaque or transparent over 300 ms, so
     * while hidden it still takes up its layout space.
     */
    private void showErrorBanner(boolean toShow) {
        mError.setVisibility(View.VISIBLE);
        if (toShow)
            mError.animate().alpha(1f).setInterpolator(new AccelerateInterpolator()).setDuration(300);
        else {
            mError.animate().alpha(0f).setInterpolator(new DecelerateInterpolator()).setDuration(300);
        }
    }

    private void showCardDetailViews() {
        mExtraLayout.setVisibility(View.VISIBLE);
        // The save row appears only when the event allows saving cards to the wallet.
        mSaveView.setVisibility(getEvent().isSaveWalletEnabled() ? View.VISIBLE : View.GONE);
        mCardDone.setVisibility(View.VISIBLE);
    }

    private void hideCardDetailViews() {
        mExtraLayout.setVisibility(View.GONE);
        mCardDone.setVisibility(View.GONE);
        mSaveView.setVisibility(View.GONE);
    }

    /**
     * happy selects the normal text colour, and false selects the error colour.
     */
    private void setColorsOnEditable(EditText editable, boolean happy) {
        if (happy)
            editable.setTextColor(ContextCompat.getColor(getActivity(), R.color.purchase_add_card_text));
        else
            editable.setTextColor(ContextCompat.getColor(getActivity(), R.color.purchase_add_card_error));
    }

}
