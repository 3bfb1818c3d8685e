package com.callevik.legacy.models.destination

import androidx.room.ColumnInfo
import com.callevik.legacy.models.network.Flatten
import com.google.gson.annotations.SerializedName

/**
 * A series event.
 */
data class SeriesEvent(
    @ColumnInfo(name = "series_id")
    @SerializedName("id")
    val seriesId: String?,
    @Flatten("counts::current_future")
    @ColumnInfo(name = "counts_current_future")
    val seriesCountCurrentFuture: Int?
)
