/*
 * Declares an empty interface with no members to implement.
 */
package com.callevik.android.pushnotifications.domain.usecase

interface GetPushNotificationsVendorStatus
