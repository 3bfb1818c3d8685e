/*
 * Shows a section title and, optionally, a toggle-style action button. render decides by the
 * model's headerButtonAction: NONE hides the button, and any other value shows it, labels it and
 * sends its clicks to the given SectionHeaderListener. Both paths set the title text and colour
 * the same way.
 */
package com.callevik.android.features.truefeed.presentation.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.callevik.android.features.truefeed.databinding.SectionHeaderBinding
import com.callevik.android.features.truefeed.presentation.listener.SectionHeaderListener
import com.callevik.android.features.truefeed.presentation.ui.models.BucketHeaderModel
import com.callevik.android.features.truefeed.presentation.ui.models.HeaderButtonAction

internal class SectionHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = SectionHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    fun render(model: BucketHeaderModel, sectionHeaderListener: SectionHeaderListener) {
        if (model.headerButtonAction == HeaderButtonAction.NONE) {
            renderWithoutActionButton(model)
        } else {
            renderWithActionButton(model, sectionHeaderListener)
        }
    }

    private fun renderTitle(model: BucketHeaderModel) {
        with(binding.title) {
            text = model.title
            setTextColor(ContextCompat.getColor(context, model.textColor))
        }
    }

    private fun renderWithoutActionButton(model: BucketHeaderModel) {
        renderTitle(model)
        // Only visibility changes here; the hidden button keeps any label and click listener from
        // an earlier render.
        binding.sectionHeaderActionButton.visibility = View.GONE
    }

    private fun renderWithActionButton(
        model: BucketHeaderModel,
        sectionHeaderListener: SectionHeaderListener
    ) {
        renderTitle(model)
        with(binding.sectionHeaderActionButton) {
            visibility = View.VISIBLE
            // A null resource id leaves the button's previous label in place.
            model.headerActionButtonTitleResourceId?.let {
                val buttonText = context.getString(it)
                // Setting textOff, textOn and text to the same string keeps one label whatever the
                // checked state.
                textOff = buttonText
                textOn = buttonText
                text = buttonText
            }
            // Each render replaces this listener, so a click reports the action of the most
            // recently rendered model.
            setOnClickListener {
                // The click has already toggled the checked state, so resetting it to false keeps
                // the button from staying checked; the listener is then told which action was
                // pressed.
                isChecked = false
                sectionHeaderListener.onSectionHeaderActionButtonClicked(model.headerButtonAction)
            }
        }
    }
}
