package com.callevik.android.pushnotifications.data.repository

import android.content.Context
import android.os.Build
import com.callevik.android.analytics.Develytics
import com.callevik.android.configuration.domain.GetPhoneInfo
import com.callevik.android.configuration.model.PhoneInfo
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.Failure
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.language.core.errors.ServerFailure
import com.callevik.android.language.core.feature.Feature
import com.callevik.android.language.core.left
import com.callevik.android.language.core.right
import com.callevik.android.pushnotifications.analytics.PushTokenRegistrationAction
import com.callevik.android.pushnotifications.data.GetApplicationInfo
import com.callevik.android.pushnotifications.data.LocaleResolver
import com.callevik.android.pushnotifications.data.TimeZoneResolver
import com.callevik.android.pushnotifications.data.datasource.network.PushNotificationsNetworkDatasource
import com.callevik.android.pushnotifications.data.datasource.network.dto.PushChannelPreferenceDto
import com.callevik.android.pushnotifications.data.datasource.storage.PushChannelsStorageDatasource
import com.callevik.android.pushnotifications.data.datasource.storage.dto.PushChannelPreferencesDto
import com.callevik.android.pushnotifications.domain.errors.PushNotificationFailure
import com.callevik.android.pushnotifications.domain.model.PushChannelPreference
import com.callevik.android.pushnotifications.domain.repository.PushNotificationsRepository
import com.callevik.auth.IsUserLogged
import com.callevik.platform.logger.Logger
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * Local data transfer object -> domain object.
 */
private fun PushChannelPreferencesDto.PushChannelPreferenceDto.toDomain(): PushChannelPreference {
    // Unset optional proto fields become null instead of the proto default, so absence stays
    // distinct from a set value.
    return PushChannelPreference(
        id = id,
        title = if (hasTitle()) title else null,
        subtitle = if (hasSubtitle()) subtitle else null,
        isEnabled = isEnabled
    )
}

/**
 * Network data transfer object + order -> local data transfer object.
 */
private fun PushChannelPreferenceDto.toStorage(order: Int): PushChannelPreferencesDto.PushChannelPreferenceDto {
    // The order argument is stored as serverOrder, preserving the position the network list had.
    return PushChannelPreferencesDto.PushChannelPreferenceDto
        .newBuilder()
        .setId(id)
        .setIsEnabled(enabled)
        .setServerOrder(order)
        .apply {
            // Title and subtitle are set only when non-null, since proto builder setters cannot
            // take null; a null leaves the field unset.
            title?.let(::setTitle)
            subtitle?.let(::setSubtitle)
        }
        .build()
}

/**
 * This repository keeps server-side push channel preferences and the local channel cache in step,
 * and registers the device's push token. Suspending work runs on the injected dispatcher.
 */
class DataPushNotificationsRepository(
    private val context: Context,
    private val pushNotificationsNetworkDatasource: PushNotificationsNetworkDatasource,
    private val pushChannelsStorageDatasource: PushChannelsStorageDatasource,
    private val getApplicationInfo: GetApplicationInfo,
    private val getPhoneInfo: GetPhoneInfo,
    private val localeResolver: LocaleResolver,
    private val timeZoneResolver: TimeZoneResolver,
    private val isUserAuthenticated: IsUserLogged,
    private val dispatcher: CoroutineDispatcher,
    private val logger: Logger,
    private val develytics: Develytics,
) : PushNotificationsRepository {

    override fun observePushPreferences(): Flow<List<PushChannelPreference>> {
        // Emits the domain form of every stored channel each time storage changes. It does no
        // network work.
        return pushChannelsStorageDatasource.observeAll()
            .map { list -> list.map { it.toDomain() } }
    }

    override suspend fun setPushPreferences(
        preferences: List<Pair<String, Boolean>>
    ): Either<NetworkFailure, Unit> = withContext(dispatcher) {
        // Local channel flags are written only after the server accepts the change. On a Left,
        // storage keeps its old values and observers see no change.
        pushNotificationsNetworkDatasource.setPushPreferences(
            application = getApplicationInfo().application,
            preferences = preferences
        ).either(
            ifLeft = { it.left() },
            ifRight = {
                preferences.forEach { (id, enabled) ->
                    pushChannelsStorageDatasource.setEnabled(id, enabled)
                }
                Unit.right()
            }
        )
    }

    override suspend fun syncPushPreferences(): Either<NetworkFailure, List<PushChannelPreference>> =
        withContext(dispatcher) {
            // When logged out, cached channels are wiped and an empty list is returned as success,
            // so no preferences from an earlier account remain visible.
            if (!isUserAuthenticated.logged()) {
                pushChannelsStorageDatasource.deleteAll()
                return@withContext emptyList<PushChannelPreference>().right()
            }
            pushNotificationsNetworkDatasource.getPushPreferences(
                application = getApplicationInfo().application
            ).map { response ->
                pushChannelsStorageDatasource.deleteAll()

                logger.d(
                    feature = Feature.PushNotifications,
                    message = "Syncing push preferences (Channels): $response"
                )

                val storageChannels = response.preferences
                    .mapIndexed { index, dto -> dto.toStorage(displayOrder = index) }
                pushChannelsStorageDatasource.add(storageChannels)

                response.preferences.map { it.toDomain() }
            }
        }

    override suspend fun isPushChannelEnabled(id: String): Boolean {
        // Answers from local storage only, so the result reflects the last sync or set.
        return pushChannelsStorageDatasource.isEnabled(id)
    }

    override suspend fun updatePushToken(
        token: String?,
        userId: String?,
        brazeID: String?,
        active: Boolean,
    ): Either<Failure, Unit> = withContext(dispatcher) {
        try {
            val apiAvailability = GoogleApiAvailability.getInstance()
            val resultCode = apiAvailability.isGooglePlayServicesAvailable(context)
            // Play Services is checked before FCM is touched, so devices without it return a typed
            // failure instead of an exception from FirebaseMessaging.
            if (resultCode != ConnectionResult.SUCCESS) {
                logger.w(
                    feature = Feature.PushNotifications,
                    message = "Google Play Services not available. Result code: $resultCode"
                )
                return@withContext PushNotificationFailure.GooglePlayServicesNotAvailable.left()
            }

            // A null or empty token that is passed in falls back to the current FCM token. Only an
            // IOException from that fetch becomes FcmServiceUnavailable. Any other exception
            // reaches the outer catch and is returned as a ServerFailure.
            val calculatedToken = token.takeIf { !it.isNullOrEmpty() } ?: try {
                FirebaseMessaging.getInstance().token.await()
            } catch (e: IOException) {
                logger.w(
                    feature = Feature.PushNotifications,
                    message = "FCM service temporarily unavailable: ${e.message}"
                )
                return@withContext PushNotificationFailure.FcmServiceUnavailable(
                    e.message ?: "FCM service not available"
                ).left()
            }

            // The status string is sent exactly as "Active" or "Inactive".
            val formattedStatus = if (active) "Active" else "Inactive"

            // FCM can still hand back an empty token. That case counts as success with nothing
            // registered, so callers do not see it as an error.
            if (calculatedToken.isEmpty()) {
                logger.w(
                    feature = Feature.PushNotifications,
                    message = "Calculated token is empty, skipping registration"
                )
                return@withContext Unit.right()
            }
            val appVersionCode = getApplicationInfo().packageVersionCode
            val localeResolved = localeResolver.resolve()
            val phoneInfo = getPhoneInfo()
            val timeZoneResolved = timeZoneResolver.resolve()

            pushNotificationsNetworkDatasource.registerToken(
                deviceType = DEVICE_TYPE,
                deviceToken = phoneInfo.deviceId,
                pushToken = calculatedToken,
                locale = localeResolved,
                timeZone = timeZoneResolved,
                osVersion = Build.VERSION.RELEASE,
                buildNumber = appVersionCode,
                application = getApplicationInfo().application,
                ebPublicUserId = userId.orEmpty(),
                nativeToken = calculatedToken,
                brazeID = brazeID,
                status = formattedStatus
            ).also {
                // This block runs whether registerToken returned Left or Right. The debug log and
                // the analytics action therefore record each attempt, not only registrations that
                // succeeded.
                logPushTokenRegistration(
                    phoneInfo = phoneInfo,
                    calculatedToken = calculatedToken,
                    localeResolved = localeResolved,
                    timeZoneResolved = timeZoneResolved,
                    appVersionCode = appVersionCode,
                    userId = userId,
                    brazeID = brazeID,
                    formattedStatus = formattedStatus
                )
                develytics.logAction(PushTokenRegistrationAction.action)
            }
        } catch (e: Exception) {
            // This is the catch-all for unexpected errors. A null exception message becomes
            // "Unknown error", so the failure always carries text.
            logger.e(
                feature = Feature.PushNotifications,
                message = "Unexpected error updating push token",
                throwable = e
            )
            ServerFailure(message = e.message ?: "Unknown error", throwable = null).left()
        }
    }

    private fun logPushTokenRegistration(
        phoneInfo: PhoneInfo,
        calculatedToken: String,
        localeResolved: String,
        timeZoneResolved: String,
        appVersionCode: String,
        userId: String?,
        brazeID: String?,
        formattedStatus: String
    ) {
        // The log lines are written out by hand and must be kept in step with the registerToken
        // arguments above.
        logger.d(
            feature = Feature.PushNotifications,
            message = "Registering Push Token. \n" +
                    "\tdeviceType = \"android\",\n" +
                    "\tdeviceToken = ${phoneInfo.deviceId},\n" +
                    "\tpushToken = $calculatedToken,\n" +
                    "\tlocale = $localeResolved,\n" +
                    "\ttimeZone = $timeZoneResolved,\n" +
                    "\tosVersion = ${Build.VERSION.RELEASE},\n" +
                    "\tbuildNumber = $appVersionCode,\n" +
                    "\tebPublicUserId = $userId,\n" +
                    "\tnativeToken = $calculatedToken,\n" +
                    "\tbrazeID = $brazeID,\n" +
                    "\tstatus = $formattedStatus,\n" +
                    "\tapplication = ${getApplicationInfo().application}"
        )
    }

    companion object {
        private const val DEVICE_TYPE = "android"
    }
}
