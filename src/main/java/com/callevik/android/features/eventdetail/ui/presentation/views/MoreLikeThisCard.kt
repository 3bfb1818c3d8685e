/*
 * Draws an event card as a Compose row: a square remote image beside a column with the date,
 * title, organizer, follower count, share and heart icons and an optional promoted tag.
 * MoreLikeThisCard picks a branch from its state, and the loading branch feeds the same Content
 * layout a filler MoreLikeThisCardInfo with PlaceholderStatus.LOADING. That way the shimmer covers
 * the same shapes the real data will later fill. Content passes one status down to the image,
 * texts and icons so they shimmer together, while the heart icon keeps its own remembered state so
 * a tap changes it at once.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.callevik.android.features.eventdetail.R
import com.callevik.android.features.eventdetail.ui.presentation.DateInfo
import com.callevik.android.features.eventdetail.ui.presentation.TicketingInfoUi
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
import com.callevik.android.ui.ads.SmallBoldPromotedTag
import com.callevik.android.ui.applyLoadingShimmer
import com.callevik.android.ui.clickable
import com.callevik.android.ui.image.EBRemoteImage
import com.callevik.android.ui.organizer.model.toFollowerNumber
import com.callevik.android.ui.utilities.onShown
import unnamed.EBBodyMediumBoldText
import unnamed.EBBodySmallBoldText
import unnamed.EBBodySmallText

@Composable
internal fun MoreLikeThisCard(
    modifier: Modifier = Modifier,
    state: MoreLikeThisCardState = MoreLikeThisCardState.Loading
) {
    // Loading is matched by equality and Content by type, so only Content exposes info; with no
    // argument the card starts in the loading branch.
    when (state) {
        MoreLikeThisCardState.Loading -> Loading(modifier)
        is MoreLikeThisCardState.Content -> Content(modifier, state.info)
    }
}

/**
 * The filler also makes every optional line show up: the 26-space organizer name is not empty, the
 * schedule is a DateTime so the date line appears, and 0 followers still draws the follower row.
 */
@Composable
private fun Loading(modifier: Modifier) {
    // Blank strings give the shimmer placeholders a realistic width
    Content(
        modifier,
        MoreLikeThisCardInfo(
            id = "",
            title = " ".repeat(70),
            organizerName = " ".repeat(26),
            followers = 0,
            image = "",
            schedule = DateInfo.DateTime(" ".repeat(54), ""),
            ticketingInfo = TicketingInfoUi.Priced.Starting(price = " ".repeat(34), inCart = false)
        ),
        PlaceholderStatus.LOADING
    )
}

@Composable
private fun Content(
    modifier: Modifier,
    info: MoreLikeThisCardInfo,
    status: PlaceholderStatus = PlaceholderStatus.CONTENT,
) {
    // Order matters: padding comes before clickable, so the click area is the padded inner content
    // rather than the full-width outer box, and onShown reports info.id for the whole card.
    Row(
        modifier = modifier
            .onShown { info.onShown(info.id) }
            .fillMaxWidth()
            .padding(Spacing.normal)
            .clickable(info.onClicked),
        horizontalArrangement = Arrangement.spacedBy(Spacing.normalLarge),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image is a fixed 100dp square, clipped and shimmered with the same shape; FillHeight
        // scales it to that 100dp height.
        EBRemoteImage(
            modifier = Modifier
                .size(100.dp)
                .clip(shapes.moreLikeThisImageShape)
                .applyLoadingShimmer(status, shapes.moreLikeThisImageShape),
            imagePath = info.image,
            imageContentDescriptionResId = R.string.event_image_content_description,
            contentScale = ContentScale.FillHeight
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(Spacing.xxSmall),
            horizontalAlignment = Alignment.Start
        ) {
            // One modifier is shared by the date, title and organizer texts, so all three shimmer
            // as textPlaceholderShape blocks while loading.
            val textModifier = Modifier.applyLoadingShimmer(status, shapes.textPlaceholderShape)
            val colors = EBTheme.colors
            // The type check smart-casts schedule so date and time can be read; any other DateInfo
            // kind leaves out the date line. For example, date "A" and time "B" render as "A, B".
            if (info.schedule is DateInfo.DateTime) {
                Date(
                    modifier = textModifier,
                    colors = colors,
                    text = "${info.schedule.date}, ${info.schedule.time}"
                )
            }
            Title(textModifier, info, colors)
            // Only an empty name hides this line, so a blank but non-empty name, like the loading
            // filler, is still drawn.
            if (info.organizerName.isNotEmpty()) {
                Organizer(textModifier, colors, info.organizerName)
            }
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Followers(colors, status, info.followers)
                // The weighted spacer takes the space left in this row, pushing the share and
                // heart icons toward its end and the follower count to its start.
                Spacer(modifier = Modifier.weight(1F))
                ActionButtons(
                    isFavorite = info.isFavorite,
                    status = status,
                    colors = colors,
                    shareButtonClicked = info.shareButtonClicked,
                    likeButtonClicked = info.likeButtonClicked
                )
            }
            // The promoted tag is not given the status, so it never shimmers; it appears only when
            // ad metadata is present.
            if (info.adsMetadataUi != null) {
                SmallBoldPromotedTag()
            }
        }
    }
}

/**
 * The date is drawn with the card title color; the caller builds the formatted text.
 */
@Composable
private fun Date(
    modifier: Modifier,
    colors: Colors,
    text: String
) {
    EBBodySmallBoldText(
        text = text,
        modifier = modifier,
        color = colors.moreLikeThisCardTitle
    )
}

@Composable
private fun Title(
    modifier: Modifier,
    info: MoreLikeThisCardInfo,
    colors: Colors
) {
    // The title uses the primary text color, and its shimmer width comes from the text length.
    EBBodyMediumBoldText(
        text = info.title,
        modifier = modifier,
        color = colors.moreLikeThisPrimaryText
    )
}

@Composable
private fun Organizer(
    modifier: Modifier,
    colors: Colors,
    text: String
) {
    EBBodySmallText(
        text = text,
        color = colors.moreLikeThisSecondaryText,
        modifier = modifier
    )
}

/**
 * Both the icon and the count are placed straight into the caller's Row with no wrapper; the count
 * is formatted by toFollowerNumber and then placed into the string resource.
 */
@Composable
private fun Followers(colors: Colors, status: PlaceholderStatus, followers: Int) {
    Icon(
        painter = painterResource(id = R.drawable.ic_performers_16),
        contentDescription = stringResource(id = R.string.organizer_followers),
        modifier = Modifier
            .applyLoadingShimmer(
                status,
                shapes.moreLikeThisImageShape
            ),
        tint = colors.ui800
    )
    EBBodySmallText(
        text = stringResource(
            R.string.organizer_number_of_followers,
            toFollowerNumber(followers)
        ),
        modifier = Modifier
            .applyLoadingShimmer(status, shapes.moreLikeThisImageShape),
        color = colors.moreLikeThisSecondaryText
    )
}

@Composable
private fun ActionButtons(
    isFavorite: Boolean,
    status: PlaceholderStatus,
    colors: Colors,
    shareButtonClicked: () -> Unit,
    likeButtonClicked: () -> Unit
) {
    var favoriteAnimation: FavoriteAnimation by remember { mutableStateOf(FavoriteAnimation.Idle) }
    // Local heart state starts from isFavorite and resets whenever isFavorite changes; it flips
    // on each tap so the icon updates before the caller responds.
    var favoriteColor by remember(isFavorite) { mutableStateOf(isFavorite) }
    // End padding comes before clickable, so the gap between share and heart is not part of the
    // share tap area.
    Icon(
        painterResource(id = R.drawable.ic_share_fill_chunky_24dp),
        contentDescription = stringResource(id = R.string.share),
        modifier = Modifier
            .padding(end = Spacing.normal)
            .clickable { shareButtonClicked() }
            .applyLoadingShimmer(
                status,
                shapes.moreLikeThisImageShape
            ),
        tint = colors.ui700
    )

    // The painter and tint follow the local favoriteColor, not isFavorite, so the icon reflects a
    // tap before the caller's data changes.
    Icon(
        painter = if (favoriteColor) {
            painterResource(id = R.drawable.ic_heart_fill_chunky_24dp)
        } else {
            painterResource(id = R.drawable.ic_heart_chunky_24dp)
        },
        contentDescription = stringResource(id = R.string.com_facebook_like_button_not_liked),
        modifier = Modifier
            .clickable {
                // Example: isFavorite is false and the user taps, so favoriteColor becomes true
                // and the heart shows filled in the favorite color. When the caller then passes
                // isFavorite true, remember rebuilds the state as true, which keeps the icon the
                // same.
                favoriteColor = !favoriteColor
                if (!isFavorite) {
                    favoriteAnimation = FavoriteAnimation.Heartbeat
                }
                // The caller is told only after the local toggle, so its handler runs with the new
                // icon already queued for recomposition.
                likeButtonClicked()
            }
            .applyLoadingShimmer(status, shapes.moreLikeThisImageShape),
        tint = if (favoriteColor) EBTheme.colors.favorite else colors.ui700
    )
}
