/*
 * A Robolectric shadow of FirebaseMessaging: getInstance builds an instance through
 * Shadow.newInstance with nine null arguments, the shadowed constructor ignores them, and getToken
 * on that instance completes at once with TOKEN.
 */
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.events.Subscriber
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import com.google.firebase.inject.Provider
import java.util.concurrent.Executor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow

/**
 * Firebase's token service (Play services and Google's server on a device, neither here): it hands
 * out [TOKEN]. In Firebase's package, whose constructor takes its package's own types.
 */
@Implements(FirebaseMessaging::class)
class ShadowFirebaseMessaging {
    /**
     * Runs in place of the real constructor body, so the nulls passed by getInstance reach no
     * Firebase code.
     */
    @Implementation
    @Suppress("FunctionName", "UNUSED_PARAMETER", "EXPOSED_PARAMETER_TYPE")
    protected fun __constructor__(app: FirebaseApp?, iid: FirebaseInstanceIdInternal?, transport: Provider<*>?, subscriber: Subscriber?,
        metadata: Metadata?, rpc: GmsRpc?, task: Executor?, io: Executor?, init: Executor?) = Unit

    /**
     * An already completed Task, so callers get TOKEN without waiting.
     */
    @Implementation
    fun getToken(): Task<String> = Tasks.forResult(TOKEN)

    companion object {
        const val TOKEN = "fcm-token-of-this-device"

        // The class array lists the constructor's parameter types in order so Shadow.newInstance
        // picks that constructor; arrayOfNulls(9) must match its length.
        @JvmStatic @Implementation
        fun getInstance(): FirebaseMessaging = Shadow.newInstance(FirebaseMessaging::class.java,
            arrayOf(FirebaseApp::class.java, FirebaseInstanceIdInternal::class.java, Provider::class.java, Subscriber::class.java,
                Metadata::class.java, GmsRpc::class.java, Executor::class.java, Executor::class.java, Executor::class.java), arrayOfNulls(9))
    }
}
