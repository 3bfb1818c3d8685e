/*
 * Pushes the followed organizer IDs to React Native JavaScript as "userFollowedCreatorsEvent"
 * events while the module is alive. initialize launches a coroutine on the injected scope that
 * collects the repository's bookmark flow. Each emission is cut down to the ORGANIZER entry,
 * turned into a map holding an "ids" array, and sent through the device event emitter. invalidate
 * cancels that coroutine, so initialize must have run first.
 */
package com.callevik.attendee.react.bridge.user

import com.callevik.android.feature.bookmarks.domain.model.BookmarkType
import com.callevik.android.feature.bookmarks.domain.repository.BookmarksRepository
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class UserFollowingCreatorsEventEmitter(
    private val reactContext: ReactApplicationContext,
    private val bookmarksRepository: BookmarksRepository,
    private val createMap: () -> WritableMap,
    private val createArray: () -> WritableArray,
    private val coroutineScope: CoroutineScope,
) : ReactContextBaseJavaModule(reactContext) {
    /**
     * Assigned only in initialize; if invalidate runs before initialize, reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var observer: Job

    override fun getName(): String = "UserFollowingCreatorsEventEmitter"

    override fun initialize() {
        super.initialize()
        observer = coroutineScope.launch {
            observeFollowedCreatorsUpdates()
        }
    }

    override fun invalidate() {
        super.invalidate()
        // Cancelling ends the collect loop in observeFollowedCreatorsUpdates; the message names
        // this module for cancellation diagnostics.
        observer.cancel("invalidate on $name")
    }

    private suspend fun observeFollowedCreatorsUpdates() {
        // mapNotNull drops emissions that have no ORGANIZER key, so JavaScript gets no event for
        // them, not an empty list.
        bookmarksRepository.observeBookmarks()
            .mapNotNull { bookmarksByType -> bookmarksByType[BookmarkType.ORGANIZER] }
            .collect { followedCreators ->
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).apply {
                emit("userFollowedCreatorsEvent", followedCreators.toFollowedCreatorsMap())
            }
        }
    }

    /**
     * For example, {"a", "b"} becomes {ids: ["a", "b"]} and an empty set becomes {ids: []}, with
     * the order following the set's iteration.
     */
    private fun Set<String>.toFollowedCreatorsMap(): ReadableMap {
        val writableMap = createMap()
        val writableArray = createArray()
        forEach { creatorId -> writableArray.pushString(creatorId) }
        writableMap.putArray("ids", writableArray)
        return writableMap
    }
}
