/*
 * Room entity that records, per locale, when categories were last refreshed, with the time kept as
 * text.
 */
package com.callevik.android.features.userinterests.data.datasource.dto.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import java.util.Locale

/**
 * The locale default is read from the device when the object is built, as a language tag such as
 * en-US.
 */
@Entity(tableName = "category_refresh", indices = [Index("locale")])
data class CategoryRefreshDBDto(

    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,

    @ColumnInfo(name = "locale")
    val locale: String = Locale.getDefault().toLanguageTag(),

    @ColumnInfo(name = "last_refresh_time")
    val lastRefreshTime: String
)
