/*
 * Static setters that write a logger, a feature-flag status lookup and a Target straight into the
 * fields of a FeatureFlagDebugFragment. Each setter assigns its argument as given, with no null
 * check and no required call order.
 */
package com.callevik.shared.debug;

import com.callevik.android.configuration.featureflag.usecase.GetFeatureFlagStatus;
import com.callevik.android.language.core.feature.Target;
import com.callevik.platform.logger.Logger;

/**
 * Holds no state. Every method is static and changes only the fragment passed to it.
 */
public final class FeatureFlagDebugFragment_MembersInjector {
  public static void injectLogger(FeatureFlagDebugFragment instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectGetFeatureFlagStatus(FeatureFlagDebugFragment instance,
      GetFeatureFlagStatus getFeatureFlagStatus) {
    instance.getFeatureFlagStatus = getFeatureFlagStatus;
  }

  public static void injectTarget(FeatureFlagDebugFragment instance, Target target) {
    instance.target = target;
  }
}
