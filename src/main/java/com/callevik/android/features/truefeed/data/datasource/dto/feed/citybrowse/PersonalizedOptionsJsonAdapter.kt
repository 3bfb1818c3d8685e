/*
 * Maps PersonalizedOptions to and from a JSON object that holds one required list of strings under
 * recent_searches. The list adapter is built once from Moshi for the parameterized type
 * List<String>. fromJson and toJson both hand the array itself to that adapter. Unknown keys are
 * skipped while reading, and a missing or null list raises a JsonDataException.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.feed.citybrowse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION",
    "DEPRECATION_ERROR",
    "KotlinRedundantDiagnosticSuppress",
    "LocalVariableName",
    "MayBeConstant",
    "RedundantVisibilityModifier",
    "RemoveRedundantBackticks",
    "SpellCheckingInspection",
    "LocalVariableName",
    "RemoveExplicitTypeArguments",
    "unused",
)
public class PersonalizedOptionsJsonAdapter(moshi: Moshi) : JsonAdapter<PersonalizedOptions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("recent_searches")

    /**
     * Types.newParameterizedType keeps the String element type, which a plain List::class.java
     * lookup would lose.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "recentSearches")

    /**
     * 41 matches the label length: 21 prefix characters, 19 for the class name and one for the
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("PersonalizedOptions").append(')') }

    public override fun fromJson(reader: JsonReader): PersonalizedOptions {
        var recentSearches: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If recent_searches appears more than once, only the last list read is kept.
                0 -> recentSearches = listOfStringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("recentSearches", "recent_searches", reader)
            }
        }
        reader.endObject()
        return PersonalizedOptions(
            recentSearches = recentSearches ?: throw
                    Util.missingProperty("recentSearches", "recent_searches", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PersonalizedOptions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recent_searches")
        listOfStringAdapter.toJson(writer, value_.recentSearches)
        writer.endObject()
    }
}
