/*
 * Shows a title, a subtitle and a horizontal list of profile rows inside this frame. Once
 * initialize is called, each emission of the view model's suggestions replaces the whole list with
 * one row per profile, and each row is tagged with the home-feed analytics category.
 */
package com.callevik.attendee.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.callevik.attendee.adapters.CommonAdapter
import com.callevik.attendee.adapters.holders.profile.MiniProfileRow
import com.callevik.attendee.databinding.WhoToFollowBinding
import com.callevik.attendee.models.WhoToFollowViewModel
import com.callevik.models.destination.DestinationProfile
import com.callevik.shared.utilities.Analytics

/**
 * This class is meant to render a list of [DestinationProfile]s in a list on the home feed.
 */
class WhoToFollow @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val whoToFollowBinding : WhoToFollowBinding = WhoToFollowBinding.inflate(
        LayoutInflater.from(getContext()),
        this,
        true
    )

    val adapter = CommonAdapter()

    var title: String
        set(value) {
            whoToFollowBinding.title.text = value
        }
        get() {
            return whoToFollowBinding.title.text.toString()
        }

    var subtitle: String
        set(value) {
            whoToFollowBinding.subtitle.text = value
        }
        get() {
            return whoToFollowBinding.subtitle.text.toString()
        }

    /**
     * The list stays empty until this is called. The observer is bound to lifecycleOwner, so
     * updates stop once that owner is destroyed.
     */
    fun initialize(viewModel: WhoToFollowViewModel, lifecycleOwner: LifecycleOwner) {
        viewModel.suggestionsLiveData.observe(lifecycleOwner, Observer { data ->
            render(data)
        })
    }

    private fun render(data: List<DestinationProfile>?) {
        // Clearing first makes each emission replace the rows instead of appending to them. For
        // null data, rows is null as well.
        adapter.clear()
        val rows = data?.map { MiniProfileRow(Analytics.GACategory.HOME_FEED, it) }
        adapter.addAll(rows)
        // The same adapter is reassigned on every render, so the list always shows the latest
        // emission.
        whoToFollowBinding.horizontalRecyclerView.adapter = adapter
    }

}
