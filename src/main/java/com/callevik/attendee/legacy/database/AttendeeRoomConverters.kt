/*
 * Room type converters that store enums as the text from getSerializedName and read that text back
 * into enums. Each to-converter maps input that nullIfNullOrEmpty turns into null to null.
 * Otherwise it scans the enum's values for the first constant whose serialized name matches, and
 * it logs and returns null when none does. The from-converters differ in how they treat null:
 * refund status and reason write "", the others pass null through, and the provider and tag type
 * accept only non-null values.
 */
package com.callevik.attendee.legacy.database

import androidx.room.TypeConverter
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.getSerializedName
import com.callevik.legacy.common.utilities.nullIfNullOrEmpty
import com.callevik.legacy.models.destination.EventSalesStatus
import com.callevik.legacy.models.eventTag.TagType
import com.callevik.legacy.models.refund.RefundRequest
import com.callevik.legacy.models.social.ExternalIdentity

class AttendeeRoomConverters {

    @TypeConverter
    fun fromSalesStatus(salesStatus: EventSalesStatus.SalesStatus?): String? =
        salesStatus?.getSerializedName()

    /**
     * Reverses fromSalesStatus as long as no two constants share a serialized name; with
     * duplicates, find returns the first.
     */
    @TypeConverter
    fun toSalesStatus(string: String?): EventSalesStatus.SalesStatus? =
        string.nullIfNullOrEmpty()?.let { value ->
            EventSalesStatus.SalesStatus.values().find { it.getSerializedName() == value }.run {
                if (this == null) {
                    // An unmatched value is logged at info level and then returned as null rather
                    // than thrown.
                    ELog.i("Failed to deserialize $value as instance of ${EventSalesStatus.SalesStatus.values().firstOrNull()?.javaClass?.name}")
                }
                this
            }
        }

    @TypeConverter
    fun fromMessageCode(messageCode: EventSalesStatus.MessageCode?): String? =
        messageCode?.getSerializedName()

    /**
     * Same lookup as toSalesStatus, applied to MessageCode.
     */
    @TypeConverter
    fun toMessageCode(string: String?): EventSalesStatus.MessageCode? =
        string.nullIfNullOrEmpty()?.let { value ->
            EventSalesStatus.MessageCode.values().find { it.getSerializedName() == value }.run {
                if (this == null) {
                    ELog.i("Failed to deserialize $value as instance of ${EventSalesStatus.MessageCode.values().firstOrNull()?.javaClass?.name}")
                }
                this
            }
        }

    @TypeConverter
    fun fromMessageType(messageType: EventSalesStatus.MessageType?): String? =
        messageType?.getSerializedName()

    /**
     * Same lookup as toSalesStatus, applied to MessageType.
     */
    @TypeConverter
    fun toMessageType(string: String?): EventSalesStatus.MessageType? =
        string.nullIfNullOrEmpty()?.let { value ->
            EventSalesStatus.MessageType.values().find { it.getSerializedName() == value }.run {
                if (this == null) {
                    ELog.i("Failed to deserialize $value as instance of ${EventSalesStatus.MessageType.values().firstOrNull()?.javaClass?.name}")
                }
                this
            }
        }

    /**
     * Null is written as "", so a null status is stored as empty text rather than NULL.
     */
    @TypeConverter
    fun fromRefundRequestStatus(status: RefundRequest.RefundRequestStatus?): String =
        status?.getSerializedName() ?: ""

    /**
     * Null is written as "", the same as for the refund status.
     */
    @TypeConverter
    fun fromRefundReason(reason: RefundRequest.RefundRequestReason?): String =
        reason?.getSerializedName() ?: ""

    @TypeConverter
    fun fromRefundMethod(method: RefundRequest.RefundMethod?): String? =
        method?.getSerializedName()

    /**
     * Example: a stored string that matches no Provider's serialized name yields null and one log
     * line.
     */
    @TypeConverter
    fun toExternalIdentity(str: String?): ExternalIdentity.Provider? {
        return str
            .nullIfNullOrEmpty()
            ?.let { value ->
                ExternalIdentity.Provider.values()
                    .find { it.getSerializedName() == value }
                    .run {
                        if (this == null) {
                            ELog.i("Failed to deserialize ${value} as instance of ${ExternalIdentity.Provider.values().firstOrNull()?.javaClass?.name}")
                        }
                        this
                    }
            }
    }

    @TypeConverter
    fun fromExternalIdentity(provider: ExternalIdentity.Provider): String? {
        return provider.getSerializedName()
    }

    /**
     * Only writes; the tag type is stored as its serialized name.
     */
    @TypeConverter
    fun fromTagType(tag: TagType): String? {
        return tag.getSerializedName()
    }
}
