/*
 * Draws a card for a related event, with an image on the left and a column of date, title,
 * organizer, follower count and share/like icons on the right. MoreLikeThisCard picks a branch
 * from MoreLikeThisCardState. Loading reuses the Content layout with filler data, so the
 * placeholders take roughly the size of real content. Every child receives placeholderStatus and
 * passes it to applyLoadingShimmer, which shows shimmer while loading and plain content otherwise.
 * The like icon keeps its own filled state, seeded from isFavorite, and flips that state before
 * calling back.
 */
package com.callevik.android.features.eventdetails.presentation.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Colors
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.callevik.android.features.eventdetails.R
import com.callevik.android.features.eventdetails.domain.model.Organizer
import com.callevik.android.features.eventdetails.presentation.DateInfo
import com.callevik.android.features.eventdetails.presentation.TicketingInfoUi
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.favorite
import com.callevik.android.theme.color.moreLikeThisCardTitle
import com.callevik.android.theme.color.moreLikeThisPrimaryText
import com.callevik.android.theme.color.moreLikeThisSecondaryText
import com.callevik.android.theme.color.ui700
import com.callevik.android.theme.color.ui800
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.theme.moreLikeThisImageShape
import com.callevik.android.theme.shapes
import com.callevik.android.theme.textPlaceholderShape
import com.callevik.android.ui.PlaceholderStatus
import com.callevik.android.ui.applyLoadingShimmer
import com.callevik.android.ui.clickable
import com.callevik.android.ui.image.EBRemoteImage
import com.callevik.android.ui.organizer.model.toFollowerNumber

import unnamed.EBBodyMediumBoldText
import unnamed.EBBodySmallBoldText
import unnamed.EBBodySmallText

@Composable
fun MoreLikeThisCard(
    modifier: Modifier = Modifier,
    state: MoreLikeThisCardState = MoreLikeThisCardState.Loading
) {
    // Any state other than Loading or Content draws nothing.
    when (state) {
        MoreLikeThisCardState.Loading -> Loading(modifier)
        is MoreLikeThisCardState.Content -> Content(modifier, state.info)
        else -> {}
    }
}

/**
 * The image and the remaining organizer strings are empty, and followers is 0. The followers line
 * therefore still renders its formatted text under the shimmer, while the data is laid out exactly
 * as real content would be.
 */
@Composable
private fun Loading(modifier: Modifier) {
    // Blank strings of fixed length size the shimmer placeholders
    Content(
        modifier = modifier,
        info = MoreLikeThisCardInfo(
            image = "",
            schedule = DateInfo.DateTime(
                " ".repeat(54),
                ""
            ),
            title = " ".repeat(70),
            organizer = Organizer.Info(
                "",
                " ".repeat(26),
                "",
                null,
                0,
                false,
                false,
                Organizer.Type.USER
            ),
            followers = 0,
            pricing = TicketingInfoUi.Priced.Starting(
                " ".repeat(34),
                false
            )
        ),
        placeholderStatus = PlaceholderStatus.LOADING
    )
}

/**
 * placeholderStatus defaults to CONTENT, so only Loading switches the card into shimmer mode.
 */
@Composable
private fun Content(
    modifier: Modifier,
    info: MoreLikeThisCardInfo,
    placeholderStatus: PlaceholderStatus = PlaceholderStatus.CONTENT
) {
    // The click covers the whole padded card, including image and text. The share and like icons
    // have their own clickable handlers inside it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(Spacing.normal)
            .clickable(info.onClicked),
        horizontalArrangement = Arrangement.spacedBy(Spacing.normalLarge),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image is a fixed 100dp square. It is clipped and shimmered with the same shape, so
        // the placeholder matches the final image outline.
        EBRemoteImage(
            modifier = Modifier
                .size(100.dp)
                .clip(shapes.moreLikeThisImageShape)
                .applyLoadingShimmer(placeholderStatus, shapes.moreLikeThisImageShape),
            image = info.image,
            contentDescription = R.string.event_image_content_description,
            contentScale = ContentScale.FillHeight
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(Spacing.xxSmall)
        ) {
            // One modifier is shared by the date, title and organizer texts so they use the text
            // placeholder shape. The follower row and icons use the image shape instead.
            val sharedModifier = Modifier.applyLoadingShimmer(
                placeholderStatus,
                shapes.textPlaceholderShape
            )
            // The date appears only for DateTime schedules. Date and time are joined with no
            // separator, so any spacing must come from the strings themselves. In Loading, 54
            // spaces plus an empty time give a 54-character placeholder.
            if (info.schedule is DateInfo.DateTime) {
                Date(sharedModifier, EBTheme.colors, info.schedule.date + info.schedule.time)
            }
            Title(sharedModifier, info, EBTheme.colors)
            // Organizer types other than Info leave this line out, and the column closes up around
            // it.
            if (info.organizer is Organizer.Info) {
                Organizer(sharedModifier, EBTheme.colors, info.organizer.name)
            }

            Row(
                Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Followers(EBTheme.colors, placeholderStatus, info.followers)
                // The weighted spacer takes all leftover width, pushing the action buttons to the
                // end of the row.
                Spacer(modifier = Modifier.weight(weight = 1f))
                ActionButtons(
                    info.isFavorite,
                    placeholderStatus,
                    EBTheme.colors,
                    info.shareButtonClicked,
                    info.likeButtonClicked
                )
            }
        }
    }
}

@Composable
private fun Date(modifier: Modifier, colors: Colors, text: String) {
    EBBodySmallBoldText(
        modifier = modifier,
        text = text,
        color = colors.moreLikeThisCardTitle
    )
}

@Composable
private fun Title(
    modifier: Modifier,
    info: MoreLikeThisCardInfo,
    colors: Colors
) {
    EBBodyMediumBoldText(
        modifier = modifier,
        text = info.title,
        color = colors.moreLikeThisPrimaryText
    )
}

@Composable
private fun Organizer(modifier: Modifier, colors: Colors, name: String) {
    EBBodySmallText(
        modifier = modifier,
        text = name,
        color = colors.moreLikeThisSecondaryText
    )
}

/**
 * The count is formatted with toFollowerNumber and inserted into a string resource. Both the icon
 * and the text shimmer with the image shape, not the text shape.
 */
@Composable
private fun Followers(
    colors: Colors,
    placeholderStatus: PlaceholderStatus,
    followers: Int
) {
    Icon(
        painter = painterResource(id = R.drawable.ic_performers_16),
        contentDescription = stringResource(id = R.string.organizer_followers),
        modifier = Modifier
            .applyLoadingShimmer(
                placeholderStatus,
                shapes.moreLikeThisImageShape
            ),
        tint = colors.ui800
    )
    EBBodySmallText(
        text = stringResource(R.string.organizer_number_of_followers, followers.toFollowerNumber()),
        modifier = Modifier.applyLoadingShimmer(
            placeholderStatus,
            shapes.moreLikeThisImageShape
        ),
        color = colors.moreLikeThisSecondaryText
    )
}

@Composable
private fun ActionButtons(
    isFavorite: Boolean,
    placeholderStatus: PlaceholderStatus,
    colors: Colors,
    shareButtonClicked: () -> Unit,
    likeButtonClicked: () -> Unit
) {

    // Starts Idle and is set to Heartbeat only from the like click.
    val animation = remember { mutableStateOf<FavoriteAnimation>(FavoriteAnimation.Idle) }
    // Starts from isFavorite, resets whenever isFavorite changes, and flips locally on each click,
    // so the heart updates at once without waiting for a new state to come in.
    val isFilled = remember(isFavorite) { mutableStateOf(isFavorite) }

    // The end padding comes before clickable, so it adds space between the two icons without
    // enlarging the share icon's touch area.
    Icon(
        painter = painterResource(id = R.drawable.ic_share_fill_chunky_24dp),
        contentDescription = stringResource(R.string.share),
        modifier = Modifier
            .padding(end = Spacing.normal)
            .clickable { shareButtonClicked() }
            .applyLoadingShimmer(
                placeholderStatus,
                shapes.moreLikeThisImageShape
            ),
        tint = colors.ui700
    )
    Icon(
        painter =
        if (isFilled.value) {
            painterResource(id = R.drawable.ic_heart_fill_chunky_24dp)
        } else {
            painterResource(id = R.drawable.ic_heart_chunky_24dp)
        },
        contentDescription = stringResource(R.string.com_facebook_like_button_not_liked),
        modifier = Modifier
            .clickable {
                // Order matters here. The local flip happens first, then the animation check, then
                // the callback. The check reads the incoming isFavorite, not isFilled. With
                // isFavorite false, two quick clicks before a new state arrives each set
                // Heartbeat, even though the second click empties the heart.
                isFilled.value = !isFilled.value
                if (!isFavorite) {
                    animation.value = FavoriteAnimation.Heartbeat
                }
                likeButtonClicked()
            }
            .applyLoadingShimmer(placeholderStatus, shapes.moreLikeThisImageShape),
        tint = if (isFilled.value) {
            EBTheme.colors.favorite
        } else {
            colors.ui700
        }
    )
}
