/*
 * Checks once, at construction, whether a user id is present and non-empty and whether a player id
 * is non-empty, keeping both flags.
 */
package com.callevik.android.pushnotifications.domain.usecase

import com.callevik.platform.logger.Logger

class ValidatePushTokenRegistration(
    getUserId: GetUserId,
    getPlayerId: GetPlayerId,
    private val getPushNotificationsVendorStatus: GetPushNotificationsVendorStatus,
    private val logger: Logger
) {
    private val hasUserId = !getUserId().isNullOrEmpty()
    private val hasPlayerId = getPlayerId().isNotEmpty()

    companion object
}
