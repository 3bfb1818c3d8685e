/*
 * Text field that keeps the IME from opening its fullscreen editing view and applies a text
 * appearance: the given one, or text_body2 when attributes are present without one. It tints its
 * compound drawables through CustomTypeFaceTextView.filterDrawables with a stored tint that is
 * re-applied on each drawable state change. Selection changes go to an optional listener, and
 * focus listeners are stored inside a WrappingOnFocusChangeListener so a second listener slot can
 * share the view's single focus callback.
 */
package com.callevik.shared.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.TextViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.callevik.shared.R;
import com.callevik.shared.utilities.TypeFaceFactory;

public class CustomTypeFaceEditText extends TextInputEditText {

  public interface OnSelectionChangedListener {
    void selectionChanged(int start, int end);
  }

  protected OnSelectionChangedListener mOnSelectionChangedListener;
  private ColorStateList mDrawableTint = null;

  public CustomTypeFaceEditText(Context context) {
    super(context);
    init(null);
  }

  public CustomTypeFaceEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  public CustomTypeFaceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(attrs);
  }

  private void init(AttributeSet attrs) {
    // ORing in the flag keeps any IME options already set.
    setImeOptions(getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);

    // Without attributes, the tint stays null and no text appearance is applied here.
    if (attrs != null) {
      TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTypeFaceEditText);
      mDrawableTint = a.getColorStateList(R.styleable.CustomTypeFaceEditText_drawableTintColor);

      int appearance = a.getResourceId(R.styleable.CustomTypeFaceEditText_android_textAppearance, 0);
      if (appearance != 0) {
        TextViewCompat.setTextAppearance(this, appearance);
      } else {
        TextViewCompat.setTextAppearance(this, R.style.text_body2);
      }
      a.recycle();
    }

    CustomTypeFaceTextView.filterDrawables(this, mDrawableTint);
  }

  @Override
  protected void drawableStateChanged() {
    super.drawableStateChanged();

    // Re-applies the stored tint after every drawable state change, such as gaining focus or being
    // pressed.
    CustomTypeFaceTextView.filterDrawables(this, mDrawableTint);
  }

  public void setTypeFaceWeight(TypeFaceFactory.FontWeight fontWeight) {
    setTypeface(TypeFaceFactory.getTypefaceFromWeight(getContext(), fontWeight));
  }

  public void setOnSelectionChangedListener(OnSelectionChangedListener onSelectionChangedListener) {
    mOnSelectionChangedListener = onSelectionChangedListener;
  }

  @Override
  protected void onSelectionChanged(int selStart, int selEnd) {
    // The listener hears the new range before the base class handles it.
    if (mOnSelectionChangedListener != null) {
      mOnSelectionChangedListener.selectionChanged(selStart, selEnd);
    }

    super.onSelectionChanged(selStart, selEnd);
  }

  public void setDrawablesFilter(ColorStateList tint) {
    // Storing the tint keeps it in place when drawableStateChanged re-applies it later.
    mDrawableTint = tint;

    CustomTypeFaceTextView.filterDrawables(this, tint);
  }

  /**
   * Sets the listener to be called when the text field gains or loses focus. The listener is kept
   * inside a WrappingOnFocusChangeListener.
   *
   * @param l the listener to be notified
   */
  @Override
  public void setOnFocusChangeListener(OnFocusChangeListener l) {
    OnFocusChangeListener listener = super.getOnFocusChangeListener();

    // Later calls only swap the primary listener inside the existing wrapper, so its secondary
    // listener survives; the first call installs a wrapper whose secondary slot is null.
    if (listener instanceof WrappingOnFocusChangeListener) {
      WrappingOnFocusChangeListener wrappingOnFocusChangeListener = (WrappingOnFocusChangeListener) listener;
      wrappingOnFocusChangeListener.realOnFocusChangeListener = l;
    } else {
      super.setOnFocusChangeListener(new WrappingOnFocusChangeListener(l, null));
    }
  }

  /**
   * Returns the listener set through setOnFocusChangeListener, unwrapped from the
   * WrappingOnFocusChangeListener.
   */
  @Override
  public OnFocusChangeListener getOnFocusChangeListener() {
    OnFocusChangeListener listener = super.getOnFocusChangeListener();
    // Callers get back the listener they set, not the wrapper.
    return listener != null ? ((WrappingOnFocusChangeListener) listener).realOnFocusChangeListener : null;
  }

  /**
   * A field with a click listener is made non-focusable, so that clicks reach the listener.
   */
  @Override
  public void setOnClickListener(View.OnClickListener l) {
    // A null listener makes the field focusable and not clickable again, so it can be typed into.
    setFocusable(l == null);
    setClickable(l != null);
    super.setOnClickListener(l);
  }

  /**
   * Forwards each focus change to the primary listener first and then to the secondary one,
   * skipping whichever is null.
   */
  public static class WrappingOnFocusChangeListener implements OnFocusChangeListener {
    OnFocusChangeListener realOnFocusChangeListener;
    OnFocusChangeListener secondaryOnFocusChangeListener;

    public WrappingOnFocusChangeListener(OnFocusChangeListener realOnFocusChangeListener, OnFocusChangeListener secondaryOnFocusChangeListener) {
      this.realOnFocusChangeListener = realOnFocusChangeListener;
      this.secondaryOnFocusChangeListener = secondaryOnFocusChangeListener;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
      if (realOnFocusChangeListener != null) {
        realOnFocusChangeListener.onFocusChange(v, hasFocus);
      }

      if (secondaryOnFocusChangeListener != null) {
        secondaryOnFocusChangeListener.onFocusChange(v, hasFocus);
      }
    }
  }
}
