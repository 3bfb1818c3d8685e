/*
 * Carries out the order confirmation screen's navigation requests through the activity context.
 * Discover and order details are opened by sending the REACT_NAVIGATION intent action with an
 * internal route URI, and order details first branches on sign-in state. Back, calendar and share
 * go to the activity's back dispatcher and the injected helpers.
 */
package com.callevik.attendee.legacy.bindings.orderconfirmation

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import com.callevik.android.features.orderconfirmation.ui.presentation.navigation.OrderConfirmationExternalNavigation
import com.callevik.android.shared.presentation.share.AddToCalendar
import com.callevik.android.shared.presentation.share.OpenShareSheet
import com.callevik.android.shared.presentation.share.ShareableEvent
import com.callevik.attendee.foundation.deeplink.action.signin.OpenSignin
import com.callevik.attendee.rebranding.foundation.deeplink.internal.InternalRoute
import com.callevik.attendee.rebranding.foundation.deeplink.internal.mapToInternalUri
import com.callevik.auth.Authentication
import com.callevik.auth.PostAuthRedirection
import com.callevik.platform.models.SchedulableEvent
import com.callevik.shared.activities.DeepLinkAction
import dagger.hilt.android.qualifiers.ActivityContext
import java.net.URI
import javax.inject.Inject

class OrderConfirmationExternalNavigationBinding @Inject constructor(
    @ActivityContext val context: Context,
    private val auth: Authentication,
    private val postAuthRedirection: PostAuthRedirection,
    private val openSignin: OpenSignin,
    private val addToCalendar: AddToCalendar,
    private val openShareSheet: OpenShareSheet
) : OrderConfirmationExternalNavigation {

    override fun goToDiscover() {
        val uri = InternalRoute.HOME.mapToInternalUri()
        val intent = Intent("com.callevik.attendee.REACT_NAVIGATION", Uri.parse(uri))
        // Assigning flags replaces any the intent already had instead of adding to them.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * The activity context must be a ComponentActivity, or this cast throws; going through the
     * dispatcher lets registered back callbacks run first.
     */
    override fun goBack() {
        (context as ComponentActivity).onBackPressedDispatcher.onBackPressed()
    }

    override fun goToOrderDetails(order: String) {
        val uri = InternalRoute.TICKETS_DETAILS.mapToInternalUri()

        // onLogged receives two branches. The first stores the details URI as the post-auth target
        // and opens sign-in, whose action must be a CustomNavigation or the cast throws. The
        // second opens the details directly. For order "42", both use "<details uri>?id=42".
        auth.onLogged({
            postAuthRedirection.setTarget(URI.create("$uri?id=$order"))
            (openSignin() as DeepLinkAction.CustomNavigation).navigation(context)
        }, {
            val intent = Intent("com.callevik.attendee.REACT_NAVIGATION", Uri.parse("$uri?id=$order"))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        })
    }

    override fun addToCalendar(event: SchedulableEvent) {
        addToCalendar.schedule(event)
    }

    override fun share(event: ShareableEvent) {
        openShareSheet.invoke(event)
    }
}
