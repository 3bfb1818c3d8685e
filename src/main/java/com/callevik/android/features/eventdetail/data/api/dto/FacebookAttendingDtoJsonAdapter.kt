/*
 * Converts the attendance DTO to and from a JSON object with eight snake_case keys. Adapters are
 * shared by type: one for the string id, one for the four counts, one for the two flags and one
 * for the friend list, each requested once from Moshi at construction. fromJson reads keys in any
 * order into nullable locals and skips unknown keys. It builds the object only when all eight keys
 * were present and non-null. toJson writes them back in the fixed order of options.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FacebookAttendingDtoJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<FacebookAttendingDto>() {

	/**
	 * Order matters: selectName returns the position of the matched key in this list, and the when
	 * branches in fromJson depend on those indices; -1 means no match.
	 */
	private val options = JsonReader.Options.of(
		"facebook_event_id",
		"total_interested",
		"total_attending",
		"you_are_interested",
		"you_are_attending",
		"friends_interested",
		"friends_attending",
		"top_friends",
	)

	private val stringAdapter = moshi.adapter<String>(
		String::class.java,
		emptySet(),
		"facebookEventId",
	)

	/**
	 * Reused for the three other count fields; the trailing name is just the first field that uses
	 * it.
	 */
	private val intAdapter = moshi.adapter<Int>(
		Int::class.java,
		emptySet(),
		"totalInterested",
	)

	private val booleanAdapter = moshi.adapter<Boolean>(
		Boolean::class.java,
		emptySet(),
		"youAreInterested",
	)

	/**
	 * Built from a parameterized List<FriendDto> type so that each element goes through Moshi's
	 * FriendDto adapter.
	 */
	private val listOfFriendDtoAdapter = moshi.adapter<List<FriendDto>>(
		Types.newParameterizedType(List::class.java, FriendDto::class.java),
		emptySet(),
		"topFriends",
	)

	override fun toString(): String = buildString(42) {
		append("GeneratedJsonAdapter(").append("FacebookAttendingDto").append(')')
	}

	/**
	 * Locals start as null, so after the loop null means the key never appeared, because explicit
	 * nulls have already thrown inside the loop.
	 */
	override fun fromJson(reader: JsonReader): FacebookAttendingDto {
		var facebookEventId: String? = null
		var totalInterested: Int? = null
		var totalAttending: Int? = null
		var youAreInterested: Boolean? = null
		var youAreAttending: Boolean? = null
		var friendsInterested: Int? = null
		var friendsAttending: Int? = null
		var topFriends: List<FriendDto>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				0 -> facebookEventId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
					"facebookEventId",
					"facebook_event_id",
					reader,
				)
				1 -> totalInterested = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
					"totalInterested",
					"total_interested",
					reader,
				)
				2 -> totalAttending = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
					"totalAttending",
					"total_attending",
					reader,
				)
				3 -> youAreInterested = this.booleanAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("youAreInterested", "you_are_interested",
						reader)
				4 -> youAreAttending = this.booleanAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("youAreAttending", "you_are_attending",
						reader)
				5 -> friendsInterested = this.intAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("friendsInterested", "friends_interested",
						reader)
				6 -> friendsAttending = this.intAdapter.fromJson(reader)
					?: throw Util.unexpectedNull("friendsAttending", "friends_attending",
						reader)
				// A JSON null for top_friends fails like any other field; an empty array is
				// accepted and yields an empty list.
				7 -> topFriends = this.listOfFriendDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topFriends", "top_friends", reader)
				-1 -> {
					// An unknown key has both its name and its value skipped, so the reader stays
					// positioned at the next key.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Example: an object without friends_attending gets through the loop but throws here, with
		// a missing-property error naming friendsAttending and its key.
		return FacebookAttendingDto(
			facebookEventId = facebookEventId ?: throw Util.missingProperty("facebookEventId",
				"facebook_event_id", reader),
			totalInterested = totalInterested ?: throw Util.missingProperty("totalInterested",
				"total_interested", reader),
			totalAttending = totalAttending ?: throw Util.missingProperty("totalAttending",
				"total_attending", reader),
			youAreInterested = youAreInterested ?: throw Util.missingProperty("youAreInterested",
				"you_are_interested", reader),
			youAreAttending = youAreAttending ?: throw Util.missingProperty("youAreAttending",
				"you_are_attending", reader),
			friendsInterested = friendsInterested ?: throw Util.missingProperty("friendsInterested",
				"friends_interested", reader),
			friendsAttending = friendsAttending ?: throw Util.missingProperty("friendsAttending",
				"friends_attending", reader),
			topFriends = topFriends ?: throw Util.missingProperty("topFriends", "top_friends",
				reader),
		)
	}

	override fun toJson(writer: JsonWriter, value_: FacebookAttendingDto?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("facebook_event_id")
		this.stringAdapter.toJson(writer, value_.facebookEventId)
		writer.name("total_interested")
		this.intAdapter.toJson(writer, value_.totalInterested)
		writer.name("total_attending")
		this.intAdapter.toJson(writer, value_.totalAttending)
		writer.name("you_are_interested")
		this.booleanAdapter.toJson(writer, value_.youAreInterested)
		writer.name("you_are_attending")
		this.booleanAdapter.toJson(writer, value_.youAreAttending)
		writer.name("friends_interested")
		this.intAdapter.toJson(writer, value_.friendsInterested)
		writer.name("friends_attending")
		this.intAdapter.toJson(writer, value_.friendsAttending)
		writer.name("top_friends")
		this.listOfFriendDtoAdapter.toJson(writer, value_.topFriends)
		writer.endObject()
	}
}
