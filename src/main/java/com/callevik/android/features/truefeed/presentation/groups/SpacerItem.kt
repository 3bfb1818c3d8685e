/*
 * Groupie item that renders a fixed Compose divider between event cards. Every SpacerItem matches
 * every other in both identity and content, so the diff never rebinds one spacer in place of
 * another.
 */
package com.callevik.android.features.truefeed.presentation.groups

import android.view.View
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable

import androidx.compose.ui.platform.ViewCompositionStrategy
import com.callevik.android.features.truefeed.R
import com.callevik.android.features.truefeed.databinding.ComposeViewGroupieItemBinding
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.neutral200
import com.callevik.android.theme.dimension.Spacing
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Draws a Divider in the theme's neutral200 colour, with Spacing.normal as its thickness, so it
 * reads as a gap.
 */
@Composable
fun LegacyEventCardSpacer() {
    Divider(
        color = EBTheme.colors.neutral200,
        thickness = Spacing.normal
    )
}

class SpacerItem : BindableItem<ComposeViewGroupieItemBinding>() {

    override fun getLayout() = R.layout.compose_view_groupie_item

    override fun initializeViewBinding(view: View) = ComposeViewGroupieItemBinding.bind(view)

    override fun bind(viewBinding: ComposeViewGroupieItemBinding, position: Int) {
        viewBinding.composeView.apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, not
            // when the view detaches from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            isTransitionGroup = true
            setContent {
                LegacyEventCardSpacer()
            }
        }
    }

    override fun isSameAs(other: Item<*>) = other is SpacerItem

    override fun hasSameContentAs(other: Item<*>) = true
}
