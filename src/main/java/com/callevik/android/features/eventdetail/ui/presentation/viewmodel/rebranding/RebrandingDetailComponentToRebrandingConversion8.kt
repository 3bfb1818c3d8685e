/*
 * Creates the conversion bar date label, passing the series flag, the schedule and whether the
 * event is online to buildConversionBarDateLabel.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.callevik.android.features.eventdetail.domain.model.EventInfo
import com.callevik.android.language.core.time.DateTimeRange

internal class RebrandingDetailComponentToRebrandingConversion8 constructor(
    private val hasSeries: Boolean,
    private val schedule: DateTimeRange,
    private val info: EventInfo,
) {
    @Composable
    operator fun invoke(): String {
        // The multiple-dates wording is looked up with stringResource during composition and
        // handed over as a String, so the builder itself never touches resources.
        return buildConversionBarDateLabel(
            hasSeries = hasSeries,
            schedule = schedule,
            isEventOnline = info.online,
            multipleDatesLabel = stringResource(
                id = conversionBarMultipleDatesLabelResId()
            )
        )
    }
}
