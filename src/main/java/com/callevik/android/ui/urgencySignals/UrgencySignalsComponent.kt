package com.callevik.android.ui.urgencySignals

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.urgencySignals.model.UrgencySignalsUI

/**
 * An event's urgency signals: its categories in a row of chips, then its sales messages. Tapping a
 * category hands its description to onClick (to show it, as a toast for instance).
 */
@Composable
fun UrgencySignalsComponent(
    modifier: Modifier = Modifier,
    urgencySignalsUI: UrgencySignalsUI,
    onClick: (String) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.small),
    ) {
        if (urgencySignalsUI.categories.isNotEmpty()) {
            Row(horizontalArrangement = Arrangement.spacedBy(Spacing.small)) {
                urgencySignalsUI.categories.forEach { category ->
                    val description = stringResource(id = category.descriptionResId)
                    UrgencySignalCategoryComponent(
                        urgencySignal = category,
                        onClick = { onClick(description) },
                    )
                }
            }
        }
        urgencySignalsUI.messages.forEach { message ->
            UrgencySignalMessageComponent(urgencySignal = message)
        }
    }
}
