package com.callevik.android.features.truefeed.presentation.groups

import android.view.View

import com.callevik.android.features.truefeed.R
import com.callevik.android.features.truefeed.databinding.EventBucketFooterGroupieItemBinding
import com.callevik.android.ui.buttons.LinkModel
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Groupie item that renders a LinkModel with a corresponding link view component.
 *
 * @property model Data of footer element in event bucket.
 */
class EventBucketFooterItem(private val model: LinkModel) : BindableItem<EventBucketFooterGroupieItemBinding>() {

    override fun bind(viewBinding: EventBucketFooterGroupieItemBinding, position: Int) {
        viewBinding.linkView.render(model)
    }

    override fun getLayout(): Int = R.layout.event_bucket_footer_groupie_item

    override fun initializeViewBinding(view: View): EventBucketFooterGroupieItemBinding {
        return EventBucketFooterGroupieItemBinding.bind(view)
    }

    /**
     * Items are same if their link models are equal.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is EventBucketFooterItem && other.model == model

    /**
     * Only the title resource is compared, so models differing in other fields but sharing a title
     * are treated as unchanged and not rebound.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is EventBucketFooterItem &&
            other.model.titleStringResourceId == model.titleStringResourceId
    }
}
