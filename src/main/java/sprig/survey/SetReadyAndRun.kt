/*
 * Sets forcePresent, then runs the controller's resetRunnable directly, not through the handler.
 */
package sprig.survey

internal object SetReadyAndRun : () -> Unit {
  override fun invoke() {
    SprigController.forcePresent = true
    SprigController.resetRunnable.run()
  }
}
