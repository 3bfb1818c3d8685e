/*
 * Converts EngagementRequestBody.InterfaceContext to and from a JSON object with Moshi, mapping
 * snake_case keys such as event_id and tab_key to the Kotlin properties. Reading collects each
 * field into a local variable, rejects explicit nulls in non-nullable fields, and records in a
 * bitmask which default-valued parameters appeared. When every default-valued parameter appeared,
 * the primary constructor is called directly. Otherwise a reflectively found default-argument
 * constructor receives the mask, so Kotlin fills in the absent values. Writing emits all ten keys
 * in a fixed order through the same delegate adapters.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.callevik.android.features.search.data.datasource.dto.EngagementRequestBody.InterfaceContext
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class EngagementRequestBody_InterfaceContextJsonAdapter(moshi: Moshi) :
  JsonAdapter<InterfaceContext>() {
  /**
   * The index of each name here is the number selectName returns, and the branches in fromJson are
   * keyed on it. Reordering these names without also reordering the branches would assign values
   * to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("app", "interface",
      "rank", "event_id", "action", "tab_key", "campaign_id", "page", "sub_interface",
      "position")

  /**
   * One adapter serves every non-nullable String field. The last argument is only a field name
   * that Moshi uses in error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "app")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "rank")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "tabKey")

  /**
   * javaObjectType requests the boxed Integer adapter, so a JSON null can come back as null
   * instead of throwing as intAdapter would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "page")

  @Volatile
  private var constructorRef: Constructor<InterfaceContext>? = null

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("EngagementRequestBody.InterfaceContext")
      append(')') }

  override fun fromJson(reader: JsonReader): InterfaceContext {
    var app: String? = null
    var interfaceText: String? = null
    var rank: Int? = null
    var eventId: String? = null
    var action: String? = null
    var tabKey: String? = null
    var campaignId: String? = null
    var page: Int? = null
    var subInterface: String? = null
    var position: String? = null
    // A cleared bit marks a parameter with a default value that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          app = stringAdapter.fromJson(reader)
          if (app == null) {
            throw Util.unexpectedNull("app", "app", reader)
          }
          // app is the only non-nullable field with a default, so it both throws on null and
          // clears bit 0.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          interfaceText = stringAdapter.fromJson(reader)
          if (interfaceText == null) {
            throw Util.unexpectedNull("interfaceText", "interface", reader)
          }
        }
        2 -> {
          rank = intAdapter.fromJson(reader)
          if (rank == null) {
            throw Util.unexpectedNull("rank", "rank", reader)
          }
        }
        3 -> {
          eventId = stringAdapter.fromJson(reader)
          if (eventId == null) {
            throw Util.unexpectedNull("eventId", "event_id", reader)
          }
        }
        4 -> {
          action = stringAdapter.fromJson(reader)
          if (action == null) {
            throw Util.unexpectedNull("action", "action", reader)
          }
        }
        5 -> {
          tabKey = nullableStringAdapter.fromJson(reader)
          // A JSON null is accepted here and still clears the bit, so an explicit null overrides
          // the parameter's default.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          campaignId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          page = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          subInterface = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          // position has no default bit, so it must be present and non-null.
          position = stringAdapter.fromJson(reader)
          if (position == null) {
            throw Util.unexpectedNull("position", "position", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe1e is all ones with bits 0, 5, 6, 7 and 8 cleared. It matches only when app,
    // tab_key, campaign_id, page and sub_interface all appeared, so no defaults are needed and
    // reflection is skipped.
    if (mask0 == 0xfffffe1e.toInt()) {
      return InterfaceContext(
        app = app!!,
        interfaceText = interfaceText ?: throw Util.missingProperty("interfaceText", "interface",
            reader),
        rank = rank ?: throw Util.missingProperty("rank", "rank", reader),
        eventId = eventId ?: throw Util.missingProperty("eventId", "event_id", reader),
        action = action ?: throw Util.missingProperty("action", "action", reader),
        tabKey = tabKey,
        campaignId = campaignId,
        page = page,
        subInterface = subInterface,
        position = position ?: throw Util.missingProperty("position", "position", reader)
      )
    } else {
      // Kotlin's synthetic defaults constructor takes the ten parameters, then the Int mask, then
      // a DefaultConstructorMarker. These types must match that signature exactly, or
      // getDeclaredConstructor throws NoSuchMethodException.
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<InterfaceContext> =
          this.constructorRef ?:
              InterfaceContext::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, String::class.java,
              String::class.java, String::class.java, String::class.java,
              Int::class.javaObjectType, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
            }
      // Absent default-valued fields are passed as null, and their still-set bits make the
      // constructor substitute defaults; app may be null here for the same reason. For example,
      // JSON without page leaves bit 7 set, giving a mask of 0xfffffe9e, so page takes its
      // default.
      return localConstructor.newInstance(
          app,
          interfaceText ?: throw Util.missingProperty("interfaceText", "interface", reader),
          rank ?: throw Util.missingProperty("rank", "rank", reader),
          eventId ?: throw Util.missingProperty("eventId", "event_id", reader),
          action ?: throw Util.missingProperty("action", "action", reader),
          tabKey,
          campaignId,
          page,
          subInterface,
          position ?: throw Util.missingProperty("position", "position", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: InterfaceContext?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("app")
    stringAdapter.toJson(writer, value_.app)
    writer.name("interface")
    stringAdapter.toJson(writer, value_.interfaceText)
    writer.name("rank")
    intAdapter.toJson(writer, value_.rank)
    writer.name("event_id")
    stringAdapter.toJson(writer, value_.eventId)
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    writer.name("tab_key")
    // A null optional value goes through nullValue(), so with serializeNulls off the writer drops
    // the tab_key name too; the same holds for the next three optional fields.
    nullableStringAdapter.toJson(writer, value_.tabKey)
    writer.name("campaign_id")
    nullableStringAdapter.toJson(writer, value_.campaignId)
    writer.name("page")
    nullableIntAdapter.toJson(writer, value_.page)
    writer.name("sub_interface")
    nullableStringAdapter.toJson(writer, value_.subInterface)
    writer.name("position")
    stringAdapter.toJson(writer, value_.position)
    writer.endObject()
  }
}
