package com.callevik.android.pushnotifications.data.job

import androidx.work.WorkManager
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import com.callevik.auth.CredentialsStorageImpl
import com.callevik.shared.login.AppScreenTest
import com.callevik.stub.StubServer
import com.google.firebase.messaging.ShadowFirebaseMessaging
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Push: the main screen asks for the push token's registration (NotificationsJobManager),
 * WorkManager builds RegisterPushTokenWorker with the app's worker factory, and the device's token
 * reaches the stand-in for the signed-in user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class, ShadowFirebaseMessaging::class])
class RegisterPushTokenTest : AppScreenTest() {

    @Suppress("UNCHECKED_CAST")
    private fun pushTokens(email: String): List<String> {
        val data = StubServer::class.java.getDeclaredField("data").apply { isAccessible = true }.get(server)
        val user = data.javaClass.getDeclaredMethod("userByEmail", String::class.java).apply { isAccessible = true }.invoke(data, email)
        val devices = user.javaClass.getDeclaredField("pushDevices").apply { isAccessible = true }.get(user) as List<Map<String, Any>>
        return synchronized(data) { devices.map { it["push_token"].toString().trim('"') } }
    }

    @Test
    fun `the main screen registers the device's push token on the stand-in`() {
        CredentialsStorageImpl(app).setToken(server.login("ada@example.com", "password123")!!)
        openMain()
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("notifications-job-update-token").get().single()
        // Robolectric runs no JobScheduler: the work starts as a scheduler starts it once the device is online
        val manager = WorkManagerImpl.getInstance(app)
        WorkLauncherImpl(manager.processor, manager.workTaskExecutor).startWork(StartStopToken(WorkGenerationalId(work.id.toString(), 0)))
        waitFor { pushTokens("ada@example.com") == listOf(ShadowFirebaseMessaging.TOKEN) }
    }
}
