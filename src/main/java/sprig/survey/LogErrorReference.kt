/*
 * Forwards each Throwable to the given controller's logError.
 */
package sprig.survey

internal class LogErrorReference(
  private val receiver: SprigController,
) : (Throwable) -> Unit {
  override fun invoke(p0: Throwable) {
    receiver.logError(p0)
  }
}
