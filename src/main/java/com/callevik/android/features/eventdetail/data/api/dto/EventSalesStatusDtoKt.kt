/*
 * Reports sold out only for a non-null status whose salesStatus is SOLD_OUT.
 */
@file:JvmName("EventSalesStatusDtoKt")

package com.callevik.android.features.eventdetail.data.api.dto

public val EventSalesStatusDto?.isSoldOut: Boolean
    get() = this?.salesStatus == SalesStatusDto.SOLD_OUT
