/*
 * Registers the calendar bridge with React Native so JavaScript can call into it. Each
 * createNativeModules call builds one new CalendarBridge from the given context and the injected
 * calendar scheduler, logger, Moshi instance and bridge performance analytics. Every bridge
 * created shares these dependencies, and the package contributes no view managers.
 */
package com.callevik.attendee.react.bridge.tickets

import android.view.View
import com.callevik.android.shared.presentation.share.AddToCalendar
import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics
import com.callevik.platform.logger.Logger
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import com.squareup.moshi.Moshi
import javax.inject.Inject

/**
 * Provides a means by which React knows how to get to all the pieces it needs.
 */
class TicketsPackage @Inject constructor(
    private val addToCalendar: AddToCalendar,
    private val logger: Logger,
    private val moshi: Moshi,
    private val nativeBridgePerformanceAnalytics: NativeBridgePerformanceAnalytics,
) : ReactPackage {

    /**
     * Always returns a fresh empty list, because this package adds native modules only.
     */
    override fun createViewManagers(
        reactContext: ReactApplicationContext,
    ): MutableList<ViewManager<View, ReactShadowNode<*>>> {
        // We need to define this because it's in the ReactPackage interface.
        return mutableListOf()
    }

    override fun createNativeModules(
        reactContext: ReactApplicationContext,
    ): MutableList<NativeModule> {
        // The arguments are positional, so their order must match the CalendarBridge constructor:
        // context, calendar scheduler, logger, Moshi, then analytics.
        return mutableListOf(
            CalendarBridge(
                reactContext,
                addToCalendar,
                logger,
                moshi,
                nativeBridgePerformanceAnalytics,
            ),
        )
    }
}
