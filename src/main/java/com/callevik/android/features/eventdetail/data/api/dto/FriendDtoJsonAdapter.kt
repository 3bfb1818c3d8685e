/*
 * Converts FriendDto to and from JSON with Moshi. fromJson reads keys in any order into local
 * variables, matches each key through the options table and hands the value to one of the String
 * adapters. It builds the object only after the closing brace. A bit mask records which defaulted
 * parameters appeared, and it decides between a direct constructor call and a cached reflective
 * call to the defaults constructor. toJson writes the four keys in a fixed order.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FriendDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FriendDto>() {
  /**
   * This order fixes the indices that selectName returns in fromJson: 0 is facebook_id, 1 is
   * first_name, 2 is name and 3 is rsvp_status. Reordering these keys would break the when
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("facebook_id", "first_name",
      "name", "rsvp_status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "facebookId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  /**
   * The constructor is looked up the first time fromJson needs it and reused afterwards, so later
   * reads skip the reflective lookup. Volatile makes a stored value visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<FriendDto>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("FriendDto").append(')') }

  override fun fromJson(reader: JsonReader): FriendDto {
    var facebookId: String? = null
    var firstName: String? = null
    var fullName: String? = null
    var rsvpStatus: String? = null
    // The mask starts with every bit set. Bit 1 is cleared when first_name is read and bit 2 when
    // name is read, so a bit that is still set means that parameter was absent.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // facebookId was null but is not nullable.
          facebookId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("facebookId",
              "facebook_id", reader)
        }
        1 -> {
          firstName = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          fullName = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          // rsvpStatus was null but is not nullable.
          rsvpStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rsvpStatus",
              "rsvp_status", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 is -1 with bits 1 and 2 cleared, which means both first_name and name were
    // present, even as JSON null. For example, JSON with only facebook_id and rsvp_status leaves
    // the mask at -1, so the reflective branch runs and both names take their null defaults.
    if (mask == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FriendDto(
          facebookId = facebookId ?: throw Util.missingProperty("facebookId", "facebook_id", reader),
          rsvpStatus = rsvpStatus ?: throw Util.missingProperty("rsvpStatus", "rsvp_status", reader),
          firstName = firstName,
          fullName = fullName
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FriendDto> = this.constructorRef ?:
          FriendDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask is passed as the trailing Int. The defaults constructor then substitutes the
      // declared default for each defaulted parameter whose bit is still set. A missing required
      // key throws before this call.
      return localConstructor.newInstance(
          facebookId ?: throw Util.missingProperty("facebookId", "facebook_id", reader),
          firstName,
          fullName,
          rsvpStatus ?: throw Util.missingProperty("rsvpStatus", "rsvp_status", reader),
          mask,
          null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: FriendDto?) {
    // Here a null value fails with an exception; it is never turned into JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All four names are written even when a name value is null. Whether a null actually appears
    // in the output depends on the writer's serializeNulls setting.
    writer.name("facebook_id")
    stringAdapter.toJson(writer, value.facebookId)
    writer.name("first_name")
    nullableStringAdapter.toJson(writer, value.firstName)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.fullName)
    writer.name("rsvp_status")
    stringAdapter.toJson(writer, value.rsvpStatus)
    writer.endObject()
  }
}
