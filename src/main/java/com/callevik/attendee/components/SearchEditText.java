/*
 * A search field that shows at most one category as a chip in front of the typed query and keeps
 * both in mSearchFilter. updateDisplay rebuilds the text from the filter as two spaces plus the
 * query, with a ChipSpan over the first space. The selection listener, processDelete, the wrapped
 * input connection and the tap detector make that prefix act as one removable character. Typing
 * updates only the query, while removing the chip clears the categories; both report the new
 * filter through notifyListener. mRecursing lets updateDisplay change the text without the text
 * watcher treating the change as user input.
 */
package com.callevik.attendee.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.view.GestureDetectorCompat;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import com.callevik.attendee.R;
import com.callevik.attendee.objects.SearchParameters;
import com.callevik.shared.components.CustomTypeFaceEditText;
import com.callevik.shared.database.EventCategoryDao;
import com.callevik.shared.objects.EventCategory;
import com.callevik.shared.utilities.GsonParcelable;
import com.callevik.shared.utilities.TypeFaceFactory;

import java.util.ArrayList;

/**
 * EditText used in the search overlay. Uses the custom typeface and manages any category that might
 * be placed on the edit text at the same time.
 */
public class SearchEditText extends CustomTypeFaceEditText {
    @NonNull
    SearchParameters mSearchFilter = new SearchParameters(null);
    @Nullable
    SearchEditTextListener mListener;
    /**
     * True only while updateDisplay replaces the text, so afterTextChanged skips that change.
     */
    boolean mRecursing;

    public SearchEditText(Context context) {
        super(context);
        init();
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The framework does not save or restore the text; the display is always rebuilt from
        // mSearchFilter instead.
        setSaveEnabled(false);
        setSingleLine(true);
        setGravity(Gravity.CENTER_VERTICAL);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.search_overlay_text_size));
        setTypeFaceWeight(TypeFaceFactory.FontWeight.REGULAR);

        // Add a drawable
        Drawable d = ContextCompat.getDrawable(getContext(), R.drawable.ic_search_nav_24dp);
        d = DrawableCompat.wrap(d);
        DrawableCompat.setTintList(d, ContextCompat.getColorStateList(getContext(), R.color.search_overlay_field_drawable_tint_selector));
        setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);

        setHint(R.string.event_search_hint);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        // Make the first category removable
        GestureDetectorCompat gestureDetector = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                boolean wasHandled = false;
                int offset = getOffsetForPosition(e.getX(), e.getY());
                // Offsets 0 and 1 fall on the two prefix characters, so a tap there removes the
                // category.
                if (!mSearchFilter.getCategories().isEmpty() && offset <= 1) {
                    wasHandled = true;
                    mSearchFilter.setCategories(new ArrayList<String>());
                    updateDisplay();
                    notifyListener();
                }
                return wasHandled;
            }
        });
        // Taps are checked only while focused, which is also the only time the chip draws its
        // cross. Returning false keeps the normal EditText touch handling.
        setOnTouchListener((View view, MotionEvent event) -> {
            if (view.isFocused()) {
                gestureDetector.onTouchEvent(event);
            }
            return false;
        });

        // Each focus change rebuilds the chip, because ChipSpan fixes its focused look, including
        // the cross, when it is created.
        setOnFocusChangeListener((v, hasFocus) -> {
            // Update the display
            updateDisplay();
            if (hasFocus && mListener != null) {
                mListener.onSearchTextFocused();
            }
        });

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // While a chip is shown, the text starts with two spaces. Stripping leading
                // whitespace keeps them out of the query, so "  jazz" is stored as "jazz".
                if (!mRecursing) {
                    String text = s.toString();
                    // Trim leading whitespace
                    mSearchFilter.setQuery(text.replaceAll("^\\s+", ""));
                    notifyListener();
                }
            }
        });

        // The category should act like a single character. Set the selection on the right side after it.
        setOnSelectionChangedListener((int selStart, int selEnd) -> {
            // The cursor is kept from entering the two-character chip prefix. For example, a
            // selection of (0, 5) becomes (2, 5).
            if (!mSearchFilter.getCategories().isEmpty() && selStart < 2) {
                // Math.max stops the end from falling before the start, so a cursor at 0 becomes
                // (2, 2).
                setSelection(2, Math.max(2, selEnd));
            }
        });

        setOnEditorActionListener((TextView textView, int i, KeyEvent keyEvent) -> {
            if (mListener != null) {
                mListener.onSearchTextEditorAction();
            }
            // The action is consumed for every action id, whether or not a listener is set.
            return true;
        });
    }

    /**
     * Custom backspace handling when dealing with categories. The category counts as a single character
     */
    public boolean processDelete() {
        int selStart = getSelectionStart();
        // The chip is removed only when the cursor is collapsed at offset 2, right after the
        // prefix, and a category is present.
        if (selStart == 2 && selStart == getSelectionEnd() && !mSearchFilter.getCategories().isEmpty()) {
            mSearchFilter.setCategories(new ArrayList<String>());
            updateDisplay();
            notifyListener();
            // Posted, so the cursor moves to 0 after the current input event is handled.
            post(() -> setSelection(0));
            return true;
        } else {
            return false;
        }
    }

    void notifyListener() {
        if (mListener != null) {
            mListener.onSearchTextFilterChanged(mSearchFilter);
        }
    }

    void updateDisplay() {
        EventCategory category = null;

        // Remove the old span
        ChipSpan spans[] = getText().getSpans(0, getText().length(), ChipSpan.class);
        for (ChipSpan span : spans) {
            getText().removeSpan(span);
        }

        // Display the content the user entered
        String queryText = TextUtils.isEmpty(mSearchFilter.getQuery()) ? "" : mSearchFilter.getQuery();

        // Only the first category is displayed.
        String categoryId;
        if (mSearchFilter.getCategories().isEmpty()) {
            categoryId = null;
        } else {
            categoryId = mSearchFilter.getCategories().get(0);
        }
        if (categoryId != null) {
            // If the DAO does not resolve the id, category stays null, and neither the prefix nor
            // the chip is shown.
            category = EventCategoryDao.getDao(getContext()).categoryWithId(categoryId);
        }

        // If we have a category, prepend two spaces
        if (category != null) {
            queryText = "  " + queryText;
        }

        mRecursing = true;
        // Replacing only when the text differs avoids an edit when nothing has changed.
        if (!TextUtils.equals(queryText, getText().toString())) {
            getText().replace(0, getText().length(), queryText);
        }
        mRecursing = false;

        if (category != null) {
            // The span covers only the first space; the second space stays a plain gap between the
            // chip and the query.
            getText().setSpan(new ChipSpan(getContext(), category, isFocused()), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Nullable
    public SearchEditTextListener getListener() {
        return mListener;
    }

    public void setListener(@Nullable SearchEditTextListener listener) {
        mListener = listener;
    }

    public void setSearchFilter(@Nullable SearchParameters filter) {
        if (filter == null) {
            mSearchFilter = new SearchParameters(null);
        } else {
            // A null filter resets to an empty SearchParameters; otherwise the result of
            // GsonParcelable.parcelClone is kept.
            mSearchFilter = GsonParcelable.parcelClone(filter);
        }
        updateDisplay();
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection conn = super.onCreateInputConnection(outAttrs);
        if (conn != null) {
            // Wrapping the connection lets a keyboard backspace remove the chip as one character
            // through deleteSurroundingText.
            conn = new ZanyInputConnection(conn, true);
        }
        return conn;
    }

    /**
     * Input connection that handles categories like a single character. A backspace with the cursor
     * placed right after the category deletes the category.
     */
    private class ZanyInputConnection extends InputConnectionWrapper {
        ZanyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
            if (target == null) {
                throw new NullPointerException("no target");
            }
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // Only a one-character backward delete is offered to processDelete. Anything else, or
            // a delete that processDelete declines, goes to the wrapped connection.
            if (beforeLength != 1 || afterLength != 0 || !processDelete()) {
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
            return true;
        }
    }

    public interface SearchEditTextListener {
        void onSearchTextFilterChanged(SearchParameters filter);

        void onSearchTextFocused();

        void onSearchTextEditorAction();
    }
}
