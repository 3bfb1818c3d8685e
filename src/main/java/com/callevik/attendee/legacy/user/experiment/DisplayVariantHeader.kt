/*
 * Restyles an existing user header binding into a variant look. It rewires picture clicks to the
 * edit-picture menu, hides elements that are not needed, and recolors the backgrounds. It then
 * resets margins and picture sizes in pixels, restyles the number row, and finally inflates a
 * notification icon. The entry extension runs these private binding helpers in sequence inside
 * `with(binding)`. The helpers share nothing but the views they change.
 */
package com.callevik.attendee.legacy.user.experiment

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.annotation.StyleRes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.callevik.android.theme.dimension.Spacing
import com.callevik.attendee.R
import com.callevik.attendee.databinding.UserHeaderHolderBinding
import com.callevik.attendee.databinding.UserHeaderNotificationsIconBinding
import com.callevik.attendee.legacy.common.components.NotificationsIcon
import com.callevik.attendee.legacy.user.holders.UserOptionsHolder

internal fun UserOptionsHolder.displayVariantHeader(
    openNotificationCenter: () -> Unit,
    openEditProfilePictureMenu: () -> Unit,
) {
    with(binding) {
        setUpdatePictureClickListeners(openEditProfilePictureMenu)
        removeUnneededHeaderElements()
        updateProfileBackground(
            variantBackground = ContextCompat.getColor(context, R.color.background)
        )

        // Each `Spacing` value is converted from dp to pixels, because layout params take pixel
        // margins.
        updateMargins(
            pictureTopMargin = context.toPx(Spacing.large),
            nameTopMargin = context.toPx(Spacing.normal),
            interestingNumbersTopMargin = context.toPx(Spacing.large),
            interestingNumbersBottomMargin = context.toPx(Spacing.large)
        )

        updateProfileImageView(
            variantEmptyImageBackground = ContextCompat.getColor(context, R.color.ui_100),
            variantEmptyImageTint = ContextCompat.getColor(context, R.color.grey_1100),
            variantImageSize = context.toPx(profilePicVariantSize)
        )

        updateInterestingNumbersView(
            variantNumberTextAppearance = R.style.heading_large,
            variantSeparatorVisibility = View.GONE
        )

        // This runs last because it inflates a stub. Every other step only restyles views that are
        // already present.
        inflateNotificationCenter(openNotificationCenter)
    }
}

private fun UserHeaderHolderBinding.setUpdatePictureClickListeners(
    openEditProfilePictureMenu: () -> Unit
) {
    // Clearing the wrapper's listener means only the picture views, filled or empty, open the
    // edit-picture menu.
    userProfileWrapper.setOnClickListener(null)
    userImage.setOnClickListener {
        openEditProfilePictureMenu()
    }
    userEmptyImage.setOnClickListener {
        openEditProfilePictureMenu()
    }
}

private fun UserHeaderHolderBinding.removeUnneededHeaderElements() {
    editPencilIcon.isVisible = false
    userEmail.isVisible = false
}

private fun UserHeaderHolderBinding.updateMargins(
    pictureTopMargin: Int,
    nameTopMargin: Int,
    interestingNumbersTopMargin: Int,
    interestingNumbersBottomMargin: Int
) {
    // The params class has to match what the parent layout reads: FrameLayout here, LinearLayout
    // for the two wrappers below. Assigning a new object through the setter makes the view lay out
    // again with the new margins.
    userDataWrapper.layoutParams = FrameLayout.LayoutParams(userDataWrapper.layoutParams).apply {
        setMargins(leftMargin, pictureTopMargin, rightMargin, bottomMargin)
    }
    userNameWrapper.layoutParams = LinearLayout.LayoutParams(userNameWrapper.layoutParams).apply {
        setMargins(leftMargin, nameTopMargin, rightMargin, bottomMargin)
        gravity = Gravity.CENTER
    }
    interestingNumbersWrapper.layoutParams =
        LinearLayout.LayoutParams(interestingNumbersWrapper.layoutParams).apply {
            // The bottom margin is set only for the numbers row. The other two wrappers keep the
            // `bottomMargin` of their new params.
            setMargins(leftMargin, interestingNumbersTopMargin, rightMargin, interestingNumbersBottomMargin)
            gravity = Gravity.CENTER
        }
}

private val profilePicVariantSize = 80.dp

private fun Context.toPx(dp: Dp): Int {
    // The result is truncated, not rounded. For example, 80 dp at density 2.625 gives 210 px, and
    // 1.5 dp at the same density gives 3.9375, which becomes 3 px.
    return (dp.value * resources.displayMetrics.density).toInt()
}

private fun UserHeaderHolderBinding.updateProfileBackground(
    @ColorInt variantBackground: Int
) {
    userWrapper.setBackgroundColor(variantBackground)

    userBackgroundImage.setBackgroundColor(variantBackground)
}

private fun UserHeaderHolderBinding.updateProfileImageView(
    @ColorInt variantEmptyImageBackground: Int,
    @ColorInt variantEmptyImageTint: Int,
    @Px variantImageSize: Int
) {
    userEmptyImage.setBackgroundColor(variantEmptyImageBackground)
    // Tints the placeholder drawable so the empty picture shows the given color over its
    // background.
    userEmptyImage.setColorFilter(variantEmptyImageTint)
    userEmptyImage.layoutParams.apply {
        width = variantImageSize
        height = variantImageSize
    }
    // The background image is hidden, so the color set on it above is not visible in this variant.
    userBackgroundImage.isGone = true

    userImage.layoutParams.apply {
        width = variantImageSize
        height = variantImageSize
    }
}

private fun UserHeaderHolderBinding.updateInterestingNumbersView(
    @StyleRes variantNumberTextAppearance: Int,
    variantSeparatorVisibility: Int
) {
    likesNumber.setNumberTextAppearance(variantNumberTextAppearance)
    followingNumber.setNumberTextAppearance(variantNumberTextAppearance)
    ticketsNumber.setNumberTextAppearance(variantNumberTextAppearance)
    // One visibility value is used for both separators. `GONE` removes them from the layout
    // instead of just hiding them.
    likesSeparator.visibility = variantSeparatorVisibility
    ticketsNumberSeparator.visibility = variantSeparatorVisibility
}

private fun UserHeaderHolderBinding.inflateNotificationCenter(
    openNotificationCenter: () -> Unit
) {
    // The listener is set before `inflate()` so that it sees the inflation. If the bound view is
    // not a `UserHeaderNotificationsIconBinding`, the cast yields null and the icon is left
    // unstyled with no click handler.
    notificationIconStub.setOnInflateListener { _, inflatedView ->
        val binding = DataBindingUtil.bind<ViewDataBinding>(inflatedView) as? UserHeaderNotificationsIconBinding
        val view: NotificationsIcon? = binding?.userHeaderNotificationsIcon

        view?.let {
            adaptViewToProfileHeader(view)
            view.setOnClickListener { openNotificationCenter() }
        }
    }

    // After the first inflation `viewStub` is null, so a repeated call neither inflates again nor
    // reruns the listener.
    notificationIconStub.viewStub?.inflate()
}

private fun adaptViewToProfileHeader(view: NotificationsIcon) {
    view.setImagePadding(Spacing.small)
    view.setDotMargins(
        Spacing.normalLarge,
        Spacing.xSmall,
        Spacing.xSmall,
        Spacing.normalLarge
    )
    view.setDotTint(R.color.ui_red)
    // Resolves the color from the icon's own context, then tints its background drawable to match
    // the header background.
    view.background.setTint(ContextCompat.getColor(view.context, R.color.background))
}
