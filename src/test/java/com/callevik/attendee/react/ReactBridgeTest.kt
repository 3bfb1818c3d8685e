/*
 * Checks parts of the React Native bridge on the JVM under Robolectric: the autolinked package
 * list, JSON round-trips through the bridge map conversions, parsing of an ads tracking record,
 * and CalendarBridge.addToCalendar. The analytics object appends each tracked call to calls as
 * "Bridge.function", so tests can assert which calls were reported and in what order. The logger
 * drops every message.
 */
package com.callevik.attendee.react

import android.app.Application
import android.content.Intent
import android.provider.CalendarContract.Events
import androidx.test.core.app.ApplicationProvider
import com.callevik.android.shared.presentation.share.AddToCalendar
import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics
import com.callevik.attendee.react.bridge.ads.eventTrackingMetadata
import com.callevik.attendee.react.bridge.api.toJsonObject
import com.callevik.attendee.react.bridge.api.toReactMap
import com.callevik.attendee.react.bridge.tickets.CalendarBridge
import com.callevik.platform.logger.Logger
import com.facebook.react.PackageList
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.shell.MainReactPackage
import com.squareup.moshi.Moshi
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReactBridgeTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    private val calls = mutableListOf<String>()
    /**
     * Shared by the calendar test, so calls holds only what that test's bridge reported.
     */
    private val bridgeAnalytics = object : NativeBridgePerformanceAnalytics {
        override fun trackBridgeCalled(bridgeName: String, functionName: String) {
            calls += "$bridgeName.$functionName"
        }
    }
    private val logger = object : Logger {
        override fun d(feature: String, message: String, throwable: Throwable?) = Unit
        override fun i(feature: String, message: String, throwable: Throwable?) = Unit
        override fun w(feature: String, message: String, throwable: Throwable?) = Unit
        override fun e(feature: String, message: String, throwable: Throwable?) = Unit
    }

    @Test
    fun `the autolinked package list holds React Native's main package`() {
        // The host exists only because PackageList needs one; the test reads the list from a
        // second PackageList built on this host.
        val host = object : ReactNativeHost(app) {
            override fun getUseDeveloperSupport() = false
            override fun getPackages(): List<ReactPackage> = PackageList(this).packages
        }
        val packages = PackageList(host).packages
        // Exactly one package, so any further autolinked library makes this fail.
        assertEquals(1, packages.size)
        assertTrue(packages.single() is MainReactPackage)
    }

    @Test
    fun `JSON goes to a bridge map and back unchanged`() {
        // The object covers a string, an int, a double, a boolean, a null, a mixed array and a
        // nested object.
        val json = JSONObject("""{"id":"e1","count":3,"price":12.5,"online":true,"venue":null,"tags":["jazz",2],"organizer":{"id":"o1"}}""")
        // The factories make the conversion build Java-only maps and arrays, which need no native
        // library.
        val map = json.toReactMap({ JavaOnlyMap() }, { JavaOnlyArray() })
        assertEquals("e1", map.getString("id"))
        assertEquals(3, map.getInt("count"))
        assertEquals("o1", map.getMap("organizer")?.getString("id"))
        // Comparing the sorted forms checks that every key and value survives the trip, whatever
        // the bridge map's key order.
        assertEquals(sorted(json), sorted(map.toJsonObject()))
    }

    /** The bridge's maps don't keep insertion order: compares JSON with its keys sorted. */
    private fun sorted(value: Any?): Any? = when (value) {
        is JSONObject -> value.keys().asSequence().toSortedSet().associateWith { sorted(value.opt(it)) }.toString()
        is JSONArray -> (0 until value.length()).map { sorted(value.opt(it)) }.toString()
        else -> value.toString()
    }

    @Test
    fun `an ads record's optional fields sent as null read as absent`() {
        // JavaOnlyMap.of takes alternating keys and values; position and user_id are given
        // explicit nulls.
        val record = JavaOnlyMap.of("action", "impression", "interface", "homepage", "event_id", "830000000344",
            "sub_interface", "feed", "position", null, "absolute_rank", 1, "rank", 1, "page", 1, "user_id", null)
            .toJsonObject().eventTrackingMetadata()!!
        // Both null-valued fields come back as null properties after the map goes to JSON and is
        // parsed.
        assertNull(record.position)
        assertNull(record.userId)
    }

    @Test
    fun `addToCalendar called as the JavaScript side would opens the calendar's insert screen`() {
        // The bridge gets a plain BridgeReactContext, the test logger and analytics, and a default
        // Moshi.
        val bridge = CalendarBridge(
            BridgeReactContext(app),
            AddToCalendar(app, app.packageManager, logger),
            logger,
            Moshi.Builder().build(),
            bridgeAnalytics,
        )

        // The event goes in as the JSON string the JavaScript side sends, not as a map.
        bridge.addToCalendar(
            """{"id":"42","name":"Jazz night","summary":"Live jazz","url":"https://www.callevik.com/e/42",""" +
                """"start":"2026-12-20T20:00:00Z","end":"2026-12-20T23:00:00Z","venue":"Blue Club"}""",
        )

        // nextStartedActivity takes the next intent started on the application and is null if none
        // was, which would make the next line throw.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, intent.action)
        assertEquals("Jazz night", intent.getStringExtra(Events.TITLE))
        assertEquals("Blue Club", intent.getStringExtra(Events.EVENT_LOCATION))
        // Exactly one tracked call, named after the bridge and its method.
        assertEquals(listOf("CalendarBridge.addToCalendar"), calls)
    }
}
