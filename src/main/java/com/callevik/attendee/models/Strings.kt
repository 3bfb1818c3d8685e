/*
 * Gson model of one banner's language, title and subtitle text.
 */
package com.callevik.attendee.models

import com.google.gson.annotations.SerializedName

class Strings(
    @SerializedName("language")
    val language: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String)
