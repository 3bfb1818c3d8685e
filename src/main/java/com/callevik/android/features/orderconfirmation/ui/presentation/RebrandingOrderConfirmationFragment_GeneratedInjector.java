/*
 * Entry point installed in the fragment component that declares one method, which injects
 * dependencies into the order confirmation fragment.
 */
package com.callevik.android.features.orderconfirmation.ui.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RebrandingOrderConfirmationFragment_GeneratedInjector {
  void injectRebrandingOrderConfirmationFragment(
      RebrandingOrderConfirmationFragment rebrandingOrderConfirmationFragment);
}
