/*
 * Holds the integer resource id named for the Statsig API key string.
 */
package com.callevik.android.integrations.statsig;

public final class R$string {
    public static final int statsig_api_key = 2132018317;
}
