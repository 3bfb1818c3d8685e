/*
 * Validates and formats payment card input and encrypts card data. Each check first strips
 * non-digits. The card type, taken from the number's prefix, sets the expected number length, the
 * CVV length and the grouping used by the text watchers. Encryption needs a key already fetched
 * from the server; without one it starts a fetch and fails, so callers have to try again later.
 */
package com.callevik.attendee.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;

import com.callevik.attendee.database.Country;
import com.callevik.attendee.networktasks.ServerDataNetworkTask;
import com.callevik.ngapi.objects.EncryptionKey;
import com.callevik.ngapi.objects.PaymentCardType;
import com.callevik.utilities.ELog;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Lots of credit card-related utilities.
 */
public final class CreditCardUtils {
    private static final String TAG = CreditCardUtils.class.getSimpleName();

    /**
     * Tried in the order Visa, Mastercard, Amex, Discover by getPaymentCardTypeFromCCNumber; a
     * number matching none of them is OTHER.
     */
    private static final Pattern MATCH_VISA = Pattern.compile("^4.*");
    private static final Pattern MATCH_MASTERCARD = Pattern.compile("^5[1-5].*");
    private static final Pattern MATCH_AMEX = Pattern.compile("^3[47].*");
    private static final Pattern MATCH_DISCOVER = Pattern.compile("^6(?:011|5[0-9]{2}).*");

    private CreditCardUtils() {
        // Do nothing so that it doesn't get instantiated.
    }

    public static boolean isValidCardNumber(String ccnumber) {
        if (TextUtils.isEmpty(ccnumber)) {
            return false;
        }

        ccnumber = ccnumber.replaceAll("\\D", ""); // remove spaces and dashes

        int numDigits = 16;
        // Amex numbers need 15 digits and every other type needs 16. For example, "4111 1111 1111
        // 1111" strips to 16 digits, is Visa, and passes Luhn with a sum of 30.
        PaymentCardType cardType = getPaymentCardTypeFromCCNumber(ccnumber);
        if (cardType == PaymentCardType.AMEX) {
            numDigits = 15;
        }

        return ccnumber.length() == numDigits && luhn(ccnumber);
    }

    public static boolean isValidZip(@NonNull Country country, String zip) {
        if (!country.isZipRequired()) {
            return true; // field bypassed if zip not required
        }
        boolean valid = !TextUtils.isEmpty(zip);

        // Only the length is checked, never the characters. The US needs exactly 5 characters;
        // other countries need 1 to 39.
        if (country.getCode().equals("US")) {
            // in the US, zip is always 5
            if (TextUtils.isEmpty(zip) || zip.length() != 5) {
                valid = false;
            }
        } else {
            if (TextUtils.isEmpty(zip) || zip.length() >= 40) {
                valid = false;
            }
        }
        return valid;
    }

    public static boolean isValidExpiry(String expiry) {
        if (TextUtils.isEmpty(expiry)) {
            return false;
        }
        boolean valid = true;
        try {
            int month = getMonthFromExpiry(expiry);
            int year = getYearFromExpiry(expiry);

            Calendar calendar = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault());
            int thisYear = calendar.get(Calendar.YEAR);

            // Only the year is compared with the current one; the month is only checked to lie in
            // 1 to 12. A malformed string reaches this point as -1 from the helpers and fails
            // here.
            if (month < 1 || month > 12 || year < thisYear || year > 3000) { // just sanity
                valid = false;
            }
        } catch (NumberFormatException | StringIndexOutOfBoundsException e) {
            valid = false;
        }
        return valid;
    }

    public static int getMonthFromExpiry(String expiry) {
        try {
            // Takes the first two digits after stripping, so "7/31" becomes "731" and gives month
            // 73, which isValidExpiry rejects.
            String monthStr = expiry.replaceAll("\\D", "").substring(0, 2);
            return Integer.valueOf(monthStr);
        } catch (NumberFormatException | StringIndexOutOfBoundsException e) {
            return -1;
        }
    }

    public static int getYearFromExpiry(String expiry) {
        try {
            // Digits three and four are read as a two-digit year, and 2000 is added. "07/3" strips
            // to "073", substring throws, and -1 is returned.
            String yearStr = expiry.replaceAll("\\D", "").substring(2, 4);
            return Integer.valueOf(yearStr) + 2000;
        } catch (NumberFormatException | StringIndexOutOfBoundsException e) {
            return -1;
        }
    }

    public static boolean isValidCVV(String ccnumber, String cvv) {
        if (TextUtils.isEmpty(ccnumber) || TextUtils.isEmpty(cvv)) {
            return false;
        }
        boolean valid;
        cvv = cvv.replaceAll("\\D", ""); // remove spaces and dashes
        ccnumber = ccnumber.replaceAll("\\D", ""); // needed to figure out what length 'cvv' is

        PaymentCardType type = getPaymentCardTypeFromCCNumber(ccnumber);
        // The required length depends on the type detected from the number, so a CVV can only be
        // checked together with its card number.
        int lengthCvv = type.getCVVLength();

        if (cvv.length() == lengthCvv) {
            valid = true;
        } else {
            valid = false;
        }

        return valid;
    }

    /**
     * Needs at least 12 characters. Working from the right, every second digit is doubled, and 9
     * is subtracted from any result of 10 or more; the number passes when the sum is a multiple of
     * 10.
     */
    private static boolean luhn(String ccnumber) {
        if (ccnumber.length() < 12)
            return false; // unsupported card

        ccnumber = ccnumber.replaceAll("\\D", "");
        int sum = 0;
        for (int i = ccnumber.length() - 1; i >= 0; i--) {
            int j = Integer.valueOf(ccnumber.charAt(i) - '0');
            if ((ccnumber.length() - i) % 2 == 0) { // count from the right
                j = j * 2;
            }
            if (j >= 10) {
                j = j - 9;
            }
            sum += j;
        }

        return sum % 10 == 0;
    }

    public static String encryptData(Context context, @NonNull String in) throws ActivityUtils.EncryptionException {
        // The limit counts characters, not UTF-8 bytes.
        if (in.length() > 200) {
            throw new ActivityUtils.EncryptionException("data too long");
        }

        byte[] cipherData = new byte[0];
        EncryptionKey constants = ActivityUtils.getEncryptionKey(context);
        if (constants == null) {
            // Starts fetching the server data so that a later call can find the key, then fails
            // this call.
            ServerDataNetworkTask.fetchServerData(context, false);
            throw new ActivityUtils.EncryptionException("key not fetched from server");
        }

        try {
            // Uses RSA with PKCS#1 padding under the server-supplied key, and returns the
            // ciphertext as Base64 text.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, constants.getKey());
            byte[] inBytes = new byte[0];
            try {
                inBytes = in.getBytes("utf-8");
            } catch (UnsupportedEncodingException e) {
                ELog.e(TAG, "Can't encode data", e);
            }
            cipherData = cipher.doFinal(inBytes);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException | InvalidKeyException e) {
            throw new ActivityUtils.EncryptionException(e);
        }

        return Base64.encodeToString(cipherData, Base64.DEFAULT);
    }


    public static PaymentCardType getPaymentCardTypeFromCCNumber(@NonNull String cc) {
        cc = cc.replaceAll("\\D", ""); // remove spaces and dashes
        if (MATCH_VISA.matcher(cc).matches()) {
            return PaymentCardType.VISA;
        }
        if (MATCH_MASTERCARD.matcher(cc).matches()) {
            return PaymentCardType.MASTERCARD;
        }
        if (MATCH_AMEX.matcher(cc).matches()) {
            return PaymentCardType.AMEX;
        }
        if (MATCH_DISCOVER.matcher(cc).matches()) {
            return PaymentCardType.DISCOVER;
        }
        return PaymentCardType.OTHER;
    }

    /**
     * Convenience class that manages spacing and max-length for a credit card expiry string,
     * which has the format MM/YY
     */
    public static final class CCExpiryWatcher extends SpacingWatcher {
        public CCExpiryWatcher(@NonNull OnTextProcessedListener listener) {
            // Inserts '/' before the third digit and caps the input at 4 digits, so typing "1234"
            // gives "12/34".
            super('/', 4, Collections.singletonList(2), listener);
        }
    }


    /**
     * Convenience class that manages spacing and max-length for a credit card number,
     * which has the format #### #### #### #### (#### ###### ##### for Amex)
     */
    public static final class CCNumberSpacingWatcher extends SpacingWatcher {
        /**
         * Spacer positions within the digit string: 4-4-4-4 grouping for most cards and 4-6-5 for
         * Amex.
         */
        private static final List<Integer> mVisaIndexes = Arrays.asList(4, 8, 12);
        private static final List<Integer> mAmexIndexes = Arrays.asList(4, 10);

        public CCNumberSpacingWatcher(@NonNull OnTextProcessedListener listener) {
            super(' ', 0, null, listener);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The prefix is checked on every change, before super reformats, so the layout
            // switches as soon as 34 or 37 is typed. For example, "340000000000000" becomes "3400
            // 000000 00000".
            if (s.toString().startsWith("34") || s.toString().startsWith("37")) {
                mIndexes = mAmexIndexes;
                mMaxLength = 15;
            } else {
                mIndexes = mVisaIndexes;
                mMaxLength = 16;
            }
            super.afterTextChanged(s);
        }
    }

    /**
     * Convenience class that manages spacing and max-length for a credit card CVV field
     */
    public static final class CVVSpacingWatcher extends SpacingWatcher {
        public CVVSpacingWatcher(@NonNull OnTextProcessedListener listener) {
            // With no spacer positions, the CVV text is only stripped to digits and cut to 4.
            super(' ', 4, null, listener);
        }
    }


    /**
     * Helper watcher for card-entry EditTexts.
     * @see CCNumberSpacingWatcher
     * @see CVVSpacingWatcher
     */
    private static class SpacingWatcher implements TextWatcher {
        final char mSpacer;
        int mMaxLength;
        List<Integer> mIndexes;
        /**
         * True while this watcher is replacing the text itself, because that edit fires
         * afterTextChanged again.
         */
        boolean mRecursing;
        /**
         * Length of the text just before the current edit, used to tell deletions from insertions.
         */
        int mLength;
        private final OnTextProcessedListener mTextProcessedListener;

        public SpacingWatcher(char spacer, int maxLength, List<Integer> indexes, @NonNull OnTextProcessedListener textProcessedListener) {
            mSpacer = spacer;
            mMaxLength = maxLength;
            mIndexes = indexes;
            mTextProcessedListener = textProcessedListener;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            mLength = s.length();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Do nothing
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!mRecursing) {
                // Text that got shorter, such as after a backspace, is left as typed, so a removed
                // spacer is not put back. The listener is still notified.
                if (s.length() < mLength) {
                    mTextProcessedListener.onTextProcessed(s, mMaxLength);
                } else {

                    String finalString = s.toString().replaceAll("\\D", ""); // only digits allowed

                    if (finalString.length() > mMaxLength) {
                        finalString = finalString.substring(0, mMaxLength); // truncate if too long
                    }

                    // Inserts from the highest index down, so each insert shifts only later
                    // characters and lower indexes still point at digit positions. With indexes 4,
                    // 8 and 12, "1234567890123456" becomes "1234 5678 9012 3456". An index equal
                    // to the digit count appends the spacer, so "1234" becomes "1234 ".
                    for (int i = finalString.length(); i >= 0; i--) {
                        if (mIndexes != null && mIndexes.contains(i)) {
                            finalString = finalString.substring(0, i) + mSpacer + finalString.substring(i, finalString.length());
                        }
                    }

                    mRecursing = true; // avoid infinite recursion
                    // Replacing the whole Editable fires this watcher again, and mRecursing makes
                    // that nested call do nothing.
                    s.replace(0, s.length(), finalString); // actual modification
                    mRecursing = false;

                    mTextProcessedListener.onTextProcessed(s, mMaxLength);
                }
            }
        }
    }

    public interface OnTextProcessedListener {
        /**
         * Called after each change with the current text and the digit limit in force at that
         * moment.
         */
        void onTextProcessed(Editable text, int maxLength);
    }
}
