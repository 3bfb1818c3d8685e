package com.callevik.android.features.userinterests.data.datasource.dto.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import com.callevik.android.features.userinterests.domain.model.category.Category
import com.callevik.android.features.userinterests.domain.model.category.Subcategory

/**
 * Rows are queried by locale, so the same callevik_id can appear once per locale and is not the
 * primary key.
 */
@Entity(tableName = "category", indices = [Index("locale")])
data class CategoryDBDto(

    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,

    @ColumnInfo(name = "callevik_id")
    val callevikID: String,

    @ColumnInfo(name = "name")
    val name: String,

    @ColumnInfo(name = "localized_name")
    val localizedName: String,

    @ColumnInfo(name = "short_name")
    val shortName: String,

    @ColumnInfo(name = "localized_short_name")
    val shortNameLocalized: String,

    @ColumnInfo(name = "locale")
    val locale: String
) {
    /**
     * The domain id comes from callevik_id, not the row id, and locale is dropped. Rows of
     * different locales that share a callevik_id therefore map to the same domain id.
     */
    fun toDomain(subcategories: List<Subcategory>): Category = Category(
        id = callevikID,
        name = name,
        localizedName = localizedName,
        shortName = shortName,
        shortNameLocalized = shortNameLocalized,
        subcategories = subcategories
    )
}
