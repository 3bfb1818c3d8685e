/*
 * Places a themed Compose card in a Groupie list; its only behaviour is to run cardClickedAction
 * when tapped. Setup matches the other Compose-backed rows. The composition outlives detaching and
 * lasts until the view tree lifecycle is destroyed, and the view acts as a transition group.
 */
package com.callevik.android.features.truefeed.presentation.groups

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.callevik.android.features.truefeed.R
import com.callevik.android.features.truefeed.databinding.ComposeViewGroupieItemBinding
import com.callevik.android.theme.EBTheme
import com.callevik.android.ui.card.TellUsEventsYouLikeCard
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

class TellUsEventsYouLikeCardItem(
    internal val isDarkMode: Boolean,
    internal val cardClickedAction: () -> Unit,
) : BindableItem<ComposeViewGroupieItemBinding>() {

    override fun bind(viewBinding: ComposeViewGroupieItemBinding, position: Int) {
        viewBinding.composeView.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                setTransitionGroup(true)
                EBTheme(
                    nightMode = isDarkMode,
                ) {
                    TellUsEventsYouLikeCard(
                        cardClickedAction = { cardClickedAction() },
                    )
                }
            }
        }
    }

    override fun getLayout(): Int = R.layout.compose_view_groupie_item

    override fun initializeViewBinding(view: View): ComposeViewGroupieItemBinding =
        ComposeViewGroupieItemBinding.bind(view)

    /**
     * Only the type is checked, so any two instances count as the same row with the same content.
     * A new instance with another isDarkMode or callback is not rebound by the diff.
     */
    override fun isSameAs(other: Item<*>): Boolean =
        other is TellUsEventsYouLikeCardItem

    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is TellUsEventsYouLikeCardItem
}
