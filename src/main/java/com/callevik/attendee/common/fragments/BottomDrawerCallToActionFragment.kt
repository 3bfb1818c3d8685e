/*
 * Bottom sheet that shows an icon, a message and an action button taken from the view model passed
 * to its constructor. The action button runs buttonAction and the cancel button runs onDismiss,
 * and each then closes the sheet.
 */
package com.callevik.attendee.common.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callevik.attendee.databinding.BottomDrawerCallToActionFragmentBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The view model is passed through the constructor, so a dialog recreated from saved state through
 * the no-arg constructor has none and closes itself.
 */
class BottomDrawerCallToActionFragment(
    private val viewModel: BottomDrawerCallToActionViewModel? = null
) : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With no view model there is nothing to show, so the sheet dismisses itself and returns
        // no view.
        val viewModel = viewModel ?: run { dismiss(); return null }
        val binding = BottomDrawerCallToActionFragmentBinding.inflate(inflater, container, false).apply {
            ctaIcon.setImageResource(viewModel.icon)
            ctaTitle.text = viewModel.message
            ctaButton.text = viewModel.buttonText
            ctaButton.setOnClickListener {
                viewModel.buttonAction.invoke()
                dismiss()
            }
            cancelButton.setOnClickListener {
                // onDismiss runs only from this button, not when the sheet is closed in other
                // ways.
                viewModel.onDismiss()
                dismiss()
            }
        }

        return binding.root
    }
}
