/*
 * Converts enum-typed entity fields to and from text columns for Room. Each enum is written as its
 * constant's serialized name and read back by matching that name against every constant of the
 * target enum. Each reading converter goes through the shared deserializeEnum helper, so unmatched
 * text becomes null and is logged rather than thrown. The writing converters differ in how they
 * handle null: most write null, the refund status and reason converters write an empty string, and
 * the provider and tag converters accept no null at all.
 */
package com.callevik.attendee.database

import androidx.room.TypeConverter
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.getSerializedName
import com.callevik.common.utilities.nullIfNullOrEmpty
import com.callevik.models.destination.EventSalesStatus
import com.callevik.models.destination.EventSalesStatus.MessageCode
import com.callevik.models.destination.EventSalesStatus.MessageType
import com.callevik.models.eventTag.TagType
import com.callevik.models.refund.RefundRequest.RefundMethod
import com.callevik.models.refund.RefundRequest.RefundRequestReason
import com.callevik.models.refund.RefundRequest.RefundRequestStatus
import com.callevik.models.social.ExternalIdentity.Provider

// Room type converters that store enums by their serialized names.
class AttendeeRoomConverters {

    @TypeConverter
    fun toSalesStatus(string: String?): EventSalesStatus.SalesStatus? {
        return deserializeEnum(string)
    }

    @TypeConverter
    fun fromSalesStatus(salesStatus: EventSalesStatus.SalesStatus?): String? =
        salesStatus?.getSerializedName()

    @TypeConverter
    fun toMessageCode(string: String?): MessageCode? {
        return deserializeEnum(string)
    }

    @TypeConverter
    fun fromMessageCode(messageCode: MessageCode?): String? =
        messageCode?.getSerializedName()


    @TypeConverter
    fun toMessageType(string: String?): MessageType? {
        return deserializeEnum(string)
    }

    @TypeConverter
    fun fromMessageType(messageType: MessageType?): String? =
        messageType?.getSerializedName()

    /**
     * A null status is stored as an empty string rather than SQL NULL. On read, that empty string
     * goes through deserializeEnum like any other text.
     */
    @TypeConverter
    fun fromRefundRequestStatus(status: RefundRequestStatus?): String = status?.getSerializedName().orEmpty()

    @TypeConverter
    fun toRefundRequestStatus(str: String?) = deserializeEnum<RefundRequestStatus>(str)

    @TypeConverter
    fun fromRefundReason(reason: RefundRequestReason?): String = reason?.getSerializedName().orEmpty()

    @TypeConverter
    fun toRefundReason(string: String?) = deserializeEnum<RefundRequestReason>(string)

    @TypeConverter
    fun fromRefundMethod(method: RefundMethod?) = method?.getSerializedName()

    @TypeConverter
    fun toRefundMethod(str: String?): RefundMethod? {
        if (str != null) {
            return deserializeEnum<RefundMethod>(str)
        }
        return null
    }


    /**
     * Takes a non-null Provider, so Room can pair it only with non-null fields, while the reverse
     * converter returns a nullable Provider.
     */
    @TypeConverter
    fun fromExternalIdentity(provider: Provider): String {
        return provider.getSerializedName()
    }

    @TypeConverter
    fun toExternalIdentity(str: String?): Provider? {
        if (str != null) {
            return deserializeEnum<Provider>(str)
        }
        return null
    }
    @TypeConverter
    fun fromTagType(tag: TagType): String {
        return tag.getSerializedName()
    }

    @TypeConverter
    fun toTagType(str: String?): TagType? {
        if (str != null) {
            return deserializeEnum<TagType>(str)
        }
        return null
    }



}

// Finds the enum constant whose serialized name matches the value, logging when none does.
private inline fun <reified T : Enum<T>> deserializeEnum(value: String?): T? {
    // Returns null before scanning when nullIfNullOrEmpty yields null, so such input is never
    // logged as a failure.
    val s = nullIfNullOrEmpty(value) ?: return null
    // Linear scan over all constants comparing serialized names; if two constants share a name,
    // text always reads back as the earlier one.
    val result = enumValues<T>().firstOrNull { it.getSerializedName() == s }
    if (result == null) {
        ELog.i("Failed to deserialize $s as instance of ${enumValues<T>().firstOrNull()?.javaClass?.name}")
    }
    return result
}
