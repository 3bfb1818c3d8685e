package com.callevik.platform.domain.usecase

import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.configuration.environment.usecase.GetWebHost
import com.callevik.android.language.core.feature.Feature
import com.callevik.platform.domain.model.AnalyticsWebViewRepository
import com.callevik.platform.domain.model.HeapWebView
import javax.inject.Inject

/**
 * Prepares a web view for Heap from the current web host, then attaches it.
 */
class SetWebViewToHeap @Inject constructor(
    private val analyticsWebViewRepository: AnalyticsWebViewRepository,
    private val develytics: Develytics,
    private val getWebHost: GetWebHost,
) {
    operator fun invoke(heapWebView: HeapWebView) {
        // Origins and domain are both set before attaching, so the repository sees the complete
        // settings.
        heapWebView.origins = setOf(getWebHost())
        heapWebView.domainHeapJsSettings = toDomain(getWebHost())
        analyticsWebViewRepository.attachWebView(heapWebView)
    }

    // Turns a web host URL into a cookie-style domain, e.g. ".host.tld"
    private fun toDomain(input: String): String {
        return try {
            val domainRegex = Regex("^(https?://)(www\\.)?([^/]+)")
            // A missing match or group is raised so that it goes through the same logging path as
            // other failures.
            domainRegex.find(input)?.groups?.get(3)?.value?.let { ".$it" } ?: throw IllegalArgumentException()
        } catch (exception: Exception) {
            // Failure never propagates: it is logged and the domain becomes empty while the web
            // view is still attached.
            logException("Domain format is not valid: $input", exception)
            ""
        }
    }

    private fun logException(info: String, throwable: Throwable) {
        develytics.trackError(
            Error.Parsing(
                message = "SetWebViewToHeap.extractDomain",
                feature = Feature.Checkout,
                attributes = info,
                throwable = throwable,
            ),
        )
    }

    companion object
}
