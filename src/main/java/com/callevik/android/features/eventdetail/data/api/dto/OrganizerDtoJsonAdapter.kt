/*
 * Converts between a JSON object and OrganizerDto with Moshi's streaming reader and writer. The
 * per-type adapters are fetched from the Moshi instance once, at construction, and shared by
 * fromJson and toJson. fromJson matches each key to an index, stores the value in a local for that
 * index, and builds the object after the closing brace. toJson writes the same ten keys in the
 * same order, so its output reads back through fromJson. Only id and verified are required.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrganizerDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrganizerDto>() {
    /**
     * Each key's position here is the index selectName returns, so the when branches in fromJson
     * rely on this order. Several keys differ from the property they fill: for example,
     * numFollowers fills followers and hostingSince fills since.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "image",
            "name",
            "summary",
            "numFollowers",
            "verified",
            "verifiedBadgeType",
            "isFollowing",
            "numEvents",
            "hostingSince",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    private val nullableOrganizerImageResponseAdapter: JsonAdapter<OrganizerImageResponse?> =
        moshi.adapter(
            OrganizerImageResponse::class.java,
            emptySet(),
            "image",
        )

    /**
     * Shared by name, summary and verifiedBadgeType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )

    /**
     * Uses the boxed Int type so a JSON null yields null. It is shared by numFollowers and
     * numEvents.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "followers",
        )

    /**
     * Serves the required verified key, and fromJson turns a null result into unexpectedNull.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "verified",
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "following",
        )

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "since",
        )

    override fun toString(): String {
        // Capacity 34 is the exact length of the result: 21 characters before the name, 12 for
        // OrganizerDto and 1 for the closing parenthesis.
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("OrganizerDto").append(')')
        }
    }

    /**
     * Either builds an OrganizerDto or throws, so it never returns null. A JSON null in place of
     * the object fails at beginObject unless the adapter is wrapped with nullSafe.
     */
    override fun fromJson(reader: JsonReader): OrganizerDto? {
        reader.beginObject()
        // Locals start null so that, after the loop, null means the key was absent or, for
        // optional keys, held null. A repeated key overwrites the earlier value.
        var id: String? = null
        var image: OrganizerImageResponse? = null
        var name: String? = null
        var summary: String? = null
        var followers: Int? = null
        var verified: Boolean? = null
        var badgeType: String? = null
        var following: Boolean? = null
        var events: Int? = null
        var since: Long? = null
        while (true) {
            if (!reader.hasNext()) {
                break
            }
            when (reader.selectName(options)) {
                // id
                0 ->
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "id",
                                "id",
                                reader,
                            )
                // image
                1 ->
                    image =
                        nullableOrganizerImageResponseAdapter.fromJson(reader)
                // name
                2 ->
                    name =
                        nullableStringAdapter.fromJson(reader)
                // summary
                3 ->
                    summary =
                        nullableStringAdapter.fromJson(reader)
                // followers
                4 ->
                    followers =
                        nullableIntAdapter.fromJson(reader)
                // verified
                5 ->
                    verified =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "verified",
                                "verified",
                                reader,
                            )
                // badgeType
                6 ->
                    badgeType =
                        nullableStringAdapter.fromJson(reader)
                // following
                7 ->
                    following =
                        nullableBooleanAdapter.fromJson(reader)
                // events
                8 ->
                    events =
                        nullableIntAdapter.fromJson(reader)
                // since
                9 ->
                    since =
                        nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unconsumed, so skipName must run before
                    // skipValue, which then drops the whole value even if it is nested.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked here: an absent id or verified throws missingProperty, while
        // an explicit null already threw unexpectedNull in the loop. For example,
        // {"id":"a","verified":false} gives an OrganizerDto with all other fields null.
        return OrganizerDto(
            id =
                id ?: throw Util.missingProperty(
                    "id",
                    "id",
                    reader,
                ),
            image = image,
            name = name,
            summary = summary,
            followers = followers,
            verified =
                verified ?: throw Util.missingProperty(
                    "verified",
                    "verified",
                    reader,
                ),
            badgeType = badgeType,
            following = following,
            events = events,
            since = since,
        )
    }

    /**
     * Writes every key even when its value is null, and whether those nulls reach the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: OrganizerDto?,
    ) {
        // Null input throws instead of writing a JSON null; wrapping this adapter with nullSafe()
        // handles that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(
            writer,
            value_.id,
        )
        writer.name("image")
        nullableOrganizerImageResponseAdapter.toJson(
            writer,
            value_.image,
        )
        writer.name("name")
        nullableStringAdapter.toJson(
            writer,
            value_.name,
        )
        writer.name("summary")
        nullableStringAdapter.toJson(
            writer,
            value_.summary,
        )
        writer.name("numFollowers")
        nullableIntAdapter.toJson(
            writer,
            value_.followers,
        )
        writer.name("verified")
        booleanAdapter.toJson(
            writer,
            value_.verified,
        )
        writer.name("verifiedBadgeType")
        nullableStringAdapter.toJson(
            writer,
            value_.badgeType,
        )
        writer.name("isFollowing")
        nullableBooleanAdapter.toJson(
            writer,
            value_.following,
        )
        writer.name("numEvents")
        nullableIntAdapter.toJson(
            writer,
            value_.events,
        )
        writer.name("hostingSince")
        nullableLongAdapter.toJson(
            writer,
            value_.since,
        )
        writer.endObject()
    }
}
