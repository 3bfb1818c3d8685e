/*
 * Shows a horizontally scrolling row of collection cards as one item of an outer Groupie list,
 * backed by its own nested GroupieAdapter with one EditorialCollectionCardItem per card state. On
 * bind it attaches the nested adapter, restores any saved layout manager state, and then pushes
 * the current cards. On unbind it captures the layout manager state, and the scrollState setter
 * passes that state, keyed by the carousel id, to onSaveScrollState. previousScrollState from the
 * constructor is used for the first restore.
 */
package com.callevik.android.features.truefeed.presentation.groups

import android.os.Parcelable
import android.view.View

import com.callevik.android.features.truefeed.R
import com.callevik.android.features.truefeed.databinding.CarouselGroupieItemBinding
import com.callevik.android.ui.cards.CollectionListener
import com.callevik.android.ui.cards.models.EditorialCollectionCarouselState
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder

/**
 * Groupie Item for Collection Card carousel inside the TrueFeed.
 * It contains the carousel of cards (users should be able to scroll by x axis).
 * @property[collectionCarouselState] Collections list.
 * @property[collectionCardListener] Emits card events.
 */
class EditorialCollectionCardCarouselItem(
    private val collectionCarouselState: EditorialCollectionCarouselState,
    private val collectionCardListener: CollectionListener,
    previousScrollState: Parcelable?,
    private val onSaveScrollState: (String, Parcelable) -> Unit,
) : BindableItem<CarouselGroupieItemBinding>() {

    /**
     * The nested adapter belongs to this item and is reused on each bind, so update diffs against
     * the cards already shown instead of replacing them all.
     */
    private val editorialCollectionCardCarouselAdapter: GroupieAdapter = GroupieAdapter()
    /**
     * The setter always stores the value but calls onSaveScrollState only when it is non-null. A
     * missing layout manager, or a null saved state, leaves the field null and reports nothing.
     */
    private var scrollState: Parcelable? = previousScrollState
        set(value) {
            field = value
            if (value != null) {
                onSaveScrollState(
                    collectionCarouselState.id,
                    value,
                )
            }
        }

    override fun initializeViewBinding(view: View): CarouselGroupieItemBinding {
        return CarouselGroupieItemBinding.bind(view)
    }

    override fun bind(viewBinding: CarouselGroupieItemBinding, position: Int) {
        viewBinding.carouselItem.adapter = editorialCollectionCardCarouselAdapter
        scrollState?.let {
            // Restoring before update lets the layout manager apply the saved position on its next
            // layout with the new cards.
            viewBinding.carouselItem.layoutManager?.onRestoreInstanceState(it)
        }
        editorialCollectionCardCarouselAdapter.update(
            collectionCarouselState.organizerProfileCardStateList.map {
                EditorialCollectionCardItem(
                    state = it,
                    listener = collectionCardListener,
                )
            },
        )
    }

    override fun unbind(viewHolder: GroupieViewHolder<CarouselGroupieItemBinding>) {
        super.unbind(viewHolder)
        // The scroll state is captured here because the view holder may next be bound to another
        // row.
        saveScrollState(viewHolder.binding)
    }

    override fun getLayout(): Int = R.layout.carousel_groupie_item

    /**
     * Items are same, if their id are same.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        // Identity is only the carousel id, so a carousel whose cards change counts as the same
        // item with new content and is updated in place.
        return other is EditorialCollectionCardCarouselItem &&
            other.collectionCarouselState.id == collectionCarouselState.id
    }

    /**
     * Content is same if carousel states are same.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is EditorialCollectionCardCarouselItem && other.collectionCarouselState == collectionCarouselState
    }

    private fun saveScrollState(binding: CarouselGroupieItemBinding) {
        scrollState = binding.carouselItem.layoutManager?.onSaveInstanceState()
    }
}
