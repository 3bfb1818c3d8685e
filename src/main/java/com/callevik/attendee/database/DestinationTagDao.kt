package com.callevik.attendee.database

import android.content.Context
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.callevik.attendee.common.components.AttendeeComponent
import com.callevik.attendee.common.utilities.BackgroundTask
import com.callevik.common.utilities.RefreshUtils
import com.callevik.models.destination.DestinationTag

@Dao
abstract class DestinationTagDao {

    @Query("SELECT * FROM DestinationTags")
    abstract fun allTags(): List<DestinationTag>

    @Query("SELECT * FROM DestinationTags WHERE tag = :tag")
    abstract fun getTag(tag: String): DestinationTag?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun createOrUpdate(tag: List<DestinationTag>)

    @Query("DELETE FROM DestinationTags")
    abstract fun deleteAll()

    @Delete
    abstract fun delete(tag: List<DestinationTag>)

    companion object {
        /**
         * Syncs the tags database with remote data on a [BackgroundTask].
         *
         * @param context Context needed for refresh manager
         * @param force   force invalidate cache
         * @param post    run something after the sync if needed
         * @see BackgroundTask
         */
        @JvmStatic
        fun syncTags(context: Context, force: Boolean, post: Runnable?) {
            // Skipped when the refresh timeout has not elapsed, unless forced; post is then never
            // run.
            if (!force && !RefreshUtils.needsRefresh(context, RefreshUtils.Timeout.DESTINATION_ONBOARDING_TAGS)) {
                return
            }

            BackgroundTask(
                {
                    // Runs on the background task, so the network call does not block the caller's
                    // thread.
                    val serverTags = AttendeeComponent.getComponent().getSearchService().onboardingTags
                    // keep the order in which the server returned the tags
                    val count = serverTags.size
                    // Stamps each tag with its position in the server list, e.g. the third tag
                    // returned gets serverOrder 2.
                    for (index in 0 until count) {
                        serverTags[index].serverOrder = index
                    }
                    val dao = AttendeeRoom.getInstance().destinationTagDao
                    // Existing rows are removed before inserting, so tags the server no longer
                    // returns do not linger.
                    dao.delete(dao.allTags())
                    dao.createOrUpdate(serverTags)

                    // Marked complete only after the write succeeds; a failure leaves the timeout
                    // expired so the next call retries.
                    RefreshUtils.markRefreshCompleted(context, RefreshUtils.Timeout.DESTINATION_ONBOARDING_TAGS)
                    "Done"
                })
                .execute({ post?.run() }, { post?.run() })
        }
    }
}
