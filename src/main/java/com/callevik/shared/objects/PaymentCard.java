/*
 * Payment method used for purchases, in three kinds: wallet cards saved on the account, cards
 * entered locally with encrypted data, and a token-based wallet made by androidPay. Only card
 * type, last four digits and wallet id are database columns, and the wallet id is the table key.
 * Gson reads the same three fields from profile JSON through their @SerializedName names. The
 * other fields describe how a card was entered and what to send when it is used.
 */
package com.callevik.shared.objects;

import com.callevik.shared.database.PaymentCardDao;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.lang.reflect.Type;

@DatabaseTable(daoClass = PaymentCardDao.class)
public class PaymentCard implements Serializable {


    /**
     * Fixed version id for Java serialization of this Serializable class.
     */
    private static final long serialVersionUID = 1L;

    

    /**
     * Reads a card type from a JSON string and hands it to PaymentCardType.parse. A value that is
     * not a JSON primitive makes getAsJsonPrimitive throw.
     */
    public static class PaymentCardDeserializer implements JsonDeserializer<PaymentCardType> {

        @Override
        public PaymentCardType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            String type = json.getAsJsonPrimitive().getAsString();
            return PaymentCardType.parse(type);
        }
    }
    
    @SerializedName(value = "card_type")
    @DatabaseField
    PaymentCardType mCardType;

    @SerializedName(value = "card_last_four")
    @DatabaseField
    String mLast4;
    
    /**
     * id = true makes this the primary key, so each stored card needs a distinct wallet id.
     */
    @SerializedName(value = "card_token_id")
    @DatabaseField(id = true)
    String mWalletId;

    // Not stored in the database, used internally
    String mEncryptedCardData; 
    
    boolean mAddtoWallet;
    String mPostcode;
    String mCountryCode;
    InstrumentType mInstrumentType;
    /**
     * Every constructor assigns mEntryType, so the value each constructor sets is the one the card
     * ends up with.
     */
    EntryType mEntryType = EntryType.MANUAL;
    String mBraintreeToken;

    /**
     * No-argument constructor used for cards read from JSON or the database, which are wallet
     * cards; androidPay starts here and then overrides the kind.
     */
    public PaymentCard() {
        mInstrumentType = InstrumentType.WALLET_CREDIT_CARD;
        mEntryType = EntryType.WALLET;
    }
    
    /**
     * Wallet card built from its type, last four digits and wallet id.
     */
    public PaymentCard(PaymentCardType cardType, String last4, String walletId) {
        mInstrumentType = InstrumentType.WALLET_CREDIT_CARD;
        mCardType = cardType;
        mLast4 = last4;
        mWalletId = walletId;
        mEntryType = EntryType.WALLET;
    }

    /**
     * Card entered on the device. It has no wallet id, and addToWallet records whether the user
     * asked to keep it.
     */
    public PaymentCard(PaymentCardType cardType, String encryptedCardData, String last4,
                       boolean addToWallet, String postcode, String countryCode, EntryType entryType) {
        mInstrumentType = InstrumentType.LOCAL_CREDIT_CARD;
        mCardType = cardType;
        mEncryptedCardData = encryptedCardData;
        mLast4 = last4;
        mAddtoWallet = addToWallet;
        mPostcode = postcode;
        mCountryCode = countryCode;
        mEntryType = entryType;
    }

    /**
     * Token-based card with the fixed wallet id "googlewallet". It has no card type or last four
     * digits, only the token and the billing postcode and country.
     */
    public static PaymentCard androidPay(String token, String zip, String country) {
        PaymentCard paymentCard = new PaymentCard();
        paymentCard.mInstrumentType = InstrumentType.GOOGLE_WALLET;
        paymentCard.mEntryType = EntryType.GOOGLE;
        paymentCard.mBraintreeToken = token;
        paymentCard.mWalletId = "googlewallet";
        paymentCard.mPostcode = zip;
        paymentCard.mCountryCode = country;
        return paymentCard;
    }

    public String getLast4() {
        return mLast4;
    }

    public void setLast4(String last4) {
        this.mLast4 = last4;
    }

    public PaymentCardType getCardType() {
        return mCardType;
    }

    public void setCardType(PaymentCardType cardType) {
        this.mCardType = cardType;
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
        this.mAddtoWallet = addtoWallet;
    }

    public String getPostcode() {
        return mPostcode;
    }

    public void setPostcode(String postcode) {
        this.mPostcode = postcode;
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public void setCountryCode(String countryCode) {
        this.mCountryCode = countryCode;
    }

    public EntryType getEntryType() {
        return mEntryType;
    }

    public void setEntryType(EntryType entryType) {
        this.mEntryType = entryType;
    }

    public InstrumentType getInstrumentType() {
        return mInstrumentType;
    }

    public void setInstrumentType(InstrumentType instrumentType) {
        this.mInstrumentType = instrumentType;
    }

    public String getHumanString() {
        // The token-based wallet gets a fixed label. Any other card shows its type's string form,
        // a space and the last four digits.
        return mInstrumentType == InstrumentType.GOOGLE_WALLET ? "Google" : getCardType() + " " + getLast4();
    }

    public String getBraintreeToken() {
        return mBraintreeToken;
    }

    /**
     * Tests the instrument type, not the wallet id.
     */
    public boolean isAndroidPay() {
        return mInstrumentType == InstrumentType.GOOGLE_WALLET;
    }

    public enum EntryType {
        WALLET, MANUAL, SCANNED, GOOGLE;
    }

    public enum InstrumentType {
        WALLET_CREDIT_CARD, LOCAL_CREDIT_CARD, GOOGLE_WALLET;
    }


}
