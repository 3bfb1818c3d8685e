/*
 * Reads and writes EngagementRequestBody.FeedbackContext as a JSON object with three optional,
 * nullable string keys: email, comment and reason. fromJson clears one bit of mask0 for each key
 * it sees. When all three keys appeared it calls the public constructor. Otherwise it uses a
 * cached reflective constructor that receives the mask, so absent properties take their declared
 * defaults.
 */
package com.callevik.platform.engagement.data.network.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class EngagementRequestBody_FeedbackContextJsonAdapter(
        moshi: Moshi
) : JsonAdapter<EngagementRequestBody.FeedbackContext>() {
    override fun toString(): String {
        return buildString(59) {
            append("GeneratedJsonAdapter(").append("EngagementRequestBody.FeedbackContext").append(')')
        }
    }

    private val options = JsonReader.Options.of("email",
            "comment",
            "reason")
    /**
     * One nullable string adapter serves all three keys, since they share the same type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")
    @Volatile
    private var constructorRef:
        Constructor<EngagementRequestBody.FeedbackContext>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): EngagementRequestBody.FeedbackContext {
        reader.beginObject()
        var email: String? = null
        var comment: String? = null
        var reason: String? = null
        // Bits 0x1, 0x2 and 0x4 track email, comment and reason; a JSON null still clears its bit,
        // so an explicit null overrides any default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    comment = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    reason = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        // ~7 means all three bits were cleared; for example, {"email":"x"} leaves mask0 at ~1, so
        // comment and reason stay flagged and the reflective constructor fills them from their
        // defaults.
        return if (mask0 == 0x00000007.inv()) {
            EngagementRequestBody.FeedbackContext(
                    email = email,
                    comment = comment,
                    reason = reason)
        } else {
            // The signature is the three strings followed by the int mask and the marker type; it
            // is resolved on first use, cached, and called with null for the marker argument.
            val localConstructor = constructorRef ?: EngagementRequestBody.FeedbackContext::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                    email,
                    comment,
                    reason,
                    mask0,
                    null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: EngagementRequestBody.FeedbackContext?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value_.comment)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.endObject()
    }
}
