/*
 * Converts an EngagementRequestBody to and from a JSON object with the four keys identity,
 * interface_context, retrieval_context and display_context. Each nested value goes to the Moshi
 * adapter for its type, and each of those adapters is looked up once when this adapter is built.
 * Reading matches each key to an index through the options table, keeps the decoded part in a
 * nullable local, skips unknown keys, and builds the body only once the object is closed. Every
 * key is required and non-null in both directions, and writing emits all four keys in the same
 * order.
 */
package com.callevik.android.features.search.data.datasource.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EngagementRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EngagementRequestBody>() {
    /**
     * selectName returns the position of a key in this list, so the branches 0 to 3 in fromJson
     * depend on this exact order; reordering the list without changing the branches would store a
     * value into the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identity", "interface_context", "retrieval_context", "display_context")
    private val identityAdapter: JsonAdapter<EngagementRequestBody.Identity> = moshi.adapter<EngagementRequestBody.Identity>(EngagementRequestBody.Identity::class.java, emptySet(), "identity")
    private val interfaceContextAdapter: JsonAdapter<EngagementRequestBody.InterfaceContext> = moshi.adapter<EngagementRequestBody.InterfaceContext>(EngagementRequestBody.InterfaceContext::class.java, emptySet(), "interfaceContext")
    private val retrievalContextAdapter: JsonAdapter<EngagementRequestBody.RetrievalContext> = moshi.adapter<EngagementRequestBody.RetrievalContext>(EngagementRequestBody.RetrievalContext::class.java, emptySet(), "retrievalContext")
    private val displayContextAdapter: JsonAdapter<EngagementRequestBody.DisplayContext> = moshi.adapter<EngagementRequestBody.DisplayContext>(EngagementRequestBody.DisplayContext::class.java, emptySet(), "displayContext")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("EngagementRequestBody").append(')')
    }

    override fun fromJson(reader: JsonReader): EngagementRequestBody {
        var identity: EngagementRequestBody.Identity? = null
        var interfaceContext: EngagementRequestBody.InterfaceContext? = null
        var retrievalContext: EngagementRequestBody.RetrievalContext? = null
        var displayContext: EngagementRequestBody.DisplayContext? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, naming both the property and the JSON
                // key; a repeated key is simply decoded again and the later value wins.
                0 -> identity = identityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identity", "identity", reader)
                1 -> interfaceContext = interfaceContextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interfaceContext", "interface_context", reader)
                2 -> retrievalContext = retrievalContextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("retrievalContext", "retrieval_context", reader)
                3 -> displayContext = displayContextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayContext", "display_context", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped as a whole, nested objects and arrays included, so the
                    // next hasNext call lands on the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are detected only here, after the object is closed; for example, an object
        // holding only identity fails on interfaceContext, the first missing one in argument
        // order.
        return EngagementRequestBody(
            identity = identity ?: throw Util.missingProperty("identity", "identity", reader),
            interfaceContext = interfaceContext ?: throw Util.missingProperty("interfaceContext", "interface_context", reader),
            retrievalContext = retrievalContext ?: throw Util.missingProperty("retrievalContext", "retrieval_context", reader),
            displayContext = displayContext ?: throw Util.missingProperty("displayContext", "display_context", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: EngagementRequestBody?,
    ) {
        // Null is rejected because this adapter always writes an object; wrapping it with
        // nullSafe() is the way to allow a null body.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identity")
        identityAdapter.toJson(writer, value_.identity)
        writer.name("interface_context")
        interfaceContextAdapter.toJson(writer, value_.interfaceContext)
        writer.name("retrieval_context")
        retrievalContextAdapter.toJson(writer, value_.retrievalContext)
        writer.name("display_context")
        displayContextAdapter.toJson(writer, value_.displayContext)
        writer.endObject()
    }
}
