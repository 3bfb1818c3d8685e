/*
 * Holds the login fragment layout's included content binding, its ScrollView and its Toolbar.
 * Subclasses locate these views and pass them to the constructor, which stores them in final
 * fields that never change afterwards.
 */
package com.callevik.shared.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class LoginFragmentBinding extends ViewDataBinding {
  /**
   * Binding of the included login_fragment_content layout, through which the form's views are
   * reached.
   */
  public final LoginFragmentContentBinding content;

  public final ScrollView scrollview;

  public final Toolbar toolbar;

  protected LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoginFragmentContentBinding content, ScrollView scrollview, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.scrollview = scrollview;
    this.toolbar = toolbar;
  }
}
