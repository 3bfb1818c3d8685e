/*
 * Models a place by name, id, latitude and longitude; each field is marked required and carries a
 * Flatten path of the form place::field.
 */
package com.callevik.legacy.models.geo

import com.callevik.legacy.models.network.Flatten
import com.callevik.legacy.models.utilities.ApiContract

@ApiContract
class PlaceFromLocationSlugDTO {
    @ApiContract(
        required = true
    )
    @Flatten("place::name")
    val name: String? = null

    @ApiContract(
        required = true
    )
    @Flatten("place::id")
    val id: String? = null

    @ApiContract(
        required = true
    )
    /**
     * Unlike the nullable name and id, the coordinates are non-null and start at 0.0.
     */
    @Flatten("place::latitude")
    val latitude = 0.0

    @ApiContract(
        required = true
    )
    @Flatten("place::longitude")
    val longitude = 0.0
}
