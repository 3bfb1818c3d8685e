/*
 * Validates and formats payment card input and encrypts card digits. The card brand comes from
 * prefix regexes and sets the expected number length and CVV length; isValidCardNumber also runs a
 * Luhn check. encryptPaymentData RSA-encrypts the digits with the key stored in settings, wraps
 * the ciphertext with the key hash in a versioned JSON object, and Base64-encodes the result. The
 * TextWatcher subclasses rewrite the edited text into digits plus separators, then notify a
 * listener.
 */
package com.callevik.shared.utilities;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;

import com.callevik.shared.networktasks.ServerDataNetworkTask;
import com.callevik.shared.objects.Country;
import com.callevik.shared.objects.EncryptionKey;
import com.callevik.shared.objects.PaymentCardType;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class CreditCardUtils {
    private CreditCardUtils() {
        // Prevent instantiation
    }

    private final static Pattern MATCH_VISA = Pattern.compile("^4.*");
    /**
     * Matches 51–55 or the 2221–2720 range: 222[1-9], 22[3-9]x, 2[3-6]xx, 27[01]x and 2720.
     */
    private final static Pattern MATCH_MASTERCARD = Pattern.compile("^5[1-5].*|^2(?:2(?:2[1-9]|[3-9]\\d)|[3-6]\\d\\d|7(?:[01]\\d|20)).*");
    private final static Pattern MATCH_AMEX = Pattern.compile("^3[47].*");
    /**
     * Discover is 6011, or 65 followed by two digits.
     */
    private final static Pattern MATCH_DISCOVER = Pattern.compile("^6(?:011|5[0-9]{2}).*");

    /**
     * Non-digits are stripped first, so spaces and dashes are allowed. AMEX needs 15 digits and
     * every other type 16. Example: "4111 1111 1111 1111" gives 16 digits with prefix 4 (VISA) and
     * a Luhn total of 30, so it is valid.
     */
    public static boolean isValidCardNumber(String number) {
        if (!TextUtils.isEmpty(number)) {
            String strippedNumber = number.replaceAll("\\D", "");

            PaymentCardType card = getPaymentCardTypeFromCCNumber(strippedNumber);
            final int cardLength = (card == PaymentCardType.AMEX) ? 15 : 16;

            return strippedNumber.length() == cardLength && luhn(strippedNumber);
        }
        return false;
    }

    /**
     * Countries without a ZIP requirement accept anything. For US only the length is checked and
     * must be exactly 5 characters; elsewhere any non-empty value under 40 characters passes.
     */
    public static boolean isValidZip(@NonNull Country country, String zip) {
        // If the zip isn't required return early
        if (!country.isZipRequired()) {
            return true;
        }

        if (TextUtils.isEmpty(zip)) {
            return false;
        }

        else if (country.getCode().equals("US")) {
            return !(TextUtils.isEmpty(zip) || zip.length() != 5);
        }
        else {
            return !(TextUtils.isEmpty(zip) || zip.length() >= 40);
        }
    }

    /**
     * The month must be 1–12 and the year between the current year and 3000; only the year is
     * compared with today. Unparseable parts come back as -1 and fail the range check.
     */
    public static boolean isValidExpiry(String expiry) {
        boolean valid = false;
        if (!TextUtils.isEmpty(expiry)) {
            try {
                int month = getMonthFromExpiry(expiry);
                int year = getYearFromExpiry(expiry);
                int currentYear = java.util.Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault()).get(java.util.Calendar.YEAR);

                valid = !(month < 1 || month > 12 || year < currentYear || year > 3000);
            }
            catch(NumberFormatException | StringIndexOutOfBoundsException e) {}
        }
        return valid;
    }

    /**
     * Takes the first two digits after stripping non-digits: "08/27" becomes "0827", which gives
     * month 8. Fewer than two digits gives -1.
     */
    public static int getMonthFromExpiry(String expiry) {
        int ret = -1;
        try {
            String strippedText = expiry.replaceAll("\\D", "");
            ret = Integer.valueOf(strippedText.substring(0, 2));
        }
        catch(NumberFormatException | StringIndexOutOfBoundsException e) {}
        return ret;
    }

    /**
     * Digits three and four plus 2000, so "08/27" gives 2027; fewer than four digits gives -1.
     */
    public static int getYearFromExpiry(String expiry) {
        int ret = -1;
        try {
            String strippedText = expiry.replaceAll("\\D", "");
            ret = Integer.valueOf(strippedText.substring(2, 4)) + 2000;
        }
        catch(NumberFormatException | StringIndexOutOfBoundsException e) {}
        return ret;
    }

    /**
     * The required length comes from the brand detected from the number, through
     * PaymentCardType.getCVVLength; non-digits in either input are ignored.
     */
    public static boolean isValidCVV(String number, String cvv) {
        boolean valid = false;
        if (!TextUtils.isEmpty(number) && !TextUtils.isEmpty(cvv)) {
            String strippedCVV = cvv.replaceAll("\\D", "");
            String strippedNumber = number.replaceAll("\\D", "");

            PaymentCardType card = getPaymentCardTypeFromCCNumber(strippedNumber);

            valid = (strippedCVV.length() == card.getCVVLength());
        }
        return valid;
    }

    /**
     * Numbers shorter than 12 digits fail. Walking from the right, every second digit is doubled,
     * and 9 is subtracted from any result of 10 or more, which equals adding its two digits (8 × 2
     * = 16 → 7). The number is valid when the total is a multiple of 10; charAt(i) - 0x30 turns an
     * ASCII digit into its value.
     */
    private static boolean luhn(String num){
        boolean valid = false;
        if (num.length() >= 12) {
            int total = 0;
            int multiplier;
            int current;

            String strippedBody = num.replaceAll("\\D", "");

            for(int i = strippedBody.length() - 1; i >= 0; i--){
                current = Integer.valueOf(strippedBody.charAt(i) - 0x30);

                multiplier = strippedBody.length() - i;
                if (multiplier % 2 == 0) {
                    current *= 2;
                }

                if (current >= 10) {
                    current -= 9;
                }

                total += current;

            }
            valid = (total % 10 == 0);
        }
        return valid;
    }

    /**
     * Empty input, and input with more than 200 digits after stripping, are rejected. Without a
     * stored key the method starts a server data fetch and throws at once, without waiting for the
     * fetch. The RSA output is URL-safe Base64 without line breaks; it is placed in a JSON object
     * with the key hash, and the JSON is Base64-encoded the same way.
     */
    public static String encryptPaymentData(Context context, @NonNull String plaintext) throws ActivityUtils.EncryptionException {
        if (plaintext == null || plaintext.length() == 0) {
            throw new ActivityUtils.EncryptionException("no data to encrypt");
        }

        // Strip out all non-numeric characters
        plaintext = plaintext.replaceAll("\\D+", "");

        if (plaintext.length() > 200) {
            throw new ActivityUtils.EncryptionException("data too long");
        }

        EncryptionKey keyObj = SettingsUtils.getPaymentEncryptionKey(context);
        if (keyObj == null) {
            ServerDataNetworkTask.fetchServerData(context, true);
            throw new ActivityUtils.EncryptionException("key not fetched from server");
        }

        try {
            // PKCS#1 v1.5 padding is named, not left to the provider default. The 200-digit cap above
            // keeps the input within a single RSA block for typical key sizes.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");

            cipher.init(Cipher.ENCRYPT_MODE, keyObj.getKey());

            byte[] inputBytes = plaintext.getBytes("utf-8");
            String ciphertext = Base64.encodeToString(cipher.doFinal(inputBytes), Base64.URL_SAFE | Base64.NO_WRAP);

            CreditCardPayment paymentBlob = new CreditCardPayment(keyObj.getHash(), ciphertext);

            return Base64.encodeToString(paymentBlob.toJson().getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
        }
        catch (java.io.UnsupportedEncodingException e) {
            ELog.e("Can't encode data", e);
            throw new ActivityUtils.EncryptionException(e);
        }
        catch (java.security.NoSuchAlgorithmException|NoSuchPaddingException|IllegalBlockSizeException|BadPaddingException|java.security.InvalidKeyException e) {
            throw new ActivityUtils.EncryptionException(e);
        }
    }

    public static PaymentCardType getPaymentCardTypeFromCCNumber(@NonNull String cardNumber) {
        cardNumber = cardNumber.replaceAll("\\D", "");

        if (MATCH_VISA.matcher(cardNumber).matches()) {
            return PaymentCardType.VISA;
        }
        if (MATCH_MASTERCARD.matcher(cardNumber).matches()) {
            return PaymentCardType.MASTERCARD;
        }
        if (MATCH_AMEX.matcher(cardNumber).matches()) {
            return PaymentCardType.AMEX;
        }
        if (MATCH_DISCOVER.matcher(cardNumber).matches()) {
            return PaymentCardType.DISCOVER;
        }
        return PaymentCardType.OTHER;
    }

    /**
     * JSON payload with the fields version (always 1), key_hash and encrypted_data.
     * disableHtmlEscaping keeps characters such as the '=' of Base64 padding literal instead of
     * Gson's escaped form.
     */
    private static class CreditCardPayment {
        @SerializedName("version")
        private int mVersion = 1;

        @SerializedName("key_hash")
        private String mKeyHash;

        @SerializedName("encrypted_data")
        private String mEncryptedData;

        public CreditCardPayment(String hash, String data) {
            mKeyHash = hash;
            mEncryptedData = data;
        }

        public String toJson() {
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            return gson.toJson(this);
        }
    }

    /**
     * Chooses the grouping on every change. Text starting with 34 or 37 is treated as AMEX,
     * grouped 4-6-5 with 15 digits; everything else is grouped 4-4-4-4 with 16. Example:
     * "378282246310005" becomes "3782 822463 10005". The 0 max length passed to super is replaced
     * before first use.
     */
    public static final class CCNumberSpacingWatcher extends SpacingWatcher {
        private static final List<Integer> mVisaIndexes = Arrays.asList(4, 8, 12);
        private static final List<Integer> mAmexIndexes = Arrays.asList(4, 10);

        public CCNumberSpacingWatcher(@NonNull OnTextProcessedListener listener) {
            super(' ', 0, null, listener);
        }

        @Override
        public void afterTextChanged(Editable s) {
            boolean isAmex = (s.toString().startsWith("34") || s.toString().startsWith("37"));

            if (isAmex) {
                mIndexes = mAmexIndexes;
                mMaxLength = 15;
            }
            else {
                mIndexes = mVisaIndexes;
                mMaxLength = 16;
            }

            super.afterTextChanged(s);
        }
    }

    /**
     * Inserts '/' after two digits and keeps at most four, so "0827" becomes "08/27".
     */
    public static final class CCExpiryWatcher extends SpacingWatcher {
        public CCExpiryWatcher(@NonNull OnTextProcessedListener listener) {
            super('/', 4, Collections.singletonList(2), listener);
        }
    }

    /**
     * Adds no separators; it only strips non-digits and keeps at most four.
     */
    public static final class CVVSpacingWatcher extends SpacingWatcher {
        public CVVSpacingWatcher(@NonNull OnTextProcessedListener listener) {
            super(' ', 4, null, listener);
        }
    }

    /**
     * mLength holds the text length captured in beforeTextChanged. mRecursing marks this watcher's
     * own rewrite, since replacing the text fires afterTextChanged again.
     */
    private static class SpacingWatcher implements TextWatcher {
        final char mSpacer;
        int mMaxLength;
        List<Integer> mIndexes;

        int mLength;
        boolean mRecursing;

        private final OnTextProcessedListener mTextProcessedListener;

        public SpacingWatcher(char spacer, int maxLength, List<Integer> indexes, @NonNull OnTextProcessedListener listener) {
            mSpacer = spacer;
            mMaxLength = maxLength;
            mIndexes = indexes;
            mTextProcessedListener = listener;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            mLength = s.length();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * When the text got shorter, as on a delete, it is left unchanged and only reported.
         * Otherwise the digits are kept and truncated to mMaxLength. Spacers are inserted from the
         * highest index down, so earlier insertions don't shift positions still to be checked. An
         * index equal to the length is included, so "1234" with index 4 becomes "1234 ".
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (!mRecursing) {
                if (s.length() < mLength) {
                    mTextProcessedListener.onTextProcessed(s, mMaxLength);
                } else {
                    String newString = s.toString().replaceAll("\\D", "");
                    if (newString.length() > mMaxLength) {
                        newString = newString.substring(0, mMaxLength);
                    }
                    for (int i = newString.length(); i >= 0; i--) {
                        if (mIndexes != null && mIndexes.contains(i)) {
                            newString = newString.substring(0, i) + mSpacer + newString.substring(i, newString.length());
                        }
                    }

                    mRecursing = true;
                    s.replace(0, s.length(), newString);
                    mRecursing = false;

                    mTextProcessedListener.onTextProcessed(s, mMaxLength);
                }
            }
        }
    }

    public interface OnTextProcessedListener {
        void onTextProcessed(Editable s, int maxLen);
    }
}
