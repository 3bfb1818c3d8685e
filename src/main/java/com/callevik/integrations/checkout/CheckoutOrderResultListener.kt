package com.callevik.integrations.checkout

/**
 * Callbacks for checkout outcomes. All except onBackToCheckout receive the order token.
 */
class CheckoutOrderResultListener(
  val onBackToCheckout: () -> Unit,
  private val onTriggerNewUrl: (url: String, orderToken: String) -> Unit,
  val onOrderSuccess: (url: String, orderToken: String) -> Unit,
  val onOrderCancelled: (orderToken: String) -> Unit,
)
