package com.callevik.attendee.rebranding

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.callevik.attendee.legacy.activities.CallevikApplication
import com.callevik.attendee.start.ShadowReactNativeHost
import com.callevik.attendee.start.ShadowSoLoader
import com.callevik.legacy.common.eventbus.EventBusHelper
import com.callevik.shared.utilities.FacebookUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The main screen's four tabs are React Native screens: choosing one shows the component its
 * fragment runs (the stand-in's text, as the runtime can't start on the JVM).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CallevikApplication::class, shadows = [ShadowSoLoader::class, ShadowReactNativeHost::class])
class ReactTabsTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun unregisterFacebookUtils() = EventBusHelper.getEventBus().unregister(FacebookUtils)

    private fun id(name: String) = context.resources.getIdentifier(name, "id", context.packageName)

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun `each tab opens its React component`() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val launcher = context.packageManager.queryIntentActivities(launch, 0).single().activityInfo.name
        launch.setClassName(context, launcher)
        @Suppress("UNCHECKED_CAST")
        val activity = Class.forName(launcher) as Class<Activity>
        // the first start of the process shows the splash; the main screen it opens again is the one used
        Robolectric.buildActivity(activity, launch).setup()
        val main = Robolectric.buildActivity(activity, launch).setup().get() as FragmentActivity

        val shown = listOf("bottom_nav_bar_home", "bottom_nav_bar_saved", "bottom_nav_bar_tickets", "bottom_nav_bar_account")
            .map { tab ->
                main.findViewById<View>(id(tab)).performClick()
                ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
                val screen = main.supportFragmentManager.findFragmentById(id("main_content_view"))!!
                texts(screen.requireView()).single { it.startsWith("React Native component: ") }.lineSequence().first()
            }
        assertEquals(listOf("Discovery", "SavedEvents", "Tickets", "Profile").map { "React Native component: $it" }, shown)
    }
}
