package com.callevik.legacy.models.common

import com.google.gson.annotations.SerializedName

/**
 * The display style of the ticket buy form
 */
enum class AssortmentPlan {
    /**
     * Each constant's serialized name is the string the API sends; renaming a constant leaves the
     * wire value unchanged.
     */
    @SerializedName("legacy")
    LEGACY,
    @SerializedName("package1")
    PACKAGE_1,
    @SerializedName("package2")
    PACKAGE_2,
    @SerializedName("package3")
    PACKAGE_3,
    @SerializedName("any")
    ANY
}
