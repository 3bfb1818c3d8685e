package com.callevik.android.shared.bindings.push

import com.callevik.android.pushnotifications.domain.usecase.GetPlayerId
import com.callevik.android.pushnotifications.domain.usecase.GetPushNotificationsVendorStatus

/**
 * The returned object overrides nothing, so every member keeps the interface's defaults;
 * getPlayerId is accepted but not used.
 */
class PushNotificationsVendorStatusBindings {
    fun provideIsExternalInterceptorEnabled(
        getPlayerId: GetPlayerId
    ): GetPushNotificationsVendorStatus = object : GetPushNotificationsVendorStatus {}
}
