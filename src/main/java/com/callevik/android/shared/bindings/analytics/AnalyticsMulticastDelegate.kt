/*
 * Forwards every Analytics call to a fixed list of delegates. It calls each delegate in list order
 * with the same arguments and adds no logic of its own.
 */
package com.callevik.android.shared.bindings.analytics

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Event
import com.callevik.android.analytics.analytics.Param
import com.callevik.android.analytics.analytics.ParamId
import com.callevik.platform.affiliatecode.domain.model.AffiliateCode

/**
 * An empty list makes every call a no-op. An exception thrown by one delegate ends the loop, so
 * the delegates after it miss that call.
 */
class AnalyticsMulticastDelegate(
    private val delegates: List<Analytics>
) : Analytics {
    override fun trackScreen(screen: Analytics.Screen) {
        delegates.forEach { delegate ->
            delegate.trackScreen(screen)
        }
    }

    override fun trackEvent(event: Event) {
        delegates.forEach { delegate ->
            delegate.trackEvent(event)
        }
    }

    override fun trackAffiliateCode(affiliateCode: AffiliateCode) {
        delegates.forEach { delegate ->
            delegate.trackAffiliateCode(affiliateCode)
        }
    }

    override fun addSessionParameter(param: Param) {
        delegates.forEach { delegate ->
            delegate.addSessionParameter(param)
        }
    }

    override fun removeSessionParameter(paramId: ParamId) {
        delegates.forEach { delegate ->
            delegate.removeSessionParameter(paramId)
        }
    }

    override fun addUserProperty(param: Param) {
        delegates.forEach { delegate ->
            delegate.addUserProperty(param)
        }
    }

    /**
     * path and referrer are passed on exactly as given, nulls included, and each delegate decides
     * how to treat them.
     */
    override fun trackCampaign(url: String, path: String?, referrer: String?) {
        delegates.forEach { delegate ->
            delegate.trackCampaign(url, path, referrer)
        }
    }
}
