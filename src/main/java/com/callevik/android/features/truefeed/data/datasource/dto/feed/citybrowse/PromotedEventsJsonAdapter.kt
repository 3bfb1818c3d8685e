/*
 * Converts PromotedEvents to and from a JSON object with the keys "app", "interface" and
 * "personalized_options", where the JSON key "interface" feeds the screen property. fromJson
 * records each field it reads in a bit mask, then uses either the plain constructor or a cached
 * reflective defaults constructor; toJson writes the three keys in a fixed order.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.feed.citybrowse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PromotedEventsJsonAdapter(moshi: Moshi) : JsonAdapter<PromotedEvents>() {
  /**
   * The index order must match the when branches in fromJson: 0 is app, 1 is interface, 2 is
   * personalized_options; any other name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("app", "interface",
      "personalized_options")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "app")

  private val nullablePersonalizedOptionsAdapter: JsonAdapter<PersonalizedOptions?> =
      moshi.adapter(PersonalizedOptions::class.java, emptySet(), "personalizedOptions")

  @Volatile
  private var constructorRef: Constructor<PromotedEvents>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PromotedEvents").append(')') }

  override fun fromJson(reader: JsonReader): PromotedEvents {
    var app: String? = null
    var screen: String? = null
    var personalizedOptions: PersonalizedOptions? = null
    // All bits start set, and each field read clears its own bit (bit 0 app, bit 1 screen, bit 2
    // personalizedOptions), so a bit still set marks a key absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null here throws JsonDataException naming the property and the JSON key.
            app = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("app", "app",
                reader)
            mask0 = mask0 and 0xfffffffe.toInt()
          }
        1 -> {
            screen = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("screen",
                "interface", reader)
            mask0 = mask0 and 0xfffffffd.toInt()
          }
        2 -> {
            personalizedOptions = nullablePersonalizedOptionsAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
          }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    // This is true only when bits 0 to 2 are all cleared. For example, reading only app and
    // interface leaves 0xfffffffc, which takes the reflective branch.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PromotedEvents(
          app = app!!,
          screen = screen!!,
          personalizedOptions = personalizedOptions
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, passing the mask of the
      // parameters that were read
      val localConstructor: Constructor<PromotedEvents> = this.constructorRef ?:
          PromotedEvents::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          PersonalizedOptions::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The mask tells the defaults constructor which arguments to replace with declared defaults,
      // and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          app,
          screen,
          personalizedOptions,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PromotedEvents?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("app")
    stringAdapter.toJson(writer, value_.app)
    writer.name("interface")
    stringAdapter.toJson(writer, value_.screen)
    writer.name("personalized_options")
    nullablePersonalizedOptionsAdapter.toJson(writer, value_.personalizedOptions)
    writer.endObject()
  }
}
