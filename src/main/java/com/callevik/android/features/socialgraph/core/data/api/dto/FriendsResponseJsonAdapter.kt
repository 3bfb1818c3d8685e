/*
 * Converts between JSON objects and FriendsResponse with Moshi. fromJson streams the object's keys
 * into locals by matching them against a fixed option list, then builds the response. toJson
 * writes both keys back under the same JSON names, so the key "profilePhotoUrl" maps to the Kotlin
 * property profileUrl in both directions.
 */
package com.callevik.android.features.socialgraph.core.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FriendsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FriendsResponse>() {
    /**
     * The index order here drives the when in fromJson: 0 is "name" and 1 is "profilePhotoUrl".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name",
            "profilePhotoUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "profileUrl")

    override fun toString(): String = "GeneratedJsonAdapter(FriendsResponse)"

    override fun fromJson(reader: JsonReader): FriendsResponse {
        var name: String? = null
        var profileUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and an explicit null for the
                // required name throws instead of being stored.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                1 -> profileUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after endObject, so {"profilePhotoUrl":"x"} is read in full and
        // then fails because name is missing.
        return FriendsResponse(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                profileUrl = profileUrl
        )
    }

    override fun toJson(writer: JsonWriter, value: FriendsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("profilePhotoUrl")
        nullableStringAdapter.toJson(writer, value.profileUrl)
        writer.endObject()
    }
}
