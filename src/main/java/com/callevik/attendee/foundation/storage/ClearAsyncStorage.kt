package com.callevik.attendee.foundation.storage

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Cleans the async storage, ignoring any failure
 */
class ClearAsyncStorage(
    private val context: Context,
    private val scope: CoroutineScope
) {

    /**
     * Returns at once; the deletion runs later in the given scope.
     */
    fun clear() {
        scope.launch {
            // Any exception from opening the database or deleting is caught and dropped, so clear
            // never fails its caller.
            runCatching {
                val dbHelper = AsyncStorageHelper(context)
                val repository = AsyncStorageRepository(dbHelper)
                repository.clearAllItems()
            }
        }
    }
}
