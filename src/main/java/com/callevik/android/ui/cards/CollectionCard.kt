/*
 * Binds a CollectionCardModel into the inflated card layout. The injected image loader fills the
 * image from the model's image URL, keyed by the model id. The title and description are set as
 * text. Taps on the whole container and on the view-collection link both call the listener with
 * the model id and no analytics label.
 */
package com.callevik.android.ui.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.callevik.android.ui.buttons.LinkModel
import com.callevik.android.ui.image.RemoteImageLoader
import com.callevik.app.ui.R
import com.callevik.app.ui.databinding.CollectionCardBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Card that displays a collection image, title and description.
 */
@AndroidEntryPoint
class CollectionCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_CollectionCard(context, attrs, defStyleAttr) {

    @Inject
    lateinit var remoteImageLoader: RemoteImageLoader

    private val binding: CollectionCardBinding =
        CollectionCardBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each call sets the container's click listener again, replacing the previous one. A null
     * listener leaves taps without effect.
     */
    fun render(model: CollectionCardModel, listener: CollectionListener?) {
        remoteImageLoader.showColorExtractedImage(
            target = binding.collectionImage,
            imageUri = null,
            imageResourceUrl = model.image,
            id = model.id
        )

        binding.collectionTitle.text = model.title
        binding.collectionDescription.text = model.description

        binding.collectionContainer.setOnClickListener {
            listener?.onCollectionClick(model.id, analyticsLabel = null)
        }

        binding.viewCollectionLink.render(
            LinkModel.Primary(
                title = R.string.view_collection,
                clickListener = { listener?.onCollectionClick(model.id, analyticsLabel = null) })
        )
    }
}
