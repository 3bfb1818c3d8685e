/*
 * Stores whether activity matching is required and clears registered events when it is not. It
 * then drains the queued JavaScript through the controller and finally reports SDK_READY with the
 * data.
 */
package sprig.survey

internal class SdkReadyHandler(
  private val data: String?,
) : (Boolean) -> Unit {
  override fun invoke(p0: Boolean) {
    SprigController.activityMatchRequired = p0

    if (p0.not()) {
      EventRegistry.clearRegisteredEvents()
    }

    while (SprigController.pendingJavascript.isNotEmpty()) {
      SprigController.pendingJavascript.poll()?.let { SprigController.executeJavascript(it) }
    }

    SprigController.onEvent("SDK_READY", data)
  }
}
