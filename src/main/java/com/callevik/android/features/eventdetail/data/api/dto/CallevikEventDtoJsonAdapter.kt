/*
 * Reads and writes CallevikEventDto as a JSON object with the keys listed and user_id. fromJson
 * walks the object once, matches each key against options by index and hands its value to the
 * matching nullable adapter. toJson writes both keys in a fixed order. A missing key and an
 * explicit null both leave the field null, and unknown keys are skipped.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CallevikEventDtoJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<CallevikEventDto>() {

	private val options = JsonReader.Options.of(
		"listed",
		"user_id",
	)

	/**
	 * Uses the boxed Boolean type so that a JSON null reads as null instead of failing.
	 */
	private val nullableBooleanAdapter = moshi.adapter<Boolean?>(
		Boolean::class.javaObjectType,
		emptySet(),
		"isListed",
	)

	private val nullableStringAdapter = moshi.adapter<String?>(
		String::class.java,
		emptySet(),
		"userId",
	)

	override fun toString(): String = buildString(40) {
		append("GeneratedJsonAdapter(").append("CallevikEventDto").append(')')
	}

	override fun fromJson(reader: JsonReader): CallevikEventDto {
		var isListed: Boolean? = null
		var userId: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				0 -> isListed = this.nullableBooleanAdapter.fromJson(reader)
				1 -> userId = this.nullableStringAdapter.fromJson(reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return CallevikEventDto(
			isListed = isListed,
			userId = userId,
		)
	}

	override fun toJson(writer: JsonWriter, value_: CallevikEventDto?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("listed")
		this.nullableBooleanAdapter.toJson(writer, value_.isListed)
		writer.name("user_id")
		this.nullableStringAdapter.toJson(writer, value_.userId)
		writer.endObject()
	}
}
