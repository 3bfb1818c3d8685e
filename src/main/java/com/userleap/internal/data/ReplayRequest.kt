/*
 * Carries the settings of one session replay request, including an optional upload-URL payload and
 * a recording outcome that is marked transient so Gson leaves it out of JSON. Requests from web
 * SDK JSON go through fromWebSdkJson, which parses with Gson and then fills the look-ahead window
 * from seconds.
 */
package com.userleap.internal.data

import androidx.annotation.Keep
import com.google.gson.Gson
import sprig.recording.EncodingOutcome
import java.net.URL
import kotlin.jvm.Transient

@Keep
internal data class ReplayRequest(
    val surveyId: Int = 0,
    val responseGroupUid: String? = null,
    val hasQuestions : Boolean? = null,
    val uploadId: String? = null,
    val seconds: Long = 0,
    val replayType: String? = null,
    var lookBackSeconds: Long = 0,
    var lookAheadSeconds: Long = 0,
    val generateVideoUploadUrlPayload: GenerateVideoUploadUrlPayload? = null,
    var sessionRecordingFileUrl: URL? = null,
    @Transient var sessionRecorderOutcome: EncodingOutcome? = null,
) {
    /**
     * Returns null when no payload is set; otherwise a new Gson instance serializes it.
     */
    fun getGenerateVideoUploadUrlPayloadAsJsonString() = generateVideoUploadUrlPayload?.let { Gson().toJson(it) }

    companion object {
        fun fromWebSdkJson(json: String): ReplayRequest {
            val replayRequest = Gson().fromJson<ReplayRequest>(json, ReplayRequest::class.java)
            // The web SDK only sends "seconds"; use it as the look-ahead window.
            replayRequest.lookAheadSeconds = replayRequest.seconds
            return replayRequest
        }
    }
}
