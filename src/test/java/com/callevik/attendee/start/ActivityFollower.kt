package com.callevik.attendee.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Starts activities and follows the ones they start (from an activity or from the application),
 * as the system would: a singleTask activity that is already running gets the intent through
 * onNewIntent instead of a second instance.
 */
class ActivityFollower(private val application: Application) {

    private val running = mutableMapOf<String, ActivityController<Activity>>()

    lateinit var current: Activity
        private set

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        val component = intent.component!!
        val existing = running[component.className]?.takeIf { !it.get().isFinishing && !it.get().isDestroyed }
        val singleTask = application.packageManager.getActivityInfo(component, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
        current = if (existing != null && singleTask) {
            existing.newIntent(intent).get()
        } else {
            Robolectric.buildActivity(Class.forName(component.className) as Class<Activity>, intent).setup()
                .also { running[component.className] = it }.get()
        }
        return current
    }

    /**
     * Lets the main looper run [steps] half-seconds, following each activity started meanwhile;
     * [pauseMillis] of real time between steps lets the work of other threads (Branch's session)
     * reach it.
     */
    fun settle(steps: Int, pauseMillis: Long = 0): Activity {
        repeat(steps) {
            Thread.sleep(pauseMillis)
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
            val next = running.values.firstNotNullOfOrNull { shadowOf(it.get()).nextStartedActivity }
                ?: shadowOf(application).nextStartedActivity
            if (next?.component != null) start(next)
        }
        return current
    }
}
