/*
 * Returns a new Moshi that can also decode polymorphic WidgetsDto values, leaving the receiver
 * unchanged.
 */
package com.callevik.android.features.eventdetails.data.dto.adapters

import com.squareup.moshi.Moshi

fun Moshi.enableEventDetailsExtensions(): Moshi =
    newBuilder()
        .add(WidgetsAdapter)
        .build()
