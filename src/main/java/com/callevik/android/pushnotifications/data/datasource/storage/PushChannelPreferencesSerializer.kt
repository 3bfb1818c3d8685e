/*
 * Converts the stored push channel preferences between protobuf bytes and the DTO for DataStore,
 * falling back to the empty default instance when no data exists yet.
 */
package com.callevik.android.pushnotifications.data.datasource.storage

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.callevik.android.pushnotifications.data.datasource.storage.dto.PushChannelPreferencesDto
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object PushChannelPreferencesSerializer : Serializer<PushChannelPreferencesDto> {

    override val defaultValue: PushChannelPreferencesDto
        get() = PushChannelPreferencesDto.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): PushChannelPreferencesDto {
        try {
            return PushChannelPreferencesDto.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(
        pushChannelPreferencesDto: PushChannelPreferencesDto,
        output: OutputStream
    ) {
        pushChannelPreferencesDto.writeTo(output)
    }
}
