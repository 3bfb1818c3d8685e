/*
 * Holds whether the weekend guide should show; @Keep protects it from code shrinking.
 */
package com.callevik.android.features.truefeed.domain.experiment

import androidx.annotation.Keep

@Keep
data class WeekendGuideExperiment(
    val shouldShowWeekendGuide: Boolean
) {
    companion object
}
