/*
 * Hands a stored JavaScript string and optional callback to the controller's web view.
 */
package sprig.survey

internal class ExecuteJavascriptAction(
  private val javascript: String,
  private val callback: ((String) -> Void)?,
) : () -> Unit {
  override fun invoke() {
    SprigController.webView.executeJavascript(javascript, callback)
  }
}
