/*
 * Renders the Tickets tab as one centered large heading on the theme background, plus an IDE
 * preview of it.
 */
package com.callevik.attendee.rebranding.ui.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.dimension.Spacing

import unnamed.EBHeadingLargeText

@Composable
fun TicketsFragmentScreen() {
    EBHeadingLargeText(
        text = "Rebranding Tickets",
        modifier = Modifier
            .background(EBTheme.colors.background)
            .padding(vertical = Spacing.large),
        textAlign = TextAlign.Center
    )
}

/**
 * Preview only, drawn with showBackground under the "pseudo" locale; unlike the other previews it
 * is public, so code outside this file can call it.
 */
@Composable
@Preview(locale = "pseudo", showBackground = true)
fun PreviewTicketsFragmentScreen() {
    TicketsFragmentScreen()
}
