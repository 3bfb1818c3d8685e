/*
 * Shows an event bucket's section header in a Groupie list, passing FeedListener to the header
 * view for its interactions. Rows are matched by model.index and rebound when the full model
 * differs. Each attach reports the bucket's key and source to the listener.
 */
package com.callevik.android.features.truefeed.presentation.groups

import android.view.View
import com.callevik.android.features.truefeed.R
import com.callevik.android.features.truefeed.databinding.SectionHeaderGroupieItemBinding
import com.callevik.android.features.truefeed.presentation.listener.FeedListener
import com.callevik.android.features.truefeed.presentation.ui.models.BucketHeaderModel
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder

class SectionHeaderItem(
    private val model: BucketHeaderModel,
    private val feedListener: FeedListener,
) : BindableItem<SectionHeaderGroupieItemBinding>() {
    override fun bind(viewBinding: SectionHeaderGroupieItemBinding, position: Int) {
        viewBinding.sectionHeader.render(model, feedListener)
    }

    override fun getLayout() = R.layout.section_header_groupie_item

    override fun initializeViewBinding(view: View) = SectionHeaderGroupieItemBinding.bind(view)

    /**
     * Example: old and new models both at index 2 but with a different bucketKey count as the same
     * row with changed content, so the row is rebound rather than replaced.
     */
    override fun isSameAs(other: Item<*>) = other is SectionHeaderItem && other.model.index == model.index

    override fun hasSameContentAs(other: Item<*>) = other is SectionHeaderItem && other.model == model

    override fun onViewAttachedToWindow(viewHolder: GroupieViewHolder<SectionHeaderGroupieItemBinding>) {
        super.onViewAttachedToWindow(viewHolder)
        // Fires on every attach, not once per item, so repeated reports follow scrolling.
        feedListener.onEventBucketAttachedToWindow(model.bucketKey, model.bucketSource)
    }
}
