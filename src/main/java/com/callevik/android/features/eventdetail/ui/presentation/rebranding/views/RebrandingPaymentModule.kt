/*
 * Renders the payment area of event detail from the conversion bar state. Regular and degraded
 * states show an optional discount or signal above the conversion bar. The loading state draws a
 * skeleton of blank text lines and a button. Any other state draws nothing. The discount and
 * signal sit in the same column as the bar, so they appear only when the bar itself is shown.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.callevik.android.marmalade.button.ButtonContent
import com.callevik.android.marmalade.button.MarmaladePrimaryButton
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeBodySmall
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.rebrandingLoading

/**
 * The caller's modifier goes on the outer container of whichever branch renders, and
 * isRepeatingEventShown reaches only the signal view.
 */
@Composable
fun RebrandingPaymentModule(
    modifier: Modifier = Modifier,
    conversionBarState: ConversionBarState,
    discountState: DiscountState,
    signalState: SignalState,
    isConversionBarExpanded: Boolean,
    isGalleryHidden: Boolean,
    isRepeatingEventShown: Boolean = true
) {
    when (conversionBarState) {
        is ConversionBarState.Regular, is ConversionBarState.Degraded -> {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // With the gallery hidden, neither discount nor signal is drawn, only the bar.
                if (!isGalleryHidden) {
                    // Discount wins: when discount content exists the signal is skipped, and the
                    // signal shows only when there is no discount content and its state is not
                    // NoSignal.
                    if (discountState is DiscountState.Content) {
                        RebrandingDiscount(
                            state = discountState
                        )
                    } else if (signalState !is SignalState.NoSignal) {
                        RebrandingSignal(
                            signalState = signalState,
                            isRepeatingEventShown = isRepeatingEventShown
                        )
                    }
                }

                // In this branch the bar always renders, below any discount or signal, and gets
                // the state already narrowed to Regular or Degraded.
                RebrandingConversionBar(
                    state = conversionBarState,
                    isConversionBarExpanded = isConversionBarExpanded
                )
            }
        }

        // Horizontal and bottom padding are added after the caller's modifier.
        ConversionBarState.Loading -> Box(
            modifier = modifier
                .padding(horizontal = Spacing.normal)
                .padding(bottom = MarmaladeSpacing.large),
            contentAlignment = Alignment.TopStart
        ) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Divider(
                    Modifier.padding(
                        top = MarmaladeSpacing.xXXLarge
                    )
                )
                Row(
                    modifier = modifier
                        .fillMaxWidth()
                        .padding(top = MarmaladeSpacing.large),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        // The text is only spaces, so each line gets a width without visible
                        // content while rebrandingLoading styles it as a placeholder.
                        MarmaladeBodySmall(
                            modifier = Modifier.rebrandingLoading(),
                            text = " ".repeat(35)
                        )
                        MarmaladeBodySmall(
                            modifier = Modifier
                                .padding(top = MarmaladeSpacing.small)
                                .rebrandingLoading(),
                            text = " ".repeat(45)
                        )
                    }
                    // The empty click handler means the placeholder button triggers nothing.
                    MarmaladePrimaryButton(
                        Modifier.rebrandingLoading(),
                        onClick = {},
                        content = ButtonContent.Text(text = { " ".repeat(40) })
                    )
                }
            }
        }

        else -> {}
    }
}
