/*
 * Renders an organizer's profile image, name, follower count and follow toggle from an
 * OrganizerProfileCardState, and routes taps to a listener. render fills the text and button
 * state, then hands the image to loadImageFromUri. That method loads either the given URL or a
 * default image derived from the organizer id. Both image paths share a circular border and a
 * tinted placeholder built from the same ui_300 color. The click handlers capture the state passed
 * in, so every render must receive the current state.
 */
package com.callevik.android.ui.cards

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.callevik.android.language.core.color.Color
import com.callevik.android.theme.color.toColorHex
import com.callevik.android.theme.color.toColorInt
import com.callevik.android.ui.cards.listeners.OrganizerProfileCardListener
import com.callevik.android.ui.cards.models.OrganizerProfileCardState
import com.callevik.android.ui.image.RemoteImageLoader
import com.callevik.android.ui.image.Transformation
import com.callevik.android.ui.image.getDefaultOrganizerImage
import com.callevik.app.ui.R
import com.callevik.app.ui.databinding.OrganizerProfileCardBinding
import dagger.hilt.android.AndroidEntryPoint
import java.text.NumberFormat
import javax.inject.Inject

/**
 * Card showing organizer profile image, name, followers and follow button.
 *
 * This custom view renders OrganizerProfileCardState with an OrganizerProfileCardListener.
 *
 * @see OrganizerProfileCardListener
 * @see OrganizerProfileCardState
 */
@AndroidEntryPoint
class OrganizerProfileCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_OrganizerProfileCard(context, attrs, defStyleAttr) {
    private val binding: OrganizerProfileCardBinding =
        OrganizerProfileCardBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Image loading utility.
     * @see RemoteImageLoader
     */
    @Inject
    lateinit var remoteImageLoader: RemoteImageLoader

    /**
     * Renders organizer profile card UI from data contained in [OrganizerProfileCardState].
     *
     * @param state [OrganizerProfileCardState] data object containing data related to UI data rendering.
     * @param listener [OrganizerProfileCardListener] listener for follow and navigation events.
     */
    fun render(
        state: OrganizerProfileCardState,
        listener: OrganizerProfileCardListener
    ) {
        loadImageFromUri(state.imageResourceUrl, state.id)
        // A null name shows a localized unnamed-organizer string, while the follow callback still
        // receives the raw, possibly null, name.
        binding.organizerName.text = state.name
            ?: context.getString(R.string.profile_unnamed_organizer)
        // When followed, the shown count is one above followerCount. For example, 999 with
        // isFollowed true is formatted as 1,000 in an English locale and then placed into the
        // follower text resource.
        binding.organizerFollowerCount.text =
            context.getString(
                R.string.organizer_profile_card_follower_text,
                generateFollowerText(
                    if (state.isFollowed) {
                        state.followerCount + 1
                    } else {
                        state.followerCount
                    }
                )
            )
        // The button's checked state is taken from isFollowed on every render.
        binding.followButton.isChecked = state.isFollowed

        binding.container.setOnClickListener {
            listener.onOrganizerClick(state.id, state.analyticsLabel)
        }
        // The listener receives the requested new value, which is the inverse of the rendered
        // isFollowed. This view does not change its own count, so a new state must be rendered to
        // show the result.
        binding.followButton.setOnClickListener {
            listener.onFollowClick(state.id, state.name, !state.isFollowed)
        }
    }

    /**
     * Both branches use the same transformations, placeholder and fallback. Only the source
     * differs: a null imageUri is replaced by a default image chosen from organizerId.
     */
    private fun loadImageFromUri(imageUri: String?, organizerId: String) {
        // The color is resolved once per load and reused for the circle border and the placeholder
        // tint.
        val hexColor = ContextCompat.getColor(context, R.color.ui_300).toColorHex()
        val transformations = provideOrganizerCardImageTransformations(hexColor)
        val placeholder = provideOrganizerCardPlaceholder(hexColor)

        if (imageUri == null) {
            remoteImageLoader.load(
                target = binding.organizerProfileImage,
                imageUri = getDefaultOrganizerImage(organizerId),
                imageTransformations = transformations,
                placeholder = placeholder,
                fallback = placeholder
            )
        } else {
            remoteImageLoader.load(
                target = binding.organizerProfileImage,
                imageUri = imageUri,
                imageTransformations = transformations,
                placeholder = placeholder,
                fallback = placeholder
            )
        }
    }

    /**
     * Produces a single circular transformation whose border has the given color and a pixel width
     * read from a dimension resource.
     */
    private fun provideOrganizerCardImageTransformations(hexColor: Color.Hex): List<Transformation> =
        listOf(
            Transformation.Circle(
                hexColor,
                context.resources.getDimensionPixelSize(R.dimen.organizer_profile_card_image_border_size)
            )
        )

    /**
     * The drawable can be null, which is returned as is. Otherwise SRC_ATOP paints its opaque
     * pixels in the given color and leaves transparent areas clear.
     */
    private fun provideOrganizerCardPlaceholder(hexColor: Color.Hex): Drawable? {
        val drawable = AppCompatResources.getDrawable(
            context,
            R.drawable.circle_outline_image_placeholder
        )

        drawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            hexColor.toColorInt(),
            BlendModeCompat.SRC_ATOP
        )

        return drawable
    }

    /**
     * Uses the default locale's integer format, so digits are grouped according to that locale.
     */
    private fun generateFollowerText(followerCount: Int): String =
        NumberFormat.getIntegerInstance().format(followerCount)
}
