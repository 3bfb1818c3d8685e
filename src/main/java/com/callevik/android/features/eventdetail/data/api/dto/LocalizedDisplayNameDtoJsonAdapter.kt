/*
 * Reads and writes LocalizedDisplayNameDto with Moshi, where `display_name` is an optional string
 * whose constructor parameter has a default. fromJson notes in a bit mask whether the key was
 * seen. It then calls the plain constructor if the key was seen, or a reflective defaults
 * constructor if it was not. toJson always writes the one key.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class LocalizedDisplayNameDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LocalizedDisplayNameDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("display_name")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "displayName")

  @Volatile
  private var constructorRef: Constructor<LocalizedDisplayNameDto>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("LocalizedDisplayNameDto").append(')')
  }

  override fun fromJson(reader: JsonReader): LocalizedDisplayNameDto {
      var displayName: String? = null
      // Bit 0 set means display_name was not read, so its default applies. The mask starts at -1
      // with every bit set.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(this.options)) {
              0 -> {
                  // A JSON null here still counts as present, so displayName stays null and the
                  // plain constructor is used.
                  displayName = this.nullableStringAdapter.fromJson(reader)
                  // Marks display_name as present.
                  mask0 = mask0 and 0xfffffffe.toInt()
              }
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // Only bit 0 cleared means every defaulted parameter was supplied. For example `{}` leaves
      // mask0 at -1, and that value is passed on so the constructor applies displayName's default.
      if (mask0 == 0xfffffffe.toInt()) {
          return LocalizedDisplayNameDto(
              displayName = displayName
          )
      } else {
          // Absent fields are filled in by the synthetic defaults constructor.
          val localConstructor: Constructor<LocalizedDisplayNameDto> = this.constructorRef
              ?: LocalizedDisplayNameDto::class.java.getDeclaredConstructor(String::class.java,
                  Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          // The constructor is looked up once and then reused from the volatile field. The
          // trailing null fills the marker parameter.
          return localConstructor.newInstance(displayName, mask0, null)
      }
    }

  override fun toJson(writer: JsonWriter, value_: LocalizedDisplayNameDto?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("display_name")
      this.nullableStringAdapter.toJson(writer, value_.displayName)
      writer.endObject()
    }
}
