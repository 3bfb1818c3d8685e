/*
 * Connects a SearchFilterGroup to its views: each field is looked up by id under source and must
 * exist with the given type. A click on the header view calls target.onExpandClicked(). unbind()
 * reverses this by clearing the fields and the header listener, and it must be called at most
 * once.
 */
package com.callevik.attendee.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callevik.attendee.R;

public class SearchFilterGroup_ViewBinding<T extends SearchFilterGroup> implements Unbinder {
  protected T target;

  /**
   * The header view is kept so that unbind() can remove its click listener.
   */
  private View view2131821107;

  @UiThread
  public SearchFilterGroup_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.search_filter_group_linearlayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.search_filter_group_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.search_filter_group_subtitle, "field 'mSubtitle'", TextView.class);
    target.mExpand = Utils.findRequiredViewAsType(source, R.id.search_filter_group_expand, "field 'mExpand'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.search_filter_group_header, "method 'onExpandClicked'");
    view2131821107 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so
    // onExpandClicked is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExpandClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.mTitle = null;
    target.mSubtitle = null;
    target.mExpand = null;

    // Detaching the listener stops the header view from keeping the target reachable through the
    // anonymous listener.
    view2131821107.setOnClickListener(null);
    view2131821107 = null;

    this.target = null;
  }
}
