/*
 * Room row in click_events with a type string and a data string; leaving id null lets Room assign
 * one on insert.
 */
package com.callevik.legacy.models.common

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "click_events")
data class ClickEvent(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id") val id: Long?,
    @ColumnInfo(name = "type") val type: String?,
    @ColumnInfo(name = "data") var data: String?

) {
    companion object
}
