/*
 * Hands the height and the surveyLayouts entry for surveyId to the current sheet, if there is one.
 */
package sprig.survey

internal class SurveyHeightNotifier(
  private val height: Int,
  private val surveyId: Int,
) : () -> Unit {
  override fun invoke() {
    SprigController.surveySheet?.onSurveyHeightReceived(height, SprigController.surveyLayouts.get(surveyId))
  }
}
