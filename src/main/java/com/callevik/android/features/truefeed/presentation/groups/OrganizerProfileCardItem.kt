package com.callevik.android.features.truefeed.presentation.groups

import android.view.View
import com.callevik.android.features.truefeed.R
import com.callevik.android.features.truefeed.databinding.OrganizerProfileGroupieItemBinding
import com.callevik.android.ui.cards.listeners.OrganizerProfileCardListener
import com.callevik.android.ui.cards.models.OrganizerProfileCardState
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

/**
 * This represents a single organizer profile card. It is contained in the horizontal carousel.
 *
 * @param state holds the data for the item. See [OrganizerProfileCardState].
 * @param listener interface to handle clicks.
 */
class OrganizerProfileCardItem(
    private val state: OrganizerProfileCardState,
    private val listener: OrganizerProfileCardListener
) : BindableItem<OrganizerProfileGroupieItemBinding>() {
    override val layout: Int = R.layout.organizer_profile_groupie_item

    override fun initializeViewBinding(view: View): OrganizerProfileGroupieItemBinding {
        return OrganizerProfileGroupieItemBinding.bind(view)
    }

    override fun bind(
        viewBinding: OrganizerProfileGroupieItemBinding,
        position: Int
    ) {
        // Rendering is left to the card view; the listener passed here is the carousel's wrapper,
        // which also records the scroll position.
        viewBinding.organizerCard.render(cardState = state, cardListener = listener)
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // Identity is the organizer id while content is the whole state, so a change such as
        // follow status rebinds the same card instead of replacing it.
        return other is OrganizerProfileCardItem && other.state.id == state.id
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is OrganizerProfileCardItem && other.state == state
    }
}
