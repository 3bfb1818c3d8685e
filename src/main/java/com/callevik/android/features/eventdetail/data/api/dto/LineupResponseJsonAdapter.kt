/*
 * Reads and writes LineupResponse with Moshi, mapping its one `artists` key through a
 * list-of-Artist adapter taken from the Moshi instance. fromJson keeps the artists list, skips any
 * other key and builds the object after the closing brace. toJson writes the object back with that
 * single key.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class LineupResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LineupResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("artists")

  private val listOfArtistAdapter: JsonAdapter<List<Artist>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Artist::class.java),
      emptySet(), "artists")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("LineupResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): LineupResponse {
      var artists: List<Artist>? = null
      reader.beginObject()
      while (reader.hasNext()) {
          // selectName gives the key's index in options (0 for artists) or -1 for any other key. A
          // repeated artists key overwrites the earlier value.
          when (reader.selectName(this.options)) {
              0 -> artists = this.listOfArtistAdapter.fromJson(reader) ?: throw Util.unexpectedNull("artists",
                  "artists", reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // A missing key and an explicit JSON null both fail. A null throws while it is being read,
      // and absence throws here.
      return LineupResponse(
          artists = artists ?: throw Util.missingProperty("artists", "artists", reader)
      )
    }

  override fun toJson(writer: JsonWriter, value_: LineupResponse?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("artists")
      this.listOfArtistAdapter.toJson(writer, value_.artists)
      writer.endObject()
    }
}
