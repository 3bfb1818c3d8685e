/*
 * Converts SearchBody to and from a JSON object with client_timezone, dates, place and
 * related_event. The nested PlaceBody and RelatedEvent go through adapters that Moshi resolves for
 * those types. fromJson records in a bit mask which of client_timezone and dates were read. If
 * both were read, it calls the ordinary constructor; if either is missing, it calls a
 * default-argument constructor found by reflection and cached in constructorRef. toJson writes all
 * four keys in order.
 */
package com.callevik.features.ads.data.network.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PromotedEventsRequestBody_SearchBodyJsonAdapter(moshi: Moshi) : JsonAdapter<PromotedEventsRequestBody.SearchBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("client_timezone",
      "dates", "place", "related_event")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "clientTimezone")

  /**
   * The adapter is built from a parameterized List<String> type, so Moshi resolves an adapter for
   * a list of strings.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "dates")

  private val placeBodyAdapter: JsonAdapter<PromotedEventsRequestBody.PlaceBody> =
      moshi.adapter(PromotedEventsRequestBody.PlaceBody::class.java, emptySet(), "place")

  private val nullableRelatedEventAdapter: JsonAdapter<PromotedEventsRequestBody.RelatedEvent?> =
      moshi.adapter(PromotedEventsRequestBody.RelatedEvent::class.java, emptySet(), "relatedEvent")

  @Volatile
  private var constructorRef: Constructor<PromotedEventsRequestBody.SearchBody>? = null

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("PromotedEventsRequestBody.SearchBody").append(')') }

  override fun fromJson(reader: JsonReader): PromotedEventsRequestBody.SearchBody {
    var clientTimezone: String? = null
    var dates: List<String>? = null
    var place: PromotedEventsRequestBody.PlaceBody? = null
    var relatedEvent: PromotedEventsRequestBody.RelatedEvent? = null
    // The mask starts with every bit set. Bit 0 is cleared when client_timezone is read, and bit 1
    // when dates is read, so any bit still set marks a parameter that takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // JsonReader.nextString() would crash for a JSON `null`
          clientTimezone = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("clientTimezone", "client_timezone", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          dates = listOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("dates", "dates", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        // place has no mask bit because it has no fallback: if it is absent, missingProperty
        // reports this after the loop, in either branch.
        2 -> {
          place = placeBodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("place", "place",
              reader)
        }
        // related_event may be absent or JSON null, and in both cases it stays null.
        3 -> relatedEvent = nullableRelatedEventAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared. This branch therefore runs only when both
    // client_timezone and dates were read, so the casts below never see null.
    if (mask0 == 0xfffffffc.toInt()) {
      return PromotedEventsRequestBody.SearchBody(
          clientTimezone = clientTimezone as String,
          dates = dates as List<String>,
          place = place ?: throw Util.missingProperty("place", "place", reader),
          relatedEvent = relatedEvent
      )
    } else {
      // Example: JSON with only dates and place leaves mask0 = 0xfffffffd. Bit 0 is still set, so
      // the constructor replaces the null clientTimezone with its declared default. The trailing
      // Integer.TYPE and marker parameters match Kotlin's default-argument constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          PromotedEventsRequestBody.SearchBody::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, PromotedEventsRequestBody.PlaceBody::class.java,
          PromotedEventsRequestBody.RelatedEvent::class.java, Integer.TYPE,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // mask0 is passed as the Integer.TYPE parameter, and the final null fills the marker
      // parameter.
      return localConstructor.newInstance(
          clientTimezone,
          dates,
          place ?: throw Util.missingProperty("place", "place", reader),
          relatedEvent,
          mask0,
          null
      )
    }
  }

  /**
   * All four keys are always written in this order, and a null relatedEvent goes through the
   * nullable adapter. A null value_ is rejected instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: PromotedEventsRequestBody.SearchBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client_timezone")
    stringAdapter.toJson(writer, value_.clientTimezone)
    writer.name("dates")
    listOfStringAdapter.toJson(writer, value_.dates)
    writer.name("place")
    placeBodyAdapter.toJson(writer, value_.place)
    writer.name("related_event")
    nullableRelatedEventAdapter.toJson(writer, value_.relatedEvent)
    writer.endObject()
  }
}
