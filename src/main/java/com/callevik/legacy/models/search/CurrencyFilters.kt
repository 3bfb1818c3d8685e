/*
 * Enumerates the selectable currencies, each paired with a title string resource. Gson reads and
 * writes each one by its ISO 4217 code through @SerializedName, and here that code always equals
 * the constant name.
 */
package com.callevik.legacy.models.search

import androidx.annotation.StringRes
import com.callevik.legacy.models.R
import com.google.gson.annotations.SerializedName

/**
 * A CurrencyFilter has a serialized currency code and a title string resource.
 */
enum class CurrencyFilters(@StringRes val titleRes: Int) {
    /**
     * Since each serialized name matches its constant name, Gson would parse these the same way
     * without the annotations; a code that is not listed, such as "INR", parses to null.
     */
    @SerializedName("USD") USD(R.string.currency_picker_usd),
    @SerializedName("CAD") CAD(R.string.currency_picker_cad),
    @SerializedName("EUR") EUR(R.string.currency_picker_eur),
    @SerializedName("GBP") GBP(R.string.currency_picker_gbp),
    @SerializedName("JPY") JPY(R.string.currency_picker_jpy),
    @SerializedName("AUD") AUD(R.string.currency_picker_aud),
    @SerializedName("NZD") NZD(R.string.currency_picker_nzd),
    @SerializedName("CHF") CHF(R.string.currency_picker_chf),
    @SerializedName("HKD") HKD(R.string.currency_picker_hkd),
    @SerializedName("SGD") SGD(R.string.currency_picker_sgd),
    @SerializedName("SEK") SEK(R.string.currency_picker_sek),
    @SerializedName("DKK") DKK(R.string.currency_picker_dkk),
    @SerializedName("PLN") PLN(R.string.currency_picker_pln),
    @SerializedName("NOK") NOK(R.string.currency_picker_nok),
    @SerializedName("HUF") HUF(R.string.currency_picker_huf),
    @SerializedName("CZK") CZK(R.string.currency_picker_czk),
    @SerializedName("MXN") MXN(R.string.currency_picker_mxn),
    @SerializedName("ILS") ILS(R.string.currency_picker_ils),
    @SerializedName("ARS") ARS(R.string.currency_picker_ars),
    @SerializedName("BRL") BRL(R.string.currency_picker_brl),
    @SerializedName("CLP") CLP(R.string.currency_picker_clp),
    @SerializedName("MYR") MYR(R.string.currency_picker_myr),
    @SerializedName("TWD") TWD(R.string.currency_picker_twd),
    @SerializedName("PHP") PHP(R.string.currency_picker_php),
    @SerializedName("THB") THB(R.string.currency_picker_thb),
    /**
     * values() returns these 26 constants in declaration order, with USD first at ordinal 0 and
     * TRY last at ordinal 25.
     */
    @SerializedName("TRY") TRY(R.string.currency_picker_try)
}
