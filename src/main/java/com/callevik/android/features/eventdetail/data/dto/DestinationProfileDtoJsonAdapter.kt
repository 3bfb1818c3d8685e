/*
 * Converts DestinationProfileDto to and from JSON through Moshi, handing each field's value to a
 * typed adapter obtained from the Moshi instance. fromJson reads keys in any order into locals and
 * uses a bit mask to record which properties with defaults appeared. It then builds the object
 * through the primary constructor, or, when some of those properties were absent, through Kotlin's
 * synthetic defaults constructor, which it finds by reflection and caches in constructorRef.
 * toJson writes all twelve keys in a fixed order. id is the only value that must be both present
 * and non-null.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.callevik.platform.models.dto.ImageResourceDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DestinationProfileDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DestinationProfileDto>() {
    /**
     * selectName returns the position of a matched key in this list, so this order must match the
     * branch numbers in fromJson; a key not in the list gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "url", "profile_type", "image", "name", "summary", "twitter",
        "facebook", "website_url", "num_saves", "num_followers", "followed_by_you"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "id"
        )

    /**
     * Every nullable text field uses this one adapter (url, profile_type, name, summary, twitter,
     * facebook and website_url), even though it was requested under url.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(),
            "url"
        )

    private val nullableImageResourceDtoAdapter: JsonAdapter<ImageResourceDto?> =
        moshi.adapter(
            ImageResourceDto::class.java, emptySet(), "image"
        )

    /**
     * javaObjectType asks for boxed Integer, whose adapter lets a JSON null become a null Int
     * instead of failing as a primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType, emptySet(), "numSaves"
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType, emptySet(), "isFollowedByYou"
        )

    @Volatile
    private var constructorRef: Constructor<DestinationProfileDto>? = null

    override fun toString(): String =
        buildString(43) {
            // Capacity 43 is the exact length of the result: 21 characters for
            // "GeneratedJsonAdapter(", 21 for the class name and 1 for the closing parenthesis.
            append("GeneratedJsonAdapter(").append("DestinationProfileDto").append(')')
        }

    override fun fromJson(reader: JsonReader): DestinationProfileDto {
        var id: String? = null
        var url: String? = null
        var profileType: String? = null
        var image: ImageResourceDto? = null
        var name: String? = null
        var summary: String? = null
        var twitter: String? = null
        var facebook: String? = null
        var websiteUrl: String? = null
        var numSaves: Int? = null
        var numFollowers: Int? = null
        var isFollowedByYou: Boolean? = null
        // Starts with every bit set, and bit n stands for constructor parameter n. Reading a key
        // clears its bit, but only bits 1, 2, 9, 10 and 11 are ever cleared: the positions of url,
        // profileType, numSaves, numFollowers and isFollowedByYou, the properties that declare
        // defaults.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed together with its value so the reader lands on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null for id fails here; an absent id is caught only when the
                // constructor arguments are evaluated below.
                0 ->
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    // A present key clears its bit even when its value is JSON null, so that null
                    // is passed on instead of the declared default.
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    profileType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 ->
                    image = nullableImageResourceDtoAdapter.fromJson(reader)

                4 ->
                    name = nullableStringAdapter.fromJson(reader)

                5 ->
                    summary = nullableStringAdapter.fromJson(reader)

                6 ->
                    twitter = nullableStringAdapter.fromJson(reader)

                7 ->
                    facebook = nullableStringAdapter.fromJson(reader)

                8 ->
                    websiteUrl = nullableStringAdapter.fromJson(reader)

                9 -> {
                    numSaves = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }

                10 -> {
                    numFollowers = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }

                11 -> {
                    isFollowedByYou = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was present, so the primary constructor can be used directly
        if (mask == 0xfffff1f9.toInt()) {
            return DestinationProfileDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                url = url,
                profileType = profileType,
                image = image,
                name = name,
                summary = summary,
                twitter = twitter,
                facebook = facebook,
                websiteUrl = websiteUrl,
                numSaves = numSaves,
                numFollowers = numFollowers,
                isFollowedByYou = isFollowedByYou
            )
        } else {
            // Some defaulted properties are missing; go through the synthetic defaults constructor
            var localConstructor = constructorRef
            // When nothing is cached, the constructor is looked up with the twelve property types,
            // then a primitive int for the mask, then the marker type.
            if (localConstructor == null) {
                localConstructor = DestinationProfileDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    ImageResourceDto::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // Set bits in mask tell the synthetic constructor which parameters to fill from their
            // declared defaults. In the example above, profileType, numSaves, numFollowers and
            // isFollowedByYou get defaults, while the explicit url is kept. The trailing null
            // fills the marker slot.
            return localConstructor
                .newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    url,
                    profileType,
                    image,
                    name,
                    summary,
                    twitter,
                    facebook,
                    websiteUrl,
                    numSaves,
                    numFollowers,
                    isFollowedByYou,
                    mask,
                    null
                )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DestinationProfileDto?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, each through the adapter used to read it.
        // Whether null values appear in the output is up to the writer's serializeNulls setting.
        // isUser is derived, so it is never written.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("profile_type")
        nullableStringAdapter.toJson(writer, value_.profileType)
        writer.name("image")
        nullableImageResourceDtoAdapter.toJson(writer, value_.image)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("summary")
        nullableStringAdapter.toJson(writer, value_.summary)
        writer.name("twitter")
        nullableStringAdapter.toJson(writer, value_.twitter)
        writer.name("facebook")
        nullableStringAdapter.toJson(writer, value_.facebook)
        writer.name("website_url")
        nullableStringAdapter.toJson(writer, value_.websiteUrl)
        writer.name("num_saves")
        nullableIntAdapter.toJson(writer, value_.numSaves)
        writer.name("num_followers")
        nullableIntAdapter.toJson(writer, value_.numFollowers)
        writer.name("followed_by_you")
        nullableBooleanAdapter.toJson(writer, value_.isFollowedByYou)
        writer.endObject()
    }
}
