/*
 * Builds the refund form for one order, fills in the user's name and email, and on resume loads
 * the refund methods the order allows when the feature flag is on. Submitting validates every
 * field, packs the values into a RefundForm and hands it to sendRefundRequest. That method runs
 * either CancelFreeOrder or RefundOrder on the injected IO scope, according to the free flag.
 * Success leaves the screen; failure shows an error state that retries through submitForm. The
 * free flag is read from the arguments in onResume, so a submission depends on that step having
 * already run.
 */
package com.callevik.attendee.legacy.refund

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.callevik.android.configuration.tweaks.translateAttendeeCreditsUrl
import com.callevik.android.di.IoScope
import com.callevik.android.language.core.Either
import com.callevik.attendee.R
import com.callevik.attendee.databinding.RefundFormFragmentBinding
import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.features.attendee.tickets.domain.models.CancelFreeOrderParams
import com.callevik.features.attendee.tickets.domain.models.RefundOrderParams
import com.callevik.features.attendee.tickets.domain.usecase.CancelFreeOrder
import com.callevik.features.attendee.tickets.domain.usecase.RefundOrder
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.analytics.AnalyticsLabel
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.common.utilities.getSerializedName
import com.callevik.legacy.common.utilities.nullIfNullOrEmpty
import com.callevik.legacy.common.utilities.validateEmail
import com.callevik.legacy.components.kotlin.addAfterTextChangedListener
import com.callevik.legacy.components.ui.LabeledEditText
import com.callevik.legacy.components.ui.LabeledSpinner
import com.callevik.legacy.models.common.SplitIoFeatureKey
import com.callevik.legacy.models.refund.RefundRequest
import com.callevik.legacy.network.utilities.networking.suspendingNetworkCall
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.network.utilities.transport.LocalizedHostProvider
import com.callevik.legacy.network.utilities.transport.ResultStatus
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.featureFlagEnabled
import com.callevik.shared.utilities.getTweaks
import com.callevik.shared.utilities.logAnalyticsEvent
import com.callevik.shared.utilities.logAnalyticsScreen
import com.callevik.shared.utilities.openUrlInChromeCustomTab
import com.callevik.shared.utilities.ScreenBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import com.callevik.features.attendee.tickets.domain.models.Reason
import com.callevik.features.attendee.tickets.domain.models.RefundMethod

/* RefundFormFragment
* Shows a refund request form for an order, or cancels a free order.
*/
@AndroidEntryPoint(CommonFragment::class)
class RefundFormFragment : Hilt_RefundFormFragment<RefundFormFragmentBinding>() {

    /**
     * Its key matches the "orderId" extra that screenBuilder puts, and it is shown read-only in
     * the order number field.
     */
    @InstanceState("orderId")
    lateinit var orderId: String

    /**
     * Its key matches the "eventId" extra from screenBuilder, and it goes into both request params
     * and every analytics event here.
     */
    @InstanceState("eventId")
    lateinit var eventId: String

    /**
     * Indicates whether this [RefundFormFragment] is used to refund a paid Order or a free Order.
     */
    var free: Boolean = false
        /**
         * Assigned only in onResume from the PARAM_FREE argument, so it stays false until the
         * fragment has resumed once.
         */
        private set

    @Inject
    lateinit var refundOrder: RefundOrder

    @Inject
    lateinit var cancelFreeOrder: CancelFreeOrder

    /**
     * Runs the cancel or refund use case off the fragment's own coroutine, and sendRefundRequest
     * waits for it with await.
     */
    @Inject
    @IoScope lateinit var ioScope: CoroutineScope

    /**
     * Converts the spinner's selected serialized string back into a RefundMethod by comparing it
     * with each value's serialized name.
     */
    private fun getRefundMethod(): RefundRequest.RefundMethod? {

        if (getRefundMethodsEnabled().not()) {
            return null
        }

        return binding?.refundMethod?.selected?.let { serializedReplyMethod ->
            RefundRequest.RefundMethod.values()
                .find { it.getSerializedName() == serializedReplyMethod }
                ?: run {
                    // An unmatched selection is only logged at info level and becomes null. The
                    // request therefore goes out with the original-payment method instead of
                    // failing validation.
                    ELog.i(
                        "Failed to deserialize $serializedReplyMethod as instance of ${
                            RefundRequest.RefundMethod.values().firstOrNull()?.javaClass?.name
                        }"
                    )
                    null
                }
        }
    }

    /**
     * A null or empty list hides the method picker. A null list returns before the banner and
     * footer are touched, so they keep their previous visibility.
     */
    private fun displayRefundMethods(availableMethods: List<RefundRequest.RefundMethod>?) {
        binding?.let { binding ->
            binding.refundMethodWrapper.isVisible = availableMethods.isNullOrEmpty().not()
            (availableMethods ?: return)
                .mapNotNull { refundMethod -> refundMethod.getSerializedName() }
                .let(binding.refundMethod::showOnly)
            // For example, a list of ORIGINAL_PAYMENT and ATTENDEE_ACCOUNT_CREDIT shows both the
            // credits banner and the legal footer, while ORIGINAL_PAYMENT alone hides both.
            availableMethods.shouldShowRefundMethodsBanner().also { shouldShowBanner ->
                binding.creditsInfoBanner.isVisible = shouldShowBanner
                binding.legalFooter.isVisible = shouldShowBanner
            }
        }
    }

    /**
     * Checked both before loading methods and when reading the selection, so the picker and the
     * request stay consistent if the flag is off.
     */
    private fun getRefundMethodsEnabled(): Boolean =
        featureFlagEnabled(SplitIoFeatureKey.LAUNCH_REFUND_METHODS_ATTENDEE_ANDROID)

    /**
     * Returns null whenever any field is invalid. The form is built only after validate has
     * flagged every bad field.
     */
    @VisibleForTesting
    private fun getForm(): RefundForm? = binding?.run {
        when {
            validate() -> RefundForm(
                name = name.text.toString(),
                email = email.text.toString(),
                reason = getRefundRequestReason(refundReason.getSelected()),
                refundMethod = getRefundMethod(),
                message = message.text?.toString()
            )
            else -> null
        }
    }

    /**
     * All setup happens only when a context is attached. Without one the binding is returned with
     * no listeners, no toolbar and no prefilled fields.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RefundFormFragmentBinding = RefundFormFragmentBinding.inflate(inflater, container, false)
        .also { binding ->
            context?.let { context ->
                binding.orderNumber.setText(orderId)
                // The help link passes the translate tweak to openUrl, which fills in the host
                // suffix and language of the link template.
                binding.creditsHelpLink.setOnClickListener {
                    context
                        .getTweaks()[translateAttendeeCreditsUrl]
                        .isEnabled
                        .let { shouldTranslate ->
                            openUrl(
                                "https://www.callevik%s/support/articleredirect?anum=41708&lg=%s",
                                shouldTranslate
                            )
                        }
                }
                binding.sendButton.setOnClickListener { submitForm() }
                setToolbar(binding.toolbar)
                setActionBarTitle(R.string.my_events_refund_request_title)
                // The email and name are prefilled only when a current profile exists. Otherwise
                // the fields stay empty for the user to type.
                UserProfileSync.currentProfile(requireActivity())
                    ?.also { userProfile ->
                        binding.email.setText(
                            userProfile.email
                        )
                        binding.name.setText(userProfile.displayName)
                    }

                // These watchers clear a field's error as soon as it is edited, so errors set by
                // validate do not linger after a correction.
                binding.name.setTextWatcher()
                binding.email.setTextWatcher()
                binding.message.setTextWatcher()
                binding.refundReason.setSpinnerWatcher()
            }
        }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, and the refund methods are refetched each time as well.
        // Returning to the screen therefore shows the loading state again when the flag is on.
        free = requireArguments().getBoolean(PARAM_FREE)

        fetchRefundMethods()
    }

    override fun onStart() {
        super.onStart()
        logAnalyticsScreen("RefundRequest")
    }

    override fun onBackPressed() {
        logRequestCancelled()
        super.onBackPressed()
    }

    override fun onUpPressed() {
        logRequestCancelled()
        super.onUpPressed()
    }

    /**
     * Hides the picker, then either shows content straight away when the flag is off, or loads the
     * methods and shows content or a retryable error.
     */
    private fun fetchRefundMethods() = launch {
        binding?.apply {
            // Initially we will set this as gone until we receive the response from the backend
            refundMethodWrapper.isGone = true
            if (getRefundMethodsEnabled().not()) {
                stateLayout.showContentState()
                return@launch
            }
            stateLayout.showLoadingState()
            try {
                // A null call is turned into a RuntimeException. Only ConnectionException is
                // caught below, so this case is not handled by the error state.
                val refundMethodsCall = AttendeeComponent.component
                    .orderService
                    .getRefundMethodsForOrder(orderId)
                    ?: throw RuntimeException(
                        "PaginatedCall<${RefundRequest.RefundMethod::class.java.simpleName}> is null. Did you to mock it properly?"
                    )
                val refundMethods = suspendingNetworkCall { refundMethodsCall.execute() }
                    .list
                displayRefundMethods(refundMethods)
                stateLayout.showContentState()
            } catch (e: ConnectionException) {
                // Only malformed-response failures are logged. Every ConnectionException, whatever
                // its status, shows the error state with reload as the retry.
                if (e.status == ResultStatus.JSON_ISSUE) {
                    ELog.e("Wrong refund methods response", e)
                }
                stateLayout.showErrorState { reload() }
            }
        }
    }

    /**
     * Retry entry point for the error state; it repeats the whole load, including the flag check.
     */
    fun reload() {
        fetchRefundMethods()
    }

    /**
     * True only for a non-empty list that contains ATTENDEE_ACCOUNT_CREDIT; null or empty gives
     * false.
     */
    @VisibleForTesting
    private fun List<RefundRequest.RefundMethod>?.shouldShowRefundMethodsBanner(): Boolean =
        this?.nullIfNullOrEmpty()
            ?.contains(RefundRequest.RefundMethod.ATTENDEE_ACCOUNT_CREDIT) == true

    @VisibleForTesting
    private fun sendRefundRequest(refundForm: RefundForm) = launch {
        try {
            refundForm.reason.also { reason ->
                val request = ioScope.async {
                    if (free) {
                        cancelFreeOrder.cancel(
                            CancelFreeOrderParams(
                                eventId = eventId,
                                orderId = orderId
                            )
                        )
                    } else {
                        refundOrder.refund(
                            RefundOrderParams(
                                eventId = eventId,
                                orderId = orderId,
                                name = refundForm.name,
                                email = refundForm.email,
                                message = refundForm.message.orEmpty(),
                                reasonId = reason.toDomain(),
                                refundMethod = refundForm.refundMethod.toDomain()
                            )
                        )
                    }
                }
                // Logged as soon as the background work starts, before its result is known. A
                // failed request therefore produces both this event and a failure event.
                logAnalyticsEvent(
                    AnalyticsAction.REFUND_REQUEST_SEND,
                    reason.getSerializedName(),
                    eventId
                )
                // An Either.Left result counts as an error with no exception, which leads to the
                // unknown-error label and a generic network error view.
                if (request.await() is Either.Left) {
                    requestRefundCompleteError(null)
                    return@launch
                }
            }
            // Reached only once the background request has succeeded; a failed result or a
            // ConnectionException from it reaches requestRefundCompleteError instead.
            requestRefundComplete()
        } catch (e: ConnectionException) {
            // Only argument errors are logged. Every ConnectionException still goes to the error
            // handler with its code.
            if (e.errorCode === ConnectionException.ErrorCode.ARGUMENTS_ERROR) {
                ELog.e("Refund Argument Error", e)
            }
            requestRefundCompleteError(e)
        }
    }

    @VisibleForTesting
    internal fun requestRefundComplete() {
        // Set before leaving the screen so that the instance-state flag records that a request was
        // made.
        refundRequestSent = true
        goBack()
    }

    /**
     * Saved through InstanceState so the sent status survives recreation. It is set on both
     * success and failure.
     */
    @VisibleForTesting
    @InstanceState
    private var refundRequestSent: Boolean = false

    @VisibleForTesting
    internal fun requestRefundCompleteError(exception: ConnectionException?) {
        // Set before the binding check, so the flag changes even when no view is left to show the
        // error.
        refundRequestSent = true

        val binding = binding ?: return

        var errorMessage: String? = null
        var eventLabel: String? = null
        // Only two error codes get a specific message. For example,
        // EXISTING_REFUND_REQUEST_FOR_ORDER shows the "already requested" text with a cross icon
        // and is labelled REFUND_REQUEST_ALREADY_EXISTS.
        if (exception != null) {
            if (exception.errorCode === ConnectionException.ErrorCode.EXISTING_REFUND_REQUEST_FOR_ORDER) {
                errorMessage =
                    getString(R.string.refund_request_error_existing_refund_request_for_order)
                eventLabel = AnalyticsLabel.REFUND_REQUEST_ALREADY_EXISTS.value
            }
            if (exception.errorCode === ConnectionException.ErrorCode.EVENT_DOES_NOT_ALLOW_REFUND_REQUESTS) {
                errorMessage =
                    getString(R.string.refund_request_error_event_does_not_allow_refund_request)
                eventLabel = AnalyticsLabel.REFUND_REQUEST_NOT_ALLOWED.value
            }
        }
        // A null exception, or any other code, falls back to the unknown-error label.
        if (eventLabel == null) {
            eventLabel = AnalyticsLabel.REFUND_REQUEST_UNKNOWN_ERROR.value
        }

        if (errorMessage != null) {
            binding.stateLayout.showErrorState(R.drawable.ic_cross_48dp, errorMessage, null)
        } else {
            // The generic network error offers submitForm as its retry, which validates the
            // current fields again before resending.
            binding.stateLayout
                .showNetworkError(
                    exception
                ) { submitForm() }
        }

        logAnalyticsEvent(
            AnalyticsAction.REFUND_REQUEST_FAILED,
            eventLabel, eventId
        )
    }

    /**
     * Stops quietly if the view is gone or the form is invalid. Loading is shown before the
     * request starts, and the result handlers later replace it.
     */
    private fun submitForm() {
        val binding = binding ?: return
        val form = getForm() ?: return
        binding.stateLayout.showLoadingState()
        sendRefundRequest(form)
    }

    @VisibleForTesting
    private fun validate(): Boolean {
        var valid = true

        val binding = binding ?: return false

        if (TextUtils.isEmpty(binding.message.text)) {
            displayError(binding.message, R.string.contact_organizer_enter_message)
            valid = false
        }

        // Any spinner item not mapped below becomes UNKNOWN, which is treated as no reason chosen.
        if (getRefundRequestReason(binding.refundReason.getSelected()) === RefundRequest.RefundRequestReason.UNKNOWN) {
            displayError(binding.refundReason, R.string.contact_organizer_refund_select_refund_reason)
            valid = false
        }

        // The email text is put into a string template, so a null text is checked as the literal
        // text "null".
        if (!"${binding.email.text}".validateEmail()) {
            displayError(binding.email, R.string.contact_organizer_enter_valid_email)
            valid = false
        }

        if (TextUtils.isEmpty(binding.name.text)) {
            displayError(binding.name, R.string.contact_organizer_enter_your_name)
            valid = false
        }

        return valid
    }

    /**
     * Only ten reasons can be picked from the form. The other enum values, such as
     * EVENT_POSTPONED, never come from this screen.
     */
    private fun getRefundRequestReason(resourceId: Int): RefundRequest.RefundRequestReason = when (resourceId) {
        R.id.no_longer_able_to_attend -> RefundRequest.RefundRequestReason.NO_LONGER_ABLE_TO_ATTEND
        R.id.event_cancelled -> RefundRequest.RefundRequestReason.EVENT_CANCELLED
        R.id.event_not_as_described -> RefundRequest.RefundRequestReason.EVENT_NOT_AS_DESCRIBED
        R.id.dissatisfied_with_event -> RefundRequest.RefundRequestReason.DISSATISFIED_WITH_EVENT
        R.id.purchased_the_wrong_ticket -> RefundRequest.RefundRequestReason.PURCHASED_THE_WRONG_TICKET
        R.id.forgot_to_use_discount_or_promo_code -> RefundRequest.RefundRequestReason.FORGOT_DISCOUNT
        R.id.duplicate_order -> RefundRequest.RefundRequestReason.ORDER_DUPLICATED
        R.id.ticket_price_or_taxes_changed -> RefundRequest.RefundRequestReason.TICKET_PRICE_OR_TAXES_CHANGED
        R.id.covid19_cancelled -> RefundRequest.RefundRequestReason.COVID_19
        R.id.other_reason_not_listed -> RefundRequest.RefundRequestReason.OTHER_REASON
        else -> RefundRequest.RefundRequestReason.UNKNOWN
    }

    /**
     * Added once in createBinding; each text change clears the error with a null message.
     */
    private fun LabeledEditText.setTextWatcher() {
        addAfterTextChangedListener { setError(null as CharSequence?) }
    }

    /**
     * Replaces the spinner's single selection listener rather than adding to it.
     */
    private fun LabeledSpinner.setSpinnerWatcher() {
        itemSelectedListener = { setError(null as CharSequence?) }
    }

    /**
     * Sets the error message on the given field, then asks the scroll view to bring the email
     * field into view.
     */
    private fun displayError(target: LabeledEditText, @StringRes error: Int) {
        val binding = binding ?: return
        target.setError(error)
        val email = binding.email
        binding.scrollView.requestChildFocus(email, email)
    }

    private fun logRequestCancelled() {
        if (refundRequestSent) {
            logAnalyticsEvent(AnalyticsAction.REFUND_REQUEST_CANCELED, eventId)
        }
    }

    /**
     * When translation is off, the host suffix is ".com" and the language is empty. Otherwise both
     * come from the default locale.
     */
    private fun openUrl(templateUrl: String, shouldTranslate: Boolean) {
        val tld = if (shouldTranslate) LocalizedHostProvider.getDefaultLocaleTLD() else ".com"
        val locale = if (shouldTranslate) LocalizedHostProvider.getDefaultLocaleLanguage() else ""
        val url = String.format(templateUrl, tld, locale)
        // Nothing opens when the fragment is not attached to an activity.
        activity?.let {
            openUrlInChromeCustomTab(it, url, tryMultiWindow = false)
        }
    }

    /**
     * PARAM_FREE is shared by screenBuilder, which writes it, and onResume, which reads it.
     */
    companion object {
        private const val PARAM_FREE: String = "free"

        /**
         * The extras' keys match the names used in the InstanceState annotations on orderId and
         * eventId.
         */
        fun screenBuilder(
            analyticsCategory: AnalyticsCategory,
            eventId: String,
            orderId: String,
            free: Boolean
        ): ScreenBuilder =
            ScreenBuilder(RefundFormFragment::class.java)
                .setAnalyticsCategory(analyticsCategory)
                .putExtra("orderId", orderId)
                .putExtra("eventId", eventId)
                .putExtra(PARAM_FREE, free)
    }
}

/**
 * The when has no else branch, so adding a value to RefundRequestReason stops compilation until it
 * is mapped here. UNKNOWN maps through but cannot arrive from a validated form.
 */
private fun RefundRequest.RefundRequestReason.toDomain(): Reason =
    when (this) {
        RefundRequest.RefundRequestReason.UNKNOWN -> Reason.UNKNOWN
        RefundRequest.RefundRequestReason.EVENT_CANCELLED -> Reason.EVENT_CANCELLED
        RefundRequest.RefundRequestReason.EVENT_POSTPONED -> Reason.EVENT_POSTPONED
        RefundRequest.RefundRequestReason.ORDER_DUPLICATED -> Reason.DUPLICATE_ORDER
        RefundRequest.RefundRequestReason.EVENT_NOT_AS_DESCRIBED -> Reason.EVENT_NOT_AS_DESCRIBED
        RefundRequest.RefundRequestReason.NO_LONGER_ABLE_TO_ATTEND -> Reason.NO_LONGER_ABLE_TO_ATTEND
        RefundRequest.RefundRequestReason.TICKET_PRICE_OR_TAXES_CHANGED -> Reason.TICKET_PRICE_OR_TAXES_CHANGED
        RefundRequest.RefundRequestReason.DISSATISFIED_WITH_EVENT -> Reason.DISSATISFIED_WITH_EVENT
        RefundRequest.RefundRequestReason.REQUEST_NOT_WITHIN_EVENT_REFUND_POLICY -> Reason.REQUEST_NOT_WITHIN_EVENT_REFUND_POLICY
        RefundRequest.RefundRequestReason.COVID_19 -> Reason.COVID_19
        RefundRequest.RefundRequestReason.REFUNDED_OFFLINE -> Reason.REFUNDED_OFFLINE
        RefundRequest.RefundRequestReason.PURCHASED_THE_WRONG_TICKET -> Reason.PURCHASED_THE_WRONG_TICKET
        RefundRequest.RefundRequestReason.ALTERNATE_RESOLUTION_OFFERED -> Reason.ALTERNATE_RESOLUTION_OFFERED
        RefundRequest.RefundRequestReason.REQUEST_INACCURATE -> Reason.REQUEST_INACCURATE
        RefundRequest.RefundRequestReason.FORGOT_DISCOUNT -> Reason.FORGOT_TO_USE_DISCOUNT_OR_PROMO_CODE
        RefundRequest.RefundRequestReason.OTHER_REASON -> Reason.OTHER_REASON_NOT_LISTED
    }

/**
 * A missing method, from the flag being off or an unmatched selection, is sent as ORIGINAL, the
 * same as an explicit original-payment choice.
 */
private fun RefundRequest.RefundMethod?.toDomain(): RefundMethod =
    when (this) {
        null, RefundRequest.RefundMethod.ORIGINAL_PAYMENT -> RefundMethod.ORIGINAL
        RefundRequest.RefundMethod.ATTENDEE_ACCOUNT_CREDIT -> RefundMethod.CREDIT
        RefundRequest.RefundMethod.DONATION -> RefundMethod.DONATION
    }
