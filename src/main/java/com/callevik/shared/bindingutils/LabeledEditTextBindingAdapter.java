/*
 * Two-way data binding for android:text on LabeledEditText. setStringValue pushes model text into
 * the view, a text watcher reports user edits through the InverseBindingListener, and
 * getStringValue reads the text back for the model.
 */
package com.callevik.shared.bindingutils;

import android.databinding.BindingAdapter;
import android.databinding.InverseBindingAdapter;
import android.databinding.InverseBindingListener;
import android.text.Editable;
import android.text.TextUtils;

import com.callevik.shared.components.LabeledEditText;
import com.callevik.shared.utilities.SimpleTextWatcher;

/**
 * Binding adapter for {@link LabeledEditText}
 */
public class LabeledEditTextBindingAdapter {

  @BindingAdapter("android:textAttrChanged")
  public static void setTextListener(LabeledEditText view, final InverseBindingListener listener) {
    if (listener != null) {
      view.addTextChangedListener(new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
          listener.onChange();
        }
      });
    }
  }

  @BindingAdapter("android:text")
  public static void setStringValue(LabeledEditText view, String text) {
    // Equal text is skipped to avoid a loop: setText would fire the watcher, which would trigger
    // the binding, which would set the text again.
    if (!TextUtils.equals(text, view.getText().toString())) {
      view.setText(text);
    }
  }

  @InverseBindingAdapter(attribute = "android:text")
  public static String getStringValue(LabeledEditText view) {
    return view.getText().toString();
  }
}
