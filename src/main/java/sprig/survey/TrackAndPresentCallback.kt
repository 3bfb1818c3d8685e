/*
 * Shows a new survey sheet on the UI thread when the survey state becomes READY. Every other state
 * is ignored. READY is ignored too when the activity is gone, the controller refuses it, or the
 * orientation guard blocks it.
 */
package sprig.survey

import android.app.Activity
import com.userleap.SprigLoggingLevel
import com.userleap.SurveyState
import java.lang.ref.WeakReference
import sprig.i.SurveySheet

internal class TrackAndPresentCallback(
  private val presentRef: WeakReference<Activity>,
) : (SurveyState) -> Unit {
  override fun invoke(p0: SurveyState) {
    val present = presentRef.get()
    if (present == null || SprigController.canPresent(present).not()) return

    when (p0) {
      SurveyState.READY -> {
        if (SprigController.shouldBlockConversationalSurveyForOrientation()) {
          return
        }
        present.runOnUiThread { showSurveyDebounced(present) }
      }
      else -> {}
    }
  }

  companion object {

    /**
     * Rechecks orientation on the UI thread; unlike the check in invoke, a block here also
     * dismisses the active survey.
     */
    internal fun showSurveyDebounced(activity: Activity) {
      if (SprigController.shouldBlockConversationalSurveyForOrientation()) {
        SprigController.dismissActiveSurvey()
        return
      }
      val currentTime = System.currentTimeMillis()
      // If lastPresentedAt is 1000 and now is 1300, then 300 < 500 and nothing is shown. At 1600
      // it proceeds and records 1600.
      if (currentTime - SprigController.lastPresentedAt < 500) {
        EventTracker.sendLoggingEvent(
          "Survey presentation (via trackAndPresent) debounced - too soon after last presentation",
          SprigLoggingLevel.WARNING,
        )
        return
      }
      SprigController.lastPresentedAt = currentTime

      SprigController.mainHandler.removeCallbacks(SprigController.resetRunnable)

      SprigController.surveySheet?.let { sheet ->
        try {
          sheet.dismiss()
        } catch (e: Exception) {
          EventTracker.sendLoggingEvent(
            "Error dismissing existing survey in trackAndPresent: ${e.message}",
            SprigLoggingLevel.WARNING,
          )
        }
      }
      SprigController.surveySheet = null

      SprigController.surveySheet = SurveySheet(contextActivity = activity)
      SprigController.surveySheet?.show()
    }
  }
}
