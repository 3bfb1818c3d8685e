/*
 * Holds typed references to the three views of the organizer collection card layout and inflates
 * that layout through the data binding library. The three-argument inflate supplies the default
 * binding component and defers to the four-argument form. That form hands the layout resource to
 * inflateInternal, and the object that comes back has these final fields already filled.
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

import com.callevik.attendee.R;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class OrganizerCollectionCardHolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView collectionImage;

  @NonNull
  public final CustomTypeFaceTextView collectionName;

  @NonNull
  public final CustomTypeFaceTextView upcomingEventsQty;

  protected OrganizerCollectionCardHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView collectionImage, CustomTypeFaceTextView collectionName,
      CustomTypeFaceTextView upcomingEventsQty) {
    // The superclass receives the local field count before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionImage = collectionImage;
    this.collectionName = collectionName;
    this.upcomingEventsQty = upcomingEventsQty;
  }

  @NonNull
  public static OrganizerCollectionCardHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot mean what they mean for LayoutInflater; with a null root and false,
    // the inflated tree is returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrganizerCollectionCardHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast target comes from the type argument, so the layout resource named here must be the
    // one this binding was built for.
    return ViewDataBinding.<OrganizerCollectionCardHolderBinding>inflateInternal(inflater, R.layout.organizer_collection_card_holder, root, attachToRoot, component);
  }
}
