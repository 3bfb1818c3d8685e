/*
 * Reads and writes EngagementRequestBody.Identity as a JSON object with two required non-null
 * strings, user_id and locale, and three optional nullable strings, tracking_code, device_latitude
 * and device_longitude. fromJson fails on a JSON null for a required key and, once the object has
 * ended, on a missing one. Optional keys are tracked in mask0. When all three appeared the public
 * constructor is used; otherwise a cached reflective constructor lets the absent ones take their
 * declared defaults. toJson writes all five keys in the order of options.
 */
package com.callevik.platform.engagement.data.network.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class EngagementRequestBody_IdentityJsonAdapter(
        moshi: Moshi
) : JsonAdapter<EngagementRequestBody.Identity>() {
    override fun toString(): String {
        return buildString(52) {
            append("GeneratedJsonAdapter(").append("EngagementRequestBody.Identity").append(')')
        }
    }

    private val options = JsonReader.Options.of("user_id",
            "locale",
            "tracking_code",
            "device_latitude",
            "device_longitude")
    /**
     * Used only for the two required keys; fromJson turns a null result from it into
     * unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userId")
    /**
     * Shared by all three optional keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "trackingCode")
    /**
     * Filled on the first use of the reflective path and reused after that; volatile so the cached
     * value is visible across threads.
     */
    @Volatile
    private var constructorRef:
        Constructor<EngagementRequestBody.Identity>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): EngagementRequestBody.Identity {
        reader.beginObject()
        var userId: String? = null
        var locale: String? = null
        var trackingCode: String? = null
        var deviceLatitude: String? = null
        var deviceLongitude: String? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Required keys never touch mask0, so bits 0x1 and 0x2 stay set for the whole
                    // parse.
                    userId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("userId", "user_id", reader)
                }
                1 -> {
                    locale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locale", "locale", reader)
                }
                2 -> {
                    // Optional keys clear bits 0x4, 0x8 and 0x10; a JSON null still counts as
                    // supplied and overrides the default.
                    trackingCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    deviceLatitude = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    deviceLongitude = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        // ~0x1c is the mask with exactly the three optional bits cleared; for example, if
        // device_latitude is the only optional key present, mask0 is ~0x8, so the reflective path
        // defaults tracking_code and device_longitude.
        return if (mask0 == 0x0000001c.inv()) {
            EngagementRequestBody.Identity(
                    userId = userId ?:
                            throw Util.missingProperty("userId", "user_id", reader),
                    locale = locale ?: throw Util.missingProperty("locale", "locale", reader),
                    trackingCode = trackingCode,
                    deviceLatitude = deviceLatitude,
                    deviceLongitude = deviceLongitude)
        } else {
            val localConstructor = constructorRef ?: EngagementRequestBody.Identity::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Required keys are checked for presence before the reflective call, so a missing
            // user_id or locale fails with missingProperty on both branches.
            localConstructor.newInstance(
                    userId ?:
                            throw Util.missingProperty("userId", "user_id", reader),
                    locale ?: throw Util.missingProperty("locale", "locale", reader),
                    trackingCode,
                    deviceLatitude,
                    deviceLongitude,
                    mask0,
                    null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: EngagementRequestBody.Identity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("locale")
        stringAdapter.toJson(writer, value_.locale)
        writer.name("tracking_code")
        nullableStringAdapter.toJson(writer, value_.trackingCode)
        writer.name("device_latitude")
        nullableStringAdapter.toJson(writer, value_.deviceLatitude)
        writer.name("device_longitude")
        nullableStringAdapter.toJson(writer, value_.deviceLongitude)
        writer.endObject()
    }
}
