/*
 * Renders a seasonal banner as a Compose view inside a Groupie list row, themed by isDarkMode and
 * reporting clicks through onClick. The adapter diffs these rows by the banner state alone. Each
 * time the row's view holder is attached to the window, the banner's call-to-action URL is passed
 * to onAttachedToWindow.
 */
package com.callevik.android.features.truefeed.presentation.groups

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.callevik.android.features.truefeed.R
import com.callevik.android.features.truefeed.databinding.ComposeViewGroupieItemBinding
import com.callevik.android.theme.EBTheme
import com.callevik.android.ui.banner.SeasonalBanner
import com.callevik.android.ui.banner.SeasonalBannerState
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder

class SeasonalBannerItem(
    internal val state: SeasonalBannerState,
    internal val onClick: (String) -> Unit,
    private val onAttachedToWindow: (String) -> Unit,
    internal val isDarkMode: Boolean,
) : BindableItem<ComposeViewGroupieItemBinding>() {

    override fun bind(viewBinding: ComposeViewGroupieItemBinding, position: Int) {
        viewBinding.composeView.apply {
            // Keeps the composition alive across detaching and recycling; it is disposed only when
            // the view tree's lifecycle is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                // Marks the ComposeView as a transition group, so view transitions move it as one
                // unit.
                setTransitionGroup(true)
                EBTheme(
                    nightMode = isDarkMode,
                ) {
                    SeasonalBanner(
                        state = state,
                        onClick = onClick,
                    )
                }
            }
        }
    }

    override fun getLayout(): Int = R.layout.compose_view_groupie_item

    override fun initializeViewBinding(view: View): ComposeViewGroupieItemBinding =
        ComposeViewGroupieItemBinding.bind(view)

    /**
     * Identity and content both depend on state equality. A banner whose state changed is
     * therefore diffed as a different row, removed and inserted rather than rebound in place.
     */
    override fun isSameAs(other: Item<*>): Boolean =
        other is SeasonalBannerItem && other.state == state

    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is SeasonalBannerItem && other.state == state

    override fun onViewAttachedToWindow(viewHolder: GroupieViewHolder<ComposeViewGroupieItemBinding>) {
        super.onViewAttachedToWindow(viewHolder)
        // Runs on every attach, including when a row that scrolled off screen comes back, so the
        // callback may receive the same URL many times.
        onAttachedToWindow(state.callToActionUrl)
    }
}
