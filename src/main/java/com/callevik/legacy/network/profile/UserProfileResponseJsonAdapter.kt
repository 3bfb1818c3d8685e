/*
 * Reads and writes the JSON form of UserProfileResponse, an object whose only recognised key is
 * "data". The nested profile goes through the UserProfile adapter obtained from the Moshi
 * instance. Reading skips any other keys and throws when "data" is absent or null; writing rejects
 * a null response.
 */
package com.callevik.legacy.network.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class UserProfileResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserProfileResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val userProfileAdapter: JsonAdapter<UserProfile> =
        moshi.adapter(UserProfile::class.java, emptySet(), "data")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("UserProfileResponse").append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): UserProfileResponse {
        var userProfile: UserProfile? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "data" and -1 for any other key, so {"data":{...},"meta":1}
            // fills the profile and skips meta.
            when (reader.selectName(this.options)) {
                0 -> {
                    userProfile = this.userProfileAdapter.fromJson(reader)
                    // An explicit JSON null under "data" fails here rather than looking like a
                    // missing key.
                    if (userProfile == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reached only when no "data" key was seen; a repeated "data" key simply overwrites the
        // earlier value.
        if (userProfile == null) {
            throw Util.missingProperty("data_", "data", reader)
        }

        return UserProfileResponse(
            userProfile
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: UserProfileResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        this.userProfileAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
