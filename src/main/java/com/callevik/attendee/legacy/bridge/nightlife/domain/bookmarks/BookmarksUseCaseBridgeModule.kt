/*
 * Exposes bookmark operations to JavaScript. Add and remove calls launch IO coroutines that set or
 * clear an event listing bookmark through the event bookmarks helper. getBookmarks keeps one
 * collection of the repository's bookmark stream running, and pushes the event-type ids to
 * JavaScript on each distinct change. Its callback fires only once that collection finishes.
 */
package com.callevik.attendee.legacy.bridge.nightlife.domain.bookmarks

import android.util.Log

import com.callevik.android.feature.bookmarks.domain.model.BookmarkCategory
import com.callevik.android.feature.bookmarks.domain.model.BookmarkType
import com.callevik.android.feature.bookmarks.domain.repository.BookmarksRepository
import com.callevik.attendee.legacy.bridge.nightlife.domain.bookmarks.ReactBookmarksUseCaseEvents.EXPORTED_BOOKMARK_EVENT_NAME
import com.callevik.attendee.legacy.bridge.nightlife.domain.bookmarks.ReactBookmarksUseCaseEvents.ON_BOOKMARK_EVENT_NAME
import com.callevik.attendee.legacy.bridge.nightlife.domain.bookmarks.ReactBookmarksUseCaseEvents.ON_BOOKMARK_KEY_NAME
import com.callevik.attendee.react.bridge.api.toWritableArray
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.modules.core.DeviceEventManagerModule

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged

@Singleton
class BookmarksUseCaseBridgeModule @Inject constructor(
    private val reactContext: ReactApplicationContext,
    private val repository: BookmarksRepository,
    private val eventBookmarksReactNative: EventBookmarksReactNative
) : ReactContextBaseJavaModule(reactContext) {

    /**
     * Every coroutine runs on the IO dispatcher, so repository work stays off the JS and UI
     * threads.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * Starts as an already completed job, so the first getBookmarks call has nothing to cancel.
     */
    private var getBookmarksJob: Job = Job().apply { complete() }

    @ReactMethod
    fun addBookmark(id: String) {
        updateEventToBookmark(id, true)
    }

    @ReactMethod
    fun removeBookmark(id: String) {
        updateEventToBookmark(id, false)
    }

    @ReactMethod
    fun getBookmarks(callback: Callback) {
        // Only one observation runs at a time. A new request cancels the earlier collection, and
        // the cancelled collection's callback never fires.
        if (!getBookmarksJob.isCompleted) {
            getBookmarksJob.cancel()
        }
        getBookmarksJob = coroutineScope.launch {
            var bookmarksOfEvents: Set<String>? = null
            repository.observeBookmarks().distinctUntilChanged().collect { bookmarks ->
                bookmarksOfEvents = bookmarks[BookmarkType.EVENT]
                // A map with no EVENT entry sends an empty array, not null.
                sendEvent(bookmarksOfEvents.toWritableArrayOrEmpty())
            }
            // This is reached only if the stream completes normally; cancellation skips it.
            callback.invoke(bookmarksOfEvents.toWritableArrayOrEmpty())
        }
    }

    /**
     * Maps a null set to an empty array, so JavaScript always receives an array.
     */
    private fun Set<String>?.toWritableArrayOrEmpty(): WritableNativeArray {
        return this?.toWritableArray() ?: WritableNativeArray()
    }

    /**
     * Emits the ids under the key "bookmarks" as the device event "observeBookmarks".
     */
    private fun sendEvent(bookmarks: WritableNativeArray) {
        val params = Arguments.createMap()
        params.putArray(ON_BOOKMARK_KEY_NAME, bookmarks)
        reactContext
            .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(ON_BOOKMARK_EVENT_NAME, params)
    }

    /**
     * Add keys to the map to export them as constants.
     */
    override fun getConstants(): MutableMap<String, Any> =
        HashMap<String, Any>().apply {
            // Exports the event name under BOOKMARKS_REPOSITORY_LISTENER, so JavaScript can
            // subscribe to the emitter by that constant.
            put(EXPORTED_BOOKMARK_EVENT_NAME, ON_BOOKMARK_EVENT_NAME)
        }

    private fun updateEventToBookmark(eventId: String, liked: Boolean) {
        // The catch covers only the launch itself. Errors thrown inside updateEventToBookmarksNew
        // surface through the coroutine scope, not here.
        try {
            coroutineScope.launch {
                eventBookmarksReactNative.updateEventToBookmarksNew(
                    id = eventId,
                    category = BookmarkCategory.Event.Listing,
                    bookmark = liked
                )
            }
        } catch (e: Throwable) {
            Log.e("Bookmarks", "likeEvent failed", e)
        }
    }

    /**
     * JavaScript finds the module by this name, not by the class name.
     */
    override fun getName(): String = "EventBookmarksRepositoryBridge"
}
