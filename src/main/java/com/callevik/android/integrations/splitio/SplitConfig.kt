/*
 * Builds a flat string-to-string attribute map describing the device, app build, locale and
 * signed-in user, drawing on phone info, the synced user profile and the organization id use case.
 * Missing organization or profile values become empty strings, so no value is ever null.
 */
package com.callevik.android.integrations.splitio

import android.content.Context
import com.callevik.legacy.common.utilities.getApplicationType
import com.callevik.legacy.common.utilities.getPackageVersionCode
import com.callevik.legacy.common.utilities.getPhoneInfo
import com.callevik.shared.activities.SharedApplication
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.user.domain.usecase.GetOrganizationId
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject

class SplitConfig @Inject constructor(
    @ApplicationContext private val context: Context,
    private val getOrganizationId: GetOrganizationId
) {
    fun toSplitInfo(): Map<String, String> {
        val phoneInfo = getPhoneInfo(context)
        val profile = UserProfileSync.currentProfile(context)
        val organizationId = getOrganizationId()
        // The enum name is lowercased with Locale.ROOT so the value does not change with the
        // device language, and it reads SharedApplication.context rather than the injected
        // context.
        val platform =
            getApplicationType(SharedApplication.context).name.lowercase(Locale.ROOT)
        // Every key is always present; user_country is always sent as an empty string.
        return mapOf(
            "deviceId" to phoneInfo.deviceId,
            "appVersion" to phoneInfo.appVersion,
            "platform" to platform,
            "buildNumber" to getPackageVersionCode(context).toString(),
            "locale" to Locale.getDefault().toString(),
            "user_country" to "",
            "organization_id" to (organizationId ?: ""),
            "user_id" to (profile?.id ?: ""),
            "email" to (profile?.email ?: "")
        )
    }
}
