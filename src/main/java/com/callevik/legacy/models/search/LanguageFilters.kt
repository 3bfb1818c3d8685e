/*
 * Language choices for search, each with a display string. Gson reads and writes the two-letter
 * code from SerializedName, such as "de" for DE, and unknown codes become null.
 */
package com.callevik.legacy.models.search

import androidx.annotation.StringRes
import com.callevik.legacy.models.R
import com.google.gson.annotations.SerializedName

enum class LanguageFilters(@StringRes val titleRes: Int) {
    @SerializedName("en")
    EN(R.string.language_picker_en),
    @SerializedName("de")
    DE(R.string.language_picker_de),
    @SerializedName("es")
    ES(R.string.language_picker_es),
    @SerializedName("fr")
    FR(R.string.language_picker_fr),
    @SerializedName("it")
    IT(R.string.language_picker_it),
    @SerializedName("nl")
    NL(R.string.language_picker_nl),
    @SerializedName("pt")
    PT(R.string.language_picker_pt),
    @SerializedName("sv")
    SV(R.string.language_picker_sv)
}
