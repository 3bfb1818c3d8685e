/*
 * Application subclass for UI tests that adds the attendee Room database and component on top of
 * SharedApplication, and each reset clears the shared tables before the attendee ones.
 */
package com.callevik.attendee.activities

import com.callevik.attendee.common.components.AttendeeComponent
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.shared.activities.SharedApplication
import com.callevik.shared.utilities.CallevikComponent

open class UITestCallevikApplication : SharedApplication() {
    override fun onCreate() {
        super.onCreate()
        AttendeeRoom.init(this)
        // This runs after super.onCreate and AttendeeRoom.init, so the database is already
        // initialised when the component is created.
        CallevikComponent.setComponent(AttendeeComponent(this))
    }

    override fun resetUserTables() {
        super.resetUserTables()
        AttendeeRoom.instance.resetUserTables()
    }

    override fun resetAllTables() {
        super.resetAllTables()
        AttendeeRoom.instance.resetAllTables()
    }

    override fun getBuildType(): String = "androidTest"

    override fun getVersionCode(): Int = 0

    override val releaseStages: Array<SharedApplication.ReleaseStage>
        get() = arrayOf(SharedApplication.ReleaseStage.DEVELOPMENT)
}
