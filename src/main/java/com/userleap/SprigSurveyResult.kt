/*
 * Immutable value pairing a survey state with an optional numeric id.
 */
package com.userleap

import androidx.annotation.Keep

@Keep
data class SprigSurveyResult(
    val surveyState: SurveyState,
    val surveyId: Int? = null,
)
