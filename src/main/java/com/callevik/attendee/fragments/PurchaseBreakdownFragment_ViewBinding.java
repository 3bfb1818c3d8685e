/*
 * Binds PurchaseBreakdownFragment's toolbar and list fields and its bottom-bar click after the
 * base binding has run, and undoes both in unbind. The required views must exist in the layout,
 * and button_bottom_bar calls completeOrder through a debouncing listener.
 */
package com.callevik.attendee.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callevik.attendee.R;

public class PurchaseBreakdownFragment_ViewBinding<T extends PurchaseBreakdownFragment> extends CommonPurchaseFragment_ViewBinding<T> {
  /**
   * Kept so that unbind can detach the click listener from this view.
   */
  private View bottomBarView;

  @UiThread
  public PurchaseBreakdownFragment_ViewBinding(final T target, View source) {
    super(target, source);

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_bottom_bar, "method 'completeOrder'");
    bottomBarView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap cannot run completeOrder
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.completeOrder();
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind, which in ButterKnife bindings clears the
    // stored target.
    T target = (T) this.target;

    super.unbind();

    target.mToolbar = null;
    target.mRecyclerView = null;

    bottomBarView.setOnClickListener(null);
    bottomBarView = null;
  }
}
