/*
 * Shows a nightlife banner as a Groupie row by hosting a Compose NightlifeBanner inside a shared
 * ComposeView layout, themed by the isDarkMode flag. Groupie calls initializeViewBinding, then
 * bind, and uses the two comparison methods when it diffs a new list against the old one.
 */
package com.callevik.android.features.truefeed.presentation.groups

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.callevik.android.features.truefeed.R
import com.callevik.android.features.truefeed.databinding.ComposeViewGroupieItemBinding
import com.callevik.android.theme.EBTheme
import com.callevik.android.ui.banner.NightlifeBanner
import com.callevik.android.ui.banner.NightlifeBannerState
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

/**
 * A BindableItem which represents a Nightlife Banner. See [NightlifeBanner].
 *
 * @param state the [NightlifeBannerState] for this item.
 * @param onClick the callback that is triggered when the banner is clicked.
 */
class NightlifeBannerItem(
    private val state: NightlifeBannerState,
    private val onClick: (targetUrl: String) -> Unit,
    private val isDarkMode: Boolean
) : BindableItem<ComposeViewGroupieItemBinding>() {
    override fun getLayout(): Int = R.layout.compose_view_groupie_item
    override fun initializeViewBinding(view: View): ComposeViewGroupieItemBinding {
        return ComposeViewGroupieItemBinding.bind(view)
    }

    override fun bind(viewBinding: ComposeViewGroupieItemBinding, position: Int) {
        viewBinding.composeView.apply {
            // With this strategy the composition outlives detach from the window and lasts until
            // the view tree's lifecycle is destroyed, so a recycled row keeps it and setContent on
            // the next bind replaces the content.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                setTransitionGroup(true)
                EBTheme(nightMode = isDarkMode) {
                    NightlifeBanner(
                        state = state,
                        onClick = onClick
                    )
                }
            }
        }
    }

    /**
     * Identity and content both compare the whole state, so a banner whose state changes is a
     * different item. A change to only onClick or isDarkMode leaves it equal and the row is not
     * rebound.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is NightlifeBannerItem && other.state == state
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is NightlifeBannerItem && other.state == state
    }
}
