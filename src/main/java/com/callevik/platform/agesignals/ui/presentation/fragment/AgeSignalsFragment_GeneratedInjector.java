/*
 * Declares the single hook through which an AgeSignalsFragment receives its injected dependencies.
 */
package com.callevik.platform.agesignals.ui.presentation.fragment;

public interface AgeSignalsFragment_GeneratedInjector {
  void injectAgeSignalsFragment(AgeSignalsFragment ageSignalsFragment);
}
