/*
 * Shows a disclaimer for the rating breakdown as a vertical stack: two small body paragraphs from
 * string resources, then a bold, centered link line. Tapping the link calls the caller's
 * onOpenHelpCenterLink. The composable holds no state and leaves navigation entirely to that
 * callback.
 */
package com.callevik.android.ui.rating.breakdown

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.control
import com.callevik.android.theme.dimension.Spacing
import com.callevik.app.ui.R

import unnamed.EBBodyMediumBoldText
import unnamed.EBBodySmallText

@Composable
fun RatingDisclaimer(
    modifier: Modifier = Modifier,
    onOpenHelpCenterLink: () -> Unit
) {
    // wrapContentSize lets the column shrink to its texts, and CenterHorizontally centers any
    // narrower child within that width.
    Column(
        modifier = modifier
            .wrapContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        EBBodySmallText(
            text = stringResource(R.string.rating_disclaimer_message1),
            textAlign = TextAlign.Start
        )
        // Top padding of Spacing.normal separates the two paragraphs.
        EBBodySmallText(
            text = stringResource(R.string.rating_disclaimer_message2),
            modifier = Modifier.padding(top = Spacing.normal),
            textAlign = TextAlign.Start
        )

        // Padding comes before clickable, so the padded space lies outside the tap area and only
        // the text itself responds to touch.
        EBBodyMediumBoldText(
            text = stringResource(R.string.rating_disclaimer_link),
            modifier = Modifier
                .padding(top = Spacing.xLarge, bottom = Spacing.normal)
                .clickable(onClick = onOpenHelpCenterLink),
            color = EBTheme.colors.control,
            textAlign = TextAlign.Center
        )
    }
}
