/*
 * Wraps a list of weekend-guide events as a Groupie row. Groupie inflates the Compose host layout
 * and binds it through view binding. bind then fills the ComposeView with a themed
 * WeekendGuideBucket, which sends event clicks to the listener.
 */
package com.callevik.android.features.truefeed.presentation.groups

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.callevik.android.features.truefeed.R
import com.callevik.android.features.truefeed.databinding.ComposeViewGroupieItemBinding
import com.callevik.android.features.truefeed.presentation.listener.WeekendGuideListener
import com.callevik.android.features.truefeed.presentation.ui.buckets.WeekendGuideBucket
import com.callevik.android.theme.EBTheme
import com.callevik.android.ui.cards.models.EventCardModel
import com.callevik.android.ui.time.EventDateTimeFormatter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

internal class WeekendBucketItem(
    private val events: List<EventCardModel>,
    private val dateTimeFormatter: EventDateTimeFormatter,
    private val listener: WeekendGuideListener,
    private val isDarkMode: Boolean,
) : BindableItem<ComposeViewGroupieItemBinding>() {

    override fun bind(viewBinding: ComposeViewGroupieItemBinding, position: Int) {
        viewBinding.composeView.apply {
            // The composition is disposed only when the view tree's lifecycle is destroyed, not
            // when the view detaches, so a recycled row keeps its composition between detach and
            // reattach.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                // Makes the ComposeView move as one unit in view transitions.
                setTransitionGroup(true)
                EBTheme(nightMode = isDarkMode) {
                    WeekendGuideBucket(
                        events = events,
                        eventDateTimeFormatter = dateTimeFormatter,
                        listener = listener,
                    )
                }
            }
        }
    }

    override fun getLayout(): Int = R.layout.compose_view_groupie_item

    override fun initializeViewBinding(view: View) =
        ComposeViewGroupieItemBinding.bind(view)

    /**
     * Both checks compare only the event lists with equals, so a change to the formatter, listener
     * or dark mode alone does not make the item differ.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is WeekendBucketItem && other.events == events
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is WeekendBucketItem && other.events == events
    }
}
