/*
 * Room entity for one localized subcategory row, tied to its category through the
 * parent_category_id string. It is converted to the domain Subcategory with the selection supplied
 * by the caller.
 */
package com.callevik.android.features.userinterests.data.datasource.dto.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import com.callevik.android.features.userinterests.domain.model.category.Subcategory

/**
 * Without ColumnInfo, the locale column takes the property name. An id of 0 lets Room assign the
 * key on insert.
 */
@Entity(tableName = "subcategory", indices = [Index("locale")])
data class SubcategoryDBDto(

    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,

    @ColumnInfo(name = "callevik_id")
    val callevikID: String,

    @ColumnInfo(name = "name")
    val name: String,

    @ColumnInfo(name = "localized_name")
    val localizedName: String,

    @ColumnInfo(name = "parent_category_id")
    val parentCategoryId: String,

    val locale: String
) {
    /**
     * Selection state is not stored; the predicate is asked with this row's callevik_id each
     * time it is converted.
     */
    fun toDomain(isSelected: (String) -> Boolean): Subcategory = Subcategory(
        id = callevikID,
        name = name,
        localizedName = localizedName,
        isSelected = isSelected(callevikID)
    )
}
