/*
 * Lets DataStore store SearchFormatsDto as protobuf bytes: reads parse the whole stream and writes
 * emit the message's encoding. The default instance is used when nothing has been stored yet.
 */
package com.callevik.android.features.search.data.datasource.storage

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.callevik.android.features.search.data.datasource.dto.SearchFormatsDto
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object SearchFormatSerializer : Serializer<SearchFormatsDto> {
    override val defaultValue: SearchFormatsDto =
        SearchFormatsDto.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): SearchFormatsDto {
        try {
            return SearchFormatsDto.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Wrapping the parse error in CorruptionException lets DataStore's corruption handling
            // deal with unreadable bytes.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(
        t: SearchFormatsDto,
        output: OutputStream
    ) = t.writeTo(output)
}
