/*
 * Renders a tappable row of three overlapping circular avatars followed by a "who is going" label
 * and an arrow. The avatars come from a fixed list in which a null entry draws a lock icon on a
 * filled circle instead of an image. Each avatar is shifted left by a multiple of
 * OFFSET_IMAGE_FRIEND and stacked with a falling zIndex. The label row is shifted by
 * getOffsetForDescription so that it sits against the last avatar, while sizing and clipping of
 * each circle come from circularShape.
 */
package com.callevik.android.features.socialgraph.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.callevik.android.features.socialgraph.R
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeBodySmallBold
import com.callevik.android.ui.clickable

/**
 * Order matters: index 0 is drawn on top and unshifted, so the lock placeholder leads the stack.
 * The list size of three must agree with the count passed to getOffsetForDescription below.
 */
private val placeholderImages = listOf(
    null,
    R.drawable.placeholder_friend_1,
    R.drawable.placeholder_friend_2
)

@Composable
fun SeeIfFriendsAreGoing(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {

    // Read here because stringResource is composable and cannot be called inside the semantics
    // lambda.
    val friendsContentDescription = stringResource(R.string.friends_content_description)

    Row(
        modifier = modifier
            .semantics {
                contentDescription = friendsContentDescription
            }
            .clickable(onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // For index 0, 1 and 2 the x offset is 0, -8 and -16 dp and zIndex is 0, -1 and -2, so
        // each later avatar slides under the one before it.
        placeholderImages.forEachIndexed { index, imageId ->
            // Each image overlaps the previous one and is drawn beneath it
            Box(
                modifier = Modifier
                    .offset(
                        x = OFFSET_IMAGE_FRIEND * index,
                        y = 0.dp
                    )
                    .zIndex(-index.toFloat()),
                contentAlignment = Alignment.TopStart
            ) {
                if (imageId != null) {
                    Image(
                        painter = painterResource(id = imageId),
                        contentDescription = stringResource(
                            R.string.image
                        ),
                        modifier = Modifier.circularShape(),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    // The null entry becomes a foreground-coloured circle holding a 12 dp lock
                    // icon tinted with the background colour.
                    Box(
                        modifier = Modifier
                            .circularShape()
                            .background(MarmaladeTheme.semanticColors.core.foreground.base),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.lock_icon),
                            contentDescription = stringResource(R.string.image),
                            modifier = Modifier.size(12.dp),
                            tint = MarmaladeTheme.semanticColors.core.background.base
                        )
                    }
                }
            }
        }

        // offset moves drawing without shrinking the space the Row measured, so the label would
        // otherwise start after a 16 dp gap. getOffsetForDescription(3) returns -16 dp to pull it
        // against the last avatar.
        Row(
            modifier = Modifier
                .padding(start = MarmaladeSpacing.xSmall)
                .offset(x = getOffsetForDescription(3)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(MarmaladeSpacing.xXSmall)
        ) {
            MarmaladeBodySmallBold(
                text = stringResource(R.string.social_who_is_going),
                color = MarmaladeTheme.semanticColors.core.foreground.base,
                textAlign = TextAlign.Left
            )
                Icon(
                    painter = painterResource(R.drawable.nav_arrow_right),
                    contentDescription = stringResource(R.string.image),
                    tint = MarmaladeTheme.semanticColors.core.foreground.base
                )
        }
    }
}
