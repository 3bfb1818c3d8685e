/*
 * Reads and writes EngagementRequestBody.DisplayContext as a JSON object whose single key,
 * urgency_signals, holds a nullable list of strings. fromJson records in a bit mask whether the
 * key appeared. If it did, the public constructor is called. Otherwise a reflectively found
 * constructor that takes the mask is used, so the property's declared default applies; that
 * constructor is looked up once and cached in constructorRef.
 */
package com.callevik.platform.engagement.data.network.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class EngagementRequestBody_DisplayContextJsonAdapter(
        moshi: Moshi
) : JsonAdapter<EngagementRequestBody.DisplayContext>() {

    override fun toString(): String {
        return buildString(58) {
            append("GeneratedJsonAdapter(").append("EngagementRequestBody.DisplayContext").append(')')
        }
    }

    private val options = JsonReader.Options.of("urgency_signals")
    private val nullableListOfStringAdapter = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "urgencySignals")
    /**
     * Volatile so that a constructor cached by one thread is visible to others; two racing threads
     * may each look it up, and either stored value is equivalent.
     */
    @Volatile
    private var constructorRef:
        Constructor<EngagementRequestBody.DisplayContext>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): EngagementRequestBody.DisplayContext {
        reader.beginObject()
        var urgencySignals: List<String>? = null
        // Starts with every bit set; clearing bit 0 marks urgency_signals as supplied even when
        // its value is JSON null, so an explicit null overrides the default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    urgencySignals = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        // mask0 equals ~1 only when the key was read; for example, {} leaves mask0 at -1, which
        // takes the reflective path with bit 0 still set.
        return if (mask0 == 0x00000001.inv()) {
            EngagementRequestBody.DisplayContext(
                    urgencySignals = urgencySignals
            )
        } else {
            val localConstructor = constructorRef ?: EngagementRequestBody.DisplayContext::class.java.getDeclaredConstructor(
                    List::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                    urgencySignals,
                    mask0,
                    null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: EngagementRequestBody.DisplayContext?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("urgency_signals")
        nullableListOfStringAdapter.toJson(writer, value_.urgencySignals)
        writer.endObject()
    }
}
