/*
 * Inflates a modal template into this frame and then acts as a wrapper around it. The template is
 * chosen from the card_layout attribute, and its background and content containers are kept. The
 * frame's own padding is moved onto the background container. Background clicks go to a custom
 * listener if one is set; otherwise they trigger a back press when the modal is cancelable.
 * Children added after construction, including XML children of the modal tag, are redirected into
 * the content container by addView.
 */
package com.callevik.shared.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.callevik.shared.R;

public class ModalLayout extends FrameLayout {

    /**
     * The background container
     */
    ViewGroup mBackground;

    /**
     * The content container
     */
    ViewGroup mContent;

    /**
     * If true, the modal can be cancelled by touching the background
     */
    boolean mCancelable;

    /**
     * The background click listener
     */
    View.OnClickListener mBackgroundClickListener;

    public ModalLayout(final Context context) {
        super(context);
        init(null);
    }

    public ModalLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ModalLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Initialise the view
     *
     * @param attrs the attributes
     */
    private void init(final AttributeSet attrs) {

        // Initialise
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        int layout = R.layout.modal_layout;
        final TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.ModalLayout);
        // Value 1 selects the tall template and 2 the full-screen one. A missing attribute reads
        // as 0, and 0 or any other value falls back to the default template.
        final int cardLayout = styledAttrs.getInt(R.styleable.ModalLayout_card_layout, 0);
        // A missing attribute leaves the modal cancelable.
        mCancelable = styledAttrs.getBoolean(R.styleable.ModalLayout_cancelable, true);
        switch (cardLayout) {
            case 1:
                layout = R.layout.modal_layout_tall;
                break;
            case 2:
                layout = R.layout.modal_layout_full_screen;
                break;
            case 0:
            default:
                layout = R.layout.modal_layout;
                break;
        }
        styledAttrs.recycle();

        // Inflate the layout
        inflater.inflate(layout, this, true);

        // Keep the views we need
        mBackground = (ViewGroup) findViewById(R.id.modal_background);
        mContent = (ViewGroup) findViewById(R.id.modal_content);

        // Copy all padding from us to our views
        mBackground.setPadding(
                mBackground.getPaddingLeft() + getPaddingLeft(),
                mBackground.getPaddingTop() + getPaddingTop(),
                mBackground.getPaddingRight() + getPaddingRight(),
                mBackground.getPaddingBottom() + getPaddingBottom());
        // Padding is moved rather than copied, because the background sits inside this frame and
        // would otherwise be inset twice.
        setPadding(0, 0, 0, 0);

        // Close dialog when clicked the container area
        mBackground.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {

                // Execute callback
                if (mBackgroundClickListener != null) {
                    // A set listener takes precedence over back-press handling and receives this
                    // layout, not the clicked background view; mCancelable is not checked on this
                    // path.
                    mBackgroundClickListener.onClick(ModalLayout.this);
                } else if (getContext() instanceof FragmentActivity && mCancelable) {

                    // Pop up the back stack
                    ((FragmentActivity) getContext()).onBackPressed();
                }
            }
        });
    }

    @Override
    public void addView(@NonNull final View child, final int index, final ViewGroup.LayoutParams params) {
        // Forward all views to our content
        if (mContent != null) {
            // During the inflate in init, mContent is still null, so the template's own views
            // attach to this frame; only views added after mContent is found are nested into the
            // content container.
            mContent.addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    /**
     * Passing null restores the default back-press handling on background clicks.
     */
    public void setBackgroundClickListener(final View.OnClickListener backgroundClickListener) {
        mBackgroundClickListener = backgroundClickListener;
    }
}
