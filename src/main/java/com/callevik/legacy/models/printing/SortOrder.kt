/*
 * Six sort orders, by creation time, last name or first name, each ascending or descending; Gson
 * reads and writes them by the lowercase names given.
 */
package com.callevik.legacy.models.printing

import com.google.gson.annotations.SerializedName

enum class SortOrder {
    @SerializedName("created_asc")
    CREATED_ASC,
    @SerializedName("created_desc")
    CREATED_DESC,

    @SerializedName("last_name_asc")
    LAST_NAME_ASC,
    @SerializedName("last_name_desc")
    LAST_NAME_DESC,

    @SerializedName("first_name_asc")
    FIRST_NAME_ASC,
    @SerializedName("first_name_desc")
    FIRST_NAME_DESC
}
