/*
 * Draws a horizontally centred row of page dots whose sizes follow a fractional selection. init
 * reads colour and sizes from styled attributes, and setTotal sets the dot count and triggers a
 * new measure. setSelection moves the selection either at once or through a ValueAnimator. onDraw
 * sizes each dot between a small solid disc and a large ring according to its distance from the
 * selection, so a selection between two indices partly enlarges both.
 */
package com.callevik.attendee.components;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.callevik.attendee.R;

public class CarouselIndicatorView extends View {

    private int mSmallRadius;
    private int mLargeRadius;
    private int mHoleRadius;
    private Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int mSpacing;
    private int mTotal;
    private float mSelection;

    public CarouselIndicatorView(Context context) {
        super(context);
        init(null, 0);
    }

    public CarouselIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public CarouselIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * Attributes are read by position in the styleable array: 0 is the colour, 1 the small size, 2
     * the large size, 3 the hole size and 4 the spacing. The three sizes are diameters halved into
     * radii, while spacing is used as is. Defaults come from dimension resources, and the hole
     * defaults to the small size.
     */
    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.CarouselIndicatorView);

        int selectColor;
        final ColorStateList colorState = a.getColorStateList(0);
        if (colorState == null) {
            selectColor = getResources().getColor(R.color.carousel_selected_color);
        } else {
            selectColor = colorState.getDefaultColor();
        }

        mSmallRadius = a.getDimensionPixelSize(1, getResources().getDimensionPixelSize(R.dimen.carousel_small_height)) / 2;
        mLargeRadius = a.getDimensionPixelSize(2, getResources().getDimensionPixelSize(R.dimen.carousel_large_height)) / 2;
        mHoleRadius = a.getDimensionPixelSize(3, getResources().getDimensionPixelSize(R.dimen.carousel_small_height)) / 2;
        mSpacing = a.getDimensionPixelSize(4, getResources().getDimensionPixelSize(R.dimen.carousel_spacing));

        a.recycle();

        //Set up painters
        mRingPaint.setColor(selectColor);
        mRingPaint.setStyle(Paint.Style.STROKE);

        // In the layout editor, four dots are shown with index 1 selected.
        if (isInEditMode()) {
            mTotal = 4;
            mSelection = 1;
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Try for a width based on our minimum
        int measureModeW = MeasureSpec.getMode(widthMeasureSpec);
        int measureModeH = MeasureSpec.getMode(heightMeasureSpec);

        int desiredWidth = 0;
        if (mTotal > 0) {
            // Every dot is given the large diameter, plus spacing between neighbours. For example,
            // 4 dots with radius 8 and spacing 10 give 64 + 30 = 94.
            desiredWidth = mTotal * mLargeRadius * 2 + (mTotal - 1) * mSpacing;
        }

        int desiredHeight = mLargeRadius * 2 + 2;

        int w;
        int h;

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        if (measureModeW == MeasureSpec.EXACTLY) {
            //Must be this size
            w = widthSize;
        } else if (measureModeW == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            w = Math.min(widthSize, desiredWidth);
        } else {
            //Be whatever you want
            w = desiredWidth;
        }

        // Measure the height -- We measure it as small as possible given the padding
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (measureModeH == MeasureSpec.EXACTLY) {
            //Must be this size
            h = heightSize;
        } else if (measureModeH == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            h = Math.min(heightSize, desiredHeight);
        } else {
            //Be whatever you want
            h = desiredHeight;
        }

        //MUST CALL THIS
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getMeasuredHeight();

        if (mTotal == 0) return;

        int contentWidth = mTotal * mLargeRadius * 2 + (mTotal - 1) * mSpacing;
        // The content is centred horizontally, and the dots are centred vertically at half the
        // measured height.
        int contentLeft = (getMeasuredWidth() - contentWidth) / 2;
        int contentTop = height / 2;

        for (int i = 0; i < mTotal; i++) {

            int centerX = contentLeft + i * (mLargeRadius * 2 + mSpacing) + mLargeRadius;
            // diff is 1 at the selected index and falls linearly to 0 one index away; it never
            // goes below 0.
            float diff = Math.max(0, 1f - Math.abs(mSelection - i));

            // The stroke runs from ringInside out to ringMid. At diff 0 the inner edge is 0 and
            // the outer edge is the small radius, which gives a filled disc. At diff 1 it is a
            // ring from the hole radius to the large radius. For example, small 4, large 8, hole 4
            // and diff 0.5 give inside 2, mid 6, draw radius 4 and stroke 4, covering 2 to 6.
            float ringInside = mHoleRadius * diff;
            float ringMid = mSmallRadius + (mLargeRadius - mSmallRadius) * diff;

            float drawRadius = (ringMid + ringInside) / 2;
            float strokeWidth = 2 * (drawRadius - ringInside);

            mRingPaint.setStrokeWidth(strokeWidth);

            canvas.drawCircle(centerX, contentTop, drawRadius, mRingPaint);

        }

    }

    public int getTotal() {
        return mTotal;
    }

    public void setTotal(int total) {
        mTotal = total;
        // The width depends on the count, so a new layout pass is requested as well as a redraw.
        requestLayout();
        invalidate();
    }

    public float getSelection() {
        return mSelection;
    }

    public void setSelection(float selection, boolean animated) {
        if (animated) {
            // Animates from the current selection to the new one. Each frame stores the
            // interpolated value and redraws, so the dots pass through the fractional positions in
            // between.
            ValueAnimator animator = ValueAnimator.ofFloat(mSelection, selection);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mSelection = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();

        } else {
            mSelection = selection;
            invalidate();
        }

    }
}
