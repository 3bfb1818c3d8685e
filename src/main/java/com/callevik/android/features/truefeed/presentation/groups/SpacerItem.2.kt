package com.callevik.android.features.truefeed.presentation.groups

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.callevik.android.features.truefeed.R
import com.callevik.android.features.truefeed.databinding.ComposeViewGroupieItemBinding
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

class SpacerItem : BindableItem<ComposeViewGroupieItemBinding>() {

    override fun getLayout() = R.layout.compose_view_groupie_item

    override fun initializeViewBinding(view: View) = ComposeViewGroupieItemBinding.bind(view)

    override fun bind(viewBinding: ComposeViewGroupieItemBinding, position: Int) {
        viewBinding.composeView.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, not on
            // detach, so content survives view recycling while scrolling.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Makes the compose view move as one unit in shared transitions instead of its
            // children animating separately.
            isTransitionGroup = true
            setContent {
                LegacyEventCardSpacer()
            }
        }
    }

    /**
     * Every spacer counts as the same item with the same content, so diffing never redraws or
     * animates it.
     */
    override fun isSameAs(other: Item<*>) = true

    override fun hasSameContentAs(other: Item<*>) = true
}
