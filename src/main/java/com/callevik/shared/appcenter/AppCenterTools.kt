package com.callevik.shared.appcenter

import android.widget.Toast

import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.getPackageVersionCode
import com.callevik.legacy.common.utilities.nullIfNullOrEmpty
import com.callevik.legacy.common.utilities.TestUtils
import com.callevik.legacy.network.utilities.networking.StandaloneCoroutineScope
import com.callevik.shared.R
import com.callevik.shared.activities.SharedApplication
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.distribute.Distribute

import kotlinx.coroutines.launch

/**
 * Util class for dealing with App Center SDK usages
 */
class AppCenterTools {

    companion object {

        /**
         * This will register an AppCenter SDK instance using the current environment
         */
        fun register(app: SharedApplication) {
            if (!isEnabled(app)) return
            StandaloneCoroutineScope().launch {
                // Read again inside the coroutine; an empty secret ends the launch quietly even
                // though isEnabled already checked it.
                val secretKey: String = app.getString(R.string.appcenter_secret).nullIfNullOrEmpty()
                    ?: return@launch
                // Distribute must be enabled before AppCenter.start so the module is active when
                // the SDK starts.
                Distribute.setEnabled(true)
                Distribute.setEnabledForDebuggableBuild(true)
                AppCenter.start(app, secretKey, Distribute::class.java)
                //make sure the AppCenter SDK has started, then log if needed
                val distributeEnabledFuture = Distribute.isEnabled()
                // The callback runs only once the future completes, after start has taken effect;
                // the toast shows the resolved flag.
                distributeEnabledFuture.thenAccept { flag: Boolean ->
                    ELog.i("AppCenter enabled")
                    Toast.makeText(app, "AppCenter enabled: $flag", Toast.LENGTH_LONG).show()
                }
            }
        }

        fun unregister(app: SharedApplication) {
            if (!isEnabled(app)) return
            // Unlike register, this starts App Center synchronously on the calling thread, again
            // only with a non-empty secret and the config flag set.
            val secretKey: String = app.getString(R.string.appcenter_secret).nullIfNullOrEmpty()
                ?: return
            val enableAppCenter: Boolean = app.resources.getBoolean(R.bool.config_enable_appcenter)
            if (enableAppCenter) {
                AppCenter.start(app, secretKey, Distribute::class.java)
            }
        }

        /**
         * All four checks must pass: not in tests, not a local build, a non-empty secret, and the
         * config flag on. Each failure logs its reason.
         */
        private fun isEnabled(app: SharedApplication): Boolean {

            // avoid enabling App Center in test mode
            if (TestUtils.isRunningTests) {
                ELog.i("AppCenter skip in test mode")
                return false
            }

            // skip App Center on any local builds
            val versionCode: Long = getPackageVersionCode(app)
            // Version codes of 10000000 or more are treated as local builds and never start App
            // Center.
            if (versionCode >= 10000000L) {
                ELog.i("AppCenter skip for local builds")
                return false
            }

            // skip App Center if we don't have a secret key
            val secretKey: String? = app.getString(R.string.appcenter_secret)
            if (secretKey.isNullOrEmpty()) {
                ELog.i("AppCenter skip for null secret key")
                return false
            }

            // skip App Center for disabled configurations
            val enableAppCenter: Boolean = app.resources.getBoolean(R.bool.config_enable_appcenter)
            if (!enableAppCenter) {
                ELog.i("AppCenter skip for disabled configurations")
                return false
            }
            return true
        }
    }
}
