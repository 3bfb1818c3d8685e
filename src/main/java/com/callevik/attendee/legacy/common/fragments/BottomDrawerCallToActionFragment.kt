package com.callevik.attendee.legacy.common.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callevik.attendee.databinding.BottomDrawerCallToActionFragmentBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Takes its view model as a constructor argument rather than from a Bundle (its callbacks cannot be
 * saved), so a sheet the fragment manager re-creates through the no-arg constructor closes itself.
 */
class BottomDrawerCallToActionFragment(
    private val viewModel: BottomDrawerCallToActionViewModel? = null
) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewModel = viewModel ?: run { dismiss(); return null }
        val binding = BottomDrawerCallToActionFragmentBinding.inflate(inflater, container, false).apply {
            ctaIcon.setImageResource(viewModel.icon)
            ctaTitle.text = viewModel.message
            ctaButton.text = viewModel.buttonText
        }
        // Runs the action before dismissing, so the action still sees the sheet's host while it is
        // attached.
        binding.ctaButton.setOnClickListener {
            viewModel.buttonAction()
            dismiss()
        }

        // Cancel reports onDismiss, but the main button never does, so the two callbacks never
        // both fire for one tap.
        binding.cancelButton.setOnClickListener {
            viewModel.onDismiss()
            dismiss()
        }
        return binding.root
    }

}
