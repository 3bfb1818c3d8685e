/*
 * Application subclass for unit tests: it sets the TestUtils flags, turning sync off, before
 * calling the base onCreate, so they already hold while startup runs.
 */
package com.callevik.attendee.activities

import com.callevik.attendee.legacy.activities.CallevikApplication
import com.callevik.legacy.common.utilities.TestUtils

open class TestCallevikApplication : CallevikApplication() {
    override fun onCreate() {
        TestUtils.isRunningTests = true
        TestUtils.isSyncEnabled = false
        TestUtils.isUnitTest = true
        super.onCreate()
    }
}
