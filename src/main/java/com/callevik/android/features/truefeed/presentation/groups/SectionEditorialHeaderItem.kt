/*
 * Shows an editorial section header in a Groupie list and reports when its row appears on screen.
 * bind hands the model to the layout's sectionHeader view. The adapter matches rows by model.index
 * and rebinds a row when any other model field differs.
 */
package com.callevik.android.features.truefeed.presentation.groups

import android.view.View
import com.callevik.android.features.truefeed.R
import com.callevik.android.features.truefeed.databinding.SectionEditorialHeaderGroupieItemBinding
import com.callevik.android.features.truefeed.presentation.ui.models.BucketEditorialHeaderModel
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder

class SectionEditorialHeaderItem(
    private val model: BucketEditorialHeaderModel,
    private val onSectionAttachedToWindow: (BucketEditorialHeaderModel) -> Unit,
) : BindableItem<SectionEditorialHeaderGroupieItemBinding>() {
    override fun bind(viewBinding: SectionEditorialHeaderGroupieItemBinding, position: Int) {
        viewBinding.sectionHeader.render(model)
    }

    override fun getLayout() = R.layout.section_editorial_header_groupie_item

    override fun initializeViewBinding(view: View) = SectionEditorialHeaderGroupieItemBinding.bind(view)

    /**
     * Two headers with the same index count as one row even if their other fields differ;
     * hasSameContentAs then decides whether that row is rebound.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is SectionEditorialHeaderItem && other.model.index == model.index
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is SectionEditorialHeaderItem && other.model == model
    }

    override fun onViewAttachedToWindow(viewHolder: GroupieViewHolder<SectionEditorialHeaderGroupieItemBinding>) {
        super.onViewAttachedToWindow(viewHolder)
        // Called on each attach, so scrolling back to the header reports the same model again.
        onSectionAttachedToWindow.invoke(model)
    }
}
