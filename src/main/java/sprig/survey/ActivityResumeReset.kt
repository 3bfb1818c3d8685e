package sprig.survey

import com.userleap.SprigLoggingLevel

/**
 * Runs on activity resume to apply a deferred reset and check that a survey survived a config
 * change.
 */
internal object ActivityResumeReset : () -> Unit {
  override fun invoke() {
    try {
      // Reset if the flag is set
      if (SprigController.resetOnResume) {
        EventTracker.sendEngineeringLoggingEvent(
          "Resetting ${SprigWebView::class.simpleName} on activity resume",
        )
        SprigController.resetRunnable.run()
        // Cleared only after the reset ran, so a throw inside it leaves the catch block to clear
        // it.
        SprigController.resetOnResume = false
      }

      // Once no config change is in progress, report a survey that is still showing
      if (!SprigController.configChangeInProgress) {
        SprigController.surveySheet?.let { sheet ->
          if (sheet.isShowing) {
            EventTracker.sendEngineeringLoggingEvent(
              "Survey successfully restored after config change",
            )
          }
        }
      }
    } catch (e: Exception) {
      // Clear all state flags on failure
      EventTracker.sendVerboseLoggingEvent(
        "Error in onActivityResumed: ${e.message}",
        SprigLoggingLevel.ERROR,
      )

      // On any failure all three flags are cleared so a stale flag cannot trigger another reset or
      // restore.
      SprigController.isActive = false
      SprigController.resetOnResume = false
      SprigController.configChangeInProgress = false
    }
  }
}
