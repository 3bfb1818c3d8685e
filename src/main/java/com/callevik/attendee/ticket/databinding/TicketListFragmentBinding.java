package com.callevik.attendee.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.callevik.attendee.ticket.R;

/**
 * Binding for ticket_list_fragment: the screen's Compose host. The layout declares no variables, so there is
 * nothing to bind; inflate reads the layout and looks its view up by id.
 */
public class TicketListFragmentBinding extends ViewDataBinding {
  public final ComposeView layout;

  protected TicketListFragmentBinding(View root, ComposeView layout) {
    super(DataBindingUtil.getDefaultComponent(), root, 0);
    this.layout = layout;
  }

  public static TicketListFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.ticket_list_fragment, root, false);
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    return new TicketListFragmentBinding(view, view.findViewById(R.id.layout));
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
