/*
 * Text input that sets a font weight from XML, tints compound drawables from a color state list,
 * and reports selection changes and key events to optional listeners. Every input connection is
 * wrapped so key events pass through the key listener first, which can swallow them, and a
 * one-character backward delete becomes a DEL key press the listener also sees. Focus listeners
 * are held in a wrapper that calls a primary and a secondary listener in turn, so
 * setOnFocusChangeListener and setSecondaryOnFocusChangeListener do not replace each other.
 */
package com.callevik.attendee.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.design.widget.TextInputEditText;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import com.callevik.attendee.utils.TypeFaceFactory;
import com.callevik.ngapi.R;

public class CustomTypeFaceEditText extends TextInputEditText {
    private ColorStateList mDrawableTint;

    public CustomTypeFaceEditText(Context context) {
        super(context);

        init(null);
    }

    public CustomTypeFaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(attrs);
    }

    public CustomTypeFaceEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Adds the no-extract-UI flag to the existing IME options, which keeps the keyboard from
        // switching to a full-screen editor in landscape.
        setImeOptions(getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        Context context = getContext();
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTypeFaceTextView);
            // Without a typeFaceName attribute, key 3 is passed to FontWeight.getByKey.
            int weightIndex = a.getInt(R.styleable.CustomTypeFaceTextView_typeFaceName, 3);
            TypeFaceFactory.FontWeight weight = TypeFaceFactory.FontWeight.getByKey(weightIndex);
            setTypeFaceWeight(weight);

            // Kept so drawableStateChanged can re-apply it; when absent the field stays null and
            // drawables stay untinted until a setter supplies a list.
            mDrawableTint = a.getColorStateList(R.styleable.CustomTypeFaceTextView_drawableTintColor);
            if (mDrawableTint != null) {
                CustomTypeFaceTextView.filterDrawables(this, mDrawableTint);
            }
            a.recycle();
        }

        // The XML hint is re-set wrapped in a CustomTypefaceSpan built from the typeface chosen
        // above, covering its full length; this runs once, so hints set later get no span.
        if (getHint() != null) {
            SpannableString hint = new SpannableString(getHint()
                .toString());
            hint.setSpan(new CustomTypefaceSpan("", getTypeface()), 0, hint.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            setHint(hint);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        CustomTypeFaceTextView.filterDrawables(this, mDrawableTint);
    }

    public void setTypeFaceWeight(TypeFaceFactory.FontWeight weight) {
        setTypeface(TypeFaceFactory.getTypefaceFromWeight(getContext(), weight));
    }

    /**
     * Optional; while null, selection changes only go to the base class.
     */
    protected OnSelectionChangedListener mOnSelectionChangedListener;

    public void setOnSelectionChangedListener(OnSelectionChangedListener l) {
        mOnSelectionChangedListener = l;
    }

    protected OnKeyEventListener mOnKeyEventListener;

    /**
     * Listen for key events sent through the input connection of this view.
     */
    public void setOnKeyEventListener(OnKeyEventListener l) {
        mOnKeyEventListener = l;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // The listener is told before the base class handles the change.
        if (mOnSelectionChangedListener != null) {
            mOnSelectionChangedListener.selectionChanged(selStart, selEnd);
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    /**
     * Receives each {@link KeyEvent} sent through the input connection
     * before it is passed on.
     */
    public interface OnKeyEventListener {
        /**
         * @return true if the event should pass through to the parent, false
         * otherwise
         */
        boolean keyEvent(KeyEvent event);
    }

    public interface OnSelectionChangedListener {
        /**
         * @param selStart start of the selection
         * @param selEnd   end of the selection (if no selection, equal to the start)
         */
        void selectionChanged(int selStart, int selEnd);
    }

    /**
     * Wraps the base input connection so key traffic from the keyboard passes through
     * mOnKeyEventListener; as an inner class it reads the listener at event time, so a listener
     * set later still takes effect.
     */
    private class ZanyInputConnection extends InputConnectionWrapper {

        public ZanyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
            if (target == null) {
                throw new NullPointerException("no target");
            }
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            if (mOnKeyEventListener != null) {
                boolean allow = mOnKeyEventListener.keyEvent(event);
                // A listener returning false consumes the event: it is not sent on and false goes
                // back to the keyboard.
                if (!allow) {
                    return false;
                }
            }
            return super.sendKeyEvent(event);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // Only a delete of one character before the cursor and none after, i.e. (1,0), is
            // turned into key events; (2,0) or (0,1) go to the wrapped connection unchanged.
            // Because of &&, key up is sent only if key down was allowed.
            if (beforeLength == 1 && afterLength == 0) {
                // send a single backspace as a DEL key down and key up
                return sendKeyEvent(new KeyEvent(0, KeyEvent.KEYCODE_DEL))
                    && sendKeyEvent(new KeyEvent(1, KeyEvent.KEYCODE_DEL));
            } else {
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        }

    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection conn = super.onCreateInputConnection(outAttrs);
        // Passing true as mutable lets the wrapper's target be replaced later; when the base
        // offers no connection, none is returned.
        return (conn != null) ? new ZanyInputConnection(conn, true) : null;
    }

    public void setDrawablesFilter(ColorStateList colorStateList) {
        this.mDrawableTint = colorStateList;
        CustomTypeFaceTextView.filterDrawables(this, colorStateList);
    }

    /**
     * set tint as a color state list on the drawable at the given location
     */
    public void setDrawableFilter(ColorStateList colorStateList, CustomTypeFaceTextView.DrawableLocation location) {
        // The list is kept in mDrawableTint, so the next drawableStateChanged tints all four
        // drawables with it, not just the one at location.
        this.mDrawableTint = colorStateList;
        CustomTypeFaceTextView.filterDrawable(this, colorStateList, location);
    }

    // the focus listener is kept inside a wrapper so a secondary listener can be set alongside it
    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener val) {
        android.view.View.OnFocusChangeListener listener = super.getOnFocusChangeListener();
        // Once a wrapper is installed it is reused, so setting one slot never clears the other.
        if (listener != null && listener instanceof WrappingOnFocusChangeListener) {
            ((WrappingOnFocusChangeListener) listener).realOnFocusChangeListener = val;
        } else {
            super.setOnFocusChangeListener(new WrappingOnFocusChangeListener(val, null));
        }
    }

    @Override
    public android.view.View.OnFocusChangeListener getOnFocusChangeListener() {
        android.view.View.OnFocusChangeListener listener = super.getOnFocusChangeListener();
        // Callers get only the primary listener, never the wrapper or the secondary one; a null
        // primary reads as null even when a secondary is set.
        return (listener != null) ? ((WrappingOnFocusChangeListener) listener).realOnFocusChangeListener : null;
    }

    public void setSecondaryOnFocusChangeListener(View.OnFocusChangeListener val) {
        android.view.View.OnFocusChangeListener listener = super.getOnFocusChangeListener();
        if (listener != null && listener instanceof WrappingOnFocusChangeListener) {
            ((WrappingOnFocusChangeListener) listener).secondaryOnFocusChangeListener = val;
        } else {
            super.setOnFocusChangeListener(new WrappingOnFocusChangeListener(null, val));
        }
    }

    public static class WrappingOnFocusChangeListener implements android.view.View.OnFocusChangeListener {
        OnFocusChangeListener realOnFocusChangeListener;
        OnFocusChangeListener secondaryOnFocusChangeListener;
        public WrappingOnFocusChangeListener(OnFocusChangeListener primary, OnFocusChangeListener val) {
            this.realOnFocusChangeListener = primary;
            this.secondaryOnFocusChangeListener = val;
        }

        @Override
        public void onFocusChange(View v, final boolean hasFocus) {
            // Primary runs before secondary; either slot may be null and is then skipped.
            if (realOnFocusChangeListener != null) {
                realOnFocusChangeListener.onFocusChange(v, hasFocus);
            }
            if (secondaryOnFocusChangeListener != null) {
                secondaryOnFocusChangeListener.onFocusChange(v, hasFocus);
            }
        }
    }
}
