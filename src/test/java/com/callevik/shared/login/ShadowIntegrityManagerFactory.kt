package com.callevik.shared.login

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenResponse
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Play Integrity's SDK asks the Play Store's integrity service, which a device has and Robolectric
 * does not: this stands in for that service, answering each request with a token for its nonce.
 */
@Implements(IntegrityManagerFactory::class)
class ShadowIntegrityManagerFactory {
    companion object {
        @JvmStatic @Implementation
        fun create(context: Context): IntegrityManager = IntegrityManager { request ->
            Tasks.forResult(object : IntegrityTokenResponse() {
                override fun token() = "integrity-stand-in." + request.nonce()
                override fun showDialog(activity: Activity, code: Int): Task<Int> = Tasks.forResult(0)
            })
        }
    }
}
