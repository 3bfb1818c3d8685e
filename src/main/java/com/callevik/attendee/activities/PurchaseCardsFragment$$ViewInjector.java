/*
 * Binds the card-selection screen's list, toolbar and info banner onto the fragment after the
 * parent injector's shared bindings. It also routes list taps and the add-card layout to fragment
 * methods. Reset nulls the four fields it set.
 */
package com.callevik.attendee.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.callevik.attendee.R;

public class PurchaseCardsFragment$$ViewInjector<T extends com.callevik.attendee.activities.PurchaseCardsFragment> extends com.callevik.attendee.activities.CommonPurchaseFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, android.R.id.list, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, android.R.id.list, "field 'mListView'");
    ((android.widget.AdapterView<?>) view).setOnItemClickListener(
      new android.widget.AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          android.widget.AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          target.onItemClick(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.layout_info_banner, "field 'mInfoLayout'");
    target.mInfoLayout = view;
    view = finder.findRequiredView(source, R.id.info_banner_text, "field 'mInfoBannerText'");
    target.mInfoBannerText = finder.castView(view, R.id.info_banner_text, "field 'mInfoBannerText'");
    // The add-card layout is kept in no field and is only bound to onClickAdd. Debouncing drops
    // rapid repeat taps.
    view = finder.findRequiredView(source, R.id.layout_moflo_card_add, "method 'onClickAdd'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickAdd();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mListView = null;
    target.mToolbar = null;
    target.mInfoLayout = null;
    target.mInfoBannerText = null;
  }
}
