/*
 * Gives final, typed references to the thirteen widgets of the search filter screen. Most of them
 * are custom typeface buttons and check boxes, and the rest are a toolbar, a scroll view and the
 * root layout. The inflate overloads create the view tree from search_filter_fragment, and the
 * bind overloads wrap one that is already inflated. Each overload that takes no component looks up
 * DataBindingUtil's default component and forwards to its deprecated counterpart, which does the
 * work through ViewDataBinding. The subclass resolves the widgets and passes them into the
 * protected constructor.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.legacy.components.ui.CustomTypeFaceButton;
import com.callevik.legacy.components.ui.CustomTypeFaceCheckBox;

public abstract class SearchFilterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceButton applyButton;

  @NonNull
  public final CustomTypeFaceButton currency;

  @NonNull
  public final CustomTypeFaceButton date;

  @NonNull
  public final CustomTypeFaceButton language;

  @NonNull
  public final CustomTypeFaceButton locationPicker;

  @NonNull
  public final CustomTypeFaceButton mood;

  @NonNull
  public final CustomTypeFaceCheckBox organizersIFollow;

  @NonNull
  public final CustomTypeFaceCheckBox priceFree;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Root of the layout. SearchFilterFragmentBindingImpl fills it from slot 0 of its binding array.
   */
  @NonNull
  public final RelativeLayout searchFilterFragment;

  /**
   * Both sort options are independent check boxes. Nothing in the binding makes checking one clear
   * the other.
   */
  @NonNull
  public final CustomTypeFaceCheckBox sortDate;

  @NonNull
  public final CustomTypeFaceCheckBox sortRelevance;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Every widget arrives already resolved and is stored in a final field, so the references stay
   * fixed for the binding's lifetime. Because the parameters are matched by position, callers must
   * keep this exact order.
   */
  protected SearchFilterFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTypeFaceButton applyButton, CustomTypeFaceButton currency,
      CustomTypeFaceButton date, CustomTypeFaceButton language, CustomTypeFaceButton locationPicker,
      CustomTypeFaceButton mood, CustomTypeFaceCheckBox organizersIFollow,
      CustomTypeFaceCheckBox priceFree, ScrollView scrollView, RelativeLayout searchFilterFragment,
      CustomTypeFaceCheckBox sortDate, CustomTypeFaceCheckBox sortRelevance, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.currency = currency;
    this.date = date;
    this.language = language;
    this.locationPicker = locationPicker;
    this.mood = mood;
    this.organizersIFollow = organizersIFollow;
    this.priceFree = priceFree;
    this.scrollView = scrollView;
    this.searchFilterFragment = searchFilterFragment;
    this.sortDate = sortDate;
    this.sortRelevance = sortRelevance;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SearchFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that callers need not pass one. attachToRoot decides
    // whether the new view joins root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchFilterFragmentBinding>inflateInternal(inflater, R.layout.search_filter_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SearchFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and false: the tree is returned detached, and its layout parameters are not taken
    // from any container.
    return ViewDataBinding.<SearchFilterFragmentBinding>inflateInternal(inflater, R.layout.search_filter_fragment, null, false, component);
  }

  public static SearchFilterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFilterFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view's binding belongs to search_filter_fragment.
    return (SearchFilterFragmentBinding)bind(component, view, R.layout.search_filter_fragment);
  }
}
