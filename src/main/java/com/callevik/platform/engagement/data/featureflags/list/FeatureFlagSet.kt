/*
 * Exposes a read-only set holding only CookieJarFeatureFlag; a set with the same name also exists
 * in the ui package.
 */
package com.callevik.platform.engagement.data.featureflags.list

import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.platform.engagement.data.featureflags.CookieJarFeatureFlag

val featureFlags: Set<FeatureFlag> = setOf(CookieJarFeatureFlag)
