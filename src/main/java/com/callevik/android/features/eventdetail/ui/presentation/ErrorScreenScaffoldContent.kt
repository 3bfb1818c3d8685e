/*
 * Composable error-screen content that fills the available space with the theme background colour.
 * It stacks a centred illustration, a bold title, a secondary message and a primary button. The
 * button label is wrapped in ErrorButtonText because ButtonContent.Text receives its text as a
 * composable lambda. Clicks are passed straight to onButtonClicked, so this class keeps no state
 * of its own.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.callevik.android.features.eventdetail.R
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.button.ButtonContent
import com.callevik.android.marmalade.button.MarmaladePrimaryButton
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeBodyLargeBold
import com.callevik.android.marmalade.typography.MarmaladeBodyMediumWithLinks

private class ErrorScreenScaffoldContent(
    private val title: String,
    private val message: String,
    private val onButtonClicked: () -> Unit,
    private val buttonText: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Padding is applied after background, so the padded margin is still painted. Center
        // arrangement with fillMaxSize centres the whole group vertically.
        Column(
            modifier = Modifier
                .background(color = MarmaladeTheme.colors.background)
                .fillMaxSize()
                .padding(all = MarmaladeSpacing.medium),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Null contentDescription marks the image as decorative, so accessibility services
            // skip it; it is fixed at 250dp square.
            Image(
                painter = painterResource(R.drawable.image_error_state_ufo),
                contentDescription = null,
                modifier = Modifier.size(250.dp)
            )
            // Title uses the base foreground colour and the message below uses the secondary
            // colour, so the title stands out visually.
            MarmaladeBodyLargeBold(
                text = title,
                color = MarmaladeTheme.semanticColors.core.foreground.base,
                textAlign = TextAlign.Center
            )
            MarmaladeBodyMediumWithLinks(
                text = message,
                color = MarmaladeTheme.semanticColors.core.foreground.secondary,
                textAlign = TextAlign.Center
            )
            // Start and end padding inset the button further than the column's own medium padding.
            // The xLarge top spacing separates it from the message.
            MarmaladePrimaryButton(
                modifier = Modifier.padding(
                    start = MarmaladeSpacing.medium,
                    top = MarmaladeSpacing.xLarge,
                    end = MarmaladeSpacing.medium,
                    bottom = MarmaladeSpacing.xXLarge
                ),
                onClick = onButtonClicked,
                content = ButtonContent.Text(text = ErrorButtonText(buttonText))
            )
        }
    }
}
