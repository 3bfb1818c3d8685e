/*
 * Hosts the embedded checkout web page in a fragment and turns messages from that page into order
 * outcomes. The checkout URL and event id come in as saved-state extras that screenBuilder writes.
 * onViewStateRestored loads the URL on first creation, and createBinding wires the web view's
 * chrome and page clients. The injected CheckoutIntegration is set up in onCreate with two
 * callbacks: page results go to paymentResultHandler and load requests go to loadWebViewResponse.
 * Placed and cancelled outcomes reach the listener set through setOnPageViewEventListener, and
 * Develytics view and trace calls run from inflation until the first page load, an error or view
 * teardown.
 */
package com.callevik.attendee.legacy.checkout

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.Develytics
import com.callevik.android.configuration.experiment.model.ExperimentMetrics
import com.callevik.android.configuration.experiment.usecase.ExperimentLogger
import com.callevik.android.features.eventdetail.domain.analytics.affiliateCodeEventListing
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EmbeddedCheckoutFragmentState
import com.callevik.android.language.core.feature.Feature
import com.callevik.android.network.config.NetworkConfig
import com.callevik.attendee.databinding.CheckoutEmbeddedFragmentBinding
import com.callevik.attendee.databinding.CommonNetworkErrorDialogBinding
import com.callevik.attendee.legacy.checkout.analytics.CheckoutTrace
import com.callevik.attendee.legacy.checkout.analytics.CheckoutViewInfo
import com.callevik.attendee.legacy.common.components.StateLayout
import com.callevik.features.ads.domain_models.PromotedSearchParams
import com.callevik.integrations.checkout.CheckoutIntegration
import com.callevik.integrations.checkout.CheckoutOrderResultListener
import com.callevik.integrations.checkout.CheckoutResult
import com.callevik.integrations.checkout.CheckoutWebView
import com.callevik.integrations.checkout.EmbeddedWebChromeClient
import com.callevik.integrations.checkout.EmbeddedWebViewClient
import com.callevik.integrations.checkout.WebViewClientLifecycleListeners
import com.callevik.integrations.checkout.model.CheckoutUrl
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.analytics.AnalyticsLabel
import com.callevik.legacy.common.utilities.InstanceState
import com.callevik.legacy.common.utilities.runOnUI
import com.callevik.legacy.components.ui.IStateLayout
import com.callevik.platform.affiliatecode.domain.usecase.GetAffiliateCode
import com.callevik.platform.affiliatecode.domain.usecase.SetAffiliateCode
import com.callevik.platform.domain.model.HeapWebView
import com.callevik.platform.domain.usecase.SetWebViewToHeap
import com.callevik.platform.logger.Logger
import com.callevik.platform.metrics.domain.usecase.startup.TrackStopStartupTime
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.shared.utilities.logAnalyticsEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The nested EmbeddedCheckoutFragment is the Hilt entry point that receives the injected fields
 * below.
 */
abstract class InnerEmbeddedCheckoutFragment : CommonFragment<CheckoutEmbeddedFragmentBinding>() {

    /**
     * Required saved-state value under the key that screenBuilder fills with the event id; it is
     * passed to the listener callbacks and to the order analytics.
     */
    @InstanceState(required = true, value = "destinationEventId")
    lateinit var destinationEventId: String

    /**
     * Checkout URL as a string, filled from the ticketUrl extra; onViewStateRestored dereferences
     * it with !!, so it must be set before the first restore without saved state.
     */
    @InstanceState(required = true, value = "ticketUrl")
    var url: String? = null
        private set
    /**
     * Set once, from the first finished page URL that contains "orders", and passed to
     * onOrderSuccess; it stays null if no such page finished before the order was placed.
     */
    var orderId: String? = null

    /**
     * Receives order outcomes; while it is null, placed and cancelled results reach no one.
     */
    private var mCallback: CheckoutOrderResultListener? = null

    @Inject
    internal lateinit var embeddedCheckoutFragmentStateImpl: EmbeddedCheckoutFragmentState

    @Inject
    lateinit var config: NetworkConfig

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var develytics: Develytics

    @Inject
    lateinit var experimentLogger: ExperimentLogger

    @Inject
    lateinit var getAffiliateCode: GetAffiliateCode

    @Inject
    lateinit var setAffiliateCode: SetAffiliateCode

    @Inject
    lateinit var setWebViewToHeap: SetWebViewToHeap

    @Inject
    lateinit var trackStopStartupTime: TrackStopStartupTime

    @Inject
    lateinit var logger: Logger

    /**
     * Passing null stops notifications, and a new listener applies to the next outcome.
     */
    fun setOnPageViewEventListener(listener: CheckoutOrderResultListener?) {
        mCallback = listener
    }
    /**
     * Bridge between page script and native code; it is set up in onCreate and attached to the web
     * view in configureWebView.
     */
    @Inject lateinit var webInterface: CheckoutIntegration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first lambda gets result strings from the page and the second gets URLs to load;
        // both are wired before createBinding attaches the interface to the web view.
        webInterface.setupInterface(
            { paymentResultHandler(it) },
            { loadWebViewResponse(it) },
        )
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): CheckoutEmbeddedFragmentBinding {

        // Opened here; stopTrace on PAGE_LOADED ends the trace, while a load error, HTTP error or
        // render process loss abandons it and stops the view.
        develytics.startView(CheckoutViewInfo.info)
        develytics.startTrace(CheckoutTrace.content)

        val binding = CheckoutEmbeddedFragmentBinding.inflate(inflater, container, false).also {
            // isLoadingState is read from the layout right after it is switched to loading, inside
            // the same UI block.
            runOnUI {
                it.stateLayout.showLoadingState()
                embeddedCheckoutFragmentStateImpl.isLoadingState = getFragmentState()
            }
        }
        // Resets the companion field, which all instances share, each time a view is created.
        asyncResponseMessage = null

        binding.apply {
            webview.apply {
                configureWebView(toolbar, stateLayout)
            }
        }

        return binding
    }

    /**
     * Installs the web interface and both clients on this web view; the callbacks read this
     * fragment's fields, such as orderId and config, when they fire.
     */
    private fun CheckoutWebView.configureWebView(
        toolbar: Toolbar,
        stateLayout: StateLayout,
    ) {
        setWebInterface(this@InnerEmbeddedCheckoutFragment.webInterface)
        scrollBarStyle = View.SCROLLBARS_OUTSIDE_INSET

        // onCheckoutUrl reports the web view's current URL, empty when null, paired with its user
        // agent string.
        webChromeClient =
            EmbeddedWebChromeClient(
                logger,
                onBackPress = { goBack() },
                onCheckoutUrl = {
                    val embeddedCheckoutStatus =
                        EmbeddedWebChromeClient.WebviewStatus(
                            this.url.orEmpty() to this.settings.userAgentString,
                        )
                    embeddedCheckoutStatus
                },
            )
        // Each lifecycle callback below feeds loading state, order id, toolbar visibility or
        // tracing back into this fragment.
        webViewClient = EmbeddedWebViewClient(
            logger = logger,
            analyticsCategory = analyticsCategory,
            webViewClientLifecycleListeners = WebViewClientLifecycleListeners(
                onPageStarted = { _, _, _ ->
                    setWebViewToHeap(HeapWebView(this))
                },
                onPageFinished = { _, url ->
                    embeddedCheckoutFragmentStateImpl.isLoadingState = getFragmentState()

                    if (orderId == null && url?.contains("orders") == true) {
                        // The orderId == null guard means the first matching URL wins; the first
                        // capture group of ORDER_ID_DETECTOR's match becomes orderId.
                        ORDER_ID_DETECTOR.find(url)?.destructured?.also { match ->
                            orderId = match.match.groupValues[1]
                        }
                    }
                },
                onPageCommitVisible = { _, _ ->
                    runOnUI {
                        // Hides the toolbar once the page first becomes visible; onReceivedError
                        // shows it again.
                        toolbar.visibility = View.GONE
                    }
                },
                onReceivedError = { _, request, _ ->
                    develytics.abandonTrace(CheckoutTrace.content.key)
                    develytics.stopView(CheckoutViewInfo.info)

                    if (request?.url
                            ?.toString()
                            .orEmpty()
                            .startsWith(config.webUrl)
                    ) {
                        // Only failed requests whose URL starts with config.webUrl show the
                        // dialog; failures on other URLs still abandon the trace but leave the
                        // page as it is.
                        runOnUI {
                            showErrorDialog()
                            toolbar.visibility = View.VISIBLE
                        }
                    }
                },
                onReceivedHttpError = { _, request, response ->
                    develytics.abandonTrace(CheckoutTrace.content.key)
                    develytics.stopView(CheckoutViewInfo.info)

                    develytics.trackError(
                        com.callevik.android.analytics.develytics.Error.Network(
                            "WebView: Http Error ${request?.url}",
                            Feature.Checkout,
                            "Status code: ${response?.statusCode} for request ${request?.url}: with reason ${response?.reasonPhrase}"
                        )
                    )
                },
                onRenderProcessGone = {
                    develytics.abandonTrace(CheckoutTrace.content.key)
                    develytics.stopView(CheckoutViewInfo.info)

                    goBack()
                }
            ),
            stateLayout = stateLayout,
            allLinksOnWebView = EmbeddedWebViewClient.ALL_LINKS_ON_WEBVIEW,
            develytics = develytics
        )
    }

    /**
     * Goes through loadUrl, so the web view history is cleared before each load.
     */
    fun loadWebViewResponse(webviewCallback: String) {
        loadUrl(webviewCallback)
    }

    /**
     * Maps the page's message to a CheckoutResult by serializedName; UNKNOWN and any other
     * unlisted result fall to the else branch and are only logged.
     */
    fun paymentResultHandler(checkoutResponse: String) {
        when (checkoutResponse.parse()) {
            CheckoutResult.PLACED -> {
                // Clears the stored affiliate code first, then reports the value it held in the
                // experiment metadata, or an empty string if there was none.
                val affiliateCode =
                    clearAffiliateCodeAfterCheckoutAndReturnPreviousValue()
                logAnalyticsEvent(
                    AnalyticsAction.CHECKOUT_ORDER_CONFIRMATION,
                    AnalyticsLabel.EMBEDDED_CHECKOUT.value,
                    destinationEventId
                )
                experimentLogger(
                    metrics = ExperimentMetrics(
                        pageGroup = "Checkout",
                        area = "Checkout Step",
                        action = "Success - Place Order (Android)"
                    ),
                    metadata = mapOf(
                        "eventId" to destinationEventId,
                        "affiliateCode" to affiliateCode.orEmpty(),
                    )
                )
                // The success callback is posted to the UI thread, whereas the cancel callback
                // runs on whatever thread delivers the message.
                requireActivity().runOnUiThread {
                    mCallback?.onOrderSuccess?.invoke(
                        destinationEventId,
                        orderId,
                    )
                }
            }
            CheckoutResult.CANCELLED -> {
                // On cancel, the affiliate code is set to affiliateCodeEventListing instead of
                // being cleared.
                setAffiliateCode(affiliateCodeEventListing)
                mCallback?.onOrderCancelled?.invoke(destinationEventId)
            }
            // Ends checkout startup timing and completes the content trace started in
            // createBinding.
            CheckoutResult.PAGE_LOADED -> {
                trackStopStartupTime(Feature.Checkout.name)
                develytics.stopTrace(CheckoutTrace.content.key)
            }
            else ->
                logger.w(
                    "EmbeddedCheckoutFragment",
                    "Unknown WebInterface action $checkoutResponse for embedded checkout!"
                )
        }
    }

    /**
     * Method to clear affiliate code after an order has been placed.
     * It returns the affiliate code after clearing it
     */
    private fun clearAffiliateCodeAfterCheckoutAndReturnPreviousValue(): String? {
        return getAffiliateCode.invoke(clearAfterRetrieving = true).affiliateCode
    }

    internal fun showErrorDialog() {
        // Once shownErrorPanel is set below, later calls return here, so repeated errors do not
        // stack dialogs.
        if (shownErrorPanel) return

        // Returns without a dialog when the fragment has no context.
        val context = context ?: return
        val dialogView =
            CommonNetworkErrorDialogBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog =
            AlertDialog
                .Builder(context)
                .setView(dialogView.root)
                .setCustomTitle(null)
                .setCancelable(false)
                .create()
        // The dialog cannot be cancelled, so this button is the way to close it.
        dialogView.acceptButton.setOnClickListener { dialog.dismiss() }

        shownErrorPanel = true
        dialog.show()
    }

    internal fun loadUrl(url: String) {
        // Both calls are skipped when binding is null.
        binding?.webview?.clearHistory()
        binding?.webview?.loadUrl(url)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // The URL is loaded only when there is no saved state.
        if (savedInstanceState == null) {
            loadUrl(url!!)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards activity results to the web interface after the fragment's own handling.
        webInterface.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Linear search by serializedName; for example, a string equal to PLACED's serializedName
     * yields PLACED, and any other string yields UNKNOWN.
     */
    private fun String.parse() = CheckoutResult.values().firstOrNull { this == it.serializedName }
        ?: CheckoutResult.UNKNOWN    // default to UNKNOWN

    /**
     * True only while the state layout reports LOADING; it is also false when the binding is null.
     */
    internal fun getFragmentState(): Boolean {
        return binding?.stateLayout?.state == IStateLayout.State.LOADING
    }
    override fun onDestroyView() {
        // Stops the view before teardown, even if an error callback has already stopped it.
        develytics.stopView(CheckoutViewInfo.info)
        super.onDestroyView()
    }

    @AndroidEntryPoint(InnerEmbeddedCheckoutFragment::class)
    class EmbeddedCheckoutFragment : Hilt_InnerEmbeddedCheckoutFragment_EmbeddedCheckoutFragment() {
        companion object {
            fun screenBuilder(eventId: String, singleEventCheckoutOrTicketsUrl: CheckoutUrl, searchParams: PromotedSearchParams): ScreenBuilder =
                ScreenBuilder(EmbeddedCheckoutFragment::class.java).apply {
                    putExtra("destinationEventId", eventId)
                    putExtra("ticketUrl", singleEventCheckoutOrTicketsUrl.toString())
                    putExtra("searchParams", searchParams)
                    setAnalyticsCategory(AnalyticsCategory.CHECKOUT)
                }
        }
    }

    companion object {
        /**
         * Lives in the companion, so every instance shares it; createBinding resets it to null.
         */
        private var asyncResponseMessage: CheckoutResult? = null
    }
}
