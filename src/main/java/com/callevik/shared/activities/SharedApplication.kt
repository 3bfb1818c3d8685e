/*
 * Sets up process-wide services when the app process starts, and keeps the application instance in
 * a static holder so other code can reach the context. Dependencies needed this early are read
 * lazily through the AppEarlyEntryPoint interface, so each one is resolved the first time onCreate
 * or a caller touches it. onCreate runs a fixed order: it stores the instance, sets up networking,
 * logging and the shared Room database, then starts debugging aids, the split client, the Facebook
 * helper, certificate transparency, token handling and analytics monitoring. Subclasses add their
 * own setup and can override the credited library list and the user-table reset.
 */
package com.callevik.shared.activities

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.database.CursorWindow
import android.webkit.WebView
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import com.callevik.android.configuration.environment.usecase.GetHost
import com.callevik.android.network.security.CertificateTransparencyManager
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.SettingsUtils
import com.callevik.legacy.common.utilities.TestUtils
import com.callevik.legacy.common.utilities.getPhoneInfo
import com.callevik.legacy.network.utilities.networking.launchInBackground
import com.callevik.legacy.network.utilities.settings.CallevikNetwork
import com.callevik.legacy.models.common.Library
import com.callevik.shared.analytics.MonitorUserInAnalytics
import com.callevik.shared.auth.UnauthorizedTokenHandler
import com.callevik.shared.database.SharedRoom
import com.callevik.shared.debug.strictmode.enableStrictMode
import com.callevik.shared.debug.usecase.IsWebViewDebuggingEnabled
import com.callevik.shared.log.CrashLog
import com.callevik.shared.utilities.ConcreteTweaks
import com.callevik.shared.utilities.FacebookUtils
import com.callevik.shared.utilities.SplitIoUtils
import com.callevik.shared.utilities.TweaksProvider
import dagger.hilt.InstallIn
import dagger.hilt.android.EarlyEntryPoint
import dagger.hilt.android.EarlyEntryPoints
import dagger.hilt.components.SingletonComponent
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Base application class that applications extend with their own setup.
 */
abstract class SharedApplication : Application(), TestUtils.TestResettableApplication,
    Configuration.Provider, TweaksProvider {

    /**
     * Scope for app-lifetime background work on the IO dispatcher. The SupervisorJob keeps one
     * failed child from cancelling the others. onCreate hands this scope to FacebookUtils and
     * monitorUserInAnalytics.
     */
    val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The open-source libraries the app bundles, credited on the acknowledgements screen. */
    open val libraries: List<Library>
        get() = listOf(
            Library("Calligraphy", "Christopher Jenkins", "2013", Library.License.APACHE_2),
            Library("Coil", "Coil Contributors", "2020", Library.License.APACHE_2),
            Library("Dagger", "The Dagger Authors", "2012", Library.License.APACHE_2),
            Library("EventBus", "greenrobot", "2012", Library.License.APACHE_2),
            Library("Facebook SDK for Android", "Facebook", "2014", Library.License.FACEBOOK),
            Library("Gson", "Google Inc.", "2008", Library.License.APACHE_2),
            Library("Lottie", "Airbnb", "2017", Library.License.APACHE_2),
            Library("Moshi", "Square, Inc.", "2015", Library.License.APACHE_2),
            Library("OkHttp", "Square, Inc.", "2019", Library.License.APACHE_2),
            Library("Picasso", "Square, Inc.", "2013", Library.License.APACHE_2),
            Library("Retrofit", "Square, Inc.", "2013", Library.License.APACHE_2),
        )

    /*
     * Uses Hilt's early entry point to be able to access dependencies that
     * have complex initialization.
     */
    protected val appEarlyEntryPoint by lazy {
        // The lookup is deferred until a property below first needs it. All of the lazy properties
        // that follow then read from this one entry point instance.
        EarlyEntryPoints.get(applicationContext, SharedApplication.AppEarlyEntryPoint::class.java)
    }

    /**
     * Each of these delegates resolves one dependency from the early entry point on first access
     * and caches it for the life of the application object.
     */
    private val unauthorizedTokenHandler by lazy {
        appEarlyEntryPoint.unauthorizedTokenHandler
    }

    private val certificateTransparencyManager by lazy {
        appEarlyEntryPoint.certificateTransparencyManager
    }

    private val monitorUserInAnalytics: MonitorUserInAnalytics by lazy {
        appEarlyEntryPoint.monitorUserInAnalytics
    }

    val crashLog by lazy {
        appEarlyEntryPoint.crashLog
    }

    val getHost: GetHost by lazy {
        appEarlyEntryPoint.host
    }

    val isWebViewDebuggingEnabled by lazy {
        // Holds the use case object itself, not a Boolean. onCreate calls the object to read the
        // current flag.
        appEarlyEntryPoint.isWebViewDebuggingEnabled()
    }

    /**
     * Runs at construction, before onCreate, so the larger size applies to every CursorWindow
     * opened afterwards and lets bigger rows fit in one window.
     */
    init {
        try {
            // The private static default window size is changed through reflection. If that fails,
            // for example because the field does not exist on this platform version, the error is
            // printed and startup continues with the default size.
            val field = CursorWindow::class.java.getDeclaredField("sCursorWindowSize")
            field.isAccessible = true
            field.set(null, 1024 * 1024 * 4) //the 4MB in bytes
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // This must happen first. The companion's context getter dereferences application with !!,
        // and ConcreteTweaks(context) on the next line already reads it.
        application = this

        CallevikNetwork.init(ConcreteTweaks(context))
        ELog.setContext(this)

        // getPhoneInfo is called only while the stored unique device identifier is still missing,
        // not on every launch.
        if (SettingsUtils.getString(this, SettingsUtils.StringKey.UNIQUE_DEVICE_IDENTIFIER) == null) {
            getPhoneInfo(this)
        }

        // After this call, SharedRoom.instance is available to resetUserTables and resetAllTables.
        SharedRoom.init(this)

        // Reading crashLog here resolves it from the early entry point. The next line then shares
        // the same object with ELog as its analytics sink.
        crashLog.log("App startup")

        ELog.analytics = crashLog

        // Debugging aids are only enabled in the main process (process name is same as package name).
        if (isWebViewDebuggingEnabled() && isMainProcess(this)) {
            WebView.setWebContentsDebuggingEnabled(true)

            enableStrictMode()
        }

        appEarlyEntryPoint.splitIo.start()

        FacebookUtils.start(applicationContext, applicationScope, getHost)

        // The certificate transparency install runs in the background so it does not block startup.
        launchInBackground { certificateTransparencyManager.install() }

        registerUnauthorizedTokenHandler()
        monitorUserInAnalytics(applicationScope)
    }

    /**
     * Installs a lifecycle-aware handler for unauthorized token responses, bound to the process lifecycle.
     */
    private fun registerUnauthorizedTokenHandler() {
        unauthorizedTokenHandler.registerUnauthorizedTokenHandler(ProcessLifecycleOwner.get())
    }

    open fun resetUserTables() {
        SharedRoom.instance.resetUserTables()
    }

    override fun resetAllTables() {
        SharedRoom.instance.resetAllTables()
    }

    /**
     * Finds this process in the running-process list by pid and compares its name with the package
     * name. A secondary process named package:remote does not match. A null process list or a
     * missing entry also returns false.
     */
    private fun isMainProcess(context: Context): Boolean {
        val pid = android.os.Process.myPid()
        val manager = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val packageName = context.packageName
        val process = manager.runningAppProcesses?.firstOrNull { it.pid == pid }
        if (process != null) {
            return packageName == process.processName
        }
        return false
    }

    /**
     * Entrypoint interface that allows access to dependencies that need to be accessed
     * very early within the application lifecycle.
     */
    @EarlyEntryPoint
    @InstallIn(SingletonComponent::class)
    interface AppEarlyEntryPoint {

        val monitorUserInAnalytics: MonitorUserInAnalytics

        val unauthorizedTokenHandler: UnauthorizedTokenHandler

        val certificateTransparencyManager: CertificateTransparencyManager

        val workerFactory: Provider<HiltWorkerFactory>

        val splitIo: SplitIoUtils

        val crashLog: CrashLog

        val host: GetHost

        fun isWebViewDebuggingEnabled(): IsWebViewDebuggingEnabled
    }

    companion object {
        /**
         * Set only in onCreate. Reading context before that throws a NullPointerException from the
         * !!.
         */
        var application: Context? = null
            private set
        val context: Context
            get() = application!!.applicationContext
    }
}
