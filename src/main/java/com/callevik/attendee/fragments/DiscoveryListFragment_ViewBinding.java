/*
 * Connects a DiscoveryListFragment layout to the fragment by assigning its views to the fragment's
 * fields. It wires the filter, Facebook-connect and retry buttons to their handlers. The
 * constructor resolves the views from source and keeps the three clickable ones, so unbind can
 * strip their listeners. unbind nulls every bound field and listener and then drops target.
 * Calling it again throws.
 */
package com.callevik.attendee.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callevik.attendee.R;
import com.callevik.shared.components.CustomSwipeRefreshLayout;
import com.callevik.shared.components.CustomTypeFaceButton;

public class DiscoveryListFragment_ViewBinding<T extends DiscoveryListFragment> implements Unbinder {
  /**
   * The fragment receiving the views. It is null only after unbind, which is what makes a second
   * unbind fail.
   */
  protected T target;

  private View view2131820854;

  private View view2131821001;

  private View view2131821007;

  @UiThread
  public DiscoveryListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Many lookups here are optional, so layouts without a list or a refresh layout still bind and
    // leave those fields null.
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findOptionalViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", CustomSwipeRefreshLayout.class);
    View view;
    // The filter button is required. A missing or wrongly typed view makes binding throw before
    // any later field is set.
    view = Utils.findRequiredView(source, R.id.filter_button, "method 'onFilterClick'");
    target.mFilterButton = Utils.castView(view, R.id.filter_button, "field 'mFilterButton'", CustomTypeFaceButton.class);
    view2131820854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick();
      }
    });
    // These containers are fetched with plain findViewById, so they may be null, and callers must
    // check before using them.
    target.mFilterWrapper = source.findViewById(R.id.filter_wrapper);
    target.mEmptyView = source.findViewById(R.id.layout_empty);
    target.mEmptyImage = Utils.findOptionalViewAsType(source, R.id.imageview_empty_image, "field 'mEmptyImage'", ImageView.class);
    target.mEmptyTitle = Utils.findOptionalViewAsType(source, R.id.textview_empty_title, "field 'mEmptyTitle'", TextView.class);
    target.mEmptySubTitle = Utils.findOptionalViewAsType(source, R.id.textview_empty_subtitle, "field 'mEmptySubTitle'", TextView.class);
    // The Facebook button is kept as a plain View. There is no cast, so any view type with this id
    // is accepted.
    view = Utils.findRequiredView(source, R.id.button_facebook_connect, "method 'onFacebookClicked'");
    target.mFacebookButton = view;
    view2131821001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookClicked();
      }
    });
    target.mLoadingOverlay = source.findViewById(R.id.loading_overlay);
    target.mErrorLayout = source.findViewById(R.id.layout_network_error);
    target.mErrorImage = source.findViewById(R.id.overlay_error_image);
    // Only the retry button is bound from the network error overlay. It has no field and is
    // referenced solely for unbinding.
    view = Utils.findRequiredView(source, R.id.overlay_error_button_action, "method 'onRetryClick'");
    view2131821007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat call throws instead of silently doing nothing, which exposes lifecycle mistakes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled first, so the fragment no longer holds views from a destroyed layout.
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mFilterButton = null;
    target.mFilterWrapper = null;
    target.mEmptyView = null;
    target.mEmptyImage = null;
    target.mEmptyTitle = null;
    target.mEmptySubTitle = null;
    target.mFacebookButton = null;
    target.mLoadingOverlay = null;
    target.mErrorLayout = null;
    target.mErrorImage = null;

    // Each stored clickable view loses its listener, releasing the callback that holds target.
    view2131820854.setOnClickListener(null);
    view2131820854 = null;
    view2131821001.setOnClickListener(null);
    view2131821001 = null;
    view2131821007.setOnClickListener(null);
    view2131821007 = null;

    // Clearing target last marks the binding as spent.
    this.target = null;
  }
}
