package com.callevik.shared.login

import android.os.Handler
import android.os.Looper
import com.callevik.attendee.legacy.activities.CallevikApplication
import retrofit2.Retrofit
import java.util.concurrent.Executor

/**
 * The app's Application for the account screens' tests. Retrofit gives the main-thread callback
 * executor that the legacy call adapters (SimpleCall, PaginatedCall) need only on "Dalvik"; here it
 * is set before the Application builds its services, as on a device.
 */
class LoginApp : CallevikApplication() {
    companion object {
        init {
            val vm = System.getProperty("java.vm.name")
            System.setProperty("java.vm.name", "Dalvik")
            val platform = Class.forName("retrofit2.Platform", true, Retrofit::class.java.classLoader)
            System.setProperty("java.vm.name", vm)
            // the class may already stand initialized in this sandbox by an earlier test
            val field = platform.getDeclaredField("callbackExecutor")
            field.isAccessible = true
            if (field.get(null) == null) {
                val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
                    .get(null) as sun.misc.Unsafe
                unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field),
                    Executor { Handler(Looper.getMainLooper()).post(it) })
            }
        }
    }
}
