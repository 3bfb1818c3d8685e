/*
 * Hosts a Compose HorizontalEventCard inside a view-binding Groupie item and wraps it in EBTheme
 * using the dark-mode flag from the constructor. The card's events pass through an inline
 * listener: bookmark and share clicks are forwarded unchanged, but event clicks have their
 * carousel index replaced with this item's index. A fixed view type stops these holders from being
 * reused by other items that share the ComposeView layout.
 */
package com.callevik.android.features.truefeed.presentation.groups

import android.view.View

import com.callevik.android.features.truefeed.R
import com.callevik.android.features.truefeed.databinding.ComposeViewGroupieItemBinding
import com.callevik.android.theme.EBTheme
import com.callevik.android.ui.cards.HorizontalEventCard
import com.callevik.android.ui.cards.models.EventCardListener
import com.callevik.android.ui.cards.models.EventCardModel
import com.callevik.android.ui.cards.models.EventCardOverflowListener
import com.callevik.android.ui.time.EventDateTimeFormatter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Groupie Item for a horizontal event card to be shown in true feed.
 */
class HorizontalEventCardItem(
    val model: EventCardModel,
    val listener: EventCardListener,
    val overflowListener: EventCardOverflowListener?,
    val eventDateTimeFormatter: EventDateTimeFormatter,
    val isDarkMode: Boolean,
    val index: Int,
) :
    BindableItem<ComposeViewGroupieItemBinding>() {

    override fun bind(viewBinding: ComposeViewGroupieItemBinding, position: Int) {
        val view = viewBinding.composeView
        view.setContent {
            // This runs inside the content lambda, so it is set again on each composition. It
            // makes the view act as a single unit in transitions.
            view.isTransitionGroup = true
            EBTheme(isDarkMode) {
                HorizontalEventCard(
                    model = model,
                    eventDateTimeFormatter = eventDateTimeFormatter,
                    listener = object : EventCardListener {
                        // The carouselIndex the card reports is ignored and the constructor index
                        // is sent instead. With index 3, the caller gets 3 even if the card passed
                        // null.
                        override fun onEventClick(eventId: String, analyticsLabel: String?, carouselIndex: Int?) {
                            listener.onEventClick(
                                eventId = eventId,
                                analyticsLabel = analyticsLabel,
                                carouselIndex = this@HorizontalEventCardItem.index,
                            )
                        }

                        override fun onBookmarkClick(event: EventCardModel, isBookmarked: Boolean) {
                            listener.onBookmarkClick(event = event, isBookmarked = isBookmarked)
                        }

                        override fun onShareClick(event: EventCardModel) {
                            listener.onShareClick(event = event)
                        }
                    },
                    overflowListener = overflowListener,
                )
            }
        }
    }

    override fun getLayout(): Int = R.layout.compose_view_groupie_item

    override fun initializeViewBinding(view: View) = ComposeViewGroupieItemBinding.bind(view)

    /**
     * A matching id with a changed model counts as the same item with new content, which makes the
     * adapter rebind instead of replacing the row.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is HorizontalEventCardItem &&
            model.id == other.model.id
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is HorizontalEventCardItem &&
            model == other.model
    }

    override fun getViewType(): Int {
        // The default implementation is to use the Layout R.id, which in this case, is the
        // same for all 'composeView' layouts and that may cause a side effect by reusing
        // the same view holder among different Composables.
        return ID
    }

    companion object {

        /**
         * Every instance returns this one value, so holders are shared only among horizontal event
         * cards. The value must not match another item's view type in the same adapter.
         */
        private const val ID = 10001
    }
}
