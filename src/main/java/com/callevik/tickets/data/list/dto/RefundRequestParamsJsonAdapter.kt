/*
 * Maps RefundRequestParams to a JSON object with six required fields, where some Kotlin names
 * differ from the JSON keys: name is from_name, email is from_email and method is refund_method.
 * One string adapter serves all three string fields. Reason and method go through Moshi adapters
 * for the Reason and RefundMethod models, and items through a list adapter for RefundItem.
 * fromJson collects each field into a nullable local and rejects the object if any value is null
 * or missing. toJson writes all six keys in a fixed order.
 */
package com.callevik.tickets.data.list.dto

import com.callevik.features.attendee.tickets.domain.models.Reason
import com.callevik.features.attendee.tickets.domain.models.RefundMethod
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RefundRequestParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RefundRequestParams>() {
  /**
   * The position in this list is the index selectName returns, so refund_method, at position 4,
   * lands in the method branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("from_name", "from_email",
      "message", "reason", "refund_method", "items")

  /**
   * The "name" argument is only a label for error reporting, and this same adapter is reused for
   * email and message.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val reasonAdapter: JsonAdapter<Reason> = moshi.adapter(Reason::class.java, emptySet(),
      "reason")

  private val refundMethodAdapter: JsonAdapter<RefundMethod> =
      moshi.adapter(RefundMethod::class.java, emptySet(), "method")

  private val listOfRefundItemAdapter: JsonAdapter<List<RefundItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RefundItem::class.java),
      emptySet(), "items")

  public override fun fromJson(reader: JsonReader): RefundRequestParams {
    var name: String? = null
    var email: String? = null
    var message: String? = null
    var reason: Reason? = null
    var method: RefundMethod? = null
    var items: List<RefundItem>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Errors carry both names, the Kotlin property first and then the JSON key, so a null
        // from_name is reported as name.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
          "from_name", reader)
        1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
          "from_email", reader)
        2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
          "message", reader)
        3 -> reason = reasonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason",
          "reason", reader)
        4 -> method = refundMethodAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method",
          "refund_method", reader)
        5 -> items = listOfRefundItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
          "items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in property order, so when several are absent the error names the
    // first one, for example from_name before items.
    return RefundRequestParams(
        name = name ?: throw Util.missingProperty("name", "from_name", reader),
        email = email ?: throw Util.missingProperty("email", "from_email", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        reason = reason ?: throw Util.missingProperty("reason", "reason", reader),
        method = method ?: throw Util.missingProperty("method", "refund_method", reader),
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  /**
   * A null value is rejected, so callers who need null output must wrap this adapter with
   * nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: RefundRequestParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from_name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("from_email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("reason")
    reasonAdapter.toJson(writer, value_.reason)
    writer.name("refund_method")
    refundMethodAdapter.toJson(writer, value_.method)
    writer.name("items")
    listOfRefundItemAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RefundRequestParams").append(')') }
}
