/*
 * Registers FollowOrganizersBridge with React Native, passing it the React context plus three
 * injected organizer-bookmark use cases: tap handling, a one-off read and observation. The package
 * adds no view managers.
 */
package com.callevik.attendee.react.bridge.bookmarks

import android.view.View
import com.callevik.android.feature.bookmarks.domain.usecase.GetOrganizerBookmarks
import com.callevik.android.feature.bookmarks.domain.usecase.ObserveOrganizerBookmarks
import com.callevik.android.feature.bookmarks.domain.usecase.OnBookmarkTappedReactNative
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager
import javax.inject.Inject

internal class FollowOrganizersBridgePackage @Inject constructor(
    private val onBookmarkTappedReactNative: OnBookmarkTappedReactNative,
    private val getOrganizerBookmarks: GetOrganizerBookmarks,
    private val observeOrganizerBookmarks: ObserveOrganizerBookmarks,
) : ReactPackage {

    /**
     * No custom views are exported, so React Native gets an empty list.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<View, ReactShadowNode<*>>> =
        mutableListOf()

    /**
     * A new bridge is created on each call, but the three use cases are the same injected
     * instances every time.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        mutableListOf(
            FollowOrganizersBridge(
                reactContext,
                onBookmarkTappedReactNative,
                getOrganizerBookmarks,
                observeOrganizerBookmarks,
            ),
        )
}
