/*
 * Undoes the activity lifecycle hookup at most once: it unregisters EventScreenTracker from the
 * application, removes the payload's event from it, and logs completion.
 */
package sprig.survey

import android.app.Application
import com.userleap.EventPayload
import kotlin.jvm.internal.Ref
import unnamed.EventScreenTracker

internal class LifecycleCleanupAction(
  private val isCleanedUp: Ref.BooleanRef,
  private val applicationRef: Application,
  private val payload: EventPayload,
) : () -> Unit {
  override fun invoke() {
    // The shared BooleanRef is the guard: the first call flips it to true, so any later call does
    // nothing.
    if (!isCleanedUp.element) {
      isCleanedUp.element = true
      applicationRef.unregisterActivityLifecycleCallbacks(EventScreenTracker)
      EventScreenTracker.removeActivity(payload.event)
      EventTracker.sendVerboseLoggingEvent("trackAndPresent lifecycle cleanup completed")
    }
  }
}
