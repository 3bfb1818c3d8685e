/*
 * Gives Moshi a custom way to write an UpdatePushChannelPreferenceRequest as one flat JSON object.
 * Reading such a request from JSON throws.
 */
package com.callevik.android.pushnotifications.data.adapter

import com.callevik.android.pushnotifications.data.datasource.network.dto.UpdatePushChannelPreferenceRequest
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class UpdatePushChannelPreferenceRequestAdapter {
    @ToJson
    fun toJson(writer: JsonWriter, value: UpdatePushChannelPreferenceRequest) {
        writer.apply {
            beginObject()
            name("application").value(value.application)
            // Each preference entry becomes its own top-level key next to "application", for
            // example {"application":"app","news":"on"}. Entries are written in the map's
            // iteration order.
            value.preferences.forEach { (channelId, status) ->
                name(channelId).value(status)
            }
            endObject()
        }
    }

    @FromJson
    fun fromJson(value: String): UpdatePushChannelPreferenceRequest {
        // Only serialization is supported.
        throw UnsupportedOperationException()
    }
}
