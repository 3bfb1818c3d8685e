package com.callevik.shared.login

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.callevik.attendee.legacy.activities.CallevikApplication
import com.callevik.attendee.legacy.activities.InnerMainActivity
import com.callevik.attendee.legacy.deeplink.AttendeeDeepLinkActivity
import com.callevik.attendee.legacy.sync.SaveStateSync
import com.callevik.legacy.common.eventbus.EventBusHelper
import com.callevik.legacy.common.utilities.RefreshUtils
import com.callevik.legacy.common.utilities.di.ApplicationModule
import com.callevik.legacy.network.utilities.transport.HttpClientFactory
import com.callevik.shared.utilities.FacebookUtils
import com.callevik.stub.StubServer
import com.statsig.androidsdk.Statsig
import com.statsig.androidsdk.StatsigClient
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Base of the account screens' tests: the app's own Application and MainActivity (the whole Hilt
 * graph) against the server stand-in, and helpers that tap views and compose nodes as a person would.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = CallevikApplication::class)
abstract class AppScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    protected val app = ApplicationProvider.getApplicationContext<Application>()
    protected lateinit var server: StubServer
    protected lateinit var main: FragmentActivity
    protected lateinit var controller: ActivityController<InnerMainActivity.MainActivity>

    @Before
    fun startServer() {
        server = StubServer.start(StubServer.DEFAULT_HOST, 443)
        ApplicationModule().provideUserPreferences(app).edit().putString("server_override", server.host()).commit()
        // HttpClientFactory keeps one client per process; each test has a new Application
        HttpClientFactory::class.java.getDeclaredField("retrofitOkHttpClient").apply { isAccessible = true }.set(null, null)
        // so is Statsig's client: started once by an earlier test's app, it answers this app's start with null and the
        // experiments' status stays Initializing (the search screen then never sets up)
        Statsig::class.java.getDeclaredField("client").apply { isAccessible = true }.set(null, StatsigClient())
        // and the flag of the save-state sync: a sync that an earlier test left waiting on the main looper (whose queue
        // Robolectric drops between tests) never clears it, and no later sync starts (a follow never reaches the stand-in)
        syncing.set(false)
    }

    @After
    fun stopServer() {
        // its fragments leave the process-wide EventBus when they are destroyed
        if (::controller.isInitialized) controller.pause().stop().destroy()
        // Compose's main dispatcher lives as long as the sandbox: the frame and dispatch it has posted must run
        // now, since Robolectric drops the queued messages between tests and it would then wait for them for good
        // (global snapshot writes are never applied again and Compose never idles in the next test)
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        server.stop()
        EventBusHelper.getEventBus().unregister(FacebookUtils)
    }

    protected fun idle() {
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        if (!::controller.isInitialized) return
        // the app's screens reopen MainActivity (CLEAR_TOP | SINGLE_TOP): Android hands the running one the intent
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: return
            if (next.component?.className == InnerMainActivity.MainActivity::class.java.name) {
                controller.newIntent(next)
                ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
            }
        }
    }

    protected fun text(id: Int) = app.getString(id)

    /** Starts MainActivity and waits for its content, which shows once Branch's session (with the stand-in) ends. */
    protected fun openMain(): FragmentActivity {
        controller = Robolectric.buildActivity(InnerMainActivity.MainActivity::class.java).setup()
        main = controller.get()
        waitForContent()
        return main
    }

    private fun waitForContent() {
        val state = main.findViewById<ViewGroup>(app.resources.getIdentifier("attendee_activity_state_layout", "id", app.packageName))
        waitFor { state.getChildAt(1).isShown }
    }

    /** Opens a link as the system does: AttendeeDeepLinkActivity hands MainActivity the link's screens. */
    protected fun openLink(link: String): FragmentActivity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, AttendeeDeepLinkActivity::class.java)
        Robolectric.buildActivity(AttendeeDeepLinkActivity::class.java, intent).setup()
        if (::controller.isInitialized) {
            idle()
        } else {
            controller = Robolectric.buildActivity(InnerMainActivity.MainActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            main = controller.get()
            waitForContent()
        }
        return main
    }

    /** The screen on top of MainActivity. */
    protected fun top(): Fragment? =
        main.supportFragmentManager.findFragmentById(app.resources.getIdentifier("main_content_view", "id", app.packageName))

    protected fun node(matcher: SemanticsMatcher): SemanticsNodeInteraction {
        try {
            compose.waitUntil(10_000) { idle(); compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
        } catch (e: ComposeTimeoutException) {
            val shown = compose.onAllNodes(SemanticsMatcher("any") { true }, useUnmergedTree = true).fetchSemanticsNodes()
                .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
            throw AssertionError("${matcher.description} not on screen (${top()?.javaClass?.simpleName}): $shown", e)
        }
        return compose.onAllNodes(matcher)[0]
    }

    /** Taps the view, or the shown button inside it that takes the clicks. */
    protected fun tap(view: View) {
        fun clickable(v: View): View? = if (v.isShown && v.hasOnClickListeners()) v
            else (v as? ViewGroup)?.children?.firstNotNullOfOrNull(::clickable)
        assertTrue(clickable(view)!!.performClick())
        idle()
    }

    /** The text field that carries the label, or stands beside it. */
    protected fun field(label: Int) = node(hasSetTextAction() and (hasText(text(label)) or hasAnySibling(hasText(text(label)))))

    protected fun button(label: Int) = node(hasClickAction() and hasText(text(label)))

    protected fun press(label: Int) {
        button(label).performSemanticsAction(SemanticsActions.OnClick)
        idle()
    }

    protected fun waitFor(condition: () -> Boolean) = compose.waitUntil(20_000) { idle(); condition() }

    protected val syncing = SaveStateSync::class.java.getDeclaredField("alreadyFetching").apply { isAccessible = true }.get(null) as AtomicBoolean

    /** A save made while a sync runs waits for the next sync (SaveStateSync): first the start's syncs (2 s after a resume) end. */
    protected fun waitForStartSyncs() {
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        waitFor { !RefreshUtils.needsRefresh(app, RefreshUtils.Timeout.SAVED_STATE) && !syncing.get() }
    }
}
