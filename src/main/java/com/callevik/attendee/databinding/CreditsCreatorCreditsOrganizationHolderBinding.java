/*
 * Gives typed access to the five id-bearing views of the credits organization card layout:
 * userCreditCard, imageCardView, image, creditValues and browseEvents. A subclass resolves them
 * and passes them to the protected constructor, which keeps them in final fields. The inflate
 * overloads build the hierarchy through ViewDataBinding.inflateInternal and return it typed as
 * this class.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.R;
import com.callevik.attendee.legacy.credits.components.CreditsInternalRecyclerViewCardView;
import com.callevik.legacy.components.ui.CustomTypeFaceTextView;

public abstract class CreditsCreatorCreditsOrganizationHolderBinding extends ViewDataBinding {
  @NonNull
  public final CustomTypeFaceTextView browseEvents;

  @NonNull
  public final CreditsInternalRecyclerViewCardView creditValues;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageCardView;

  @NonNull
  public final CardView userCreditCard;

  /**
   * Parameters follow alphabetical field order. imageCardView and userCreditCard are both
   * CardView, so passing them swapped would still compile.
   */
  protected CreditsCreatorCreditsOrganizationHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTypeFaceTextView browseEvents,
      CreditsInternalRecyclerViewCardView creditValues, ImageView image, CardView imageCardView,
      CardView userCreditCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browseEvents = browseEvents;
    this.creditValues = creditValues;
    this.image = image;
    this.imageCardView = imageCardView;
    this.userCreditCard = userCreditCard;
  }

  @NonNull
  public static CreditsCreatorCreditsOrganizationHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. With a null root nothing is attached,
    // whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreditsCreatorCreditsOrganizationHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast requires this layout to resolve to a subclass of this binding.
    return (CreditsCreatorCreditsOrganizationHolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.credits_creator_credits_organization_holder, root, attachToRoot, component);
  }
}
