/*
 * Converts EngagementRequestBody to and from a JSON object with five snake_case keys, passing each
 * nested value to an adapter that is obtained from the Moshi instance when this adapter is built.
 * fromJson reads the keys in any order into local nullables and skips unknown keys. It builds the
 * body only after the object is closed and all five values are present and non-null. toJson writes
 * the same five keys in a fixed order. Every field is a val, so one instance can serve repeated
 * calls without shared mutable state.
 */
package com.callevik.platform.engagement.data.network.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class EngagementRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<EngagementRequestBody>() {

    /**
     * Positions here are the indices that selectName returns, so this order must match the
     * branches in fromJson: identity is 0 and feedback_context is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "identity",
            "interface_context",
            "retrieval_context",
            "display_context",
            "feedback_context")

    /**
     * Each nested adapter is looked up once here and reused for every read and write, so Moshi
     * must be able to supply adapters for all five nested types when this adapter is constructed.
     */
    private val identityAdapter: JsonAdapter<EngagementRequestBody.Identity> = moshi.adapter(EngagementRequestBody.Identity::class.java, emptySet(), "identity")
    private val interfaceContextAdapter: JsonAdapter<EngagementRequestBody.InterfaceContext> = moshi.adapter(EngagementRequestBody.InterfaceContext::class.java, emptySet(), "interfaceContext")
    private val retrievalContextAdapter: JsonAdapter<EngagementRequestBody.RetrievalContext> = moshi.adapter(EngagementRequestBody.RetrievalContext::class.java, emptySet(), "retrievalContext")
    private val displayContextAdapter: JsonAdapter<EngagementRequestBody.DisplayContext> = moshi.adapter(EngagementRequestBody.DisplayContext::class.java, emptySet(), "displayContext")
    private val feedbackContextAdapter: JsonAdapter<EngagementRequestBody.FeedbackContext> = moshi.adapter(EngagementRequestBody.FeedbackContext::class.java, emptySet(), "feedbackContext")

    /**
     * Capacity 43 is the exact length of the result: 21 characters for the prefix with its opening
     * parenthesis, 21 for the type name and 1 for the closing parenthesis.
     */
    override fun toString() = buildString ( 43 ) {
        append("GeneratedJsonAdapter(").append("EngagementRequestBody").append(')') }

    override fun fromJson(reader: JsonReader): EngagementRequestBody {
        var identity: EngagementRequestBody.Identity? = null
        var interfaceContext: EngagementRequestBody.InterfaceContext? = null
        var retrievalContext: EngagementRequestBody.RetrievalContext? = null
        var displayContext: EngagementRequestBody.DisplayContext? = null
        var feedbackContext: EngagementRequestBody.FeedbackContext? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any key fails at once with unexpectedNull rather than leaving
                // the property unset; if a key repeats, the later value replaces the earlier one.
                0 -> identity = identityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identity", "identity",
                        reader)
                1 -> interfaceContext = interfaceContextAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("interfaceContext", "interface_context", reader)
                2 -> retrievalContext = retrievalContextAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("retrievalContext", "retrieval_context", reader)
                3 -> displayContext = displayContextAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("displayContext", "display_context", reader)
                4 -> feedbackContext = feedbackContextAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("feedbackContext", "feedback_context", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only after the whole object is consumed, in argument order; for
        // example, an object holding only identity fails naming interfaceContext /
        // interface_context.
        return EngagementRequestBody(
                identity = identity ?: throw Util.missingProperty("identity", "identity", reader),
                interfaceContext = interfaceContext ?: throw Util.missingProperty("interfaceContext", "interface_context",
                        reader),
                retrievalContext = retrievalContext ?: throw Util.missingProperty("retrievalContext", "retrieval_context",
                        reader),
                displayContext = displayContext ?: throw Util.missingProperty("displayContext", "display_context", reader),
                feedbackContext = feedbackContext ?: throw Util.missingProperty("feedbackContext", "feedback_context",
                        reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: EngagementRequestBody?) {
        // A null body is rejected rather than written as JSON null, so nullable call sites must
        // use the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are written every time, so output from this method satisfies the presence
        // checks in fromJson.
        writer.beginObject()
        writer.name("identity")
        identityAdapter.toJson(writer, value_.identity)
        writer.name("interface_context")
        interfaceContextAdapter.toJson(writer, value_.interfaceContext)
        writer.name("retrieval_context")
        retrievalContextAdapter.toJson(writer, value_.retrievalContext)
        writer.name("display_context")
        displayContextAdapter.toJson(writer, value_.displayContext)
        writer.name("feedback_context")
        feedbackContextAdapter.toJson(writer, value_.feedbackContext)
        writer.endObject()
    }

}
