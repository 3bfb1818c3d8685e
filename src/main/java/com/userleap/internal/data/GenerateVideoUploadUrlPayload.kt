/*
 * Immutable record of optional recording, survey, question and visitor identifiers plus a replay
 * flag; every field defaults to null.
 */
package com.userleap.internal.data

import androidx.annotation.Keep

@Keep
data class GenerateVideoUploadUrlPayload(
    val mediaRecordingUid: String? = null,
    val mediaType: String? = null,
    val questionId: Int? = null,
    val responseGroupUid: String? = null,
    val surveyId: Int? = null,
    val updatedAt: String? = null,
    val visitorId: String? = null,
    val isReplay: Boolean? = null,
)
