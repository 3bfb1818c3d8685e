package com.callevik.android.features.truefeed.presentation.groups

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.callevik.android.features.truefeed.R
import com.callevik.android.features.truefeed.databinding.ComposeViewGroupieItemBinding
import com.callevik.android.features.truefeed.presentation.ui.components.SearchBar
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

/**
 * This is the Groupie representation of a SearchBar item.
 * It holds the [R.layout.compose_view_groupie_item] layout and a [SearchBar] as the UI component.
 *
 * @param onClick the callback triggered when a user clicks on the search bar
 */
class SearchBarItem(
    private val onClick: () -> Unit
) : BindableItem<ComposeViewGroupieItemBinding>() {
    override fun getLayout(): Int = R.layout.compose_view_groupie_item

    override fun initializeViewBinding(view: View): ComposeViewGroupieItemBinding {
        return ComposeViewGroupieItemBinding.bind(view)
    }

    override fun bind(
        viewBinding: ComposeViewGroupieItemBinding,
        position: Int
    ) {
        viewBinding.composeView.apply {
            // The composition outlives detaches and is disposed only with the view tree's
            // lifecycle, so scrolling the row off screen keeps it.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Marks the compose view as a single transition group so it animates as one unit.
            setTransitionGroup(true)
            setContent {
                SearchBar(onClick = onClick)
            }
        }
    }

    /**
     * The bar carries no data besides its callback, so any other bar counts as the same item with
     * the same content and a rebuilt feed keeps the existing bar without rebinding it.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is SearchBarItem
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return true
    }
}
