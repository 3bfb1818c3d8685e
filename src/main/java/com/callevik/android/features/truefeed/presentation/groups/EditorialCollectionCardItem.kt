/*
 * Wraps one CollectionCardModel as a Groupie row, and the card view renders it with a listener
 * that may be null. Identity is the model id, while content equality compares the whole model. The
 * adapter's diff therefore keeps a card in place when its id matches and rebinds it only when some
 * other field of the model differs.
 */
package com.callevik.android.features.truefeed.presentation.groups

import android.view.View

import com.callevik.android.features.truefeed.R
import com.callevik.android.features.truefeed.databinding.EditorialCollectionGroupieItemBinding
import com.callevik.android.ui.cards.CollectionCardModel
import com.callevik.android.ui.cards.CollectionListener
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Grouped item wrapper around CollectionCardView.
 * @property[state] Model of the actual collection.
 * @property[listener] Emits collection events.
 */
class EditorialCollectionCardItem(
    private val state: CollectionCardModel,
    private val listener: CollectionListener?,
) : BindableItem<EditorialCollectionGroupieItemBinding>() {

    override fun bind(viewBinding: EditorialCollectionGroupieItemBinding, position: Int) {
        viewBinding.collectionCard.render(state, listener)
    }

    override fun getLayout(): Int = R.layout.editorial_collection_groupie_item

    override fun initializeViewBinding(view: View): EditorialCollectionGroupieItemBinding {
        return EditorialCollectionGroupieItemBinding.bind(view)
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // The double negation reduces to plain id equality.
        return other is EditorialCollectionCardItem && !(state.id != other.state.id)
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is EditorialCollectionCardItem && other.state == state
    }
}
