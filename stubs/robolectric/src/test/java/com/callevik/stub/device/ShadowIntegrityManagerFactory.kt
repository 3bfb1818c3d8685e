// Stand-in for the Play Store's integrity service that Play Integrity's SDK asks (a Robolectric shadow of
// com.google.android.play.core.integrity.IntegrityManagerFactory): a device has it, Robolectric does not.
// Each request is answered with a token for its nonce.
package com.callevik.stub.device

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenResponse
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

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
