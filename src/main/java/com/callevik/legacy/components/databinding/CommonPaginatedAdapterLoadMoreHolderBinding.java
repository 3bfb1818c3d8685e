/*
 * Exposes an error text view and a loading view of one layout as final public fields. A subclass
 * constructor sets both once and passes the root and binding component up to ViewDataBinding.
 */
package com.callevik.legacy.components.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.callevik.legacy.components.ui.CustomTypeFaceTextView;
import com.callevik.legacy.components.ui.LoadingView;

public abstract class CommonPaginatedAdapterLoadMoreHolderBinding extends ViewDataBinding {

  public final CustomTypeFaceTextView errorView;

  public final LoadingView loadingView;

  protected CommonPaginatedAdapterLoadMoreHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTypeFaceTextView errorView, LoadingView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.loadingView = loadingView;
  }
}
