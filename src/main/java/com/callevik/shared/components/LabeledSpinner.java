package com.callevik.shared.components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.PopupMenu;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.callevik.shared.R;

/**
 * A fake spinner-like UI element that displays the currently selected value in
 * a view styled to look like a LabeledEditText and shows a PopupMenu when the
 * field is clicked.
 */
public class LabeledSpinner extends LabeledEditText {

    public interface ItemSelectedListener {
        void onItemSelected(@IdRes int itemId);
    }

    public interface OnOpenedListener {
        void onOpened(View view);
    }

    private PopupMenu mMenu;
    /**
     * 0 until an item is picked, and set back to 0 when an item with id 0 is chosen.
     */
    private @IdRes int mSelectedItemId;
    @Nullable private ItemSelectedListener mItemSelectedListener;
    @Nullable private OnOpenedListener mOnOpenedListener;

    public LabeledSpinner(Context context) {
        super(context);
        init(null);
    }

    public LabeledSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public LabeledSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    @SuppressLint("SetTextI18n")
    private void init(AttributeSet attrs) {
        // Sets only the no-suggestions flag, with no text class bit.
        setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        // The popup opens at the start-top of this view and takes its look from the popupMenuStyle
        // theme attribute.
        mMenu = new PopupMenu(getContext(), this, Gravity.START | Gravity.TOP, R.attr.popupMenuStyle, 0);
        mMenu.setOnMenuItemClickListener(item -> {
            // Item id 0 marks items with no id: only the title is shown, and mSelectedItemId is
            // cleared so the previous item no longer counts as selected.
            if (item.getItemId() == 0) {
                mSelectedItemId = 0;
                setSelectedText(item.getTitle());
            } else {
                setSelected(item.getItemId());
            }
            if (mItemSelectedListener != null) {
                // The listener gets the raw item id, 0 included, after the field text has been
                // updated.
                mItemSelectedListener.onItemSelected(item.getItemId());
            }
            return true;
        });

        // Runs after LabeledEditText's own init has read its attributes, because the superclass
        // constructor finishes first.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LabeledSpinner);
        int menuRes = a.getResourceId(R.styleable.LabeledSpinner_menu, 0);
        if (menuRes != 0) {
            new MenuInflater(getContext()).inflate(menuRes, mMenu.getMenu());
        }
        a.recycle();

        // Goes through LabeledEditText.setOnClickListener, which makes the field unfocusable and
        // clickable. Taps therefore open the menu instead of editing the text.
        setOnClickListener(v -> {
            if (mOnOpenedListener != null) {
                mOnOpenedListener.onOpened(this);
            }
            mMenu.show();
        });

        // Layout previews show the first menu item, or placeholder text when the menu is empty.
        if (isInEditMode()) {
            if (mMenu.getMenu().size() > 0) {
                setSelected(mMenu.getMenu().getItem(0).getItemId());
            } else {
                setText("NO MENU");
            }
        }
    }

    public Menu getMenu() {
        return mMenu.getMenu();
    }

    /**
     * Both visibility toggles ignore ids that are not in the menu.
     */
    public void showOptionMenu(int resId) {
        MenuItem menuOption = mMenu.getMenu().findItem(resId);
        if (menuOption != null) {
            menuOption.setVisible(true);
        }
    }

    public void hideOptionMenu(int resId) {
        MenuItem menuOption = mMenu.getMenu().findItem(resId);
        if (menuOption != null) {
            menuOption.setVisible(false);
        }
    }

    /**
     * An unknown id changes neither the stored id nor the text.
     */
    public void setSelected(@IdRes int id) {
        MenuItem item = mMenu.getMenu().findItem(id);
        if (item != null) {
            mSelectedItemId = id;
            setSelectedText(item.getTitle());
        }
    }

    public void setSelectedText(CharSequence text) {
        final SpannableStringBuilder labelText = new SpannableStringBuilder(text);
        // Three spaces pad the title. The ImageSpan covers only the last one, so the triangle
        // takes that space's place and two spaces remain as a gap.
        labelText.append("   ");

        // Add the down triangle object
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), R.drawable.ic_dropdown_filled_16dp).mutate());
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        DrawableCompat.setTint(drawable, getCurrentTextColor());
        labelText.setSpan(new ImageSpan(drawable), labelText.length() - 1, labelText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // Modify the truncation behavior so we can see the spinner graphic.
        // Set the TransformationMethod to null so that it doesn't override the ellipsize
        setTransformationMethod(null);
        setText(labelText);
        // Middle ellipsizing trims the middle of the title, so the end carrying the triangle stays
        // visible when the text is too long.
        setEllipsize(TextUtils.TruncateAt.MIDDLE);
    }

    /**
     * Returns the last id set by setSelected or by a menu click. It is not read back from the
     * displayed text.
     */
    public @IdRes int getSelected() {
        return mSelectedItemId;
    }

    public void setItemSelectedListener(@Nullable ItemSelectedListener itemSelectedListener) {
        mItemSelectedListener = itemSelectedListener;
    }

    public void setOnOpenedListener(@Nullable OnOpenedListener onOpenedListener) {
        mOnOpenedListener = onOpenedListener;
    }
}
