/*
 * Evaluates split.io treatments for this device and stores them as boolean feature flags. start
 * must run first and creates the SDK client keyed by device id, except under tests. fetch does
 * nothing until that client reports ready. fetch then picks the platform's flags whose refresh
 * interval has elapsed, or all of them when forced. It requests their treatments with device, app,
 * locale, country, organization and user attributes. Finally it turns them into booleans, marks
 * each flag refreshed and writes the map through SplitIoFeatureFlagsDao.
 */
package com.callevik.shared.utilities

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import android.content.Context
import com.callevik.android.language.core.booleans.orFalse
import com.callevik.legacy.common.utilities.ApplicationType
import com.callevik.legacy.common.utilities.RefreshUtils
import com.callevik.legacy.common.utilities.TestUtils
import com.callevik.legacy.common.utilities.deserializeOr
import com.callevik.legacy.common.utilities.getApplicationType
import com.callevik.legacy.common.utilities.getPackageVersionCode
import com.callevik.legacy.common.utilities.getPhoneInfo
import com.callevik.legacy.common.utilities.nullIfNullOrEmpty
import com.callevik.legacy.common.utilities.serializedName
import com.callevik.legacy.models.common.FeatureFlagRefreshmentTime
import com.callevik.legacy.models.common.SplitIoFeatureKey
import com.callevik.legacy.models.common.UserProfile
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools
import com.callevik.platform.logger.Logger
import com.callevik.shared.database.SplitIoFeatureFlagsDao
import com.callevik.shared.sync.UserProfileSync
import io.split.android.client.SplitResult
import io.split.android.client.api.Key
import java.util.Locale

@Singleton
class SplitIoUtils @Inject constructor(
    @ApplicationContext private val context: Context,
    private val logger: Logger,
    @Named("split_io_api_key") private val apikey: String
) {
    data class SplitIoStatusChanged(val connected: Boolean)
    private val phoneInfo = getPhoneInfo(context)

    private var splitSdk: SplitSDK? = null
    /**
     * Last batch returned by the SDK; replaced on every fetch that gets past the readiness checks.
     */
    private var treatmentWithConfig: Map<String, SplitResult>? = null

    /**
     * Organization id added to the session attributes when set.
     */
    private var organizationId: String? = null
    /**
     * True when the split.io SDK finished the initialization.
     */
    val ready: Boolean
        get() = splitSdk?.splitClient?.isReady().orFalse()

    /**
     * Initialize the split.io SDK.
     */
    fun start() {
        logger.i("SplitIO", "Start")

        if (TestUtils.isRunningTests) {
            return
        }

        val deviceId = phoneInfo.deviceId
        val key = Key(deviceId, null)

        // The device id is the matching key; no bucketing key is given.
        splitSdk = SplitSDK(apikey, key, context)
    }

    fun fetch(applicationType: ApplicationType, force: Boolean = false, userCountry: String?) {
        if (splitSdk == null) return

        if (!ready) return

        val namesList = getFeatureFlagsName(applicationType, force)
        val sessionAttributes = getSessionAttributes(userCountry)

        treatmentWithConfig =
            namesList.nullIfNullOrEmpty()?.let { splitSdk?.getTreatmentsWithConfig(it, sessionAttributes) }
        // Entries whose key doesn't deserialize to a SplitIoFeatureKey are only logged, not stored
        // or marked refreshed.
        treatmentWithConfig?.let {
            val mapFeatureFlagsEnabled = hashMapOf<SplitIoFeatureKey, Boolean>()
            for (entry in it) {
                val (key, value) = entry
                val split: SplitIoFeatureKey? = key.deserializeOr(default = null)

                if (split != null) {
                    if (value.config() != null) {
                        // The key's refreshmentTime is overwritten in place, so the new interval
                        // is used by later refresh checks; if the config can't be parsed, the old
                        // value stays.
                        split.refreshmentTime = updateRefreshmentTime(entry) ?: split.refreshmentTime
                    }

                    mapFeatureFlagsEnabled[split] =
                        isSplitEnabled(value.treatment(), split.defaultValue)
                    // Records the refresh so RefreshUtils.needsRefresh in getFeatureFlagsName
                    // skips this flag until the interval passes.
                    RefreshUtils.markRefreshCompleted(context, split.refreshmentTime, split.name)
                }

                logger.i("SplitIO", "Treatments result: $key - ${value.treatment()} - ${value.config()}")
            }

            // An empty result leaves previously stored flags untouched.
            if (mapFeatureFlagsEnabled.isNotEmpty()) {
                SplitIoFeatureFlagsDao.get().store(mapFeatureFlagsEnabled)
            }
        }
    }

    /*
     * Extract the user information if it's available and return it.
     */
    private fun getCurrentUser(): UserProfile? {
        return UserProfileSync.currentProfile(context)
    }

    private fun updateRefreshmentTime(split: Map.Entry<String, SplitResult>): Long? {
        val refreshmentTime = try {
            RetrofitTools.gson().fromJson(split.value.config(), FeatureFlagRefreshmentTime::class.java).refreshmentTime
        } catch (e: Exception) {
            logger.e("SplitIO", "Error in configurationTreatment for split ${split.key} is ${split.value.config()}.", e)
            null
        }
        // Config values are minutes: {"refreshmentTime": 5} becomes 300000 ms; a missing value
        // stays null.
        return refreshmentTime?.times(60000L)
    }

    /**
     * Only the exact treatments "on" and "off" decide; anything else, such as "control" or a named
     * variant, keeps defaultValue.
     */
    private fun isSplitEnabled(treatment: String, defaultValue: Boolean): Boolean {
        var enabled = defaultValue
        if (treatment == "on") {
            enabled = true
        } else if (treatment == "off") {
            enabled = false
        }

        return enabled
    }

    private fun getFeatureFlagsName(applicationType: ApplicationType, force: Boolean): List<String> {
        val list = mutableListOf<String>()
        SplitIoFeatureKey.featureFlagsByPlatform(applicationType).forEach {
            val featureFlagOnDb = SplitIoFeatureFlagsDao.get().getSplitIoFeatureFlag(it)
            // The interval stored in the database for this flag takes precedence over the key's
            // built-in refreshmentTime.
            val needFetch = RefreshUtils.needsRefresh(context,
                timeout = featureFlagOnDb?.splitRefreshmentTime ?: it.refreshmentTime,
                name = it.name
            )

            if (needFetch || force) {
                list.add(it.serializedName.toString())
            }
        }

        return list
    }

    private fun getSessionAttributes(userCountry: String?): MutableMap<String, Any> {
        val platformName = getApplicationType(context).name.lowercase(Locale.ROOT)
        val attributes: MutableMap<String, Any> = mutableMapOf(
            "deviceId" to phoneInfo.deviceId,
            "appVersion" to phoneInfo.appVersion,
            "platform" to platformName,
            "buildNumber" to getPackageVersionCode(context),
            "locale" to Locale.getDefault().toString()
        )
        // Country is upper-cased with the root locale, so "us" is sent as "US".
        userCountry?.let { attributes["user_country"] = it.uppercase(Locale.ROOT) }

        organizationId?.let { attributes["organization_id"] = it }

        val user = getCurrentUser()
        // User id and email are sent only when the current profile has an id.
        user?.id?.let { attributes.putAll(mutableMapOf("user_id" to it, "email" to user.email)) }

        return attributes
    }
}
