/*
 * Reads and writes EngagementRequestBody.DisplayContext as a JSON object whose only known key,
 * urgency_signals, holds a list of strings. A bit mask records whether that key was read. If it
 * was, the ordinary constructor is called; otherwise a reflective call to the Kotlin defaults
 * constructor lets the class supply its own default. Writing always emits the key.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class EngagementRequestBody_DisplayContextJsonAdapter(moshi: Moshi) : JsonAdapter<EngagementRequestBody.DisplayContext>() {
    private val options: JsonReader.Options = JsonReader.Options.of("urgency_signals")
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "urgencySignals")

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("EngagementRequestBody.DisplayContext").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<EngagementRequestBody.DisplayContext>? = null

    override fun fromJson(reader: JsonReader): EngagementRequestBody.DisplayContext {
        var urgencySignals: List<String>? = null
        // Every bit starts set, meaning use the default, and a set bit 0 tells the defaults
        // constructor to ignore the urgencySignals argument.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // urgency_signals
                    urgencySignals = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urgencySignals", "urgency_signals", reader)
                    // Clearing bit 0 turns -1 into -2, which is the value checked after the loop.
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All parameters present: call the primary constructor, otherwise the defaults constructor
        if (mask0 == -2) {
            return EngagementRequestBody.DisplayContext(
                urgencySignals = urgencySignals as List<String>,
            )
        } else {
            // This branch is reached only when urgency_signals was absent, so mask0 is still -1
            // and urgencySignals is null; the trailing null fills the marker parameter.
            val localConstructor: Constructor<EngagementRequestBody.DisplayContext> = this.constructorRef ?: EngagementRequestBody.DisplayContext::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                urgencySignals,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: EngagementRequestBody.DisplayContext?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("urgency_signals")
        listOfStringAdapter.toJson(writer, value_.urgencySignals)
        writer.endObject()
    }
}
