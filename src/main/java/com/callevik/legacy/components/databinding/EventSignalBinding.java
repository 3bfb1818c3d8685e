/*
 * The layout's root is the text view itself, so bind casts the root and passes it as both the root
 * and eventSignalText. inflate always inflates unattached and adds the view to parent itself when
 * asked.
 */
package com.callevik.legacy.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.callevik.legacy.components.R;

/**
 * Binding for event_signal (EventSignal): the one text view that shows the signal's title.
 */
public final class EventSignalBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView eventSignalText;

  private EventSignalBinding(@NonNull TextView rootView, @NonNull TextView eventSignalText) {
    this.rootView = rootView;
    this.eventSignalText = eventSignalText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EventSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the new root rather than parent, which is what
    // bind needs. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.event_signal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventSignalBinding bind(@NonNull View rootView) {
    // Java callers can pass null despite @NonNull, so the check fails early with the argument's
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a TextView throws ClassCastException here.
    TextView eventSignalText = (TextView) rootView;
    return new EventSignalBinding(eventSignalText, eventSignalText);
  }
}
