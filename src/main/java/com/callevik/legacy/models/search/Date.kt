package com.callevik.legacy.models.search

import android.content.Context
import androidx.annotation.StringRes
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.getSerializedName
import com.callevik.legacy.models.R
import com.google.gson.annotations.SerializedName

/**
 * A Date has a serialized name and a title string resource.
 *
 */
enum class Date(@StringRes val titleRes: Int) {

    @SerializedName("today") TODAY(R.string.destination_date_suggestion_today),
    @SerializedName("tomorrow") TOMORROW(R.string.destination_date_suggestion_tomorrow),
    @SerializedName("this-weekend") THIS_WEEKEND(R.string.destination_date_suggestion_weekend),
    @SerializedName("this-month") THIS_MONTH(R.string.destination_date_suggestion_this_month),
    /**
     * The constant name says next month, but the serialized value is "this-4-weeks"; lookups go by
     * the serialized string, so the name can stay as it is.
     */
    @SerializedName("this-4-weeks") NEXT_MONT(R.string.destination_date_suggestion_next_month),
    /**
     * Has no serialized name, so getTitle cannot resolve it from a string and returns an empty
     * string instead.
     */
    CUSTOM(R.string.destination_date_suggestion_custom);

    companion object {
        /**
         * Returns an empty string if not found.
         *
         * @param dateStringToTranslate name as would be returned by Gson serialization
         * @return localized title of the resolved Date, or an empty string
         */
        @JvmStatic
        fun getTitle(context: Context, dateStringToTranslate: String): String {
            // Linear scan over values(), comparing against the serialized name rather than the
            // enum name.
            val keyword = values().find {
                it.getSerializedName() == dateStringToTranslate
            }

            if (keyword == null) {
                // Used only to name the enum class in the log message; the lookup does not fall
                // back to it.
                val defaultKeyword = values().firstOrNull()
                ELog.i("Failed to deserialize $dateStringToTranslate as instance of ${defaultKeyword?.javaClass?.name}")
            }

            // A missing match yields an empty string rather than null or a default title.
            return keyword?.let { context.getString(it.titleRes) } ?: ""
        }
    }
}
