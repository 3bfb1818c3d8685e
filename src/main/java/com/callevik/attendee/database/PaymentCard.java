/*
 * Models a payment instrument in three forms: a card saved in the remote wallet, a card entered on
 * the device with encrypted card data and a billing postcode, and a Google Pay token built by
 * androidPay. The instrument type set at construction drives isAndroidPay and getHumanString,
 * while the entry type records how the card arrived. Only the wallet id, last four and card type
 * are ORMLite columns, with the wallet id as primary key.
 */
package com.callevik.attendee.database;

import com.callevik.ngapi.objects.PaymentCardType;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * The daoClass makes ORMLite return a PaymentCardDao for this table, which PaymentCardDao.getDao
 * relies on when it casts.
 */
@DatabaseTable(daoClass = PaymentCardDao.class)
public class PaymentCard implements Serializable {

    private static final transient long serialVersionUID = 1L;

    private static final transient String TAG = PaymentCard.class.getSimpleName();

    @SerializedName("card_token_id")
    @DatabaseField(id = true)
    String mWalletId;
    @SerializedName("card_last_four")
    @DatabaseField
    String mLast4;
    @SerializedName("card_type")
    @DatabaseField
    PaymentCardType mCardType;
    String mEncryptedCardData;
    boolean mAddtoWallet;
    String mPostcode;
    String mCountryCode;
    String mBraintreeToken;
    EntryType mEntryType = EntryType.MANUAL;
    PaymentCard.InstrumentType mInstrumentType;

    /**
     * ORMLite and Gson build instances through this constructor, and androidPay also starts from
     * it before overriding both types.
     */
    public PaymentCard() {
        mInstrumentType = InstrumentType.WALLET_CREDIT_CARD;
        mEntryType = EntryType.WALLET;
    }

    public PaymentCard(PaymentCardType cardType, String last4, String walletId) {
        mInstrumentType = InstrumentType.WALLET_CREDIT_CARD;
        mCardType = cardType;
        mLast4 = last4;
        mWalletId = walletId;
        mEntryType = EntryType.WALLET;
    }

    /**
     * Card typed in or scanned on the device; the caller's entryType is kept as given, and
     * mWalletId stays null.
     */
    public PaymentCard(PaymentCardType cardType, String cardData, String last4,
            boolean addToWallet, String postcode, String countryCode, EntryType entryType) {
        mInstrumentType = InstrumentType.LOCAL_CREDIT_CARD;
        mCardType = cardType;
        mEncryptedCardData = cardData;
        mLast4 = last4;
        mAddtoWallet = addToWallet;
        mPostcode = postcode;
        mCountryCode = countryCode;
        mEntryType = entryType;
    }

    /**
     * Starts as a wallet card, then switches to GOOGLE_WALLET and GOOGLE; it carries a token
     * instead of card data and sets no card type or last four.
     */
    public static PaymentCard androidPay(String token, String postcode, String countryCode) {
        PaymentCard paymentCard = new PaymentCard();
        paymentCard.mInstrumentType = InstrumentType.GOOGLE_WALLET;
        paymentCard.mEntryType = EntryType.GOOGLE;
        paymentCard.mBraintreeToken = token;
        // A fixed id, so every card built here has the same primary key value.
        paymentCard.mWalletId = "googlewallet";
        paymentCard.mPostcode = postcode;
        paymentCard.mCountryCode = countryCode;

        return paymentCard;
    }


    public String getLast4() {
        return mLast4;
    }

    public void setLast4(String last4) {
        mLast4 = last4;
    }

    public PaymentCardType getCardType() {
        return mCardType;
    }

    public void setCardType(PaymentCardType cardType) {
        mCardType = cardType;
    }

    public String getWalletId() {
        return mWalletId;
    }

    public String getEncryptedCardData() {
        return mEncryptedCardData;
    }

    public boolean isAddtoWallet() {
        return mAddtoWallet;
    }

    public void setAddtoWallet(boolean addtoWallet) {
        mAddtoWallet = addtoWallet;
    }

    public String getPostcode() {
        return mPostcode;
    }

    public void setPostcode(String postcode) {
        mPostcode = postcode;
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public void setCountryCode(String countryCode) {
        mCountryCode = countryCode;
    }

    public EntryType getEntryType() {
        return mEntryType;
    }

    public void setEntryType(EntryType entryType) {
        mEntryType = entryType;
    }

    public InstrumentType getInstrumentType() {
        return mInstrumentType;
    }

    public void setInstrumentType(InstrumentType instrumentType) {
        mInstrumentType = instrumentType;
    }

    /**
     * Google Pay cards read as "Google"; any other card joins the card type's string form and the
     * last four with a space.
     */
    public String getHumanString() {
        return mInstrumentType == InstrumentType.GOOGLE_WALLET ? "Google" : getCardType() + " " + getLast4();
    }

    public String getBraintreeToken() {
        return mBraintreeToken;
    }

    /**
     * Decided by instrument type alone; the entry type is not consulted.
     */
    public boolean isAndroidPay() {
        return mInstrumentType == InstrumentType.GOOGLE_WALLET;
    }

    public enum EntryType {
        WALLET,
        MANUAL,
        SCANNED,
        GOOGLE
    }

    public enum InstrumentType {
        WALLET_CREDIT_CARD,
        LOCAL_CREDIT_CARD,
        GOOGLE_WALLET
    }

    /**
     * Reads the card_type JSON element as a primitive string and maps it through
     * PaymentCardType.parse; a non-primitive element makes getAsJsonPrimitive throw
     * IllegalStateException.
     */
    public static class PaymentCardDeserializer implements JsonDeserializer<PaymentCardType> {

        @Override
        public PaymentCardType deserialize(JsonElement json, Type typeOfT,
                JsonDeserializationContext context)
                throws JsonParseException {
            return PaymentCardType.parse(json.getAsJsonPrimitive().getAsString());
        }
    }
}
