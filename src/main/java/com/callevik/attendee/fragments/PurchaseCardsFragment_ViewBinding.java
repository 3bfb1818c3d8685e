/*
 * Binds PurchaseCardsFragment's list, toolbar and info banner fields, plus two handlers. List item
 * clicks forward only the position to onItemClick, and the add-card row calls onClickAdd through a
 * debouncing listener. unbind clears the fields and detaches both listeners.
 */
package com.callevik.attendee.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callevik.attendee.R;

public class PurchaseCardsFragment_ViewBinding<T extends PurchaseCardsFragment> extends CommonPurchaseFragment_ViewBinding<T> {
  private View listItemClickView;
  private View addCardView;

  @UiThread
  public PurchaseCardsFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // A single view serves as both the mListView field and the item click source, so it is looked
    // up once and then cast.
    view = Utils.findRequiredView(source, android.R.id.list, "field 'mListView' and method 'onItemClick'");
    target.mListView = Utils.castView(view, android.R.id.list, "field 'mListView'", ListView.class);
    listItemClickView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is forwarded; the fragment resolves it with getItemAtPosition, which
        // also counts the footer row.
        target.onItemClick(p2);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mInfoLayout = Utils.findRequiredView(source, R.id.layout_info_banner, "field 'mInfoLayout'");
    target.mInfoBannerText = Utils.findRequiredViewAsType(source, R.id.info_banner_text, "field 'mInfoBannerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_moflo_card_add, "method 'onClickAdd'");
    addCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdd();
      }
    });
  }

  @Override
  public void unbind() {
    T target = (T) this.target;

    super.unbind();

    target.mListView = null;
    target.mToolbar = null;
    target.mInfoLayout = null;
    target.mInfoBannerText = null;

    ((AdapterView<?>) listItemClickView).setOnItemClickListener(null);
    listItemClickView = null;
    addCardView.setOnClickListener(null);
    addCardView = null;
  }
}
