/*
 * Converts PushTokenRegistration objects to and from JSON objects with snake_case keys, using a
 * Moshi reader and writer. fromJson walks the object's names and maps each known key to a slot
 * index through the options table. It reads each value with a string, nullable string or
 * PushNotificationTokens delegate, and skips unknown keys. Once the object closes, every field
 * except ebPublicUserId must have been seen, or the read fails. toJson writes the keys in the same
 * order as the options table.
 */
package com.callevik.android.pushnotifications.data.datasource.network.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PushTokenRegistrationJsonAdapter(moshi: Moshi) : JsonAdapter<PushTokenRegistration>() {

    /**
     * The position of each name in this table is the value selectName returns, so this order must
     * match the when branches in fromJson: device_type is 0 and status is 10. A name not in the
     * table gives -1.
     */
    private val options = JsonReader.Options.of("device_type", "device_token", "push_token", "locale",
            "timezone", "os_version", "build_number", "application", "eb_public_user_id",
            "push_notification_tokens", "status")

    /**
     * Shared by all nine required string fields, both when reading and when writing. fromJson
     * turns a JSON null from it into an unexpected-null error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "deviceType")

    /**
     * Used only for ebPublicUserId, the one field where a JSON null is accepted and passed
     * through.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "ebPublicUserId")

    /**
     * Delegate for the nested push_notification_tokens object. It comes from the same Moshi
     * instance, so that instance's adapter for PushNotificationTokens is used.
     */
    private val pushNotificationTokensAdapter: JsonAdapter<PushNotificationTokens> =
            moshi.adapter<PushNotificationTokens>(PushNotificationTokens::class.java, emptySet(),
                    "tokens")

    /**
     * The capacity 43 is exactly the length of the text built here: GeneratedJsonAdapter( is 21
     * characters, PushTokenRegistration is 21 and the closing parenthesis is 1. The builder
     * therefore never has to grow.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PushTokenRegistration").append(')')
    }

    /**
     * Each local starts as null, meaning the key has not been seen yet. If a key appears twice,
     * the later value overwrites the earlier one, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): PushTokenRegistration {
        reader.beginObject()
        var deviceType: String? = null
        var deviceToken: String? = null
        var pushToken: String? = null
        var locale: String? = null
        var timeZone: String? = null
        var osVersion: String? = null
        var buildNumber: String? = null
        var application: String? = null
        var ebPublicUserId: String? = null
        var tokens: PushNotificationTokens? = null
        var status: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required key fails at once with unexpectedNull, which names
                // both the Kotlin property and the JSON key, instead of waiting until the end.
                0 -> deviceType = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("deviceType", "device_type", reader)
                1 -> deviceToken = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("deviceToken", "device_token", reader)
                2 -> pushToken = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("pushToken", "push_token", reader)
                3 -> locale = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("locale", "locale", reader)
                4 -> timeZone = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("timeZone", "timezone", reader)
                5 -> osVersion = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("osVersion", "os_version", reader)
                6 -> buildNumber = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("buildNumber", "build_number", reader)
                7 -> application = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("application", "application", reader)
                // No elvis here, so a JSON null and an absent eb_public_user_id both leave
                // ebPublicUserId null.
                8 -> ebPublicUserId = nullableStringAdapter.fromJson(reader)
                9 -> tokens = pushNotificationTokensAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("tokens", "push_notification_tokens", reader)
                10 -> status = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName must come first because selectName does not consume a name it
                    // returns -1 for. skipValue then drops the value, including any nested object
                    // or array.
                    reader.skipValue()
                }
            }
        }
        // endObject after the loop moves the reader past the closing brace before the caller
        // continues.
        reader.endObject()
        // Missing keys are reported only here, after the whole object has been read. For example,
        // a body without status gets through the loop and then throws missingProperty for status.
        return PushTokenRegistration(
                deviceType = deviceType ?: throw Util.missingProperty("deviceType", "device_type",
                        reader),
                deviceToken = deviceToken ?: throw Util.missingProperty("deviceToken",
                        "device_token", reader),
                pushToken = pushToken ?: throw Util.missingProperty("pushToken", "push_token",
                        reader),
                locale = locale ?: throw Util.missingProperty("locale", "locale", reader),
                timeZone = timeZone ?: throw Util.missingProperty("timeZone", "timezone", reader),
                osVersion = osVersion ?: throw Util.missingProperty("osVersion", "os_version",
                        reader),
                buildNumber = buildNumber ?: throw Util.missingProperty("buildNumber",
                        "build_number", reader),
                application = application ?: throw Util.missingProperty("application",
                        "application", reader),
                ebPublicUserId = ebPublicUserId,
                tokens = tokens ?: throw Util.missingProperty("tokens",
                        "push_notification_tokens", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    /**
     * A null value is rejected rather than written as JSON null; writing a nullable value needs a
     * nullSafe wrapper around this adapter.
     */
    override fun toJson(writer: JsonWriter, value: PushTokenRegistration?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_type")
        stringAdapter.toJson(writer, value.deviceType)
        writer.name("device_token")
        stringAdapter.toJson(writer, value.deviceToken)
        writer.name("push_token")
        stringAdapter.toJson(writer, value.pushToken)
        writer.name("locale")
        stringAdapter.toJson(writer, value.locale)
        writer.name("timezone")
        stringAdapter.toJson(writer, value.timeZone)
        writer.name("os_version")
        stringAdapter.toJson(writer, value.osVersion)
        writer.name("build_number")
        stringAdapter.toJson(writer, value.buildNumber)
        writer.name("application")
        stringAdapter.toJson(writer, value.application)
        writer.name("eb_public_user_id")
        // ebPublicUserId goes through the nullable adapter, so a null value is handed to the
        // writer instead of causing an error.
        nullableStringAdapter.toJson(writer, value.ebPublicUserId)
        writer.name("push_notification_tokens")
        pushNotificationTokensAdapter.toJson(writer, value.tokens)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
