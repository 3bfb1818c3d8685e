/*
 * Reads and writes the urgency signals JSON object while keeping the empty-list defaults declared
 * on UrgencySignalsDto. fromJson records in mask0 which of the two keys were seen, clearing one
 * bit per key. When both were present the ordinary constructor is called; otherwise the DTO is
 * built through Kotlin's defaults-aware constructor, looked up by reflection and cached in
 * constructorRef, so missing lists fall back to emptyList(). toJson always writes both keys.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UrgencySignalsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UrgencySignalsDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("categories", "messages")

    private val listOfUrgencySignalCategoryDtoAdapter: JsonAdapter<List<UrgencySignalCategoryDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                UrgencySignalCategoryDto::class.java
            ),
            emptySet(),
            "categories"
        )

    private val listOfUrgencySignalMessageDtoAdapter: JsonAdapter<List<UrgencySignalMessageDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, UrgencySignalMessageDto::class.java),
            emptySet(),
            "messages"
        )

    override fun toString(): String = "GeneratedJsonAdapter(UrgencySignalsDto)"

    /**
     * Volatile so a constructor stored by one thread is seen by others; concurrent first calls may
     * each look it up, and the later store just replaces the earlier one.
     */
    @Volatile
    private var constructorRef: Constructor<UrgencySignalsDto>? = null

    override fun fromJson(reader: JsonReader): UrgencySignalsDto {
        var categories: List<UrgencySignalCategoryDto>? = null
        var messages: List<UrgencySignalMessageDto>? = null
        // Starts with all bits set: bit 0 stands for categories and bit 1 for messages, and a set
        // bit means that parameter still needs its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    categories = listOfUrgencySignalCategoryDtoAdapter.fromJson(reader)
                    // An explicit JSON null is an error, not a request for the default; only an
                    // absent key defaults.
                    if (categories == null) {
                        throw Util.unexpectedNull("categories", "categories", reader)
                    }
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    messages = listOfUrgencySignalMessageDtoAdapter.fromJson(reader)
                    if (messages == null) {
                        throw Util.unexpectedNull("messages", "messages", reader)
                    }
                    mask0 = mask0 and 0x00000002.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC is -1 with bits 0 and 1 cleared, meaning both keys were read. Example: with
        // only messages present, mask0 is -1 and not 2, which is 0xFFFFFFFD, so bit 0 tells the
        // constructor to default categories.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            UrgencySignalsDto(
                categories = categories!!,
                messages = messages!!
            )
        } else {
            // The signature looked up is both lists, an Int mask and the marker type; it must
            // match UrgencySignalsDto's parameters or getDeclaredConstructor throws.
            val localConstructor: Constructor<UrgencySignalsDto> =
                this.constructorRef ?: UrgencySignalsDto::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The missing list is passed as null and replaced by its default because its mask bit
            // is set; the final null fills the marker slot.
            localConstructor.newInstance(
                categories,
                messages,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UrgencySignalsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categories")
        listOfUrgencySignalCategoryDtoAdapter.toJson(writer, value.categories)
        writer.name("messages")
        listOfUrgencySignalMessageDtoAdapter.toJson(writer, value.messages)
        writer.endObject()
    }
}
