/*
 * Reads and writes PushTokenRegistration as a JSON object whose keys follow the @Json names. The
 * token pair is a nested object, handled by the PushNotificationTokens adapter that Moshi
 * supplies. Reading stores each recognised key in a nullable local, then checks after the object
 * closes that every required field arrived; only eb_public_user_id may be missing or null. Writing
 * emits all eleven keys in the order of the options list, whatever order the input used.
 */
package com.callevik.android.pushnotifications.data.datasource.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PushTokenRegistrationJsonAdapter(moshi: Moshi) : JsonAdapter<PushTokenRegistration>() {
    /**
     * Positions in this list are the indices that selectName returns and the when branches below
     * match on, from 0 for device_type to 10 for status.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("device_type", "device_token",
        "push_token", "locale", "timezone", "os_version", "build_number", "application",
        "eb_public_user_id", "push_notification_tokens", "status")
    /**
     * One String adapter serves all ten required text fields; it yields null for a JSON null,
     * which the read branches turn into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "deviceType")
    /**
     * This is the same String lookup as above, typed as nullable so eb_public_user_id can hold a
     * JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "ebPublicUserId")
    /**
     * Resolved from the shared Moshi instance, so nested token parsing follows the
     * PushNotificationTokens adapter's rules, including its missing-field errors.
     */
    private val pushNotificationTokensAdapter: JsonAdapter<PushNotificationTokens> =
        moshi.adapter(PushNotificationTokens::class.java, emptySet(), "tokens")

    override fun fromJson(reader: JsonReader): PushTokenRegistration {
        // Every field starts null to mean not yet seen; the required ones are checked once the
        // loop ends.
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

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may appear in any order; for a repeated key the later value replaces the
            // earlier one.
            when (reader.selectName(options)) {
                0 -> deviceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "deviceType", "device_type", reader)
                1 -> deviceToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "deviceToken", "device_token", reader)
                2 -> pushToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "pushToken", "push_token", reader)
                3 -> locale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "locale", "locale", reader)
                4 -> timeZone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "timeZone", "timezone", reader)
                5 -> osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "osVersion", "os_version", reader)
                6 -> buildNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "buildNumber", "build_number", reader)
                7 -> application = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "application", "application", reader)
                // There is no null check here: a JSON null and an absent key both leave
                // ebPublicUserId null.
                8 -> ebPublicUserId = nullableStringAdapter.fromJson(reader)
                // Any failure inside the nested object, such as a missing one_signal, propagates
                // out of this call and aborts the whole read.
                9 -> tokens = pushNotificationTokensAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "tokens", "push_notification_tokens", reader)
                10 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status", "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the entire value, including nested arrays or objects, so
                    // the next selectName starts at the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in constructor argument order, so if both device_type and
        // locale are absent the error names deviceType first.
        return PushTokenRegistration(
            deviceType = deviceType
                ?: throw Util.missingProperty("deviceType", "device_type", reader),
            deviceToken = deviceToken
                ?: throw Util.missingProperty("deviceToken", "device_token", reader),
            pushToken = pushToken
                ?: throw Util.missingProperty("pushToken", "push_token", reader),
            locale = locale
                ?: throw Util.missingProperty("locale", "locale", reader),
            timeZone = timeZone
                ?: throw Util.missingProperty("timeZone", "timezone", reader),
            osVersion = osVersion
                ?: throw Util.missingProperty("osVersion", "os_version", reader),
            buildNumber = buildNumber
                ?: throw Util.missingProperty("buildNumber", "build_number", reader),
            application = application
                ?: throw Util.missingProperty("application", "application", reader),
            ebPublicUserId = ebPublicUserId,
            tokens = tokens
                ?: throw Util.missingProperty(
                    "tokens", "push_notification_tokens", reader),
            status = status
                ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PushTokenRegistration?) {
        // A null top-level value is rejected before beginObject, so nothing partial is written.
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
        // The key is written even for a null id; whether it appears in the output then depends on
        // the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.ebPublicUserId)
        writer.name("push_notification_tokens")
        pushNotificationTokensAdapter.toJson(writer, value.tokens)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    /**
     * Capacity 43 is 21 for the prefix, 21 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PushTokenRegistration").append(')')
    }
}
