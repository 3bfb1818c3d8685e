/*
 * Lets android:text on a CustomTypeFaceTextView take a Price, formatted by
 * CurrencyUtils.formatPrice, with null shown as an empty string.
 */
package com.callevik.shared.bindingutils;

import android.databinding.BindingAdapter;

import com.callevik.shared.components.CustomTypeFaceTextView;
import com.callevik.shared.objects.Price;
import com.callevik.shared.utilities.CurrencyUtils;

public class CustomTypeFaceTextViewBindingAdapter {

  @BindingAdapter("android:text")
  public static void setPriceValue(CustomTypeFaceTextView view, Price price) {
    if (price == null) {
      view.setText("");
    } else {
      view.setText(CurrencyUtils.formatPrice(price));
    }
  }
}
