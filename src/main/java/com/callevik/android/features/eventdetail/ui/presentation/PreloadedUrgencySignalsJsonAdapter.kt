/*
 * Converts PreloadedUrgencySignals to and from a JSON object with the keys messages and
 * categories, both read and written through one list-of-strings adapter. fromJson clears bit 0 or
 * bit 1 of a mask as each key is read. If both keys were seen, it calls the primary constructor;
 * otherwise it calls the defaults-aware constructor, found by reflection once and kept in
 * constructorRef, and passes the mask so missing lists take their empty defaults. toJson always
 * writes both keys in the same order.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

internal class PreloadedUrgencySignalsJsonAdapter(moshi: Moshi) :
    JsonAdapter<PreloadedUrgencySignals>() {
    /**
     * Index 0 pairs with mask bit 1 and index 1 with mask bit 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("messages", "categories")

    /**
     * A single adapter serves both keys, since both hold lists of strings.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "messages",
    )

    @Volatile
    private var constructorRef: Constructor<PreloadedUrgencySignals>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PreloadedUrgencySignals").append(')')
    }

    override fun fromJson(reader: JsonReader): PreloadedUrgencySignals = reader.run {
        beginObject()
        var messages: List<String>? = null
        var categories: List<String>? = null
        var mask: Int = -1
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped.
                    skipName()
                    skipValue()
                }

                0 -> {
                    // An explicit JSON null throws rather than becoming an empty list, because
                    // only a missing key gets the default.
                    messages = listOfStringAdapter.fromJson(this) ?: throw unexpectedNull(
                        "messages",
                        "messages",
                        this,
                    )

                    mask = mask and 1.inv()
                }

                1 -> {
                    categories = listOfStringAdapter.fromJson(this) ?: throw unexpectedNull(
                        "categories",
                        "categories",
                        this,
                    )

                    mask = mask and 2.inv()
                }

                else -> {
                }
            }
        }

        endObject()
        // Both properties were read, so the primary constructor can be used
        if (mask == -4) {
            // -4 is -1 with bits 0 and 1 cleared, meaning both keys were present, so the !! calls
            // cannot fail.
            @Suppress("UNCHECKED_CAST")
            return@run PreloadedUrgencySignals(messages!!, categories!!)
        }

        // Missing properties fall back to their defaults via the synthetic constructor
        val localConstructor: Constructor<PreloadedUrgencySignals> = constructorRef
            ?: PreloadedUrgencySignals::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // For example, if only messages is present, the mask is -2, so bit 1 is still set and the
        // constructor replaces the null categories with emptyList(). The final null fills the
        // DefaultConstructorMarker slot.
        localConstructor.newInstance(
            messages,
            categories,
            mask,
            null
        )
    }

    /**
     * Null input throws; use nullSafe() to write nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: PreloadedUrgencySignals?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("messages")
        listOfStringAdapter.toJson(writer, value_.messages)
        writer.name("categories")
        listOfStringAdapter.toJson(writer, value_.categories)
        writer.endObject()
    }
}
