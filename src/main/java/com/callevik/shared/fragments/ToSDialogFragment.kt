/*
 * Bottom sheet that asks the user to accept or decline the terms for one TosRequest and sends the
 * answer to the activity-scoped SharedLoginViewModel. The request travels in the arguments as its
 * serialized name and is looked up again in onCreate. The buttons only set a flag and dismiss.
 * onDismiss reads that flag, so any dismissal other than the accept button counts as a decline.
 * The view model can also close the sheet through shouldHideToS.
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
import com.callevik.legacy.common.utilities.getSerializedName
import com.callevik.shared.databinding.CommonTosDialogFragmentBinding
import com.callevik.shared.login.utils.LoginClickableSpan
import com.callevik.shared.login.utils.TosRequest
import com.callevik.shared.login.viewModel.SharedLoginViewModel
import com.callevik.shared.utilities.linkify
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ToSDialogFragment : BottomSheetDialogFragment() {

    companion object {
        private const val KEY_TOS_REQUEST = "tosRequest"

        fun newInstance(request: TosRequest): ToSDialogFragment {
            val bundle = Bundle()
            // The value is stored as a string, and onCreate matches it against each enum value's
            // serialized name.
            bundle.putString(KEY_TOS_REQUEST, request.getSerializedName())

            return ToSDialogFragment().apply {
                arguments = bundle
            }
        }
    }

    private var binding: CommonTosDialogFragmentBinding? = null
    lateinit var request: TosRequest
    private var hasAccepted = false

    val sharedLoginViewModel: SharedLoginViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An unmatched name is logged with the enum's class name, and the lookup yields null.
        val tosRequest = arguments?.getString(KEY_TOS_REQUEST)?.let { serialized ->
            TosRequest.values().firstOrNull { it.getSerializedName() == serialized }.also {
                if (it == null) {
                    ELog.i("Failed to deserialize $serialized as instance of ${TosRequest.values().firstOrNull()?.javaClass?.name}")
                }
            }
        }
        // This requires the argument set by newInstance. A missing or unmatched value throws a
        // NullPointerException here.
        request = tosRequest!!
    }

    override fun onCreateView(

            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?

        ): View? {
        val binding = CommonTosDialogFragmentBinding.inflate(inflater, container, false).apply {
            acceptButton.setOnClickListener {
                // This flag is read later in onDismiss, which reports the accept.
                hasAccepted = true
                dismiss()
            }

            cancelButton.setOnClickListener {
                dismiss()
            }

            termsOfService.linkify(
                true,
                LoginClickableSpan(LoginClickableSpan.ClickableSpanAction.TERMS_OF_SERVICE),
                LoginClickableSpan(LoginClickableSpan.ClickableSpanAction.PRIVACY_POLICY)
            )
        }
        this.binding = binding

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // If the dismissal arrives after the fragment has dropped below STARTED, for example
        // during teardown, neither accept nor decline is sent.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }

        if (hasAccepted) {
            sharedLoginViewModel.acceptToS(tosRequest = request)

        } else {
            sharedLoginViewModel.declineToS(tosRequest = request)
        }
    }

    override fun onResume() {
        super.onResume()

        // Any emitted value closes the sheet, whatever it holds. LiveData also delivers a value it
        // already has at registration, so an earlier hide signal dismisses the sheet at once.
        sharedLoginViewModel.shouldHideToS.observe(viewLifecycleOwner) { _ ->
            dismiss()
        }
    }
}
