/*
 * Reads and writes PersonalizedOptions as a JSON object whose one required key, recent_searches,
 * holds a list of strings. fromJson reads the list through a delegate resolved once for the
 * List<String> type and skips any other keys. It fails rather than build an object without the
 * list. toJson writes the list back under the same key.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PersonalizedOptionsJsonAdapter(moshi: Moshi) : JsonAdapter<PersonalizedOptions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("recent_searches")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ),
        emptySet(), "recentSearches"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(PersonalizedOptions)"
    }

    override fun fromJson(reader: JsonReader): PersonalizedOptions {
        var recentSearches: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull, and a repeated key simply
                // overwrites the earlier list.
                0 -> recentSearches = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "recentSearches", "recent_searches", reader
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PersonalizedOptions(
            recentSearches
                ?: throw Util.missingProperty("recentSearches", "recent_searches", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PersonalizedOptions?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recent_searches")
        listOfStringAdapter.toJson(writer, value.recentSearches)
        writer.endObject()
    }
}
