/*
 * Lets an attendee ask for a refund on one order. createBinding fills the order number and the
 * profile's name and email, wires the send and help-link buttons, and clears field errors on edit.
 * On each resume, fetchRefundMethods asks the order service for the order's refund methods when
 * the feature flag is on, shows them, and toggles the credits banner and legal footer. A send goes
 * through submitForm, form (which validates), and sendRefundRequest, then ends in
 * requestRefundComplete or requestRefundCompleteError. refundRequestSent is kept in instance state
 * and decides whether leaving the screen logs a cancel event.
 */
package com.callevik.attendee.refund

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.callevik.attendee.R
import com.callevik.attendee.common.components.AttendeeComponent
import com.callevik.attendee.databinding.RefundFormFragmentBinding
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.analytics.GALabel
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.InstanceState
import com.callevik.common.utilities.nullIfNullOrEmpty
import com.callevik.common.utilities.serializedName
import com.callevik.common.utilities.validateEmail
import com.callevik.components.kotlin.addAfterTextChangedListener
import com.callevik.components.ui.LabeledEditText
import com.callevik.components.ui.LabeledSpinner
import com.callevik.models.common.SplitIoFeatureKey
import com.callevik.models.refund.RefundRequest.RefundMethod
import com.callevik.models.refund.RefundRequest.RefundRequestReason
import com.callevik.network.utilities.networking.suspendingNetworkCall
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.network.utilities.transport.LocalizedHostProvider
import com.callevik.network.utilities.transport.ResultStatus
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.Tweak
import com.callevik.shared.utilities.featureFlagEnabled
import com.callevik.shared.utilities.logGAEvent
import com.callevik.shared.utilities.logGAScreen
import com.callevik.shared.utilities.openUrlInChromeCustomTab

/**
 * The two %s slots are filled in order: the first is the text after "callevik", the second is
 * the lg value.
 */
const val CREDITS_INFO_URL = "https://www.callevik%s/support/articleredirect?anum=41708&lg=%s"
const val EVENT_ID_KEY = "eventId"
const val ORDER_ID_KEY = "orderId"

/**
 * Fragment to request a refund for a given order
 */
class RefundFormFragment : CommonFragment<RefundFormFragmentBinding>() {

  /**
   * Read under the same keys that screenBuilder puts into the extras.
   */
  @InstanceState("orderId")
  lateinit var orderId: String

  @InstanceState("eventId")
  lateinit var eventId: String

  /**
   * Both completion handlers set this to true, on success and on failure. It is restored after
   * recreation and read by logRequestCancelled.
   */
  @InstanceState
  var refundRequestSent = false

  /**
   * The flag is read again on every access, so a change applies to the next fetch or the next form
   * build.
   */
  private val refundMethodsEnabled: Boolean
    get() = featureFlagEnabled(SplitIoFeatureKey.LAUNCH_REFUND_METHODS_ATTENDEE_ANDROID)

  /**
   * Every read runs validate, which also marks failing fields. It returns null when the view is
   * gone or any field fails, so a submit should read it only once.
   */
  private val form: RefundForm?
    get() {
      val binding = binding ?: return null
      if(validate()) {
        return RefundForm(
          name = binding.name.text.toString(),
          email = binding.email.text.toString(),
          reason = getRefundRequestReason(binding.refundReason.selected),
          refundMethod = refundMethod,
          message = binding.message.text?.toString(),
        )
      }
      return null
    }

  /**
   * When the fragment has no context, all setup is skipped and a bare binding is returned.
   */
  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?):
      RefundFormFragmentBinding {
    val binding = RefundFormFragmentBinding.inflate(inflater, container, false)
    context?.let { context ->
      binding.orderNumber.text = orderId

      binding.creditsHelpLink.setOnClickListener {
        // openUrl fills this template's two %s slots. The translate tweak decides whether they get
        // the locale values or the fixed defaults.
        openUrl(
          "https://www.helpdesk%s.example/support/articleredirect?anum=41708&lg=%s",
          shouldTranslate = Tweak.TRANSLATE_ATTENDEE_CREDITS_URL.enabled(context)
        )
      }

      binding.sendButton.setOnClickListener {
        submitForm()
      }

      setToolbar(binding.toolbar)
      setActionBarTitle(R.string.my_events_refund_request_title)

      // Prefills name and email from the current profile when one exists. The text watchers are
      // attached only after this, so prefilling does not trigger them.
      UserProfileSync.currentProfile(requireActivity())?.let { profile ->
        binding.email.setText(profile.email)
        binding.name.setText(profile.displayName)
      }

      setTextWatcher(binding.name)
      setTextWatcher(binding.email)
      setTextWatcher(binding.message)
      setSpinnerWatcher(binding.refundReason)
    }
    return binding
  }

  /**
   * Refund methods are fetched again on every resume, not only on the first.
   */
  override fun onResume() {
    super.onResume()
    fetchRefundMethods()
  }

  override fun onStart() {
    super.onStart()
    logGAScreen("RefundRequest")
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
   * Hides the method picker first, so an earlier list is not left showing. With the flag off, it
   * goes straight to the content state. Otherwise it shows loading and fetches the methods. On a
   * ConnectionException it logs JSON issues and shows an error state whose retry calls reload.
   */
  private fun fetchRefundMethods() = launch {
    val binding = this@RefundFormFragment.binding ?: return@launch
    binding.refundMethodWrapper.isVisible = false
    if (!refundMethodsEnabled) {
      binding.stateLayout.showContentState()
      return@launch
    }
    binding.stateLayout.showLoadingState()
    try {
      // A null call becomes a RuntimeException, which falls outside the ConnectionException catch.
      val call = AttendeeComponent.component.orderService
        .getRefundMethodsForOrder(orderId)
        ?: throw RuntimeException("PaginatedCall<${RefundMethod::class.java.simpleName}> is null. Did you to mock it properly?")
      val response = suspendingNetworkCall { call.execute() }
      displayRefundMethods(response.content)
      binding.stateLayout.showContentState()
    } catch (exception: ConnectionException) {
      if (exception.status == ResultStatus.JSON_ISSUE) {
        ELog.e("Wrong refund methods response", exception)
      }
      binding.stateLayout.showErrorState {
        reload()
      }
    }
  }

  /**
   * Public entry point for the error-state retry; it simply fetches again.
   */
  @Suppress("MemberVisibilityCanBePrivate") // Private fun triggers Lint inspection
  fun reload() {
    fetchRefundMethods()
  }

  /**
   * A null list hides the picker and leaves the banner and footer untouched. An empty list hides
   * the picker and also hides the banner and footer. Only methods with a serialized name are
   * offered. A list containing ATTENDEE_ACCOUNT_CREDIT shows the picker, the credits banner and
   * the legal footer.
   */
  private fun displayRefundMethods(availableMethods: List<RefundMethod>?) {
    val binding = binding ?: return
    binding.refundMethodWrapper.isVisible = !availableMethods.isNullOrEmpty()
    if (availableMethods == null) return
    binding.refundMethod.showOnly(availableMethods.mapNotNull { it.serializedName })
    val shouldShowRefundMethodsBanner = availableMethods.shouldShowRefundMethodsBanner()
    binding.creditsInfoBanner.isVisible = shouldShowRefundMethodsBanner
    binding.legalFooter.isVisible = shouldShowRefundMethodsBanner
  }

  /**
   * True only when the list holds ATTENDEE_ACCOUNT_CREDIT; null and empty lists give false.
   */
  private fun List<RefundMethod>?.shouldShowRefundMethodsBanner(): Boolean {
    return this?.nullIfNullOrEmpty()?.any { it == RefundMethod.ATTENDEE_ACCOUNT_CREDIT } == true
  }

  /**
   * Sends the request, passing an empty string in place of a null message. Success logs the send
   * with the reason and the event id, then closes the screen. A ConnectionException is logged
   * first if it is an argument error, then passed to requestRefundCompleteError. The reason's
   * serializedName is asserted non-null, so a reason without one throws before any call.
   */
  private fun sendRefundRequest(refundForm: RefundForm) = launch {

    try {
      val reason = refundForm.reason.serializedName!!
      val call = AttendeeComponent.component
        .refundsService
        .requestRefund(
          refundForm.name,
          refundForm.email,
          refundForm.message ?: "",
          orderId,
          reason,
          refundForm.refundMethod
        )
        ?: throw RuntimeException("SimpleCall<Unit> is null. Did you mock it properly? ")
      suspendingNetworkCall { call.execute() }
      logGAEvent(GAAction.REFUND_REQUEST_SEND, reason, eventId)
      requestRefundComplete()
    } catch (exception: ConnectionException) {
      if (exception.errorCode == ConnectionException.ErrorCode.ARGUMENTS_ERROR) {
        ELog.e("Refund Argument Error", exception)
      }
      requestRefundCompleteError(exception)
    }

  }

  @Suppress("MemberVisibilityCanBePrivate") // Private fun triggers Lint inspection
  internal fun requestRefundComplete() {
    refundRequestSent = true
    goBack()
  }

  @Suppress("MemberVisibilityCanBePrivate") // Private fun triggers Lint inspection
  internal fun requestRefundCompleteError(exception: ConnectionException?) {
    refundRequestSent = true

    val binding = binding ?: return

    var errorMessage: String? = null
    var gaErrorMessage: String? = null

    exception?.let {
      if (it.errorCode == ConnectionException.ErrorCode.EXISTING_REFUND_REQUEST_FOR_ORDER) {
        errorMessage =
            getString(R.string.refund_request_error_existing_refund_request_for_order)
        gaErrorMessage = GALabel.REFUND_REQUEST_ALREADY_EXISTS.value
      }
      if (it.errorCode == ConnectionException.ErrorCode.EVENT_DOES_NOT_ALLOW_REFUND_REQUESTS) {
        errorMessage =
            getString(R.string.refund_request_error_event_does_not_allow_refund_request)
        gaErrorMessage = GALabel.REFUND_REQUEST_NOT_ALLOWED.value
      }
    }

    // Unmatched codes and a null exception fall back to the unknown-error label.
    if (gaErrorMessage == null) {
      gaErrorMessage = GALabel.REFUND_REQUEST_UNKNOWN_ERROR.value
    }

    if (errorMessage != null) {
      binding.stateLayout.showErrorState(
          R.drawable.ic_cross_48dp,
          errorMessage!!,
          null)
    } else {
      // generic network error that can be retried
      binding.stateLayout.showNetworkError(exception) { submitForm() }
    }

    logGAEvent(GAAction.REFUND_REQUEST_FAILED, gaErrorMessage, eventId)

  }

  /**
   * Reading form runs validation. Only a valid form switches to loading and starts the request; an
   * invalid one leaves the field errors on screen.
   */
  private fun submitForm() {
    val binding = binding ?: return
    form
        ?.also { binding.stateLayout.showLoadingState() }
        ?.also { sendRefundRequest(it) }
  }

  /**
   * Checks every field instead of stopping at the first failure, so all bad fields are marked at
   * once. The message is required, the reason must map to a known value, the email must pass
   * validateEmail, and the name must not be empty.
   */
  private fun validate(): Boolean {
    val binding = binding ?: return false
    var result = true

    // Check the validity of each form field and highlight the one(s) that have failed
    if (TextUtils.isEmpty(binding.message.text)) {
      result = false
      displayError(binding.message, R.string.contact_organizer_enter_message)
    }

    // An unselected spinner and an id missing from the mapping both give UNKNOWN, so both fail
    // here.
    if (getRefundRequestReason(binding.refundReason.selected) ==
        RefundRequestReason.UNKNOWN) {
      result = false
      displayError(
          binding.refundReason,
          R.string.contact_organizer_refund_select_refund_reason)
    }

    if (!validateEmail(binding.email.text.toString())) {
      result = false
      displayError(binding.email, R.string.contact_organizer_enter_valid_email)
    }

    if (TextUtils.isEmpty(binding.name.text)) {
      result = false
      displayError(binding.name, R.string.contact_organizer_enter_your_name)
    }

    return result
  }

  /**
   * Maps the spinner's selected view id to a reason. Any other id gives UNKNOWN, which validate
   * rejects.
   */
  private fun getRefundRequestReason(selectedId: Int): RefundRequestReason {
    return when (selectedId) {
      R.id.duplicate_order -> RefundRequestReason.ORDER_DUPLICATED
      R.id.forgot_to_use_discount_or_promo_code -> RefundRequestReason.FORGOT_DISCOUNT
      R.id.event_postponed -> RefundRequestReason.EVENT_POSTPONED
      R.id.no_longer_able_to_attend -> RefundRequestReason.NO_LONGER_ABLE_TO_ATTEND
      R.id.ticket_price_or_taxes_changed -> RefundRequestReason.TICKET_PRICE_OR_TAXES_CHANGED
      R.id.purchased_the_wrong_ticket -> RefundRequestReason.PURCHASED_THE_WRONG_TICKET
      R.id.event_not_as_described -> RefundRequestReason.EVENT_NOT_AS_DESCRIBED
      R.id.event_cancelled -> RefundRequestReason.EVENT_CANCELLED
      R.id.dissatisfied_with_event -> RefundRequestReason.DISSATISFIED_WITH_EVENT
      R.id.covid19_cancelled -> RefundRequestReason.COVID_19
      R.id.other_reason_not_listed -> RefundRequestReason.OTHER_REASON
      else -> RefundRequestReason.UNKNOWN
    }
  }

  /**
   * Clears the field's error as soon as its text changes.
   */
  private fun setTextWatcher(editText: LabeledEditText) {
    editText.addAfterTextChangedListener { editText.error = null }
  }

  /**
   * Clears the spinner's error as soon as a new item is selected.
   */
  private fun setSpinnerWatcher(spinner: LabeledSpinner) {
    spinner.setItemSelectedListener { spinner.error = null }
  }

  /**
   * error is a string resource id, as passed from validate.
   */
  private fun displayError(target: LabeledEditText, error: Int) {
    val binding = binding ?: return
    target.error = error
    binding.scrollView.requestChildFocus(binding.email, binding.email)
  }

  private fun logRequestCancelled() {
    if (refundRequestSent) {
      logGAEvent(GAAction.REFUND_REQUEST_CANCELED, eventId)
    }
  }

  private val refundMethod: RefundMethod?
    /**
     * @return Selected refund method, or `null` if refund methods are disabled,
     * none is selected or the selection matches no known refund method.
     */
    get() {
      if (!refundMethodsEnabled) return null
      val binding = binding ?: return null
      val selectedRefundMethod = binding.refundMethod?.selected ?: return null
      // An unmatched selection is logged at info level, together with the enum's class name,
      // before null is returned.
      return RefundMethod.values().firstOrNull { it.serializedName == selectedRefundMethod }
          .also { if (it == null) ELog.i("Failed to deserialize $selectedRefundMethod as instance of ${RefundMethod.values().firstOrNull()?.javaClass?.name}") }
    }

  /**
   * Fills the template's two %s slots in order. With translation on, they get the locale TLD and
   * language; with it off, the first slot becomes ".com" and the language is left empty. Nothing
   * opens when the fragment has no activity.
   */
  private fun openUrl(templateUrl: String, shouldTranslate: Boolean = true) {
    val hostname = if (shouldTranslate) LocalizedHostProvider.getDefaultLocaleTLD() else ".com"
    val language = if (shouldTranslate) LocalizedHostProvider.getDefaultLocaleLanguage() else ""
    val url = String.format(templateUrl, hostname, language)
    activity?.openUrlInChromeCustomTab(url, true)
  }

  companion object {
    /**
     * Builds the form screen with the caller's GA category and the two ids, under the keys the
     * InstanceState fields read.
     */
    fun screenBuilder(
      gaCategory: GACategory,
      eventId: String,
      orderId: String
    ): ScreenBuilder {
      return ScreenBuilder(RefundFormFragment::class.java).apply {
        setGaCategory(gaCategory)
        putExtra("orderId", orderId)
        putExtra("eventId", eventId)
      }
    }
  }
}
