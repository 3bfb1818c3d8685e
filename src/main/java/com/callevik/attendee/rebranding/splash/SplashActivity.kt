/*
 * Shows a full-screen splash animation behind transparent system bars, then opens the main
 * activity once the animation reports it has finished. It closes itself afterwards so it does not
 * stay in the back stack. Hilt injection comes through the generated base class it extends.
 */
package com.callevik.attendee.rebranding.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import com.callevik.attendee.R
import com.callevik.attendee.legacy.activities.InnerMainActivity
import com.callevik.attendee.legacy.common.applyTransparentSystemBar
import com.callevik.attendee.rebranding.splash.composable.SplashScreen
import dagger.hilt.android.AndroidEntryPoint

/**
 * The annotation's argument names the real base class, so the class must extend the generated
 * Hilt_SplashActivity rather than ComponentActivity directly.
 */
@AndroidEntryPoint(ComponentActivity::class)
class SplashActivity : Hilt_SplashActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            SplashScreen {
                startActivity(Intent(this, InnerMainActivity.MainActivity::class.java))
                // Finishing here means pressing Back from the main screen does not return to the
                // splash.
                finish()
            }
        }

        window.applyTransparentSystemBar(
            ContextCompat.getColor(this, R.color.transparent)
        )
        enableEdgeToEdge()
        navigationBarMimicColor()
    }

    private fun navigationBarMimicColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Turning off contrast enforcement stops the system drawing a scrim behind the
            // navigation bar, so the edge-to-edge animation shows through; this is guarded to
            // Android R and above.
            window.isNavigationBarContrastEnforced = false
        }
    }
}
