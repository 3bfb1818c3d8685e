/*
 * Declares the data-binding base for the organizer_about_fragment layout with six typed views,
 * which a subclass fills through the protected constructor. Both inflate overloads reach
 * ViewDataBinding.inflateInternal with this layout id; the shorter one supplies the default
 * component from DataBindingUtil.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.attendee.legacy.common.components.StateLayout;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class OrganizerAboutFragmentBinding extends ViewDataBinding {
  public final LinearLayout linearLayout;

  public final LinearLayout profileLinks;

  public final CustomTypeFaceTextView profileSocialHeading;

  public final CustomTypeFaceTextView reportProfileLink;

  public final StateLayout stateLayout;

  /**
   * Typed as ComposeView, so its content is set through setContent rather than as a view
   * hierarchy.
   */
  public final ComposeView webviewDescription;

  /**
   * Parameters must follow the field order above; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected OrganizerAboutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, LinearLayout profileLinks,
      CustomTypeFaceTextView profileSocialHeading, CustomTypeFaceTextView reportProfileLink,
      StateLayout stateLayout, ComposeView webviewDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.profileLinks = profileLinks;
    this.profileSocialHeading = profileSocialHeading;
    this.reportProfileLink = reportProfileLink;
    this.stateLayout = stateLayout;
    this.webviewDescription = webviewDescription;
  }

  public static OrganizerAboutFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrganizerAboutFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates into root only when attachToRoot is true and returns the binding cast to this
    // abstract type.
    return ViewDataBinding.<OrganizerAboutFragmentBinding>inflateInternal(inflater, R.layout.organizer_about_fragment, root, attachToRoot, component);
  }
}
