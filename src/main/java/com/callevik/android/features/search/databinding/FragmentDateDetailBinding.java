/*
 * Wraps the inflated fragment_date_detail layout so a caller gets its ComposeView host as a typed
 * field. inflate builds the view, attaches it only when asked, then passes the root and the found
 * container to the constructor. The binding overrides do nothing and report no pending work.
 */
package com.callevik.android.features.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.android.features.search.R;

/**
 * Binding for fragment_date_detail: the screen's Compose host. The layout declares no variables, so there is
 * nothing to bind; inflate reads the layout and looks its view up by id.
 */
public class FragmentDateDetailBinding extends ViewDataBinding {
  public final ComposeView dateDetailComposeContainer;

  protected FragmentDateDetailBinding(View root, ComposeView dateDetailComposeContainer) {
    // The 0 is the count of observable fields to watch, matching onFieldChange returning false.
    super(DataBindingUtil.getDefaultComponent(), root, 0);
    this.dateDetailComposeContainer = dateDetailComposeContainer;
  }

  public static FragmentDateDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflating with attachToRoot false lets root supply only layout params; attaching is done
    // just below.
    View view = inflater.inflate(R.layout.fragment_date_detail, root, false);
    // With a null root, attachToRoot true is ignored and the view stays detached.
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return new FragmentDateDetailBinding(view, view.findViewById(R.id.date_detail_compose_container));
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Nothing is ever queued, so executePendingBindings has no work to run.
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
