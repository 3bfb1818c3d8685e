/*
 * Shows a horizontal carousel of organizer cards as one row of the vertical feed, driving its own
 * nested GroupieAdapter of OrganizerProfileCardItem rows. The item remembers the carousel's scroll
 * position: bind restores it into the layout manager, and it is read back from the layout manager
 * on unbind and after every card or follow click. Each non-null position is handed to
 * onSaveScrollState under the carousel id, so a new instance for the same carousel can be built
 * with it as previousScrollState.
 */
package com.callevik.android.features.truefeed.presentation.groups

import android.os.Parcelable
import android.view.View
import com.callevik.android.features.truefeed.R
import com.callevik.android.features.truefeed.databinding.CarouselGroupieItemBinding
import com.callevik.android.ui.cards.listeners.OrganizerProfileCardListener
import com.callevik.android.ui.cards.models.OrganizerProfileCarouselState
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder

/**
 * This represents a horizontal carousel holding organizer profiles. It is contained in the main vertical group.
 *
 * @param organizerProfileCarouselState holds the data for the carousel items and the title for the carousel. See
 * [OrganizerProfileCarouselState].
 * @param organizerProfileCardListener interface to handle clicks
 * @param previousScrollState the scroll state to bind on display
 * @param onSaveScrollState the method to save the scroll state locally
 */
class OrganizerProfileCardCarouselItem(
    private val organizerProfileCarouselState: OrganizerProfileCarouselState,
    private val organizerProfileCardListener: OrganizerProfileCardListener,
    previousScrollState: Parcelable?,
    private val onSaveScrollState: (String, Parcelable?) -> Unit
) : BindableItem<CarouselGroupieItemBinding>() {
    override val layout: Int = R.layout.carousel_groupie_item

    /**
     * Only a non-null position reaches onSaveScrollState. A null, as when the layout manager is
     * missing, clears the local copy but leaves the caller's last saved value unchanged.
     */
    private var scrollState: Parcelable? = previousScrollState
        set(value) {
            field = value
            value?.let {
                onSaveScrollState.invoke(organizerProfileCarouselState.id, it)
            }
        }

    /**
     * The adapter belongs to this item and lives across binds, so each update diffs the new cards
     * against the ones already shown instead of rebuilding the list.
     */
    private val organizerProfileCardCarouselAdapter: GroupieAdapter = GroupieAdapter()

    override fun initializeViewBinding(view: View): CarouselGroupieItemBinding {
        return CarouselGroupieItemBinding.bind(view)
    }

    override fun bind(
        viewBinding: CarouselGroupieItemBinding,
        position: Int
    ) {
        // The adapter is attached before the saved state is restored. If the layout manager is
        // null, nothing is restored.
        viewBinding.carouselItem.adapter = organizerProfileCardCarouselAdapter
        scrollState?.let {
            viewBinding.carouselItem.layoutManager?.onRestoreInstanceState(it)
        }

        // The nested diff keys cards by state id, so a card whose data changed is rebound in place
        // rather than removed and inserted.
        organizerProfileCardCarouselAdapter.update(
            organizerProfileCarouselState.organizerProfileCardStateList.map { organizerProfileCardState ->
                OrganizerProfileCardItem(organizerProfileCardState, object : OrganizerProfileCardListener {
                    override fun onOrganizerClick(organizerId: String, analyticsLabel: String?) {
                        organizerProfileCardListener.onOrganizerClick(
                            organizerId = organizerId,
                            analyticsLabel = analyticsLabel
                        )
                        saveScrollState(viewBinding)
                    }

                    override fun onFollowClick(
                        organizerId: String,
                        organizerName: String?,
                        follow: Boolean
                    ) {
                        organizerProfileCardListener.onFollowClick(
                            organizerId = organizerId,
                            organizerName = organizerName,
                            follow = follow
                        )
                        saveScrollState(viewBinding)
                    }
                })
            }
        )
    }

    /**
     * The position is saved while the binding still points at this row's view, so it is not lost
     * when the view is rebound to another carousel.
     */
    override fun unbind(viewHolder: GroupieViewHolder<CarouselGroupieItemBinding>) {
        super.unbind(viewHolder)
        saveScrollState(viewHolder.binding)
    }

    /**
     * Identity is the carousel id while content is the whole state. A carousel with the same id
     * but new cards is therefore rebound in place.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is OrganizerProfileCardCarouselItem && other.organizerProfileCarouselState.id ==
            organizerProfileCarouselState.id
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is OrganizerProfileCardCarouselItem && other.organizerProfileCarouselState ==
            organizerProfileCarouselState
    }
    private fun saveScrollState(binding: CarouselGroupieItemBinding) {
        scrollState = binding.carouselItem.layoutManager?.onSaveInstanceState()
    }
}
