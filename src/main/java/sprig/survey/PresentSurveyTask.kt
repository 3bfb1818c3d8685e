/*
 * Presents a survey sheet in two phases on the controller's main handler. invoke checks that the
 * activity still exists, that the controller allows presenting, and the orientation guard. It then
 * cancels any pending resetRunnable and schedules presentSurveyDelayed 50 ms later. The delayed
 * phase repeats those checks and also requires surveyReady. It then replaces any sheet that is not
 * showing with a new SurveySheet for the activity and shows it. Both phases catch exceptions and
 * report them to the error reporter and event log instead of throwing.
 */
package sprig.survey

import android.app.Activity
import com.userleap.SprigLoggingLevel
import java.lang.ref.WeakReference
import sprig.i.SurveySheet

internal class PresentSurveyTask(
  private val activityRef: WeakReference<Activity>,
) : () -> Unit {
  companion object {

    /**
     * Takes the weak reference, not the Activity, so the 50 ms wait does not keep the activity
     * reachable; it is re-read here because it may have been collected meanwhile.
     */
    private fun presentSurveyDelayed(activityRef: WeakReference<Activity>) {
      try {
        val currentActivity = activityRef.get()
        if (currentActivity == null) {
          EventTracker.sendLoggingEvent(
            "Activity no longer available after cleanup delay.",
            SprigLoggingLevel.ERROR,
          )
          return
        }

        if (!SprigController.canPresent(currentActivity)) {
          EventTracker.sendLoggingEvent(
            "Survey presentation blocked by final validation.",
            SprigLoggingLevel.ERROR,
          )
          return
        }

        // Readiness can change during the delay, and invoke never checks it, so this is the only
        // place it gates presentation.
        if (!SprigController.surveyReady) {
          EventTracker.sendLoggingEvent(
            "Survey no longer ready after delay, aborting presentation.",
            SprigLoggingLevel.WARNING,
          )
          return
        }

        if (SprigController.shouldBlockConversationalSurveyForOrientation()) {
          SprigController.dismissActiveSurvey()
          return
        }

        val existingSurveySheet = SprigController.surveySheet
        // A sheet that is still showing is left alone and nothing new is created; a hidden sheet
        // is dismissed and its reference cleared before the new one is built.
        if (existingSurveySheet?.isShowing == true) {
          EventTracker.sendLoggingEvent(
            "Survey sheet already exists and is added - this shouldn't happen after cleanup",
            SprigLoggingLevel.ERROR,
          )
        } else {
          existingSurveySheet?.apply {
            try {
              dismiss()
            } catch (e: Exception) {
              EventTracker.sendLoggingEvent(
                "Error dismissing existing survey: ${e.message}",
                SprigLoggingLevel.WARNING,
              )
            }
          }
          SprigController.surveySheet = null

          // Removes resetRunnable again, because it may have been posted during the 50 ms delay.
          SprigController.mainHandler.removeCallbacks(SprigController.resetRunnable)

          SprigController.surveySheet = SurveySheet(contextActivity = currentActivity)
          SprigController.surveySheet?.show()
          EventTracker.sendLoggingEvent("Survey sheet shown")
        }
      } catch (e: Exception) {
        SprigController.errorReporter.logWarning(
          breadcrumb = "Error presenting survey after cleanup",
          message = e.message.orEmpty(),
          stackTrace = e.stackTraceToString(),
        )
        EventTracker.sendLoggingEvent(
          "Error presenting survey after cleanup: ${e.message}",
          SprigLoggingLevel.ERROR,
        )
      }
    }
  }

  override fun invoke() {
    try {
      val currentActivity = activityRef.get()
      if (currentActivity == null) {
        EventTracker.sendLoggingEvent(
          eventName = "Activity no longer available for survey presentation.",
          level = SprigLoggingLevel.ERROR,
        )
        return
      }

      if (!SprigController.canPresent(currentActivity)) {
        EventTracker.sendLoggingEvent(
          eventName = "Survey presentation blocked by secondary validation.",
          level = SprigLoggingLevel.ERROR,
        )
        return
      }

      if (SprigController.shouldBlockConversationalSurveyForOrientation()) {
        SprigController.dismissActiveSurvey()
        return
      }

      // Post the presentation with a short delay so pending cleanup can finish first.
      SprigController.mainHandler.removeCallbacks(SprigController.resetRunnable)

      // The delay lets callbacks already queued on the main handler run before the final checks
      // and the sheet creation.
      SprigController.mainHandler.postDelayed({ presentSurveyDelayed(activityRef) }, 50)
    } catch (e: Exception) {
      SprigController.errorReporter.logWarning(
        breadcrumb = "Error in presentSurvey",
        message = e.message.orEmpty(),
        stackTrace = e.stackTraceToString(),
      )
      EventTracker.sendLoggingEvent(
        eventName = "Error in presentSurvey: ${e.message}",
        level = SprigLoggingLevel.ERROR,
      )
    }
  }
}
