/*
 * Declares the entry point through which the fragment component injects members into a
 * LikedEventsFragment; installing it in FragmentComponent ties it to fragment scope.
 */
package com.callevik.attendee.legacy.favorites.pages;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LikedEventsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LikedEventsFragment_GeneratedInjector {
  void injectLikedEventsFragment(LikedEventsFragment arg0);
}
