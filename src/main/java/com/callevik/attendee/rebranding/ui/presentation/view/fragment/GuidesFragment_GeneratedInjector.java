/*
 * Declares one method that fills a given GuidesFragment's dependencies.
 */
package com.callevik.attendee.rebranding.ui.presentation.view.fragment;

public interface GuidesFragment_GeneratedInjector {
  void injectGuidesFragment(GuidesFragment guidesFragment);
}
