/*
 * Keeps the onboarding tags from the search service. syncTags checks the refresh timer, then on a
 * background task fetches the tags, numbers them by position, replaces every stored row and marks
 * the refresh done; post is passed to both callbacks of execute.
 */
package com.callevik.attendee.legacy.database

import android.content.Context

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.attendee.legacy.common.utilities.BackgroundTask
import com.callevik.legacy.common.utilities.RefreshUtils
import com.callevik.legacy.models.eventTag.DestinationTag

@Dao
abstract class DestinationTagDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun createOrUpdate(tag: List<DestinationTag>)

    @Query("DELETE FROM DestinationTag")
    abstract fun deleteAll()

    /**
     * Tags come back in the order the server listed them, through serverOrder.
     */
    @Query("SELECT * FROM DestinationTag ORDER BY server_order")
    abstract fun allTags(): List<DestinationTag>

    @Delete
    abstract fun delete(tag: List<DestinationTag>)

    companion object {

        fun syncTags(context: Context, force: Boolean, post: Runnable?) {
            // Without force, returns at once when no refresh is due, and post is then not run.
            if (!force && !RefreshUtils.needsRefresh(context, RefreshUtils.Timeout.DESTINATION_ONBOARDING_TAGS)) {
                return
            }

            BackgroundTask {
                val serverTags = AttendeeComponent.component.searchService.getOnboardingTags()

                // Save the ordering from the server into the tag model.
                for (i in serverTags.indices) {
                    // The list index becomes serverOrder: the third tag gets 2.
                    serverTags[i].serverOrder = i
                }

                // Clear the database and put in the new tags.
                val dao = AttendeeRoom.instance.destinationTagDao
                // Clearing first drops tags the server no longer sends; REPLACE alone would keep
                // them.
                dao.delete(dao.allTags())
                dao.createOrUpdate(serverTags)
                // Reached only after the tags are saved, so a failed fetch or write leaves the
                // refresh still due.
                RefreshUtils.markRefreshCompleted(context, RefreshUtils.Timeout.DESTINATION_ONBOARDING_TAGS)
                "Done"
            }.execute({ post?.run() }, { post?.run() })

        }
    }


}
