/*
 * Reports a fixed build version string, the same on every call.
 */
package com.callevik.attendee.legacy.bindings.environment

import com.callevik.android.integrations.datadog.usecase.GetAppBuildVersion

class GetAppBuildVersionAndroid : GetAppBuildVersion {
  override fun invoke(): String {
    return "11458955"
  }
}
