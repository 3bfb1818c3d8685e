/*
 * Stand-in for Google Play services Wallet (com.google.android.gms:play-services-wallet), which no registry here
 * serves. Only the members the app (and the Braintree stand-in) call.
 */
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int TOTAL_PRICE_STATUS_NOT_CURRENTLY_KNOWN = 1;
    public static final int TOTAL_PRICE_STATUS_ESTIMATED = 2;
    public static final int TOTAL_PRICE_STATUS_FINAL = 3;

    private WalletConstants() {
    }
}
