/*
 * Holds the signed Google Wallet pass string of one ticket, together with the Moshi adapter that
 * reads and writes it as an object with a single "jwt" key. fromJson requires that key with a
 * non-null string and skips every other key. toJson writes only that key.
 */
package com.callevik.platform.wallet.data.datasource.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** The signed Google Wallet pass of one ticket ("Save to Google Wallet" takes it as is). */
@JsonClass(generateAdapter = true)
class GoogleWalletJwtDto(
    @Json(name = "jwt") val jwt: String,
)

/** Reads and writes [GoogleWalletJwtDto] (the adapter Moshi looks up for the class). */
class GoogleWalletJwtDtoJsonAdapter(moshi: Moshi) : JsonAdapter<GoogleWalletJwtDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("jwt")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "jwt")

    override fun fromJson(reader: JsonReader): GoogleWalletJwtDto {
        var jwt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here with unexpectedNull. An absent key gets through the loop
                // and fails after endObject with missingProperty.
                0 -> jwt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jwt", "jwt", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"jwt":"abc","extra":1} gives a DTO whose jwt is "abc", and {} throws.
        return GoogleWalletJwtDto(jwt = jwt ?: throw Util.missingProperty("jwt", "jwt", reader))
    }

    override fun toJson(writer: JsonWriter, value: GoogleWalletJwtDto?) {
        // A null DTO is refused here, so callers who need to write null must wrap the adapter with
        // nullSafe().
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("jwt")
        stringAdapter.toJson(writer, value.jwt)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GoogleWalletJwtDto)"
}
