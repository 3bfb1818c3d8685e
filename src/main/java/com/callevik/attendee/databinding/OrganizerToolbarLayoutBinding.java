/*
 * Declares the abstract data binding for organizer_toolbar_layout: eleven views that the subclass
 * finds once and exposes as final fields, plus static factories that resolve a binding through the
 * library by this layout id. Both factories use DataBindingUtil's default component. The inflate
 * path can attach the new layout to a parent, while bind works on a view that has already been
 * inflated.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.attendee.legacy.follow.ui.FollowProfileButton;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

/**
 * Binding for organizer_toolbar_layout, the organizer profile header that the toolbar stub of
 * organizer_profile_fragment inflates.
 */
public abstract class OrganizerToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView closeFollowDescriptionButton;

  @NonNull
  public final FollowProfileButton follow;

  @NonNull
  public final RelativeLayout inlineAlert;

  @NonNull
  public final CustomTypeFaceTextView name;

  @NonNull
  public final CustomTypeFaceTextView organizerEventCount;

  @NonNull
  public final CustomTypeFaceTextView organizerEventLabel;

  @NonNull
  public final CustomTypeFaceTextView organizerFollowerCount;

  @NonNull
  public final CustomTypeFaceTextView organizerFollowerLabel;

  @NonNull
  public final View organizerStatsDivider;

  @NonNull
  public final ImageView profileImage;

  /**
   * Parameters come in alphabetical field order, and the concrete subclass casts its slots to
   * match. Several are the same text view type, so if only one side were reordered it would still
   * compile but put views into the wrong fields.
   */
  protected OrganizerToolbarLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backgroundImage, ImageView closeFollowDescriptionButton,
      FollowProfileButton follow, RelativeLayout inlineAlert, CustomTypeFaceTextView name,
      CustomTypeFaceTextView organizerEventCount, CustomTypeFaceTextView organizerEventLabel,
      CustomTypeFaceTextView organizerFollowerCount, CustomTypeFaceTextView organizerFollowerLabel,
      View organizerStatsDivider, ImageView profileImage) {
    // Passes on the count of observed local fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.closeFollowDescriptionButton = closeFollowDescriptionButton;
    this.follow = follow;
    this.inlineAlert = inlineAlert;
    this.name = name;
    this.organizerEventCount = organizerEventCount;
    this.organizerEventLabel = organizerEventLabel;
    this.organizerFollowerCount = organizerFollowerCount;
    this.organizerFollowerLabel = organizerFollowerLabel;
    this.organizerStatsDivider = organizerStatsDivider;
    this.profileImage = profileImage;
  }

  @NonNull
  public static OrganizerToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Goes through inflateInternal with the layout id, so the result is the concrete binding for
    // organizer_toolbar_layout, attached to root only when attachToRoot is true.
    return ViewDataBinding.<OrganizerToolbarLayoutBinding>inflateInternal(inflater, R.layout.organizer_toolbar_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static OrganizerToolbarLayoutBinding bind(@NonNull View view) {
    // Expects the view to be the root of organizer_toolbar_layout; the library's result is cast to
    // this type.
    return (OrganizerToolbarLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.organizer_toolbar_layout);
  }
}
