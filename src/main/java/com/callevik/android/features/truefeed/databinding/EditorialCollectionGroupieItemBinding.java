/*
 * Gives typed access to the single CollectionCard in the editorial_collection_groupie_item layout
 * and attaches a binding object to an existing view of that layout.
 */
package com.callevik.android.features.truefeed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.android.features.truefeed.R;
import com.callevik.android.ui.cards.CollectionCard;

public abstract class EditorialCollectionGroupieItemBinding extends ViewDataBinding {
  @NonNull
  public final CollectionCard collectionCard;

  protected EditorialCollectionGroupieItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CollectionCard collectionCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionCard = collectionCard;
  }

  @NonNull
  public static EditorialCollectionGroupieItemBinding bind(@NonNull View view) {
    // Passes DataBindingUtil's default component, which stays null unless the app configured one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditorialCollectionGroupieItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding by layout id; the cast holds only if the view was inflated from
    // editorial_collection_groupie_item.
    return (EditorialCollectionGroupieItemBinding)bind(component, view, R.layout.editorial_collection_groupie_item);
  }
}
