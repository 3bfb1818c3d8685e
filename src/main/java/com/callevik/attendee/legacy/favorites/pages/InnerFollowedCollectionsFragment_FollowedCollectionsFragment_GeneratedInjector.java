/*
 * Declares the entry point through which the fragment component injects members into
 * FollowedCollectionsFragment, the class nested in InnerFollowedCollectionsFragment; installing it
 * in FragmentComponent ties it to fragment scope.
 */
package com.callevik.attendee.legacy.favorites.pages;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InnerFollowedCollectionsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InnerFollowedCollectionsFragment_FollowedCollectionsFragment_GeneratedInjector {
  void injectInnerFollowedCollectionsFragment_FollowedCollectionsFragment(
      InnerFollowedCollectionsFragment.FollowedCollectionsFragment arg0);
}
