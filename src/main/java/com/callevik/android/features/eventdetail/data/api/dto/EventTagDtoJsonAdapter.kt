/*
 * Converts EventTagDto to and from a JSON object with the keys tag, prefix, display_name and
 * localized. tag and display_name are required strings that share one adapter, while prefix and
 * localized are nullable and go through adapters for their own types. fromJson collects values
 * into locals and skips unknown keys. It then builds the object, throwing when a required key was
 * null or never seen.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventTagDtoJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<EventTagDto>() {

	private val options = JsonReader.Options.of(
		"tag",
		"prefix",
		"display_name",
		"localized",
	)

	private val stringAdapter = moshi.adapter<String>(
		String::class.java,
		emptySet(),
		"tag",
	)

	private val nullableTagTypeDtoAdapter = moshi.adapter<TagTypeDto?>(
		TagTypeDto::class.java,
		emptySet(),
		"prefix",
	)

	private val nullableLocalizedDisplayNameDtoAdapter = moshi.adapter<LocalizedDisplayNameDto?>(
		LocalizedDisplayNameDto::class.java,
		emptySet(),
		"localized",
	)

	override fun toString(): String = buildString(33) {
		append("GeneratedJsonAdapter(").append("EventTagDto").append(')')
	}

	override fun fromJson(reader: JsonReader): EventTagDto {
		var tag: String? = null
		var prefix: TagTypeDto? = null
		var displayName: String? = null
		var localized: LocalizedDisplayNameDto? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				// An explicit JSON null for a required key fails at once, with an error naming
				// both the property and its JSON key.
				0 -> tag = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
					"tag",
					"tag",
					reader,
				)
				1 -> prefix = this.nullableTagTypeDtoAdapter.fromJson(reader)
				2 -> displayName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
					"displayName",
					"display_name",
					reader,
				)
				3 -> localized = this.nullableLocalizedDisplayNameDtoAdapter.fromJson(reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// A required key that is absent is only detected here, after the whole object has been
		// consumed; a repeated key keeps its last value.
		return EventTagDto(
			tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
			prefix = prefix,
			displayName = displayName ?: throw Util.missingProperty("displayName", "display_name",
				reader),
			localized = localized,
		)
	}

	/**
	 * Writes all four keys every time; a null prefix or localized is emitted as null, which
	 * Moshi's writer drops unless serializeNulls is on.
	 */
	override fun toJson(writer: JsonWriter, value_: EventTagDto?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("tag")
		this.stringAdapter.toJson(writer, value_.tag)
		writer.name("prefix")
		this.nullableTagTypeDtoAdapter.toJson(writer, value_.prefix)
		writer.name("display_name")
		this.stringAdapter.toJson(writer, value_.displayName)
		writer.name("localized")
		this.nullableLocalizedDisplayNameDtoAdapter.toJson(writer, value_.localized)
		writer.endObject()
	}
}
