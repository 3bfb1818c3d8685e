/*
 * Registers the bookmarks bridge with React Native. Each call to createNativeModules builds one
 * BookmarksUseCaseBridgeModule from the injected repository and event bookmarks helper, and
 * returns it in a mutable list. No view managers are supplied, so this package adds no native UI.
 */
package com.callevik.attendee.legacy.bridge.nightlife.domain.bookmarks

import android.view.View

import com.callevik.android.feature.bookmarks.domain.repository.BookmarksRepository
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager

import javax.inject.Inject

class BookmarksBridgePackage @Inject constructor(
    private val repository: BookmarksRepository,
    private val eventBookmarksReactNative: EventBookmarksReactNative
) : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): MutableList<NativeModule> =
        listOf(
            BookmarksUseCaseBridgeModule(
                reactContext,
                repository,
                eventBookmarksReactNative
            )
        ).toMutableList()

    /**
     * Returns an empty list, so this package contributes no native views.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): MutableList<ViewManager<View, ReactShadowNode<*>>> =
        mutableListOf()
}
