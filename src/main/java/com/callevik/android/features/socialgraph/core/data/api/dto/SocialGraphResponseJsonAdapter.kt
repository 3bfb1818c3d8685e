/*
 * Reads and writes SocialGraphResponse with Moshi. The "friends" array is decoded through
 * whichever FriendsResponse adapter the Moshi instance supplies. "total" is required, while
 * "friends" may be absent or null.
 */
package com.callevik.android.features.socialgraph.core.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SocialGraphResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SocialGraphResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("friends", "total")

    /**
     * Requested with a parameterized List<FriendsResponse> type so that Moshi can look up an
     * adapter for the elements as well as for the list.
     */
    private val nullableListOfFriendsResponseAdapter: JsonAdapter<List<FriendsResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, FriendsResponse::class.java),
            emptySet(), "friends")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "total")

    override fun toString(): String = "GeneratedJsonAdapter(SocialGraphResponse)"

    override fun fromJson(reader: JsonReader): SocialGraphResponse {
        var friends: List<FriendsResponse>? = null
        // Boxed so that null can mark a "total" key that never appeared, which a primitive Int
        // cannot express.
        var total: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> friends = nullableListOfFriendsResponseAdapter.fromJson(reader)
                1 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                        "total", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"total":3} gives friends = null and total = 3, while {"friends":[]} throws for
        // the missing total once the object has been consumed.
        return SocialGraphResponse(
                friends = friends,
                total = total ?: throw Util.missingProperty("total", "total", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SocialGraphResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("friends")
        // The "friends" key is written even when the list is null, and the null is handed to the
        // list adapter.
        nullableListOfFriendsResponseAdapter.toJson(writer, value.friends)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.endObject()
    }
}
