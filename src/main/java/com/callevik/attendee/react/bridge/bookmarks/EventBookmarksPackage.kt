/*
 * Registers a bookmarks native module with React Native. The package holds the injected use case,
 * EventBookmarksReactNative, logger and Develytics, and hands them to a new EventBookmarksModule
 * whenever React Native asks for native modules. It contributes no views.
 */
package com.callevik.attendee.react.bridge.bookmarks

import android.view.View
import com.callevik.android.analytics.Develytics
import com.callevik.android.feature.bookmarks.domain.usecase.ObserveEventBookmarks
import com.callevik.attendee.legacy.bridge.bookmarks.domain.EventBookmarksReactNative
import com.callevik.platform.logger.Logger
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import javax.inject.Inject

internal class EventBookmarksPackage @Inject constructor(
    private val observeBookmarks: ObserveEventBookmarks,
    private val eventBookmarksReactNative: EventBookmarksReactNative,
    private val logger: Logger,
    private val develytics: Develytics,
) : ReactPackage {

    /**
     * Empty list: this package adds no native UI components.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<View, ReactShadowNode<*>>> =
        mutableListOf()

    /**
     * Builds a fresh module on each call, so each React context gets its own instance, while all
     * of them share the package's injected dependencies.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        mutableListOf(
            EventBookmarksModule(
                reactContext,
                observeBookmarks,
                eventBookmarksReactNative,
                logger,
                develytics,
            ),
        )
}
