/*
 * A bottom-sheet dialog asks the user to accept or decline the terms for one TosRequest and
 * reports the choice to the activity-scoped SharedLoginViewModel. newInstance stores the request's
 * serialized name in the arguments, and onCreate maps it back to the enum constant. The accept
 * button sets a flag before dismissing, and every dismissal ends in onDismiss, which forwards
 * accept or decline only while the fragment is at least STARTED. When shouldHideToSRebrand emits,
 * the sheet closes, and without acceptance that closing is reported as a decline.
 */
package com.callevik.shared.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.serializedName
import com.callevik.shared.databinding.CommonTosDialogFragmentRebrandBinding
import com.callevik.shared.login.utils.LoginClickableSpan
import com.callevik.shared.login.utils.TosRequest
import com.callevik.shared.login.viewModel.SharedLoginViewModel
import com.callevik.shared.utilities.linkify
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ToSDialogFragmentRebrand : BottomSheetDialogFragment() {

    private lateinit var binding: CommonTosDialogFragmentRebrandBinding
    /**
     * Scoped to the host activity, so this dialog and the login screens share one view model
     * instance.
     */
    val sharedLoginViewModel: SharedLoginViewModel by activityViewModels()

    lateinit var request: TosRequest
    /**
     * Stays false unless the accept button was pressed, so the close icon, cancel button and
     * external hides all lead to declineToS.
     */
    private var hasAccepted: Boolean = false

    companion object {
        fun newInstance(request: TosRequest): ToSDialogFragmentRebrand {
            val fragment = ToSDialogFragmentRebrand()
            val args = Bundle()
            // Stored under the same key that onCreate reads, where the name is matched against
            // each TosRequest constant.
            args.putString("tosRequest", request.serializedName)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An unknown serialized name is only logged; the request must be present afterwards.
        request = arguments?.getString("tosRequest")?.let { value ->
            TosRequest.values().firstOrNull { it.serializedName == value } ?: run {
                ELog.i("Failed to deserialize $value as instance of ${TosRequest.values().firstOrNull()?.javaClass?.name}")
                null
            }
        }!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CommonTosDialogFragmentRebrandBinding.inflate(inflater, container, false)
        binding.apply {
            acceptButton.setOnClickListener {
                // Must be set before dismiss(), because onDismiss reads it to choose between
                // accept and decline.
                hasAccepted = true
                dismiss()
            }

            cancelButton.setOnClickListener { dismiss() }

            termsOfService.linkify(
                LoginClickableSpan(LoginClickableSpan.ClickableSpanAction.TERMS_OF_SERVICE),
                LoginClickableSpan(LoginClickableSpan.ClickableSpanAction.PRIVACY_POLICY)
            )

            closeImage.setOnClickListener {
                dismiss()
            }
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // If the dismissal happens below STARTED, for example during teardown, the view model
        // hears neither accept nor decline.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        if (hasAccepted) {
            sharedLoginViewModel.acceptToS(request)
        } else {
            sharedLoginViewModel.declineToS(request)
        }
    }

    override fun onResume() {
        super.onResume()
        // Any emitted value closes the sheet.
        sharedLoginViewModel.shouldHideToSRebrand.observe(viewLifecycleOwner) {
            dismiss()
        }
    }
}
