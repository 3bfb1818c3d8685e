/*
 * Holds the callbacks for closing the checkout, new URLs, order success and order cancellation,
 * and exposes the close callback as onBackToCheckout.
 */
package com.callevik.integrations.checkout

class CheckoutOrderResultListener(
  onCloseClicked: () -> Unit,
  onNewUrlReceived: (url: String, orderToken: String) -> Unit,
  val onOrderSuccess: (url: String, orderToken: String?) -> Unit,
  val onOrderCancelled: (orderToken: String) -> Unit,
) {
  val onBackToCheckout: () -> Unit = onCloseClicked
  private val onTriggerNewUrl: (url: String, orderToken: String) -> Unit = onNewUrlReceived
}
