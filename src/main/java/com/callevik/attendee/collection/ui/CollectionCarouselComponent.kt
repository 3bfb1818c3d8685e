/*
 * A `FrameLayout` that shows an optional label, title, subtitle and icon above a horizontal list
 * of collections. Those four values come from XML attributes when the view is built, and they can
 * also be set later through properties. Each property setter hides its view when given null or
 * empty input. `renderCollectionCards` subscribes to the view model's collections `LiveData` for a
 * given lifecycle owner, and it drops any earlier subscription first. Each emission toggles the
 * carousel's visibility and attaches the given adapter to the recycler view.
 */
package com.callevik.attendee.collection.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.callevik.attendee.collection.viewModel.CollectionsViewModel
import com.callevik.attendee.common.adapters.PaginatedAdapter
import com.callevik.attendee.databinding.CollectionCarouselComponentBinding
import com.callevik.components.R
import com.callevik.models.destination.Collection

class CollectionCarouselComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * The binding is inflated and attached to this layout during property initialisation, which
     * comes before the `init` block, so the views exist when the attributes are applied.
     */
    val binding = CollectionCarouselComponentBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * After a null value is set, `TextView` holds empty text, so the getter then returns "" rather
     * than null.
     */
    var label: String?
        get() = binding.label.text.toString()
        set(value) {
            binding.label.visibility = if (!value.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.label.text = value
        }

    var title: String?
        get() = binding.title.text.toString()
        set(value) {
            binding.title.visibility = if (!value.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.title.text = value
        }

    var subtitle: String?
        get() = binding.subtitle.text.toString()
        set(value) {
            binding.subtitle.visibility = if (!value.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.subtitle.text = value
        }

    var icon: Drawable?
        get() = binding.ornamentImage.drawable
        set(value) {
            binding.ornamentImage.visibility = if (value != null) View.VISIBLE else View.GONE
            binding.ornamentImage.setImageDrawable(value)
        }

    init {
        // Views are only configured from attributes when an `AttributeSet` is present; views built
        // in code keep the layout's defaults until a property is set.
        attrs?.let { setVisibility(it) }
    }

    // Applies the XML attributes; each setter hides its view when the value is missing.
    private fun setVisibility(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CollectionCarouselComponent)
        // Values are read by fixed position in the styleable array, so these indexes must match
        // the order of the declared attributes.
        title = typedArray.getString(3)
        subtitle = typedArray.getString(2)
        label = typedArray.getString(1)
        icon = typedArray.getDrawable(0)
        // The `TypedArray` is released here, so it must not be read after this line.
        typedArray.recycle()
    }

    /**
     * This holds the removal action for the current subscription and stays null until the first
     * render.
     */
    private var stopObserving: (() -> Unit)? = null

    fun renderCollectionCards(
        viewModel: CollectionsViewModel,
        adapter: PaginatedAdapter<Collection>,
        lifecycleOwner: LifecycleOwner
    ) {
        // Removing the old observer first keeps repeated calls from leaving several observers
        // updating the same views.
        stopObserving?.invoke()
        val liveData = viewModel.collectionsLiveData
        val observer = Observer<List<Collection>?> {
            displayCollections(adapter, it)
        }
        liveData.observe(lifecycleOwner, observer)
        // The lambda captures this exact `LiveData` and observer pair, so a later call removes it
        // even if a different view model is passed.
        stopObserving = { liveData.removeObserver(observer) }
    }

    private fun displayCollections(
        adapter: PaginatedAdapter<Collection>,
        collections: List<Collection>?
    ) {
        // The loading and content states are switched within one synchronous call.
        binding.carrouselStateLayout.showLoadingState()
        // The carousel is hidden for null or empty lists and shown again when later data arrives.
        if (collections.isNullOrEmpty()) {
            binding.collectionsCarousel.visibility = View.GONE
        } else {
            binding.collectionsCarousel.visibility = View.VISIBLE
        }
        // The adapter is reassigned on every emission, including an empty one.
        binding.horizontalRecyclerView.adapter = adapter
        binding.carrouselStateLayout.showContentState()
    }

}
