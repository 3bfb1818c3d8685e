/*
 * Converts PromotedEvents to and from a JSON object keyed "app", "interface", "slots" and
 * "personalized_options", and skips unknown keys while reading. fromJson records in a bit mask
 * which defaulted constructor parameters were present. If all of them were, it calls the primary
 * constructor; otherwise it calls the reflective defaults constructor, which is looked up once and
 * cached. toJson writes all four keys in a fixed order.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromotedEventsJsonAdapter(moshi: Moshi) : JsonAdapter<PromotedEvents>() {
    /**
     * selectName returns the index of each name in this list, so the when branches below follow
     * this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("app", "interface", "slots", "personalized_options")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "app")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "slots")

    private val nullablePersonalizedOptionsAdapter: JsonAdapter<PersonalizedOptions?> =
        moshi.adapter(PersonalizedOptions::class.java, emptySet(), "personalizedOptions")

    @Volatile
    private var constructorRef: Constructor<PromotedEvents>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PromotedEvents)"

    override fun fromJson(reader: JsonReader): PromotedEvents {
        var slots: Int? = null
        var personalizedOptions: PersonalizedOptions? = null
        var app: String? = null
        var screen: String? = null
        // Bits still set mark parameters that fall back to their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    app = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("app",
                            "app", reader)
                    // Bit i stands for constructor parameter i, so reading app clears bit 0 and
                    // reading screen clears bit 1.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    screen = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "screen", "interface", reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    // slots clears no bit because it has no default, so if it is absent,
                    // missingProperty is thrown after the loop.
                    slots = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slots",
                            "slots", reader)
                }
                3 -> {
                    personalizedOptions = nullablePersonalizedOptionsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
            }
        }
        reader.endObject()
        // Worked value: -1 with bits 0, 1 and 3 cleared is 0xFFFFFFF4, which is reached only when
        // app, interface and personalized_options were all read, so the !! below cannot fail.
        if (mask0 == 0xFFFFFFF4.toInt()) {
            return PromotedEvents(
                app = app!!,
                screen = screen!!,
                slots = slots ?: throw Util.missingProperty("slots", "slots", reader),
                personalizedOptions = personalizedOptions
            )
        }
        val localConstructor = constructorRef ?:
        PromotedEvents::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.java, PersonalizedOptions::class.java,
                Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // The mask tells the constructor which parameters to take from their defaults, and the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(
            app,
            screen,
            slots ?: throw Util.missingProperty("slots", "slots", reader),
            personalizedOptions,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: PromotedEvents?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("app")
        stringAdapter.toJson(writer, value.app)
        writer.name("interface")
        stringAdapter.toJson(writer, value.screen)
        writer.name("slots")
        intAdapter.toJson(writer, value.slots)
        writer.name("personalized_options")
        nullablePersonalizedOptionsAdapter.toJson(writer, value.personalizedOptions)
        writer.endObject()
    }
}
