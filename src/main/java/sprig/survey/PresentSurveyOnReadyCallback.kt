/*
 * Presents the survey when the state is READY, then passes every state to the optional callback.
 */
package sprig.survey

import com.userleap.SurveyState

internal class PresentSurveyOnReadyCallback(
  private val givenCallback: ((SurveyState) -> Unit)?,
) : (SurveyState) -> Unit {
  override fun invoke(p0: SurveyState) {
    if (p0 == SurveyState.READY) SprigController.presentSurvey()
    givenCallback?.invoke(p0)
  }
}
