/*
 * Carries an application and its preferences as String and Boolean pairs.
 */
package com.callevik.android.pushnotifications.data.datasource.network.dto

public class UpdatePushChannelPreferenceRequest(
    val application: String,
    val preferences: List<Pair<String, Boolean>>,
)
