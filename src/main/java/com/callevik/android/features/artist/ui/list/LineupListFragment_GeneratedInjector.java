/*
 * Declares the single injection entry point for a LineupListFragment.
 */
package com.callevik.android.features.artist.ui.list;

public interface LineupListFragment_GeneratedInjector {
  void injectLineupListFragment(LineupListFragment fragment);
}
