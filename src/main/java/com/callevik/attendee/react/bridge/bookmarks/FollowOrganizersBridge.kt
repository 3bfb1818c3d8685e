/*
 * Exposes organizer follow state to React Native JavaScript: JS can follow or unfollow an
 * organizer, read the current followed ids, and subscribe to change events. Follow calls are
 * validated on the calling thread, run the bookmark use case on an IO coroutine, then refresh the
 * followed set, emit an event if a listener is registered, and settle the promise on the main
 * thread. A background collector watches bookmark changes and emits only when the debounced set
 * differs from the stored one. Both paths read and replace `isReadyToEmit` and
 * `followedOrganizerIds`, and `invalidate` cancels the shared scope that runs all of this work.
 */
package com.callevik.attendee.react.bridge.bookmarks

import com.callevik.android.feature.bookmarks.domain.model.BookmarkCategory
import com.callevik.android.feature.bookmarks.domain.model.BookmarkModel
import com.callevik.android.feature.bookmarks.domain.usecase.GetOrganizerBookmarks
import com.callevik.android.feature.bookmarks.domain.usecase.ObserveOrganizerBookmarks
import com.callevik.android.feature.bookmarks.domain.usecase.OnBookmarkTappedReactNative
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.debounce

/**
 * The two factories create a new map or array for every payload and result.
 */
internal class FollowOrganizersBridge(
    private val reactContext: ReactApplicationContext,
    private val onBookmarkTappedReactNative: OnBookmarkTappedReactNative,
    private val getOrganizerBookmarks: GetOrganizerBookmarks,
    private val observeOrganizerBookmarks: ObserveOrganizerBookmarks,
    private val mapFactory: () -> WritableMap = { Arguments.createMap() },
    private val arrayFactory: () -> WritableArray = { Arguments.createArray() },
) : ReactContextBaseJavaModule(reactContext) {

    // `addListener` sets this flag and `removeListeners` clears it, whatever the count. One
    // `removeListeners` call therefore stops all events, even if several listeners were added.
    internal var isReadyToEmit = false
    // Holds the last known followed ids. Updates swap in a new set instead of changing this one.
    internal var followedOrganizerIds: MutableSet<String> = mutableSetOf()

    // Shared by the observer and every promise-backed call. Cancelled in `invalidate`.
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    init {
        // Forward bookmark changes to JS only when the followed set actually changed
        coroutineScope.launch {
            // Debounce only passes a value after 500 ms with no newer emission. If three updates
            // arrive 100 ms apart, only the last one is compared and possibly sent.
            observeOrganizerBookmarks()
                .debounce(500L)
                .collect { ids ->
                    if (ids != followedOrganizerIds) {
                        // The set is stored even when no listener is registered, so later
                        // comparisons use the latest state.
                        followedOrganizerIds = ids.toMutableSet()
                        if (isReadyToEmit) {
                            withContext(Dispatchers.Main) {
                                // A null identifier leaves `identifier` out of the payload. This
                                // separates observer events from events caused by a JS call.
                                sendFollowedOrganizersEvent(followedOrganizerIds, null)
                            }
                        }
                    }
                }
        }
    }

    // JavaScript finds this module under MODULE_NAME.
    override fun getName(): String = MODULE_NAME

    override fun invalidate() {
        coroutineScope.cancel()
        super.invalidate()
    }

    // React Native's NativeEventEmitter calls `addListener` and `removeListeners` on native
    // modules. Here they only toggle event emission, and the event name is ignored.
    @ReactMethod
    @Suppress("UNUSED_PARAMETER")
    fun addListener(eventName: String) {
        isReadyToEmit = true
    }

    @ReactMethod
    @Suppress("UNUSED_PARAMETER")
    fun removeListeners(count: Double) {
        isReadyToEmit = false
    }

    @ReactMethod
    fun addFollowedOrganizer(
        organizerId: String,
        category: String,
        identifier: String,
        promise: Promise,
    ) {
        handleFollowOperation(
            organizerId = organizerId,
            category = category,
            identifier = identifier,
            follow = true,
            promise = promise,
        )
    }

    @ReactMethod
    fun removeFollowedOrganizer(
        organizerId: String,
        category: String,
        identifier: String,
        promise: Promise,
    ) {
        handleFollowOperation(
            organizerId = organizerId,
            category = category,
            identifier = identifier,
            follow = false,
            promise = promise,
        )
    }

    // Resolves with `{ ids: [...] }` from a fresh read. It does not update `followedOrganizerIds`,
    // and any exception becomes a `get_organizers_failed` rejection.
    @ReactMethod
    fun getFollowedOrganizers(promise: Promise) {
        coroutineScope.launch {
            try {
                val ids = getOrganizerBookmarks()
                val result = mapFactory().apply {
                    putArray(IDS_PROPERTY, buildIdsArray(ids))
                }
                withContext(Dispatchers.Main) {
                    promise.resolve(result)
                }
            } catch (throwable: Throwable) {
                withContext(Dispatchers.Main) {
                    promise.reject(
                        GET_ORGANIZERS_FAILED_CODE,
                        throwable.message,
                        throwable,
                    )
                }
            }
        }
    }

    // Shared by the follow and unfollow entry points, with `follow` choosing save or remove. Blank
    // means empty or whitespace only, so "  " is rejected before any coroutine starts.
    private fun handleFollowOperation(
        organizerId: String,
        category: String,
        identifier: String,
        follow: Boolean,
        promise: Promise,
    ) {
        if (organizerId.isBlank()) {
            promise.reject(
                INVALID_ORGANIZER_ID_CODE,
                "Organizer identifier must not be empty",
            )
            return
        }
        if (category.isBlank()) {
            promise.reject(
                INVALID_CATEGORY_CODE,
                "Category must not be empty",
            )
            return
        }

        coroutineScope.launch {
            try {
                val user = BookmarkModel.User(organizerId, null)
                // This runs inside the try block. An unknown category such as "feed" is therefore
                // rejected with `follow_operation_failed`, not `invalid_category`.
                val bookmarkCategory = toBookmarkCategory(category)
                onBookmarkTappedReactNative(
                    model = user,
                    category = bookmarkCategory,
                    save = follow,
                )
                // The full set is re-read rather than patched, so the event matches the store.
                // Storing it also means a later debounced observation of the same set sends no
                // duplicate event. The caller's identifier is included so JS can match the event
                // to its request.
                if (isReadyToEmit) {
                    followedOrganizerIds = getOrganizerBookmarks().toMutableSet()
                    withContext(Dispatchers.Main) {
                        sendFollowedOrganizersEvent(
                            ids = followedOrganizerIds,
                            identifier = identifier,
                        )
                    }
                }
                // The event is sent before the promise resolves, and both happen on the main
                // thread.
                withContext(Dispatchers.Main) {
                    promise.resolve(null)
                }
            } catch (throwable: Throwable) {
                withContext(Dispatchers.Main) {
                    promise.reject(
                        FOLLOW_OPERATION_FAILED_CODE,
                        throwable.message,
                        throwable,
                    )
                }
            }
        }
    }

    // Builds `{ ids, identifier? }` and emits it through the global device event emitter, so every
    // JS subscriber to the event name receives it.
    internal fun sendFollowedOrganizersEvent(
        ids: Set<String>,
        identifier: String?,
    ) {
        val payload = mapFactory().apply {
            putArray(IDS_PROPERTY, buildIdsArray(ids))
            if (identifier != null) {
                putString(IDENTIFIER_PROPERTY, identifier)
            }
        }
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(USER_FOLLOWED_CREATORS_EVENT_NAME, payload)
    }

    // The category is trimmed and lowercased, so " Onboarding " becomes "onboarding". That string
    // must exactly equal one listed entry's `name`. Otherwise an IllegalArgumentException is
    // thrown, which the caller turns into a rejection.
    private fun toBookmarkCategory(category: String): BookmarkCategory.Organizer {
        val normalizedName = category.trim().lowercase()
        return listOf(
            BookmarkCategory.Organizer.Onboarding,
            BookmarkCategory.Organizer.FollowReminder,
            BookmarkCategory.Organizer.OrganizerProfile,
            BookmarkCategory.Organizer.CollectionDetails,
            BookmarkCategory.Organizer.TicketDetails,
            BookmarkCategory.Organizer.OrderConfirmation,
            BookmarkCategory.Organizer.TrueFeed,
            BookmarkCategory.Organizer.ListingPanel,
            BookmarkCategory.Organizer.ListingCompact,
            BookmarkCategory.Organizer.UserProfile,
        ).firstOrNull { entry ->
            entry.name == normalizedName
        } ?: throw IllegalArgumentException("Unsupported category: $category")
    }

    // Strings are pushed in the set's iteration order.
    private fun buildIdsArray(ids: Set<String>): WritableArray {
        val idsArray = arrayFactory()
        ids.forEach(idsArray::pushString)
        return idsArray
    }

    companion object {
        private const val MODULE_NAME = "FollowOrganizersBridge"

        /**
         * JS subscribers must listen for this exact event name.
         */
        private const val USER_FOLLOWED_CREATORS_EVENT_NAME = "followedCreatorsEvent"
        private const val IDS_PROPERTY = "ids"
        private const val IDENTIFIER_PROPERTY = "identifier"
        private const val INVALID_ORGANIZER_ID_CODE = "invalid_organizer_id"
        private const val INVALID_CATEGORY_CODE = "invalid_category"
        private const val GET_ORGANIZERS_FAILED_CODE = "get_organizers_failed"
        private const val FOLLOW_OPERATION_FAILED_CODE = "follow_operation_failed"
    }
}
