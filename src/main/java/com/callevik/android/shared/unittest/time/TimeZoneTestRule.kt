package com.callevik.android.shared.unittest.time

import java.time.ZoneId
import java.util.TimeZone
import org.junit.rules.TestWatcher
import org.junit.runner.Description

/**
 * Apply the same timezone to test jvm before `@Before` sections and removes it
 * after `@After` is performed.
 */
class TimeZoneTestRule(
  val timeZoneId: String
) : TestWatcher() {
  /**
   * Captured when the rule is created; finished() restores this zone.
   */
  private val defaultTimezone: TimeZone = TimeZone.getDefault()

  constructor(timezone: ZoneId) : this(timezone.toString())

  override fun starting(description: Description) {
    super.starting(description)
    // An unrecognised id makes TimeZone.getTimeZone fall back to GMT.
    TimeZone.setDefault(TimeZone.getTimeZone(timeZoneId))
  }

  override fun finished(description: Description) {
    super.finished(description)
    // Runs whether the test passes or fails.
    TimeZone.setDefault(defaultTimezone)
  }
}
