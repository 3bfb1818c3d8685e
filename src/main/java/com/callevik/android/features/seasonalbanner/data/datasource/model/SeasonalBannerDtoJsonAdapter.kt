/*
 * Reads and writes SeasonalBannerDto with Moshi. fromJson walks the object's keys and matches each
 * key against the options table. It hands colour values to nullableHexAdapter and string values to
 * stringAdapter, and discards unknown keys. It checks the required strings twice: an explicit null
 * fails while reading, and an absent key fails after the object closes. toJson writes the same
 * fourteen keys back in table order.
 */
package com.callevik.android.features.seasonalbanner.data.datasource.model

import com.callevik.android.language.core.color.Color
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SeasonalBannerDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SeasonalBannerDto>() {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson match on
     * those positions. Inserting or reordering a name here shifts every index after it, so the
     * branches must change with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "background_color_dark",
        "background_color_light",
        "banner_subtitle",
        "banner_subtitle_color_dark",
        "banner_subtitle_color_light",
        "banner_title",
        "banner_title_color_dark",
        "banner_title_color_light",
        "button_background_color",
        "button_text",
        "button_text_color",
        "call_to_action_url",
        "mobile_image_url_dark",
        "mobile_image_url_light",
    )

    /**
     * All eight colour properties share this one adapter, even though it is requested under the
     * first property's name. A JSON null passes through as null.
     */
    private val nullableHexAdapter: JsonAdapter<Color.Hex?> = moshi.adapter(
        Color.Hex::class.java,
        emptySet(),
        "backgroundColorDark",
    )

    /**
     * The six string properties share this adapter. It can still return null for a JSON null, so
     * each caller below must reject that result itself.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "subtitle",
    )

    /**
     * Expects the reader to sit on an object. It consumes that object entirely, including the
     * closing brace.
     */
    override fun fromJson(reader: JsonReader): SeasonalBannerDto {
        reader.beginObject()
        // Each local starts at null. After the loop, a null required string therefore means its
        // key never appeared. An absent colour and an explicit null colour both end up as null.
        var backgroundColorDark: Color.Hex? = null
        var backgroundColorLight: Color.Hex? = null
        var subtitle: String? = null
        var subtitleColorDark: Color.Hex? = null
        var subtitleColorLight: Color.Hex? = null
        var title: String? = null
        var titleColorDark: Color.Hex? = null
        var titleColorLight: Color.Hex? = null
        var buttonBackgroundColor: Color.Hex? = null
        var buttonText: String? = null
        var buttonTextColor: Color.Hex? = null
        var callToActionUrl: String? = null
        var imageUrlDark: String? = null
        var imageUrlLight: String? = null
        // Keys may come in any order. If a key repeats, its branch runs again and the later value
        // overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Colour branches accept null, so this and the other colour branches never
                    // throw on a JSON null.
                    backgroundColorDark = nullableHexAdapter.fromJson(reader)
                }

                1 -> {
                    backgroundColorLight = nullableHexAdapter.fromJson(reader)
                }

                2 -> {
                    // An explicit null fails here, at once, with unexpectedNull, which names both
                    // the property and the JSON key. An absent key gives a different error,
                    // missingProperty, after the loop.
                    subtitle =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "subtitle",
                                "banner_subtitle",
                                reader,
                            )
                }

                3 -> {
                    subtitleColorDark = nullableHexAdapter.fromJson(reader)
                }

                4 -> {
                    subtitleColorLight = nullableHexAdapter.fromJson(reader)
                }

                5 -> {
                    title =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "banner_title", reader)
                }

                6 -> {
                    titleColorDark = nullableHexAdapter.fromJson(reader)
                }

                7 -> {
                    titleColorLight = nullableHexAdapter.fromJson(reader)
                }

                8 -> {
                    buttonBackgroundColor = nullableHexAdapter.fromJson(reader)
                }

                9 -> {
                    // Same null rule as banner_subtitle.
                    buttonText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "buttonText",
                        "button_text",
                        reader,
                    )
                }

                10 -> {
                    buttonTextColor = nullableHexAdapter.fromJson(reader)
                }

                11 -> {
                    // Same null rule as banner_subtitle.
                    callToActionUrl =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "callToActionUrl",
                                "call_to_action_url", reader
                            )
                }

                12 -> {
                    // Same null rule as banner_subtitle. The light image URL below follows it too.
                    imageUrlDark =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "imageUrlDark",
                                "mobile_image_url_dark",
                                reader,
                            )
                }

                13 -> {
                    imageUrlLight =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "imageUrlLight",
                                "mobile_image_url_light", reader
                            )
                }

                -1 -> {
                    // An unknown key is dropped together with its whole value, nested objects and
                    // arrays included. This keeps the reader aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closing the object before building leaves the reader positioned after it, ready for
        // whatever the caller reads next.
        reader.endObject()
        // The required strings are checked in argument order, so the first absent one is the one
        // reported. For example, {"banner_title":"Sale"} gets past title but throws
        // missingProperty for subtitle first.
        return SeasonalBannerDto(
            backgroundColorDark = backgroundColorDark,
            backgroundColorLight = backgroundColorLight,
            subtitle = subtitle ?: throw Util.missingProperty(
                "subtitle",
                "banner_subtitle",
                reader
            ),
            subtitleColorDark = subtitleColorDark,
            subtitleColorLight = subtitleColorLight,
            title = title ?: throw Util.missingProperty("title", "banner_title", reader),
            titleColorDark = titleColorDark,
            titleColorLight = titleColorLight,
            buttonBackgroundColor = buttonBackgroundColor,
            buttonText = buttonText ?: throw Util.missingProperty(
                "buttonText",
                "button_text", reader
            ),
            buttonTextColor = buttonTextColor,
            callToActionUrl = callToActionUrl ?: throw Util.missingProperty(
                "callToActionUrl", "call_to_action_url",
                reader
            ),
            imageUrlDark = imageUrlDark ?: throw Util.missingProperty(
                "imageUrlDark", "mobile_image_url_dark",
                reader
            ),
            imageUrlLight = imageUrlLight ?: throw Util.missingProperty(
                "imageUrlLight",
                "mobile_image_url_light", reader
            ),
        )
    }

    /**
     * A null value is rejected rather than written as a JSON null.
     */
    override fun toJson(writer: JsonWriter, value: SeasonalBannerDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, in the same order as options. For a null colour, Moshi's
        // JsonWriter emits the key with null only if serializeNulls is enabled; otherwise it drops
        // the pair.
        writer.beginObject()
        writer.name("background_color_dark")
        nullableHexAdapter.toJson(writer, value.backgroundColorDark)
        writer.name("background_color_light")
        nullableHexAdapter.toJson(writer, value.backgroundColorLight)
        writer.name("banner_subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("banner_subtitle_color_dark")
        nullableHexAdapter.toJson(writer, value.subtitleColorDark)
        writer.name("banner_subtitle_color_light")
        nullableHexAdapter.toJson(writer, value.subtitleColorLight)
        writer.name("banner_title")
        stringAdapter.toJson(writer, value.title)
        writer.name("banner_title_color_dark")
        nullableHexAdapter.toJson(writer, value.titleColorDark)
        writer.name("banner_title_color_light")
        nullableHexAdapter.toJson(writer, value.titleColorLight)
        writer.name("button_background_color")
        nullableHexAdapter.toJson(writer, value.buttonBackgroundColor)
        writer.name("button_text")
        stringAdapter.toJson(writer, value.buttonText)
        writer.name("button_text_color")
        nullableHexAdapter.toJson(writer, value.buttonTextColor)
        writer.name("call_to_action_url")
        stringAdapter.toJson(writer, value.callToActionUrl)
        writer.name("mobile_image_url_dark")
        stringAdapter.toJson(writer, value.imageUrlDark)
        writer.name("mobile_image_url_light")
        stringAdapter.toJson(writer, value.imageUrlLight)
        writer.endObject()
    }

    /**
     * The capacity 39 matches the output exactly: "GeneratedJsonAdapter(" is 21 characters,
     * "SeasonalBannerDto" is 17 and ")" is 1.
     */
    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("SeasonalBannerDto").append(')')
        }
}
