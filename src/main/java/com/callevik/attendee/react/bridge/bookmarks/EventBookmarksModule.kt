/*
 * Keeps an in-memory set of event bookmark ids in step with a native bookmarks flow and lets JS
 * read, add and remove them. A collector started at construction replaces the set whenever the
 * native flow yields different contents, and pushes it to JS only between addListener and
 * removeListeners. JS add and remove calls edit the set, emit SET_ALL_BOOKMARKS with the caller's
 * identifier, then persist the change on the IO scope; adding also emits on the shared analytics
 * flow. invalidate cancels the scope, which ends the collector and any pending launches.
 */
package com.callevik.attendee.react.bridge.bookmarks

import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.feature.bookmarks.domain.model.BookmarkCategory
import com.callevik.android.feature.bookmarks.domain.usecase.ObserveEventBookmarks
import com.callevik.android.language.core.feature.Feature
import com.callevik.attendee.legacy.bridge.bookmarks.domain.EventBookmarksReactNative
import com.callevik.attendee.react.bridge.api.toWritableArray
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.platform.logger.Logger
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.modules.core.DeviceEventManagerModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Bridge of events bookmarks between React and Native
 */
class EventBookmarksModule(
    private val reactContext: ReactApplicationContext,
    private val observeBookmarks: ObserveEventBookmarks,
    private val eventBookmarksReactNative: EventBookmarksReactNative,
    private val logger: Logger,
    private val develytics: Develytics,
) : ReactContextBaseJavaModule(reactContext) {

    /**
     * Gates only collector-driven emits; addBookmark and removeBookmark emit whatever its value.
     */
    private var isReadyToEmit = false
    /**
     * Read and written both from the collector on IO threads and from React method calls; replaced
     * wholesale on native changes, mutated in place on JS calls.
     */
    private var bookmarks = mutableSetOf<String>()
    /**
     * Cancelled on invalidate, so the collector launched in init ends with the React context.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    init {
        coroutineScope.launch {
            observeBookmarks().collect {
                logger.d(EVENT_BOOKMARKS_BRIDGE_TAG, "collect native bookmarks $it and local $bookmarks")
                // Set equality compares contents, so a native emission matching a change JS
                // already applied is not re-sent: for example {a, b} arriving after
                // addBookmark("b") on {a}.
                if (it != bookmarks) {
                    bookmarks = it.toMutableSet()
                    // While no listener is registered the set is still updated, so a later
                    // getBookmarks call returns the latest native state.
                    if (isReadyToEmit) {
                        sendBookmarksEvent()
                    }
                }
            }
        }
    }

    override fun getName(): String =
        EVENT_BOOKMARKS_BRIDGE_TAG

    override fun invalidate() {
        coroutineScope.cancel()
        super.invalidate()
    }

    /*
     * Called to track that JS component is ready to receive events
     */
    @ReactMethod
    fun addListener(eventName: String) {
        isReadyToEmit = true
    }

    /*
     * Return the current list of bookmarks for using on initial setup
     */
    @ReactMethod
    fun getBookmarks(promise: Promise) {
        logger.d(EVENT_BOOKMARKS_BRIDGE_TAG, "Native: getBookmarks $bookmarks")
        // Resolves with an array built from the current set, which is empty until the first native
        // emission or JS add.
        bookmarks.toWritableArray().run(promise::resolve)
    }

    /*
     * Called from JS when adding a bookmark
     */
    @ReactMethod
    fun addBookmark(bookmarkId: String, identifier: String) {
        bookmarks.add(bookmarkId)
        // The event carries the caller's identifier; emits from the collector pass null instead.
        sendBookmarksEvent(identifier = identifier)
        updateEventToBookmark(bookmarkId, true)
        coroutineScope.launch {
            // With no replay or buffer configured, emit drops the value when nothing collects
            // significantEventTriggered, and otherwise suspends until collectors take it;
            // launching keeps that off the React call.
            _significantEventTriggered.emit(AnalyticsCategory.SAVED_EVENTS)
        }
    }

    /*
     * Called from JS when removing a bookmark
     */
    @ReactMethod
    fun removeBookmark(bookmarkId: String, identifier: String) {
        bookmarks.remove(bookmarkId)
        sendBookmarksEvent(identifier = identifier)
        updateEventToBookmark(bookmarkId, false)
    }

    /*
     * Emit event to React with a list of bookmarks
     */
    private fun sendBookmarksEvent(identifier: String? = null) {
        logger.d(EVENT_BOOKMARKS_BRIDGE_TAG, "Send bookmarks event: $bookmarks")
        sendEvent(bookmarks.toWritableArray(), identifier)
    }

    /*
     * Called from JS to untrack that JS component is ready to receive events
     */
    @ReactMethod
    fun removeListeners(count: Double) {
        logger.d(EVENT_BOOKMARKS_BRIDGE_TAG, "removeListener")
        // Only flips the flag; the listener count passed in is not used.
        isReadyToEmit = false
    }

    /*
     * Emit an event to React with a list of identifiers
     */
    private fun sendEvent(values: WritableNativeArray, identifier: String?) {
        val params = Arguments.createMap().apply {
            putString(BOOKMARKS_IDENTIFIER_PROPERTY, identifier)
            putArray(BOOKMARKS_PROPERTY, values)
        }
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(SET_ALL_BOOKMARKS_EVENT_NAME, params)
    }

    /**
     * Persists asynchronously, so the React call returns before the native bookmark update
     * finishes.
     */
    private fun updateEventToBookmark(id: String, liked: Boolean) {
        try {
            coroutineScope.launch {
                eventBookmarksReactNative.updateEventToBookmarksNew(
                    eventId = id,
                    category = BookmarkCategory.Event.Listing,
                    liked = liked,
                )
            }
        } catch (error: Throwable) {
            develytics.trackError(
                Error.Unknown(
                    info = "Bookmarks failed due $error",
                    feature = Feature.Bookmarks,
                    name = EVENT_BOOKMARKS_BRIDGE_TAG,
                )
            )
        }
    }

    /**
     * Living in the companion, the analytics flow is shared by every module instance and exposed
     * read-only through significantEventTriggered.
     */
    companion object {

        private const val SET_ALL_BOOKMARKS_EVENT_NAME = "SET_ALL_BOOKMARKS"
        private const val BOOKMARKS_PROPERTY = "bookmarks"
        private const val BOOKMARKS_IDENTIFIER_PROPERTY = "identifier"
        private const val EVENT_BOOKMARKS_BRIDGE_TAG = "EventBookmarksBridge"

        /**
         * Events bus to track SignificantEvents
         */
        private val _significantEventTriggered = MutableSharedFlow<AnalyticsCategory>()
        val significantEventTriggered: Flow<AnalyticsCategory> = _significantEventTriggered
    }
}
