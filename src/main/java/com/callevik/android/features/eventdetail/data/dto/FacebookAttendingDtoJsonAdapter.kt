/*
 * Converts between JSON objects and FacebookAttendingDto, where all eight keys are required and
 * none may be null. fromJson works in two phases. First it reads keys into nullable locals,
 * rejecting any explicit JSON null as soon as it is read. After the object closes, it rejects any
 * key that never appeared, and only then builds the DTO. toJson writes all eight keys in a fixed
 * order, and the top_friends list is delegated to an adapter for List<FriendDto>.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FacebookAttendingDtoJsonAdapter
    @Suppress("NestedBlockDepth")
    constructor(moshi: Moshi) : JsonAdapter<FacebookAttendingDto>() {
        // The position of each name is the index matched in fromJson: facebook_event_id is 0 and
        // top_friends is 7.
        private val options: JsonReader.Options =
            JsonReader.Options.of(
                "facebook_event_id",
                "total_interested",
                "total_attending",
                "you_are_interested",
                "you_are_attending",
                "friends_interested",
                "friends_attending",
                "top_friends",
            )

        private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "facebookEventId")
        // This single primitive-int adapter serves all four count fields, and it does not accept
        // JSON null.
        private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "totalInterested")
        private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "youAreInterested")
        // The parameterized type makes Moshi decode each list element through its FriendDto
        // adapter.
        private val listOfFriendDtoAdapter: JsonAdapter<List<FriendDto>> =
            moshi.adapter(
                Types.newParameterizedType(List::class.java, FriendDto::class.java),
                emptySet(),
                "topFriends",
            )

        override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter")
            append('(')
            append("FacebookAttendingDto")
            append(')')
        }

        override fun fromJson(reader: JsonReader): FacebookAttendingDto {
            reader.beginObject()
            // These locals start as null so that the checks after the loop can tell which keys
            // were absent.
            var facebookEventId: String? = null
            var totalInterested: Int? = null
            var totalAttending: Int? = null
            var youAreInterested: Boolean? = null
            var youAreAttending: Boolean? = null
            var friendsInterested: Int? = null
            var friendsAttending: Int? = null
            var topFriends: List<FriendDto>? = null

            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                        facebookEventId = stringAdapter.fromJson(reader)
                        // The elvis result is discarded and serves only to throw when the JSON
                        // value is literally null. This is reported as an unexpected null, which
                        // is different from a missing key.
                        facebookEventId
                            ?: throw Util.unexpectedNull(
                                "facebookEventId",
                                "facebook_event_id",
                                reader,
                            )
                    }
                    1 -> {
                        totalInterested = intAdapter.fromJson(reader)
                        totalInterested
                            ?: throw Util.unexpectedNull(
                                "totalInterested",
                                "total_interested",
                                reader,
                            )
                    }
                    2 -> {
                        totalAttending = intAdapter.fromJson(reader)
                        totalAttending
                            ?: throw Util.unexpectedNull(
                                "totalAttending",
                                "total_attending",
                                reader,
                            )
                    }
                    3 -> {
                        youAreInterested = booleanAdapter.fromJson(reader)
                        youAreInterested
                            ?: throw Util.unexpectedNull(
                                "youAreInterested",
                                "you_are_interested",
                                reader,
                            )
                    }
                    4 -> {
                        youAreAttending = booleanAdapter.fromJson(reader)
                        youAreAttending
                            ?: throw Util.unexpectedNull(
                                "youAreAttending",
                                "you_are_attending",
                                reader,
                            )
                    }
                    5 -> {
                        friendsInterested = intAdapter.fromJson(reader)
                        friendsInterested
                            ?: throw Util.unexpectedNull(
                                "friendsInterested",
                                "friends_interested",
                                reader,
                            )
                    }
                    6 -> {
                        friendsAttending = intAdapter.fromJson(reader)
                        friendsAttending
                            ?: throw Util.unexpectedNull(
                                "friendsAttending",
                                "friends_attending",
                                reader,
                            )
                    }
                    7 -> {
                        // An empty JSON array is accepted; only a null list or a missing list is
                        // rejected.
                        topFriends = listOfFriendDtoAdapter.fromJson(reader)
                        topFriends
                            ?: throw Util.unexpectedNull("topFriends", "top_friends", reader)
                    }
                    -1 -> {
                        // Unrecognised keys are skipped along with their values so that new server
                        // fields do not fail the parse.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            // endObject must come after every entry has been consumed by the loop above.
            reader.endObject()

            // Each check here throws if its key never appeared. For example, an object without
            // "top_friends" is read in full and then fails here, at the last check. Passing these
            // checks lets the compiler smart-cast the locals to non-null for the constructor.
            facebookEventId
                ?: throw Util.missingProperty("facebookEventId", "facebook_event_id", reader)
            totalInterested
                ?: throw Util.missingProperty("totalInterested", "total_interested", reader)
            totalAttending
                ?: throw Util.missingProperty("totalAttending", "total_attending", reader)
            youAreInterested
                ?: throw Util.missingProperty("youAreInterested", "you_are_interested", reader)
            youAreAttending
                ?: throw Util.missingProperty("youAreAttending", "you_are_attending", reader)
            friendsInterested
                ?: throw Util.missingProperty("friendsInterested", "friends_interested", reader)
            friendsAttending
                ?: throw Util.missingProperty("friendsAttending", "friends_attending", reader)
            topFriends ?: throw Util.missingProperty("topFriends", "top_friends", reader)

            // If a key was repeated, the last value read is the one stored.
            return FacebookAttendingDto(
                facebookEventId = facebookEventId,
                totalInterested = totalInterested,
                totalAttending = totalAttending,
                youAreInterested = youAreInterested,
                youAreAttending = youAreAttending,
                friendsInterested = friendsInterested,
                friendsAttending = friendsAttending,
                topFriends = topFriends,
            )
        }

        // A null value is rejected; the nullSafe wrapper is needed to write a null.
        override fun toJson(writer: JsonWriter, value: FacebookAttendingDto?) {
            if (value == null) {
                throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.",
                )
            }
            writer.beginObject()
            writer.name("facebook_event_id")
            stringAdapter.toJson(writer, value.facebookEventId)
            writer.name("total_interested")
            intAdapter.toJson(writer, value.totalInterested)
            writer.name("total_attending")
            intAdapter.toJson(writer, value.totalAttending)
            writer.name("you_are_interested")
            booleanAdapter.toJson(writer, value.youAreInterested)
            writer.name("you_are_attending")
            booleanAdapter.toJson(writer, value.youAreAttending)
            writer.name("friends_interested")
            intAdapter.toJson(writer, value.friendsInterested)
            writer.name("friends_attending")
            intAdapter.toJson(writer, value.friendsAttending)
            writer.name("top_friends")
            // Each friend in the list is serialized by the FriendDto adapter, in list order.
            listOfFriendDtoAdapter.toJson(writer, value.topFriends)
            writer.endObject()
        }
    }
