/*
 * Renders the Profile tab as one centered large heading on the theme background, plus an IDE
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
fun ProfileFragmentScreen() {
    // Modifier order matters: the background is drawn before the padding is applied, so the
    // colored area includes the vertical Spacing.large padding.
    EBHeadingLargeText(
        text = "Rebranding Profile",
        modifier = Modifier
            .background(EBTheme.colors.background)
            .padding(vertical = Spacing.large),
        textAlign = TextAlign.Center
    )
}

@Composable
@Preview(locale = "pseudo", showBackground = true)
private fun PreviewProfileFragmentScreen() {
    ProfileFragmentScreen()
}
