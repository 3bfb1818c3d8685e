/*
 * Supplies the Room type converters that SharedRoom registers, each pair mapping a model type to a
 * column value and back. Dates become epoch milliseconds, prices their API-format string and enums
 * their serialized name. Gson writes string lists and JSON arrays as JSON strings. When reading, a
 * null column gives null for dates, enums, lists and JSON arrays. An enum name with no match also
 * gives null and is logged at info level instead of throwing.
 */
package com.callevik.shared.database

import androidx.room.TypeConverter
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.getSerializedName
import com.callevik.legacy.models.common.AgeRestriction
import com.callevik.legacy.models.common.CheckoutFlow
import com.callevik.legacy.models.common.Price
import com.callevik.legacy.models.common.RefundPolicyType
import com.callevik.legacy.models.common.SplitIoFeatureKey
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import java.util.Date

class SharedRoomConverters {

    companion object {

        @JvmStatic
        @TypeConverter
        fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

        @JvmStatic
        @TypeConverter
        fun dateToTimestamp(date: Date?): Long? = date?.time

        @JvmStatic
        @TypeConverter
        fun fromDecimal(decimal: String?): Price? = Price.fromApiFormat(decimal)

        @JvmStatic
        @TypeConverter
        fun priceToDecimal(price: Price?): String? = price?.toApiFormat()

        @JvmStatic
        @TypeConverter
        fun refundPolicyTypeToString(refundPolicy: RefundPolicyType?): String? {
            return refundPolicy?.getSerializedName()
        }

        @JvmStatic
        @TypeConverter
        fun fromString(refundPolicy: String?): RefundPolicyType? {
            return refundPolicy?.let {
                // Scans the constants one by one, comparing serialized names; an unmatched string
                // returns null after logging the enum's class name, taken from its first constant.
                RefundPolicyType.values().find { it.getSerializedName() == refundPolicy }.also {
                    if (it == null) {
                        ELog.i("Failed to deserialize $refundPolicy as instance of ${RefundPolicyType.values().firstOrNull()?.javaClass?.name}")
                    }
                }
            }
        }

        @JvmStatic
        @TypeConverter
        fun fromAgeRestriction(ageRestriction: AgeRestriction?): String? = ageRestriction.getSerializedName()

        @JvmStatic
        @TypeConverter
        fun toAgeRestriction(value: String?): AgeRestriction? {
            return value?.let {
                // Same lookup as fromString, so a stored value must equal some constant's
                // serialized name or the field reads as null.
                AgeRestriction.values().find { it.getSerializedName() == value }.also {
                    if (it == null) {
                        ELog.i("Failed to deserialize $value as instance of ${AgeRestriction.values().firstOrNull()?.javaClass?.name}")
                    }
                }
            }
        }

        @JvmStatic
        @TypeConverter
        fun fromCheckoutFlow(ageRestriction: CheckoutFlow?): String? = ageRestriction.getSerializedName()

        @JvmStatic
        @TypeConverter
        fun toCheckoutFlow(value: String?): CheckoutFlow? {
            return value?.let {
                CheckoutFlow.values().find { it.getSerializedName() == value }.also {
                    if (it == null) {
                        ELog.i("Failed to deserialize $value as instance of ${CheckoutFlow.values().firstOrNull()?.javaClass?.name}")
                    }
                }
            }
        }

        @JvmStatic
        @TypeConverter
        fun fromStringList(stringList: List<String>?): String? {
            return stringList?.let {
                // Example: listOf("a", "b") is stored as ["a","b"], and toStringList parses it
                // back with the same TypeToken.
                Gson().toJson(stringList, object : TypeToken<List<String>>() {}.type)
            }
        }

        @JvmStatic
        @TypeConverter
        fun toStringList(string: String?): List<String>? {
            return string?.let {
                // A new Gson is built on each call; malformed JSON makes fromJson throw instead of
                // returning null.
                Gson().fromJson(string, object : TypeToken<List<String>>() {}.type)
            }
        }

        @JvmStatic
        @TypeConverter
        fun toSplitIoFeatureKeysType(value: String?): SplitIoFeatureKey? {
            return value?.let {
                SplitIoFeatureKey.values().find { it.getSerializedName() == value }.also {
                    if (it == null) {
                        ELog.i("Failed to deserialize $value as instance of ${SplitIoFeatureKey.values().firstOrNull()?.javaClass?.name}")
                    }
                }
            }
        }

        @JvmStatic
        @TypeConverter
        fun fromSplitIoFeatureKeysType(feature: SplitIoFeatureKey?): String? = feature.getSerializedName()

        @JvmStatic
        @TypeConverter
        fun jsonFromString(jsonArray: String?): JsonArray? {
            return jsonArray?.let {
                // Parses a whole JSON array string; jsonToString writes it back in Gson's default
                // compact form.
                Gson().fromJson(jsonArray, JsonArray::class.java)
            }
        }

        @JvmStatic
        @TypeConverter
        fun jsonToString(json: JsonArray?): String? {
            return json?.let {
                Gson().toJson(it)
            }
        }
    }
}
