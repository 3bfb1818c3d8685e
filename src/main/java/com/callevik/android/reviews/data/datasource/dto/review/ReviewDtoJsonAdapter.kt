/*
 * Converts between ReviewDto and JSON objects using Moshi streaming. fromJson collects each known
 * key into a local and skips unknown keys, while a bitmask records which of the three optional
 * keys appeared. After the object closes, it calls the primary constructor if all three appeared.
 * Otherwise it calls a synthetic constructor, looked up by reflection, that applies the Kotlin
 * defaults, and that constructor is cached in constructorRef after its first lookup. toJson writes
 * all seven keys in a fixed order.
 */
package com.callevik.android.reviews.data.datasource.dto.review

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
class ReviewDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReviewDto>() {
  /**
   * The position of each name here is the index that selectName returns, so this order must stay
   * aligned with branches 0 to 6 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("review_entity_id", "order_id",
      "review_entity_type", "option", "value", "description", "tags")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reviewEntityId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ReviewDto").append(')')
    }

  override fun fromJson(reader: JsonReader): ReviewDto {
    var reviewEntityId: String? = null
    var orderId: String? = null
    var reviewEntityType: String? = null
    var option: String? = null
    var value: Int? = null
    var description: String? = null
    var tags: List<String>? = null
    // Starting at -1 sets every bit, so each parameter counts as defaulted until its key is read;
    // bit N stands for constructor argument N, counting from zero.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> reviewEntityId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("reviewEntityId", "review_entity_id", reader)
        1 -> orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
            "order_id", reader)
        2 -> reviewEntityType = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("reviewEntityType", "review_entity_type", reader)
        3 -> option = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("option", "option",
            reader)
        // An explicit JSON null still clears the bit, so value is passed as null instead of being
        // defaulted; here both routes give null.
        4 -> {
          value = nullableIntAdapter.fromJson(reader)
          // $mask is an implicit local defined when this JsonAdapter has a constructor call with
          // optional arguments; bit N is set if argument N uses its default value.
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          tags = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff8f is -1 with bits 0x10, 0x20 and 0x40 cleared, so this branch runs only when value,
    // description and tags all appeared. For example, if only "value" is present, mask0 is
    // 0xffffffef, which does not match, so the reflective branch runs with bits 5 and 6 still set
    // and those two arguments take their defaults.
    if (mask0 == 0xffffff8f.toInt()) {
      return ReviewDto(
          reviewEntityId = reviewEntityId ?: throw
              Util.missingProperty("reviewEntityId", "review_entity_id", reader),
          orderId = orderId ?: throw Util.missingProperty("orderId", "order_id", reader),
          reviewEntityType = reviewEntityType ?: throw
              Util.missingProperty("reviewEntityType", "review_entity_type", reader),
          option = option ?: throw Util.missingProperty("option", "option", reader),
          value = value,
          description = description,
          tags = tags
      )
    } else {
      // Arguments of Util.DEFAULT_CONSTRUCTOR_MARKER are for Kotlin-synthetic parameters and can be
      // ignored
      val constructorRef = this.constructorRef ?: ReviewDto::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaObjectType, String::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{this.constructorRef = it}
      // The arguments follow the parameter types looked up above: the seven properties, then the
      // mask as a primitive int, then null in the marker slot. The required fields are checked
      // here too, so a missing id, type or option throws before the reflective call.
      return constructorRef.newInstance(
          reviewEntityId ?: throw Util.missingProperty("reviewEntityId", "review_entity_id", reader),
          orderId ?: throw Util.missingProperty("orderId", "order_id", reader),
          reviewEntityType ?: throw Util.missingProperty("reviewEntityType",
              "review_entity_type", reader),
          option ?: throw Util.missingProperty("option", "option", reader),
          value,
          description,
          tags,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ReviewDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("review_entity_id")
    stringAdapter.toJson(writer, value_.reviewEntityId)
    writer.name("order_id")
    stringAdapter.toJson(writer, value_.orderId)
    writer.name("review_entity_type")
    stringAdapter.toJson(writer, value_.reviewEntityType)
    writer.name("option")
    stringAdapter.toJson(writer, value_.option)
    writer.name("value")
    nullableIntAdapter.toJson(writer, value_.value)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("tags")
    nullableListOfStringAdapter.toJson(writer, value_.tags)
    writer.endObject()
  }

  /**
   * This field is filled on the first fromJson call that needs defaults. Concurrent first calls
   * may each do the lookup, and the volatile write makes a stored constructor visible to later
   * calls on other threads.
   */
  @Volatile
  private var constructorRef: Constructor<ReviewDto>? = null
}
