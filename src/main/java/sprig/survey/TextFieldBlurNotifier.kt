/*
 * Tells the current survey sheet, if any, that a text field lost focus.
 */
package sprig.survey

internal object TextFieldBlurNotifier : () -> Unit {
  override fun invoke() {
    SprigController.surveySheet?.onTextFieldBlurred()
  }
}
