/*
 * Runs the order-changes route on the app's main screen: a NativeNavigationBridge built on the
 * application context sends navigateTo for an order-changes path with an id and a transfer flag.
 * The intent it records is resolved to its activity and started again, and waitFor polls until an
 * OrderChangesFragment is on top. texts() then collects that fragment's TextView strings so the
 * test can read the component name and the initialRoute line it renders.
 */
package com.callevik.attendee.rebranding.order.changes

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics
import com.callevik.attendee.react.bridge.FragmentRegistry
import com.callevik.attendee.react.bridge.ShadowArguments
import com.callevik.attendee.react.bridge.navigation.NativeNavigationBridge
import com.callevik.shared.login.AppScreenTest
import com.facebook.react.bridge.BridgeReactContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Order changes: the React tickets screen's navigateTo("/order/changes?...") reaches MainActivity, whose
 * internal route opens the React "Changes" screen on the order's change process (the stand-in root shows the
 * component and the props it would start with).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowArguments::class])
class OrderChangesTest : AppScreenTest() {

    /**
     * Depth-first walk collecting every TextView's text in child order; other leaf views add
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun `navigating to order changes opens the change process of the order`() {
        // Opens the main screen through AppScreenTest before the bridge sends anything.
        openMain()
        // A fresh registry, a scope that starts coroutines on the calling thread, and an analytics
        // sink that ignores calls.
        NativeNavigationBridge(BridgeReactContext(app), CoroutineScope(Dispatchers.Unconfined), FragmentRegistry(),
            object : NativeBridgePerformanceAnalytics {
                override fun trackBridgeCalled(bridgeName: String, functionName: String) = Unit
            }).navigateTo("/order/changes?id=9100000001&canTransfer=true", null)
        // the system resolves the bridge's intent to the running MainActivity (singleTask)
        val intent = shadowOf(app).nextStartedActivity
        // The recorded intent is made explicit with the class the package manager resolves it to
        // and started through the application; !! fails the test if nothing resolves.
        app.startActivity(intent.setClassName(app, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name))
        // Polls until the change-process fragment is on top.
        waitFor { top() is OrderChangesFragment }

        // Exactly one text starts with the prefix; it is split into lines so the component name
        // and each prop line can be checked apart.
        val shown = texts(top()!!.requireView()).single { it.startsWith("React Native component: ") }.lines()
        assertEquals("React Native component: Changes", shown.first())
        // canChange=false is added after the id and canTransfer the link carried.
        assertEquals("initialRoute = /ChangeProcess?id=9100000001&canTransfer=true&canChange=false",
            shown.single { it.startsWith("initialRoute") })
    }
}
