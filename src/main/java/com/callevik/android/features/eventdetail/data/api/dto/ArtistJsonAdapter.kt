/*
 * Reads and writes Artist as a JSON object with Moshi and hands each field to an adapter for its
 * type, including list adapters for social media links and images. While reading, an int mask
 * records which of the four optional keys appeared. When all four did, Artist is built directly.
 * Otherwise a reflected defaults constructor is called with the mask, so absent keys fall back to
 * their defaults. artistId, name and sortOrder are required and reject JSON null.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("ktlint", "detekt")
class ArtistJsonAdapter(moshi: Moshi) : JsonAdapter<Artist>() {

    /**
     * The constructor arguments follow this same order, so option index k is also mask bit k for
     * the optional keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "artistId", "name", "performerRole", "sortOrder", "biography",
        "socialMediaLinks", "images"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "artistId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "performerRole")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "sortOrder")
    /**
     * Types.newParameterizedType builds the List<SocialMediaLink> type, so Moshi resolves a list
     * adapter for it instead of a raw List adapter.
     */
    private val nullableListOfSocialMediaLinkAdapter: JsonAdapter<List<SocialMediaLink>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SocialMediaLink::class.java), emptySet(),
        "socialMediaLinks"
    )
    private val nullableListOfArtistImageAdapter: JsonAdapter<List<ArtistImage>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ArtistImage::class.java), emptySet(),
        "images"
    )

    @Volatile
    private var constructorRef: Constructor<Artist>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Artist" + ")"
    }

    override fun fromJson(reader: JsonReader): Artist {
        reader.beginObject()
        // All bits start set, and each optional key that is read clears its bit: bit 2 for
        // performerRole, 4 for biography, 5 for socialMediaLinks and 6 for images. An explicit
        // JSON null still clears the bit, so null is kept rather than replaced by a default.
        var mask: Int = -1
        var artistId: String? = null
        var name: String? = null
        var performerRole: String? = null
        var sortOrder: Int? = null
        var biography: String? = null
        var socialMediaLinks: List<SocialMediaLink>? = null
        var images: List<ArtistImage>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    artistId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "artistId",
                        "artistId",
                        reader
                    )
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                }
                2 -> {
                    performerRole = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    sortOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sortOrder",
                        "sortOrder",
                        reader
                    )
                }

                4 -> {
                    biography = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    socialMediaLinks = nullableListOfSocialMediaLinkAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    images = nullableListOfArtistImageAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all four optional bits turns -1 into 0xffffff8b, because the low byte 0xff
        // minus 4, 16, 32 and 64 is 0x8b. Only then is every argument known, and the plain
        // constructor is used.
        return if (mask == 0xffffff8b.toInt()) {
            Artist(
                artistId = artistId ?: throw Util.missingProperty(
                    "artistId",
                    "artistId", reader
                ),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                performerRole = performerRole,
                sortOrder = sortOrder ?: throw Util.missingProperty(
                    "sortOrder",
                    "sortOrder", reader
                ),
                biography = biography,
                socialMediaLinks = socialMediaLinks,
                images = images
            )
        } else {
            // Example: JSON with every key except images leaves the mask at 0xffffffcb, so this
            // path runs and bit 6 asks for the images default. The trailing Int and marker types
            // select Kotlin's synthetic defaults constructor.
            val localConstructor: Constructor<Artist> = this.constructorRef ?:
                Artist::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, String::class.java,
                    List::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The required fields are still checked here because the mask tracks only the optional
            // ones; the marker argument is passed as null.
            localConstructor.newInstance(
                artistId ?: throw Util.missingProperty("artistId", "artistId", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                performerRole,
                sortOrder ?: throw Util.missingProperty("sortOrder", "sortOrder", reader),
                biography,
                socialMediaLinks,
                images,
                mask,

                /* DefaultConstructorMarker= */ null
            )
        }
    }

    /**
     * The seven keys are written in a fixed order. A null optional field goes through its nullable
     * adapter, and the writer's serializeNulls setting decides whether it appears as null or is
     * dropped.
     */
    override fun toJson(writer: JsonWriter, value_: Artist?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("artistId")
        stringAdapter.toJson(writer, value_.artistId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("performerRole")
        nullableStringAdapter.toJson(writer, value_.performerRole)
        writer.name("sortOrder")
        intAdapter.toJson(writer, value_.sortOrder)
        writer.name("biography")
        nullableStringAdapter.toJson(writer, value_.biography)
        writer.name("socialMediaLinks")
        nullableListOfSocialMediaLinkAdapter.toJson(writer, value_.socialMediaLinks)
        writer.name("images")
        nullableListOfArtistImageAdapter.toJson(writer, value_.images)
        writer.endObject()
    }
}
