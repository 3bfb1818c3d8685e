/*
 * Converts EncryptedIdResponse to and from a JSON object with one "data" key. That nested object
 * goes to the EncryptedId adapter taken from the Moshi instance.
 */
package com.callevik.legacy.network.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EncryptedIdResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EncryptedIdResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val encryptedIdAdapter: JsonAdapter<EncryptedId> =
      moshi.adapter(EncryptedId::class.java, emptySet(), "encryptedId")

  /**
   * Capacity 41 matches "GeneratedJsonAdapter(" (21) plus "EncryptedIdResponse" (19) plus ")" (1).
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("EncryptedIdResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): EncryptedIdResponse {
    var encryptedId: EncryptedId? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null from the nested adapter throws, naming the property and the "data" key.
        0 -> encryptedId = encryptedIdAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("encryptedId", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values, nested objects included, are skipped whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching the end of the object without a "data" key throws instead of building a response.
    return EncryptedIdResponse(
        encryptedId = encryptedId ?: throw Util.missingProperty("encryptedId", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EncryptedIdResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    encryptedIdAdapter.toJson(writer, value_.encryptedId)
    writer.endObject()
  }
}
