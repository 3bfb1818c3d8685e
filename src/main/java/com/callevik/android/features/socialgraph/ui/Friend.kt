package com.callevik.android.features.socialgraph.ui

/** A friend shown in the "friends going" row: name and picture. */
data class Friend(
    val name: String,
    val imageUrl: String,
)
