package com.callevik.platform.engagement.data.featureflags

import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.language.core.feature.Feature
import java.time.LocalDate

/**
 * Feature flag for enabling Cookie Jar in OkHttp.
 */
val CookieJarFeatureFlag: FeatureFlag = FeatureFlag(
    key = "enable_cookie_jar",
    name = "Cookie Jar for OkHttp",
    description = "Enables cookie management through Cookie Jar in OkHttp.",
    default = Status.Enabled,
    feature = Feature.Search,
    date = LocalDate.of(2024, 2, 5)
)
