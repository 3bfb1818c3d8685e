// Stand-in for what a device's system sets up for the app's process before its Application starts, and
// Robolectric leaves out: a Robolectric plugin (META-INF/services) that runs before each start of the
// Application, the start command's and every test's.
// - Retrofit takes the main thread's callback executor only on "Dalvik", which this JVM is not; the legacy
//   call adapters (SimpleCall, PaginatedCall) need it. It is set as Retrofit's Android platform sets it.
// - The device is online: its networks have the internet and are validated (WorkManager's CONNECTED constraint).
// - The system creates the manifest's content providers before Application.onCreate (Robolectric only when
//   asked): Picasso.get() takes its context from PicassoProvider.
// - Each start is a new process: Branch's SDK keeps its instance, and whether it has registered its activity
//   callbacks, in statics that a new process has afresh (an earlier start's would leave this one's sessions unstarted).
package com.callevik.stub.device

import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.TestEnvironment
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.inject.Injector
import retrofit2.Retrofit
import java.util.concurrent.Executor

class DeviceStart(private val injector: Injector) : TestEnvironmentLifecyclePlugin {

    override fun onSetupApplicationState() {
        Class.forName("io.branch.referral.Branch").getDeclaredMethod("shutDown").apply { isAccessible = true }.invoke(null)

        val environment = injector.getInstance(TestEnvironment::class.java)
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.java).invoke(environment, true)

        ReflectionHelpers.getStaticField<Map<*, NetworkCapabilities>>(ShadowConnectivityManager::class.java, "networkCapabilitiesMap")
            .values.forEach {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            }

        // the class stays initialized in this sandbox from an earlier start
        val field = Class.forName("retrofit2.Platform", true, Retrofit::class.java.classLoader).getDeclaredField("callbackExecutor")
        field.isAccessible = true
        if (field.get(null) == null) {
            val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
                .get(null) as sun.misc.Unsafe
            unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field),
                Executor { Handler(Looper.getMainLooper()).post(it) })
        }
    }
}
