/*
 * Keeps typed references to the four views of the variant who-to-follow header: an AppBarLayout, a
 * CollapsingToolbarLayout, a Toolbar and a ComposeView for Compose content. It has no inflate
 * factories. A concrete subclass fills the final fields once, through the protected constructor.
 */
package com.callevik.attendee.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class OnboardingWhoToFollowVariantHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ComposeView layout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores each view argument unchanged in its final field.
   */
  protected OnboardingWhoToFollowVariantHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout,
      CollapsingToolbarLayout collapsingToolbarLayout, ComposeView layout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.layout = layout;
    this.toolbar = toolbar;
  }
}
