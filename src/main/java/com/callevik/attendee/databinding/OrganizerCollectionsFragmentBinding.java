/*
 * Holds typed references to the three views of the organizer collections screen (a circular image,
 * a list and a state layout) and inflates that layout. The three-argument inflate supplies the
 * default binding component and defers to the four-argument form, which passes the collections
 * fragment layout resource to inflateInternal. The constructor only stores the views it is given.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callevik.attendee.R;
import com.callevik.attendee.legacy.common.components.StateLayout;

public abstract class OrganizerCollectionsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageWrapperCircle;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final StateLayout stateLayout;

  protected OrganizerCollectionsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageWrapperCircle, RecyclerView recyclerview,
      StateLayout stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageWrapperCircle = imageWrapperCircle;
    this.recyclerview = recyclerview;
    this.stateLayout = stateLayout;
  }

  @NonNull
  public static OrganizerCollectionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Using the default component makes this call equal to the four-argument call given
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrganizerCollectionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the cast of the result, so it must match the layout resource named
    // here.
    return ViewDataBinding.<OrganizerCollectionsFragmentBinding>inflateInternal(inflater, R.layout.organizer_collections_fragment, root, attachToRoot, component);
  }
}
