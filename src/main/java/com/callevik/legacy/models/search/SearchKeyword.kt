/*
 * Saved search term stored in search_keywords, with an optional location kept inline in the same
 * row.
 */
package com.callevik.legacy.models.search

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index on keyword makes a second row with the same text conflict on insert.
 */
@Entity(
    tableName = "search_keywords",
    indices = [Index(value = ["keyword"], unique = true)])
class SearchKeyword(
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    var databaseId: Int?,
    @ColumnInfo(name = "keyword")
    var keyword: String,
    @Embedded(prefix = "location_")
    var location: CallevikLocation?) {

}
