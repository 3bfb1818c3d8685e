/*
 * Injectable check returning, on each call, whether the store reports the WebView report-form flag
 * as enabled.
 */
package com.callevik.attendee.legacy.report.featureflag

import com.callevik.android.configuration.featureflag.FeatureFlagsStore
import javax.inject.Inject

internal class IsWebViewRteEnabled @Inject constructor(
    private val store: FeatureFlagsStore
) {

    operator fun invoke(): Boolean {
        return store.get(webViewRteFeatureFlag).isEnabled()
    }
}
