/*
 * Renders a rating summary as a centered column: the organizer name, a circular badge with the
 * average, a five-star row, the total review count, then one horizontal bar per rating percentage.
 * Both public entry points delegate to the same private composable. One passes real data with
 * CONTENT status, and the other passes the fixed EMPTY summary with LOADING status, so the loading
 * layout has the same structure as the content layout. Each visible element gets
 * applyLoadingShimmer with the shared status and a shape that matches it.
 */
package com.callevik.android.ui.rating.breakdown

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.PlaceholderStatus
import com.callevik.android.ui.applyLoadingShimmer
import com.callevik.android.ui.rating.breakdown.model.RatingPercentage
import com.callevik.android.ui.rating.breakdown.model.RatingSummary
import com.callevik.android.ui.rating.fivestars.ProgressFiveStarsRow
import com.callevik.android.ui.rating.ratingbadge.CircularRatingBadge
import com.callevik.android.ui.rating.ratingbar.HorizontalRatingBar
import com.callevik.android.ui.rating.star.StarSize
import com.callevik.app.ui.R

import unnamed.EBBodyLargeText
import unnamed.EBBodySmallText

@Composable
fun RatingBreakdown(modifier: Modifier = Modifier, model: RatingSummary) {
    // Real data is always shown with CONTENT status, so the shimmer modifiers get that status.
    RatingBreakdown(
        modifier = modifier,
        summary = model,
        status = PlaceholderStatus.CONTENT
    )
}

@Composable
fun RatingBreakdownLoading(modifier: Modifier = Modifier) {
    // EMPTY gives five zero-progress bars and sample text, so the shimmer has the same number of
    // rows as a five-bar summary.
    RatingBreakdown(
        modifier = modifier,
        summary = EMPTY,
        status = PlaceholderStatus.LOADING
    )
}

@Composable
private fun RatingBreakdown(
    modifier: Modifier = Modifier,
    summary: RatingSummary,
    status: PlaceholderStatus
) {
    // The average is used twice: as text in the badge through toString (4.5f shows as "4.5") and
    // as a float driving the star row.
    val average = summary.rating
    Column(
        modifier = modifier.wrapContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        EBBodyLargeText(
            text = summary.organizerName,
            modifier = Modifier.applyLoadingShimmer(
                status,
                RoundedCornerShape(Spacing.xSmall)
            ),
            textAlign = TextAlign.Center
        )
        CircularRatingBadge(
            modifier = Modifier
                .padding(top = Spacing.intermediate)
                .applyLoadingShimmer(status, CircleShape),
            rating = average.toString()
        )
        ProgressFiveStarsRow(
            modifier = Modifier
                .padding(top = Spacing.small)
                .applyLoadingShimmer(status, RoundedCornerShape(Spacing.xSmall)),
            rating = average,
            starSize = StarSize.NORMAL,
        )
        // total is a String in the model and is passed as the format argument of the plural-free
        // string resource, so it appears as given, such as "0" for EMPTY.
        EBBodySmallText(
            text = stringResource(R.string.rating_total_reviews, summary.total),
            modifier = Modifier
                .padding(top = Spacing.small)
                .applyLoadingShimmer(status, RoundedCornerShape(Spacing.xSmall))
        )
        // This container gets no shimmer of its own, because each bar inside applies it itself.
        RatingBars(
            modifier = Modifier.padding(top = Spacing.normal),
            list = summary.ratingPercentage,
            status = status
        )
    }
}

@Composable
private fun RatingBars(
    modifier: Modifier = Modifier,
    list: List<RatingPercentage>,
    status: PlaceholderStatus
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.xSmall),
        horizontalAlignment = Alignment.Start
    ) {
        // Draws one bar per entry in list order, passing number as starNumber and percentage as
        // progress, and an empty list draws no bars.
        list.forEach {
            HorizontalRatingBar(
                modifier = Modifier.applyLoadingShimmer(status, RoundedCornerShape(Spacing.xSmall)),
                starNumber = it.number,
                progress = it.percentage
            )
        }
    }
}

// Placeholder content rendered underneath the loading shimmer.
private val EMPTY = RatingSummary(
    rating = .0f,
    total = "0",
    ratingPercentage = (1..5).map { RatingPercentage("1", .0f) },
    organizerName = "Organizer name"
)
