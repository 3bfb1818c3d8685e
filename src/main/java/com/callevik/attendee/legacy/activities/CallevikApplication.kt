/*
 * Starts the attendee app process. onCreate loads React Native native libraries and opens the Room
 * database, then lets the superclass inject fields. After that it starts startup tracking,
 * background client setup, rating bookkeeping, the HTTP user agent, and flag and tweak fetches.
 * Tracking that needs Datadog waits on a polling coroutine until the SDK reports it is
 * initialized. The React Native host builds its package list from autolinked packages plus the
 * injected provider's groups. The reset overrides clear the superclass tables and then the
 * attendee Room tables.
 */
package com.callevik.attendee.legacy.activities

import android.os.Build
import androidx.work.Configuration
import com.callevik.shared.activities.SharedApplication
import com.datadog.android.Datadog
import com.callevik.android.analytics.GetAnalyticsEnvironment
import com.callevik.android.configuration.featureflag.FeatureFlagActions
import com.callevik.android.configuration.featureflag.FeatureFlagsStore
import com.callevik.android.configuration.tweaks.Tweaks
import com.callevik.android.configuration.tweaks.TweaksActions
import com.callevik.android.platform.thirdpartylibs.InitThirdPartyClients
import com.callevik.apprating.Appirater
import com.callevik.attendee.legacy.analytics.MonitorAttendeeInAnalytics
import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.attendee.react.bridge.api.ReactPackageListProvider
import com.callevik.attendee.rebranding.featureflag.domain.TrackRebrandingStatus
import com.callevik.integrations.leakcanary.MemoryLeakDetectorWrapper
import com.callevik.legacy.common.utilities.TestUtils
import com.callevik.legacy.network.utilities.transport.HttpConnectionUtility
import com.callevik.platform.metrics.domain.usecase.device.TrackRepeatedAppRestart
import com.callevik.platform.metrics.domain.usecase.startup.TrackStartStartupTime
import com.callevik.shared.utilities.CallevikComponent
import com.callevik.shared.utilities.TweaksProvider
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultReactHost
import com.facebook.react.defaults.DefaultReactNativeHost
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.soloader.SoLoader
import dagger.hilt.android.HiltAndroidApp
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltAndroidApp(SharedApplication::class) // This will trigger Hilt code-gen
open class CallevikApplication : Hilt_CallevikApplication(), TweaksProvider, ReactApplication {

    /**
     * The flags here are constants: new architecture and Hermes are on, developer support is off,
     * and "index" is the JS entry module.
     */
    override val reactNativeHost: ReactNativeHost = object : DefaultReactNativeHost(this) {
        override val isNewArchEnabled: Boolean = true
        override val isHermesEnabled: Boolean = true
        override fun getUseDeveloperSupport(): Boolean = false
        // The autolinked PackageList comes first, then each provider group in this order.
        // reactPackageListProvider is an injected lateinit, so calling this before
        // super.onCreate() would throw.
        override fun getPackages(): MutableList<ReactPackage> =
            PackageList(this).packages.apply {
                addAll(reactPackageListProvider.dataPackages)
                addAll(reactPackageListProvider.UIPackages)
                addAll(reactPackageListProvider.domainPackages)
                addAll(reactPackageListProvider.analyticsPackage)
                addAll(reactPackageListProvider.authenticationPackage)
                addAll(reactPackageListProvider.adsPackages)
                addAll(reactPackageListProvider.ticketsPackages())
                addAll(reactPackageListProvider.devTrackerPackages())
            }

        override fun getJSMainModuleName(): String = "index"
    }

    /**
     * It is rebuilt from applicationContext and reactNativeHost on every read, so it needs the
     * same injected provider as getPackages.
     */
    override val reactHost: ReactHost
        get() = DefaultReactHost.getDefaultReactHost(applicationContext, reactNativeHost)

    @Inject
    override lateinit var tweaks: Tweaks

    @Inject
    lateinit var getAnalyticsEnvironment: GetAnalyticsEnvironment

    @Inject
    lateinit var trackRebrandingStatus: TrackRebrandingStatus

    @Inject
    lateinit var memoryLeakDetectorWrapper: MemoryLeakDetectorWrapper

    /**
     * The Provider defers building the initializer until get() runs inside the launched coroutine.
     */
    @Inject
    lateinit var initThirdPartyClients: Provider<InitThirdPartyClients>

    @Inject
    lateinit var monitorAttendeeInAnalytics: Provider<MonitorAttendeeInAnalytics>

    @Inject
    lateinit var featureFlags: FeatureFlagsStore

    @Inject
    lateinit var trackStartStartupTime: TrackStartStartupTime

    @Inject
    lateinit var reactPackageListProvider: ReactPackageListProvider

    @Inject
    lateinit var trackRepeatedAppRestart: TrackRepeatedAppRestart

    override fun onCreate() {
        // Native libraries and the Room singleton are set up before super.onCreate(), which
        // performs the @Inject field injection. Every later line relies on that injection, and the
        // reset methods need AttendeeRoom.init to have run.
        SoLoader.init(this, OpenSourceMergedSoMapping)
        AttendeeRoom.init(this)
        super.onCreate()
        trackStartStartupTime()

        // Initialize third party clients
        applicationScope.launch {
            initThirdPartyClients.get().invoke()
        }

        // trackRebrandingStatus runs directly on the polling IO coroutine. Restart tracking is
        // handed to applicationScope with the wall-clock time at which Datadog was seen ready.
        waitForDatadogAndTrack {
            trackRebrandingStatus()
            applicationScope.launch {
                trackRepeatedAppRestart(System.currentTimeMillis())
            }
        }

        // Initialize the AppRater code.
        if (!TestUtils.isRunningTests) {
            // Launch counting is skipped while tests run.
            Appirater.getInstance(applicationContext).appLaunched(this)
        }
        // With SDK 34 this yields "CallevikAttendeePlaystoreRelease/10.68.0(11458955)
        // Android/34". Locale.US keeps the number free of locale digits or separators.
        val userAgent = String.format(
            Locale.US,
            CALLEVIK_USER_AGENT,
            "attendeePlaystore".capitalize(),
            "release".capitalize(),
            "10.68.0",
            11458955,
            Build.VERSION.SDK_INT,
        )
        HttpConnectionUtility.userAgent = userAgent
        CallevikComponent.component = AttendeeComponent(this)
        // The monitor is given applicationScope, so its work runs within that scope.
        monitorAttendeeInAnalytics.get().invoke(applicationScope)
        // Detection is switched off on every launch, after the detector has been injected.
        disableMemoryLeakDetectorByDefault()

        featureFlags.event(FeatureFlagActions.Fetch)
        tweaks.action(TweaksActions.Fetch)
    }

    // Once datadog is initialized, run the actions *trackActions*.
    private fun waitForDatadogAndTrack(trackActions: () -> Unit) {
        // The loop polls every 500 ms on a separate IO scope, not on applicationScope, and
        // trackActions runs once after the first successful check. For example, if Datadog becomes
        // ready at 1.2 s, the checks at 0, 0.5 and 1.0 s fail, and the actions run after the
        // fourth check, near 1.5 s.
        CoroutineScope(Dispatchers.IO).launch {
            while (!Datadog.isInitialized()) {
                delay(500)
            }
            trackActions()
        }
    }

    /**
     * The superclass tables are cleared before the attendee Room tables, and resetAllTables keeps
     * the same order.
     */
    override fun resetUserTables() {
        super.resetUserTables()
        AttendeeRoom.instance.resetUserTables()
    }

    override fun resetAllTables() {
        super.resetAllTables()
        AttendeeRoom.instance.resetAllTables()
    }

    private fun disableMemoryLeakDetectorByDefault() {
        memoryLeakDetectorWrapper.disableDetection()
    }

    /**
     * A new Configuration is built on each read, taking the worker factory from
     * appEarlyEntryPoint's provider.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(appEarlyEntryPoint.workerFactory.get())
            .build()

    companion object {

        // The five placeholders take, in order: the two capitalised name parts, the version name,
        // the integer build number for %d, and the SDK level.
        private const val CALLEVIK_USER_AGENT = "Callevik%s%s/%s(%d) Android/%s"
    }
}
