/*
 * Frames caller-supplied content with a warning-styled banner and a call-to-action label. A Box
 * stacks a Column, which holds the content above a bottom-rounded banner with an info icon and a
 * message, and then overlays the label at the Box's top-end corner. The content lambda receives a
 * Modifier that reserves end padding and lifts the content to z-index 1, and this only takes
 * effect if the content applies it. The banner and the label share the surfaceWarning fill, the
 * warning border, the medium radius and the formDecoratorText colour.
 */
package com.callevik.android.features.tickets.lists.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.formDecoratorText
import com.callevik.android.theme.color.surfaceWarning
import com.callevik.android.theme.color.warning
import com.callevik.android.theme.dimension.Radii
import com.callevik.android.theme.dimension.Spacing
import com.callevik.attendee.ticket.R

import unnamed.EBBodySmallBoldText
import unnamed.EBBodySmallText

@Composable
fun FormPendingDecorator(
    modifier: Modifier = Modifier,
    content: @Composable (Modifier) -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The end padding matches the banner's and leaves a strip at the Box's end that the
            // top-end label can overhang. zIndex 1 draws the content over the banner, whose raised
            // top edge would otherwise paint across the content's bottom.
            content(
                Modifier
                    .padding(end = Spacing.intermediate)
                    .zIndex(zIndex = 1f),
            )
            // Modifiers apply outer to inner: the fill and border are drawn on the bottom-rounded
            // shape, the clip keeps children inside it, and the last padding insets the icon and
            // text within the border.
            Row(
                modifier = Modifier
                    // Pull the banner up so its top edge tucks under the content above
                    .graphicsLayer {
                        // graphicsLayer translation moves only the drawing, so layout still gives
                        // the Row its full height and a 2dp gap stays below it.
                        translationY = -2.dp.toPx()
                    }
                    .padding(end = Spacing.intermediate)
                    .fillMaxWidth()
                    .background(
                        color = EBTheme.colors.surfaceWarning,
                        shape = RoundedCornerShape(
                            bottomEnd = Radii.medium,
                            bottomStart = Radii.medium,
                        ),
                    )
                    .border(
                        width = 1.dp,
                        color = EBTheme.colors.warning,
                        shape = RoundedCornerShape(
                            bottomEnd = Radii.medium,
                            bottomStart = Radii.medium,
                        ),
                    )
                    .clip(
                        shape = RoundedCornerShape(
                            bottomEnd = Radii.medium,
                            bottomStart = Radii.medium,
                        ),
                    )
                    .padding(
                        horizontal = Spacing.small,
                        vertical = Spacing.xSmall,
                    ),
                horizontalArrangement = Arrangement.spacedBy(space = Spacing.xxSmall),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Scaling by fontScale keeps the icon in step with the text size; at fontScale 1.5
                // the icon measures 30dp.
                Icon(
                    painter = painterResource(id = R.drawable.ic_info_chunky_24dp),
                    contentDescription = "",
                    modifier = Modifier.size(20.dp * LocalDensity.current.fontScale),
                    tint = EBTheme.colors.formDecoratorText,
                )
                EBBodySmallText(
                    text = stringResource(R.string.ticket_decorator_message),
                    color = EBTheme.colors.formDecoratorText,
                )
            }
        }
        // Declared after the Column, so it is drawn above both the content and the banner. The top
        // padding comes before the background, so the fill and border start below the Box's top
        // edge.
        EBBodySmallBoldText(
            text = stringResource(R.string.ticket_decorator_cta),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = Spacing.small)
                .background(
                    color = EBTheme.colors.surfaceWarning,
                    shape = RoundedCornerShape(size = Radii.medium),
                )
                .border(
                    width = 1.dp,
                    color = EBTheme.colors.warning,
                    shape = RoundedCornerShape(size = Radii.medium),
                )
                .clip(
                    shape = RoundedCornerShape(size = Radii.medium),
                )
                .padding(
                    horizontal = Spacing.small,
                    vertical = Spacing.xSmall,
                ),
            color = EBTheme.colors.formDecoratorText,
        )
    }
}
