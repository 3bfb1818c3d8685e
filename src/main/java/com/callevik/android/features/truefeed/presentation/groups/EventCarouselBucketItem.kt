/*
 * Groupie list item that hosts the Compose EventCarouselBucket inside an inflated ComposeView,
 * passing it the model, the date formatter, the dark-mode flag and every callback unchanged. The
 * adapter diffs these items by bucket title for identity and by the events list for content. As a
 * result, a carousel whose events change is rebound in place rather than removed and re-inserted.
 */
package com.callevik.android.features.truefeed.presentation.groups

import android.view.View

import com.callevik.android.features.truefeed.R
import com.callevik.android.features.truefeed.databinding.ComposeViewGroupieItemBinding
import com.callevik.android.features.truefeed.domain.model.common.BucketSource
import com.callevik.android.features.truefeed.presentation.ui.buckets.EventCarouselBucket
import com.callevik.android.features.truefeed.presentation.ui.models.EventCarouselBucketModel
import com.callevik.android.theme.EBTheme
import com.callevik.android.ui.cards.models.EventCardModel
import com.callevik.android.ui.time.EventDateTimeFormatter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

class EventCarouselBucketItem(
    private val model: EventCarouselBucketModel,
    private val dateTimeFormatter: EventDateTimeFormatter,
    private val onClick: (String, String?, Int?) -> Unit,
    private val onBookmarkClick: (EventCardModel, Boolean) -> Unit,
    private val onOverflowClick: () -> Unit,
    private val onDislikeClick: (EventCardModel) -> Unit,
    private val onShareClick: (EventCardModel) -> Unit,
    private val onScroll: (String, Int) -> Unit,
    private val onAttachedToWindow: (String, BucketSource) -> Unit,
    private val isDarkMode: Boolean
) : BindableItem<ComposeViewGroupieItemBinding>() {

    override fun getLayout(): Int = R.layout.compose_view_groupie_item

    override fun bind(viewBinding: ComposeViewGroupieItemBinding, position: Int) {
        // setContent replaces any earlier composition on a recycled view, so binding a new model
        // redraws the carousel.
        viewBinding.composeView.setContent {
            // As a transition group, the view is animated as one unit by activity and fragment
            // transitions.
            viewBinding.composeView.setTransitionGroup(true)
            EBTheme(nightMode = isDarkMode) {
                EventCarouselBucket(
                    model = model,
                    dateTimeFormatter = dateTimeFormatter,
                    onClick = onClick,
                    onBookmarkClick = onBookmarkClick,
                    onOverflowClick = onOverflowClick,
                    onDislikeClick = onDislikeClick,
                    onShareClick = onShareClick,
                    onScroll = onScroll,
                    onAttachedToWindow = onAttachedToWindow
                )
            }
        }
    }

    override fun initializeViewBinding(view: View) = ComposeViewGroupieItemBinding.bind(view)

    /**
     * Identity is the bucket title alone, so a bucket whose title changes is treated as one
     * removal plus one insertion.
     */
    override fun isSameAs(other: Item<*>): Boolean =
        other is EventCarouselBucketItem && other.model.bucketTitle == model.bucketTitle

    /**
     * Only the events lists are compared with ==, so a change confined to other model fields does
     * not cause a rebind.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is EventCarouselBucketItem && other.model.events == model.events
}
