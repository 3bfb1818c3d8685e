/*
 * Renders the organizer row on the order confirmation page from an
 * OrderConfirmationOrganizerState.Content: an avatar, the organizer's name and a follow button.
 * OrderConfirmationOrganizer lays these out in a row and hands the name area to OrganizerInfo,
 * which centres OrganizerName in a column. OrganizerName inserts the name into a localized title
 * and sets only the name span in a medium font. The button label reflects state.following, and its
 * click goes straight to the state's callback.
 */
package com.callevik.android.features.orderconfirmation.ui.presentation.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.callevik.android.features.orderconfirmation.R
import com.callevik.android.features.organizer.OrganizerAvatar
import com.callevik.android.marmalade.button.ButtonContent
import com.callevik.android.marmalade.button.MarmaladeSecondaryButton
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeBodySmall
import com.callevik.android.theme.R.font

@Composable
fun OrderConfirmationOrganizer(
    modifier: Modifier = Modifier,
    state: OrderConfirmationOrganizerState.Content,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(MarmaladeSpacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The avatar is fixed at 48dp, matching the info column's minimum height so the two line
        // up.
        OrganizerAvatar(
            modifier = Modifier
                .size(48.dp),
            verifiedBadgeSize = 16.dp,
            state = state.avatar,
        ) {
            // Avatar clicks are ignored here
        }

        // weight(1f) gives the info column all the width left by the avatar and button, which
        // pushes the button to the row's end.
        OrganizerInfo(
            modifier = Modifier
                .weight(1f)
                .heightIn(min = 48.dp),
            state = state,
        )

        MarmaladeSecondaryButton(
            content = ButtonContent.Text {
                // The label changes only when a new Content with a different following value
                // arrives, because the click is passed to the callback and this code never changes
                // the state itself.
                if (state.following) {
                    stringResource(id = R.string.organizer_following)
                } else {
                    stringResource(id = R.string.organizer_follow)
                }
            },
            onClick = state.onFollowUnfollowClicked,
        )
    }
}

@Composable
private fun OrganizerInfo(
    modifier: Modifier = Modifier,
    state: OrderConfirmationOrganizerState.Content,
) {
    // CenterVertically places the name in the middle of the 48dp minimum height.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(
            space = MarmaladeSpacing.xXXSmall,
            alignment = Alignment.CenterVertically,
        ),
        horizontalAlignment = Alignment.Start,
    ) {
        OrganizerName(state = state)
    }
}

@Composable
internal fun OrganizerName(state: OrderConfirmationOrganizerState.Content) {
    // The name is inserted into the title resource, then found again by its first occurrence so it
    // can be styled.
    val title = stringResource(R.string.compact_organizer_title, state.name)
    val nameIndex = title.indexOf(state.name)
    val nameStyle = SpanStyle(
        fontFamily = FontFamily(Font(font.founders_grotesk_r_medium)),
    )
    // The span runs from nameIndex up to but not including nameIndex plus the name's length. For a
    // title such as "By Ana" with name "Ana", it covers positions 3 to 6.
    val annotatedName = AnnotatedString(
        text = title,
        spanStyles = listOf(AnnotatedString.Range(nameStyle, nameIndex, nameIndex + state.name.length)),
    )
    MarmaladeBodySmall(
        text = annotatedName,
        onClick = {},
    )
}
