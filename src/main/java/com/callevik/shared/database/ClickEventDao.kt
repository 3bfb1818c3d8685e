package com.callevik.shared.database

import androidx.room.Dao
import androidx.room.Query
import com.callevik.legacy.models.common.ClickEvent

@Dao
abstract class ClickEventDao {

    /**
     * An empty companion object gives callers a place to hang extension functions.
     */
    companion object

    /**
     * TODO: pass a param to limit the number of pending events passed back
     */
    @Query("SELECT * FROM click_events ORDER BY id DESC LIMIT 500")
    abstract fun getRecentPendingEvents(): List<@JvmSuppressWildcards ClickEvent>

    /**
     * Removes every row whose id is at or below the given id, so ids newer than the cutoff survive
     * the call.
     */
    @Query("DELETE FROM click_events WHERE id <= :id")
    abstract fun clearEventsBefore(id: Long)

    @Query("DELETE FROM click_events")
    abstract fun deleteAll()

}
