package com.callevik.attendee.foundation.storage

/**
 * Wraps the RKStorage helper to remove stored async storage entries.
 */
class AsyncStorageRepository(private val dbHelper: AsyncStorageHelper) {

    // Function to clear all items from the async storage table
    fun clearAllItems() {
        val db = dbHelper.getWritableDatabaseInstance()
        // Null where clause and arguments delete every row of catalystLocalStorage.
        db.delete("catalystLocalStorage", null, null)
    }
}
