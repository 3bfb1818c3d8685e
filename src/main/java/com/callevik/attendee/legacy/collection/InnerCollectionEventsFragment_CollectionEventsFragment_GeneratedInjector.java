/*
 * Declares the entry point through which the fragment component injects members into
 * CollectionEventsFragment, the class nested in InnerCollectionEventsFragment; installing it in
 * FragmentComponent ties it to fragment scope.
 */
package com.callevik.attendee.legacy.collection;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InnerCollectionEventsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InnerCollectionEventsFragment_CollectionEventsFragment_GeneratedInjector {
  void injectInnerCollectionEventsFragment_CollectionEventsFragment(
      InnerCollectionEventsFragment.CollectionEventsFragment arg0);
}
