/*
 * Exposes the five views of the small article row as public final fields: a byline, an image, a
 * save button, a title and a type label. The row declares no bindable values, so any content in
 * these views is set through the fields rather than by this binding. The inflate overloads build
 * R.layout.small_article_row under an optional parent or detached, and the bind overloads wrap a
 * view already inflated from it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that do the work.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.components.ui.CustomTypeFaceTextView;

public abstract class SmallArticleRowBinding extends ViewDataBinding {
  /**
   * These fields are set once by the constructor from the subclass's mapped views and never
   * change.
   */
  @NonNull
  public final CustomTypeFaceTextView articleByLine;

  @NonNull
  public final ImageView image;

  /**
   * This field is typed as AppCompatImageView, so the subclass casts that slot to
   * AppCompatImageView and the layout's view must be of that class for the cast to succeed.
   */
  @NonNull
  public final AppCompatImageView saveButton;

  @NonNull
  public final CustomTypeFaceTextView title;

  @NonNull
  public final CustomTypeFaceTextView type;

  /**
   * The parameter order is fixed, and the subclass must pass its slots in exactly this order.
   */
  protected SmallArticleRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTypeFaceTextView articleByLine, ImageView image, AppCompatImageView saveButton,
      CustomTypeFaceTextView title, CustomTypeFaceTextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleByLine = articleByLine;
    this.image = image;
    this.saveButton = saveButton;
    this.title = title;
    this.type = type;
  }

  @NonNull
  public static SmallArticleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmallArticleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only provides layout params and the row is not added to it.
    return (SmallArticleRowBinding)ViewDataBinding.<SmallArticleRowBinding>inflateInternal(inflater, R.layout.small_article_row, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SmallArticleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmallArticleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (SmallArticleRowBinding)ViewDataBinding.<SmallArticleRowBinding>inflateInternal(inflater, R.layout.small_article_row, null, false, bindingComponent);
  }

  public static SmallArticleRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmallArticleRowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id picks the binding class, and the cast assumes view was inflated from
    // small_article_row.
    return (SmallArticleRowBinding)bind(bindingComponent, view, R.layout.small_article_row);
  }
}
