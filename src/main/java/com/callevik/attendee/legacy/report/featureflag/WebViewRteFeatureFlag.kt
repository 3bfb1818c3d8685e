package com.callevik.attendee.legacy.report.featureflag

import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.language.core.feature.Feature
import java.time.LocalDate

/**
 * Feature flag for WebView-based RTE report form.
 * Use to toggle between WebView and native form approaches.
 */
val webViewRteFeatureFlag = FeatureFlag(
    key = "enable_webview_rte",
    name = "Enable WebView Report This Event",
    description = "Show WebView-based RTE form instead of native form",
    default = Status.Disabled,
    feature = Feature.Listings,
    date = LocalDate.of(2025, 11, 6),
)
