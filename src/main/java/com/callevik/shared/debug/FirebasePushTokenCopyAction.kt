/*
 * Copies the stored push token string to the clipboard through the fragment's copy callback when
 * the row is tapped; the row argument is ignored.
 */
package com.callevik.shared.debug

import com.callevik.legacy.components.ui.devsettings.adapter.SettingsRow
import com.callevik.shared.debug.usecase.DebugPushToken

internal class FirebasePushTokenCopyAction(
    private val fragment: SharedDebugFragment,
    private val pushToken: DebugPushToken
) : (SettingsRow) -> Unit {

    override fun invoke(row: SettingsRow) {
        fragment.copyToClipboard.invoke(pushToken.token)
    }
}
