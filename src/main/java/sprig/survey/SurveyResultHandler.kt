/*
 * Handles a survey result in three steps. It cancels the cleanup timeout, decides whether to
 * present, and runs the cleanup lambda whatever happens. Presenting needs four conditions to hold;
 * if any one fails, the web SDK is told to dismiss the active survey.
 */
package sprig.survey

import android.app.Activity
import com.userleap.EventPayload
import com.userleap.SprigSurveyResult
import java.lang.ref.WeakReference
import unnamed.EventScreenTracker

internal class SurveyResultHandler(
  private val cleanupTimeout: Runnable,
  private val weakActivity: WeakReference<Activity>,
  private val payload: EventPayload,
  private val cleanup: () -> Unit,
) : (SprigSurveyResult) -> Unit {
  override fun invoke(p0: SprigSurveyResult) {
    try {
      SprigController.mainHandler.removeCallbacks(cleanupTimeout)
      val result = p0
      val activity = weakActivity.get()
      // Check if we should still present the survey
      // 1. Whether an activity match is required
      // 2. Whether current activity matches the original screen
      var shouldPresent = true
      // When matching is required, a collected activity counts as a mismatch. For example, if the
      // user left the screen before the result arrived, the survey is dismissed.
      if (SprigController.activityMatchRequired &&
        (activity == null || EventScreenTracker.isSameActivity(payload.event, activity).not())
      ) {
        shouldPresent = false
      }

      // 3. Custom result callback scenario
      (payload.shouldShowSurveyCallback?.invoke() ?: true).let { callbackResult ->
        shouldPresent = shouldPresent && callbackResult
      }

      // 4. Orientation safety guard
      val shouldBlockForOrientation = SprigController.shouldBlockConversationalSurveyForOrientation()
      shouldPresent = shouldPresent && !shouldBlockForOrientation

      if (shouldPresent) {
        SprigController.getPresent(weakActivity).invoke(result.surveyState)
      } else {
        SprigController.executeJavascript("Sprig('dismissActiveSurvey')")
      }
    } finally {
      // Placed in finally so that cleanup runs even when presenting or dismissing throws.
      cleanup()
    }
  }
}
