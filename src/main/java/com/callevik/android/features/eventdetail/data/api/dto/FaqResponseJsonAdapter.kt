/*
 * Converts FaqResponse to and from a JSON object with two required string keys, question and
 * answer, both served by one string adapter. fromJson skips any other key and throws if either
 * value is null or missing; toJson writes question, then answer.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FaqResponseJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<FaqResponse>() {

	private val options = JsonReader.Options.of(
		"question",
		"answer",
	)

	private val stringAdapter = moshi.adapter<String>(
		String::class.java,
		emptySet(),
		"question",
	)

	override fun toString(): String = buildString(33) {
		append("GeneratedJsonAdapter(").append("FaqResponse").append(')')
	}

	override fun fromJson(reader: JsonReader): FaqResponse {
		var question: String? = null
		var answer: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				// A JSON null fails here with an unexpected-null error; an empty string is kept as
				// is.
				0 -> question = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
					"question",
					"question",
					reader,
				)
				1 -> answer = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
					"answer",
					"answer",
					reader,
				)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Only reached after endObject, so a missing answer surfaces after the rest of the object
		// has been read.
		return FaqResponse(
			question = question ?: throw Util.missingProperty("question",
				"question", reader),
			answer = answer ?: throw Util.missingProperty("answer",
				"answer", reader),
		)
	}

	/**
	 * Throws on a null FaqResponse instead of writing JSON null.
	 */
	override fun toJson(writer: JsonWriter, value_: FaqResponse?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("question")
		this.stringAdapter.toJson(writer, value_.question)
		writer.name("answer")
		this.stringAdapter.toJson(writer, value_.answer)
		writer.endObject()
	}
}
