package com.callevik.android.shared.unittest.time

import java.time.Clock
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import org.mockito.Mockito

/**
 * Freezes time around the given block. Any invocations to [Instant.now], [Clock.systemUTC] or
 * [Clock.systemDefaultZone] will return time value specified in the arguments until the end of
 * the block.
 *
 * @param fixedTime [LocalDateTime] initial time value
 */
fun freezeTime(fixedTime: LocalDateTime, block: () -> Unit) {
  // The given date-time is read as UTC, not in the default zone.
  val instant = Instant.from(fixedTime.toInstant(ZoneOffset.UTC))
  val clock = Clock.fixed(instant, ZoneId.of("UTC"))
  // CALLS_REAL_METHODS keeps the other Instant static methods working; only now() is stubbed.
  Mockito.mockStatic(Instant::class.java, Mockito.CALLS_REAL_METHODS).use { instantMocks ->
    instantMocks.`when`<Instant> { Instant.now() }.thenReturn(instant)
    // Clock is mocked without real methods, so unstubbed Clock statics do not behave normally
    // inside the block.
    Mockito.mockStatic(Clock::class.java).use { clockMocks ->
      clockMocks.`when`<Clock> { Clock.systemUTC() }.thenReturn(clock)
      clockMocks.`when`<Clock> { Clock.systemDefaultZone() }.thenReturn(clock)
      // The static mocks are closed by use() even if the block throws.
      block()
    }
  }
}

fun freezeTime(fixedDate: LocalDate, fixedTime: LocalTime, block: () -> Unit) =
  freezeTime(LocalDateTime.of(fixedDate, fixedTime), block)

fun freezeTime(fixedDate: LocalDate, block: () -> Unit) =
  freezeTime(fixedDate.atStartOfDay(), block)

/**
 * LocalDate.now() runs before time is frozen, so it takes today's real date.
 */
fun freezeTime(fixedTime: LocalTime, block: () -> Unit) =
  freezeTime(fixedTime.atDate(LocalDate.now()), block)
