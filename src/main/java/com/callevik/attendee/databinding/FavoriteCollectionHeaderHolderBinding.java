/*
 * Exposes the single header text view of the favorites collection header, together with the static
 * inflate entry points that create it. The three-argument inflate delegates to the four-argument
 * one, passing DataBindingUtil's default component. The four-argument form calls inflateInternal
 * with R.layout.favorite_collection_header_holder and returns the binding for the inflated view.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

import com.callevik.attendee.R;

public abstract class FavoriteCollectionHeaderHolderBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView header;

  protected FavoriteCollectionHeaderHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTypeFaceTextView header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }

  @NonNull
  public static FavoriteCollectionHeaderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component, which stays null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FavoriteCollectionHeaderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater's rules. When root is given, it also supplies the layout
    // params for the inflated view.
    return ViewDataBinding.<FavoriteCollectionHeaderHolderBinding>inflateInternal(inflater, R.layout.favorite_collection_header_holder, root, attachToRoot, component);
  }
}
