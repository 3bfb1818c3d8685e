/*
 * Deletes every row of the catalystLocalStorage table in the RKStorage database off the caller's
 * thread. Each clear() call builds a fresh helper and repository inside a coroutine on the
 * injected IO scope.
 */
package com.callevik.attendee.foundation.storage

import android.content.Context
import com.callevik.android.di.IoScope
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Cleans the async storage, ignoring any failure
 */
class ClearAsyncStorage @Inject constructor(
    @ApplicationContext private val context: Context,
    @IoScope private val scope: CoroutineScope
) {

    fun clear() {
        scope.launch {
            // runCatching swallows any exception, such as a missing table or a database error, so
            // it never reaches the scope or the caller.
            runCatching {
                val dbHelper = AsyncStorageHelper(context)
                val repository = AsyncStorageRepository(dbHelper)
                repository.clearAllItems()
            }
        }
    }
}
