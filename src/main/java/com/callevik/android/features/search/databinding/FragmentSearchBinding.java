package com.callevik.android.features.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.android.features.search.R;

/**
 * Binding for fragment_search: the screen's Compose host. The layout declares no variables, so there is
 * nothing to bind; inflate reads the layout and looks its view up by id.
 */
public class FragmentSearchBinding extends ViewDataBinding {
  public final ComposeView searchComposeContainer;

  protected FragmentSearchBinding(View root, ComposeView searchComposeContainer) {
    super(DataBindingUtil.getDefaultComponent(), root, 0);
    this.searchComposeContainer = searchComposeContainer;
  }

  public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.fragment_search, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return new FragmentSearchBinding(view, view.findViewById(R.id.search_compose_container));
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public boolean hasPendingBindings() {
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
