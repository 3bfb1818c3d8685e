/*
 * Wraps the fragment_rebranding_profile layout, a FrameLayout root that holds one ComposeView
 * stored as layout. Both inflate overloads inflate without attaching, optionally add the root to
 * parent, and then call bind. bind returns the holder when the view with id layout is present and
 * otherwise throws a NullPointerException that names that id.
 */
package com.callevik.attendee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callevik.attendee.R;

public final class FragmentRebrandingProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView layout;

  private FragmentRebrandingProfileBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRebrandingProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRebrandingProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is this layout's root, not parent, before bind
    // looks inside it.
    View root = inflater.inflate(R.layout.fragment_rebranding_profile, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRebrandingProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.layout;
      ComposeView layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root is a FrameLayout; otherwise it throws
      // ClassCastException.
      return new FragmentRebrandingProfileBinding((FrameLayout) rootView, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
