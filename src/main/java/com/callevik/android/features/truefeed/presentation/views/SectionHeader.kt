/*
 * Shows a section title and, unless the model's action is NONE, a toggle-style action button.
 * render picks one of two paths, and both set the title text and colour. The button path sets the
 * button label and a click handler. The handler passes the model's action to the listener.
 */
package com.callevik.android.features.truefeed.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.callevik.android.features.truefeed.databinding.SectionHeaderBinding
import com.callevik.android.features.truefeed.presentation.listener.SectionHeaderListener
import com.callevik.android.features.truefeed.presentation.views.models.BucketHeaderModel
import com.callevik.android.features.truefeed.presentation.views.models.HeaderButtonAction

/**
 * Header showing the title of a bucket section and an optional action button.
 */
class SectionHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: SectionHeaderBinding =
        SectionHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    fun render(model: BucketHeaderModel, sectionHeaderListener: SectionHeaderListener) {
        if (model.headerButtonAction == HeaderButtonAction.NONE) {
            renderWithoutActionButton(model)
        } else {
            renderWithActionButton(model, sectionHeaderListener)
        }
    }

    private fun renderTitle(model: BucketHeaderModel) {
        binding.title.text = model.title
        binding.title.setTextColor(
            ContextCompat.getColor(binding.title.context, model.textColor)
        )
    }

    private fun renderWithoutActionButton(model: BucketHeaderModel) {
        renderTitle(model)
        // Hidden explicitly so that a button shown by an earlier render call does not stay
        // visible.
        binding.sectionHeaderActionButton.isVisible = false
    }

    private fun renderWithActionButton(
        model: BucketHeaderModel,
        sectionHeaderListener: SectionHeaderListener
    ) {
        renderTitle(model)

        val actionButton = binding.sectionHeaderActionButton
        actionButton.isVisible = true

        // With no title resource, the button keeps whatever label it already had.
        model.headerActionButtonTitleResourceId?.let {
            val actionButtonTitle = actionButton.context.getString(it)
            // Setting textOff, textOn and text to the same string keeps the label unchanged when
            // the checked state flips.
            actionButton.textOff = actionButtonTitle
            actionButton.textOn = actionButtonTitle
            actionButton.text = actionButtonTitle
        }
        actionButton.setOnClickListener {
            // Unchecks the button on every click so it never stays in the checked state, then
            // reports the action.
            actionButton.isChecked = false
            sectionHeaderListener.onSectionHeaderActionButtonClicked(model.headerButtonAction)
        }
    }
}
