/*
 * Row-style control that inflates a layout with a title, a text line with an optional icon, and
 * three possible indicators: a checkbox, a switch and a rotating reveal arrow. One checked state
 * is kept in the inner CheckBox, which isChecked reads, and setChecked copies it to the switch and
 * to the arrow's level. A click plays a sound, toggles the state and then calls the listener given
 * to setOnClickListener. The static adapters let data binding set and observe android:checked.
 */
package com.callevik.shared.components;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.databinding.BindingAdapter;
import android.databinding.InverseBindingAdapter;
import android.databinding.InverseBindingListener;
import android.graphics.drawable.RotateDrawable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.callevik.shared.R;
import com.callevik.shared.utilities.MediaManager;
import com.callevik.shared.utilities.ResUtils;
import com.callevik.shared.utilities.ViewUtils;

public class CustomTypeFaceCheckBox extends FrameLayout implements Checkable {

  CustomTypeFaceTextView mTitleView;
  CheckBox mCheckBox;
  CustomTypeFaceTextView mTextView;
  SwitchCompat mSwitch;
  ImageView mReveal;

  View.OnClickListener mClickListener;

  public CustomTypeFaceCheckBox(Context context) {
    super(context);
    init(null);
  }

  public CustomTypeFaceCheckBox(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  public CustomTypeFaceCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(attrs);
  }

  private void init(AttributeSet attrs) {
    // Attaching the inflated children to this view is what lets the findViewById calls below find
    // them.
    LayoutInflater.from(getContext()).inflate(R.layout.custom_typeface_checkbox, this, true);

    mTitleView = findViewById(android.R.id.title);
    mTextView = findViewById(android.R.id.text1);
    mCheckBox = findViewById(android.R.id.checkbox);
    mSwitch = findViewById(R.id.custom_switch);
    mReveal = findViewById(R.id.custom_reveal);

    // setup touch handling
    setForeground(ContextCompat.getDrawable(getContext(), ResUtils.getDrawable(getContext(), android.R.attr.selectableItemBackground)));
    setClickable(true);
    setMinimumHeight(getContext().getResources().getDimensionPixelSize(R.dimen.min_clickable_height));

    // initial state
    setChecked(isChecked());

    // Without attributes, as from the one-argument constructor, the indicator visibility and the
    // texts stay as the layout defines them.
    if (attrs != null) {
      TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomTypeFaceCheckBox);

      // theme
      ColorStateList color = a.getColorStateList(R.styleable.CustomTypeFaceCheckBox_android_textColor);
      if (color != null) {
        mTextView.setTextColor(color);
        mTextView.setDrawablesTintColor(color);
      }

      // content
      mTextView.setCompoundDrawablesWithIntrinsicBounds(a.getDrawable(R.styleable.CustomTypeFaceCheckBox_icon), null, null, null);
      mTextView.setText(a.getString(R.styleable.CustomTypeFaceCheckBox_android_text));
      // A missing label attribute gives null, which hides the title.
      setTitle(a.getString(R.styleable.CustomTypeFaceCheckBox_android_label));

      // view options
      mCheckBox.setVisibility(GONE);
      // The checked attribute is applied to the checkbox, the switch and the arrow alike.
      setChecked(a.getBoolean(R.styleable.CustomTypeFaceCheckBox_android_checked, false));

      mSwitch.setVisibility(GONE);

      mReveal.setVisibility(GONE);

      // 0, which is also the fallback, shows the checkbox, 1 the switch and 2 the reveal arrow;
      // any other value leaves all three hidden.
      int drawable = a.getInt(R.styleable.CustomTypeFaceCheckBox_drawable, 0);
      switch (drawable) {
        case 0:
          mCheckBox.setVisibility(VISIBLE);
          break;
        case 1:
          mSwitch.setVisibility(VISIBLE);
          break;
        case 2:
          mReveal.setVisibility(VISIBLE);
          break;
      }

      a.recycle();
    }

    // handle the click and restate
    super.setOnClickListener(v -> {
      MediaManager.getInstance().play(v.getContext(), isChecked() ? R.raw.sound_uncheck : R.raw.sound_check);
      toggle();
      if (mClickListener != null) {
        mClickListener.onClick(v);
      }
    });
  }

  @Override
  public boolean isChecked() {
    // The inner checkbox holds the state even when it is hidden.
    return mCheckBox.isChecked();
  }

  /**
   * Change the checked state of this view.
   *
   * @param checked The new checked state
   */
  @Override
  public void setChecked(boolean checked) {
    mCheckBox.setChecked(checked);
    mSwitch.setChecked(checked);

    // Level 10000 is the top of a RotateDrawable's level range and turns the arrow to its end
    // angle; 0 returns it to its start angle. The cast requires the reveal image's drawable to be
    // a RotateDrawable.
    int level = checked ? 10000 : 0;
    RotateDrawable arrow = (RotateDrawable) mReveal.getDrawable();
    // The change animates over 200 ms once the view has been laid out, or with duration 0 when
    // ViewUtils.skipAnimations() says so; before layout the level is set directly.
    if (isLaidOut()) {
      ObjectAnimator animator = ObjectAnimator.ofInt(arrow, "level", arrow.getLevel(), level);
      animator.setDuration(ViewUtils.skipAnimations() ? 0 : 200);
      animator.setInterpolator(new DecelerateInterpolator());
      animator.start();
    } else {
      arrow.setLevel(level);
    }
  }

  @BindingAdapter("android:checked")
  public static void setChecked(CustomTypeFaceCheckBox view, boolean checked) {
    view.setChecked(checked);
  }

  @InverseBindingAdapter(attribute = "android:checked")
  public static boolean getChecked(CustomTypeFaceCheckBox view) {
    return view.isChecked();
  }

  @BindingAdapter("android:checkedAttrChanged")
  public static void setCheckedListener(CustomTypeFaceCheckBox view, final InverseBindingListener listener) {
    if (listener != null) {
      // The binding listener is attached to the inner checkbox, so clicks and direct setChecked
      // calls both fire it, since both go through mCheckBox.setChecked.
      view.mCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> listener.onChange());
    }
  }

  public void setTitle(String title) {
    if (title == null) {
      mTitleView.setVisibility(GONE);
    } else {
      mTitleView.setVisibility(VISIBLE);
      mTitleView.setText(title);
    }
  }

  public void setText(String text) {
    mTextView.setText(text);
  }

  public void setText(@StringRes int text) {
    mTextView.setText(text);
  }

  /**
   * Register a callback to be invoked when this view is clicked.
   *
   * @param l The callback that will run
   */
  @Override
  public void setOnClickListener(View.OnClickListener l) {
    // The listener is stored rather than passed on, so the internal handler still toggles first
    // and then calls this one.
    mClickListener = l;
  }

  @Override
  public void toggle() {
    setChecked(!isChecked());
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);

    // reflect disabled state in tinted children and non-clickable views
    mCheckBox.setEnabled(enabled);
    mSwitch.setEnabled(enabled);
    // The checkbox and the switch show their own disabled look; the arrow and the text line get no
    // such look here and are dimmed to 30% opacity instead.
    mReveal.setAlpha(enabled ? 1f : 0.3f);
    mTextView.setAlpha(enabled ? 1f : 0.3f);
  }
}
