/*
 * Classifies urls with CheckoutNavigation.getNavigationType against the app's configured web host.
 * Checkout-external paths, including an order confirmation, and event pages stay in the web view.
 * Other pages of that host and a plain http url on another host open as external pages, https urls
 * on other hosts open in a tab, and other schemes are unsupported.
 */
package com.callevik.attendee.legacy.checkout

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.callevik.attendee.legacy.checkout.utilities.CheckoutNavigation
import com.callevik.legacy.network.utilities.settings.getWebHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CheckoutNavigationTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Parsing through Uri splits scheme, host and path as the app sees them; the context supplies
     * the web host the url is compared with.
     */
    private fun navigation(url: String) = CheckoutNavigation.getNavigationType(Uri.parse(url), context)

    @Test
    fun `the checkout keeps its own pages, the order confirmation among them, in the web view`() {
        val web = context.getWebHost()

        assertEquals(CheckoutNavigation.STAY, navigation("$web/checkout-external?eid=1"))
        assertEquals(CheckoutNavigation.STAY, navigation("$web/checkout-external/orders/9100000001/confirmation/?eid=1"))
        assertEquals(CheckoutNavigation.STAY, navigation("$web/e/concert-1"))
    }

    @Test
    fun `other callevik pages open as web pages, other hosts in a tab, and plain http or unknown schemes never stay`() {
        val web = context.getWebHost()

        assertEquals(CheckoutNavigation.EXTERNAL_PAGE, navigation("$web/help"))
        assertEquals(CheckoutNavigation.TAB, navigation("https://pay.example.com/3ds"))
        assertEquals(CheckoutNavigation.EXTERNAL_PAGE, navigation("http://pay.example.com/3ds"))
        assertEquals(CheckoutNavigation.UNSUPPORTED, navigation("ftp://files.example.com/ticket.pdf"))
    }
}
