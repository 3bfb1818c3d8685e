/*
 * Converts PreloadedInfo to and from a JSON object with thirteen keys, handing each value to a
 * per-type adapter that the Moshi instance supplies when this adapter is built. fromJson matches
 * keys against a fixed Options table, keeps each value in a local, and clears one mask bit per key
 * it sees. When the object closes, the mask decides the path: a direct call to the primary
 * constructor, or a reflective call to the defaults-aware constructor, cached in constructorRef.
 * toJson writes all thirteen keys in the same order, under the same JSON names that fromJson
 * reads.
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

internal class PreloadedInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PreloadedInfo>() {

    /**
     * The position of each name here is the index selectName returns, and index i pairs with mask
     * bit 1 shl i, so any reordering must be matched in the when branches and in the bit values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "eventId",
        "isBookmarked",
        "protected",
        "isOnline",
        "images",
        "name",
        "summary",
        "startDate",
        "startTimezone",
        "url",
        "venue",
        "video",
        "urgencySignals",
    )

    /**
     * One adapter is shared by eventId, name and summary, which all reject JSON null.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "eventId")

    /**
     * Uses the primitive boolean type and is shared by the isBookmarked, protected and isOnline
     * flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "isBookmarked",
    )

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "images",
    )

    /**
     * Has the same String type as stringAdapter, but null results are kept rather than rejected;
     * it is used for startDate, startTimezone and url.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "startDate")

    private val nullablePreloadedVenueAdapter: JsonAdapter<PreloadedVenue?> =
        moshi.adapter<PreloadedVenue?>(PreloadedVenue::class.java, emptySet(), "venue")

    private val preloadedVideoAdapter: JsonAdapter<PreloadedVideo> =
        moshi.adapter<PreloadedVideo>(PreloadedVideo::class.java, emptySet(), "video")

    private val preloadedUrgencySignalsAdapter: JsonAdapter<PreloadedUrgencySignals> =
        moshi.adapter<PreloadedUrgencySignals>(
            PreloadedUrgencySignals::class.java,
            emptySet(),
            "urgencySignals",
        )

    @Volatile
    private var constructorRef: Constructor<PreloadedInfo>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PreloadedInfo").append(')')
    }

    @Suppress("ReturnCount")
    override fun fromJson(reader: JsonReader): PreloadedInfo {
        return reader.run {
            beginObject()
            var eventId: String? = null
            // The booleans start as false rather than null because the defaults-aware constructor
            // takes primitive booleans, and newInstance cannot unbox null when a flag key is
            // absent. The constructor still swaps in the real default, because that flag's bit
            // stays set.
            var isBookmarked: Boolean? = false
            var isProtected: Boolean? = false
            var isOnline: Boolean? = false
            var images: List<String>? = null
            var name: String? = null
            var summary: String? = null
            var startDate: String? = null
            var startTimezone: String? = null
            var url: String? = null
            var venue: PreloadedVenue? = null
            var video: PreloadedVideo? = null
            var urgencySignals: PreloadedUrgencySignals? = null
            // Every bit starts set, and a set bit i means key i was not seen. For example, reading
            // only eventId and video gives -1 and 1.inv() and 2048.inv(), which is -2050.
            var mask: Int = -1
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        // Keys not in options are skipped along with their values, so extra fields
                        // in the payload are ignored.
                        skipName()
                        skipValue()
                    }
                    0 -> {
                        // An explicit JSON null for a non-null property throws through
                        // unexpectedNull, which names both the property and the JSON key.
                        eventId = stringAdapter.fromJson(this) ?: throw unexpectedNull(
                            "eventId",
                            "eventId",
                            this,
                        )
                        // A repeated key overwrites the earlier value, and clearing the same bit
                        // again changes nothing.
                        mask = mask and 1.inv()
                    }

                    1 -> {
                        isBookmarked = booleanAdapter.fromJson(this) ?: throw unexpectedNull(
                            "isBookmarked",
                            "isBookmarked",
                            this,
                        )
                        mask = mask and 2.inv()
                    }

                    2 -> {
                        isProtected = booleanAdapter.fromJson(this) ?: throw unexpectedNull(
                            "isProtected",
                            "protected",
                            this,
                        )
                        mask = mask and 4.inv()
                    }

                    3 -> {
                        isOnline = booleanAdapter.fromJson(this) ?: throw unexpectedNull(
                            "isOnline",
                            "isOnline",
                            this,
                        )
                        mask = mask and 8.inv()
                    }

                    4 -> {
                        images = listOfStringAdapter.fromJson(this) ?: throw unexpectedNull(
                            "images",
                            "images",
                            this,
                        )
                        mask = mask and 16.inv()
                    }

                    5 -> {
                        // The error names the property title against the JSON key name, since that
                        // is how the two are paired.
                        name = stringAdapter.fromJson(this) ?: throw unexpectedNull(
                            "title",
                            "name",
                            this,
                        )
                        mask = mask and 32.inv()
                    }

                    6 -> {
                        summary = stringAdapter.fromJson(this) ?: throw unexpectedNull(
                            "summary",
                            "summary",
                            this,
                        )
                        mask = mask and 64.inv()
                    }

                    7 -> {
                        // An explicit null is stored and still clears the bit, so a present null
                        // overrides the property's default instead of falling back to it.
                        startDate = nullableStringAdapter.fromJson(this)
                        mask = mask and 128.inv()
                    }

                    8 -> {
                        startTimezone = nullableStringAdapter.fromJson(this)
                        mask = mask and 256.inv()
                    }

                    9 -> {
                        url = nullableStringAdapter.fromJson(this)
                        mask = mask and 512.inv()
                    }

                    10 -> {
                        venue = nullablePreloadedVenueAdapter.fromJson(this)
                        mask = mask and 1024.inv()
                    }

                    11 -> {
                        video = preloadedVideoAdapter.fromJson(this) ?: throw unexpectedNull(
                            "video",
                            "video",
                            this,
                        )
                        mask = mask and 2048.inv()
                    }

                    12 -> {
                        urgencySignals = preloadedUrgencySignalsAdapter.fromJson(this)
                            ?: throw unexpectedNull(
                                "urgencySignals",
                                "urgencySignals",
                                this,
                            )
                        mask = mask and 4096.inv()
                    }

                    else -> Unit
                }
            }
            endObject()
            // Every property was read, so the primary constructor can be used
            if (mask == -8192) {
                // -8192 is -1 with bits 0 through 12 cleared (8192 is 1 shl 13), so this branch
                // runs only when all thirteen keys appeared. The !! calls cannot fail here,
                // because each non-null value was null-checked as it was read.
                @Suppress("UNCHECKED_CAST")
                PreloadedInfo(
                    eventId = eventId!!,
                    isBookmarked = isBookmarked!!,
                    isProtected = isProtected!!,
                    isOnline = isOnline!!,
                    images = images!!,
                    title = name!!,
                    summary = summary!!,
                    startDate = startDate,
                    startTimezone = startTimezone,
                    url = url,
                    venue = venue,
                    video = video!!,
                    urgencySignals = urgencySignals!!,
                )
            } else {
                // Missing properties fall back to their defaults via the synthetic constructor
                val localConstructor: Constructor<PreloadedInfo> =
                    this@PreloadedInfoJsonAdapter.constructorRef
                        ?: PreloadedInfo::class.java.getDeclaredConstructor(
                            String::class.java, Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                            List::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            PreloadedVenue::class.java, PreloadedVideo::class.java,
                            PreloadedUrgencySignals::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                        ).also { this@PreloadedInfoJsonAdapter.constructorRef = it }
                // Arguments follow the property order, then the mask, then null for the
                // DefaultConstructorMarker slot. The constructor uses a parameter's default
                // wherever its bit is still set. For example, a payload without venue leaves bit
                // 10 set, so the null passed for venue is replaced by venue's default.
                localConstructor.newInstance(
                    eventId,
                    isBookmarked,
                    isProtected,
                    isOnline,
                    images,
                    name,
                    summary,
                    startDate,
                    startTimezone,
                    url,
                    venue,
                    video,
                    urgencySignals,
                    mask,
                    null
                )
            }
        }
    }

    /**
     * A null value throws instead of writing JSON null. Callers that need nulls must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PreloadedInfo?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("eventId")
        stringAdapter.toJson(writer, value_.eventId)
        writer.name("isBookmarked")
        booleanAdapter.toJson(writer, value_.isBookmarked)
        // isProtected is written under protected and title under name below, matching the keys
        // fromJson reads, so the output reads back into the same properties.
        writer.name("protected")
        booleanAdapter.toJson(writer, value_.isProtected)
        writer.name("isOnline")
        booleanAdapter.toJson(writer, value_.isOnline)
        writer.name("images")
        listOfStringAdapter.toJson(writer, value_.images)
        writer.name("name")
        stringAdapter.toJson(writer, value_.title)
        writer.name("summary")
        stringAdapter.toJson(writer, value_.summary)
        writer.name("startDate")
        // Nullable values are handed to an adapter that accepts null, unlike the non-null
        // properties above.
        nullableStringAdapter.toJson(writer, value_.startDate)
        writer.name("startTimezone")
        nullableStringAdapter.toJson(writer, value_.startTimezone)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("venue")
        nullablePreloadedVenueAdapter.toJson(writer, value_.venue)
        writer.name("video")
        preloadedVideoAdapter.toJson(writer, value_.video)
        writer.name("urgencySignals")
        preloadedUrgencySignalsAdapter.toJson(writer, value_.urgencySignals)
        writer.endObject()
    }
}
