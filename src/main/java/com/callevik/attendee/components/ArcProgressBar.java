/*
 * Draws a ProgressBar as a circular ring: a full background circle in the theme's colorMediumRare
 * attribute, a sweep-gradient arc covering the fraction progress/max, and, optionally, the
 * percentage text centred inside. init reads colours, stroke thickness and text style from XML
 * attributes. onSizeChanged fits the arc rectangle and gradient to the view size, and onDraw
 * renders the current progress on each invalidate.
 */
package com.callevik.attendee.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.callevik.attendee.utils.ResUtils;
import com.callevik.attendee.utils.TypeFaceFactory;
import com.callevik.ngapi.R;

import java.util.Locale;

public class ArcProgressBar extends ProgressBar {

    private Paint mArcPaint;
    private Paint mBackgroundPaint;
    private Paint mTextPaint;
    private RectF mRect = new RectF();
    private Rect mBounds;
    private int mThickness;
    private int mStartColor;
    private int mEndColor;
    private boolean mShowText = true;

    public ArcProgressBar(Context context) {
        super(context);
        init(null);
    }

    public ArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ArcProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ArcProgressBar);

        mStartColor = ta.getColor(R.styleable.ArcProgressBar_startColor, Color.RED);
        mEndColor = ta.getColor(R.styleable.ArcProgressBar_endColor, Color.BLUE);
        // Defaults when attributes are missing: a red-to-blue gradient, a 20 px stroke and 18 px
        // text.
        mThickness = ta.getDimensionPixelSize(R.styleable.ArcProgressBar_thickness, 20);
        float textSize = ta.getDimension(R.styleable.ArcProgressBar_android_textSize, 18f);
        int textColor = ta.getColor(R.styleable.ArcProgressBar_android_textColor, Color.BLACK);
        ta.recycle();

        mArcPaint = new Paint();
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(mThickness);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setAntiAlias(true);

        int bgColor = ResUtils.getAttribute(getContext(), R.attr.colorMediumRare);
        mBackgroundPaint = new Paint();
        mBackgroundPaint.setColor(bgColor);
        mBackgroundPaint.setStyle(Paint.Style.STROKE);
        mBackgroundPaint.setStrokeWidth(mThickness);
        mBackgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        mBackgroundPaint.setAntiAlias(true);

        mTextPaint = new Paint();
        mTextPaint.setColor(textColor);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setStyle(Paint.Style.FILL);
        float dpTextSize = 20f;
        // Text larger than 20sp, converted to pixels, gets the light typeface; smaller or equal
        // text gets the regular one.
        if(textSize > TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, dpTextSize,
                                                getContext().getResources().getDisplayMetrics())) {
            mTextPaint.setTypeface(TypeFaceFactory.INSTANCE.getTypeFaceLight(getContext()));
        } else {
            mTextPaint.setTypeface(TypeFaceFactory.INSTANCE.getTypeFaceRegular(getContext()));
        }

        mBounds = new Rect();

        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The rectangle is inset by half the stroke plus one pixel so the stroke stays inside the
        // view. For example, thickness 20 and a 200 x 200 view give a rectangle from 11 to 189 on
        // each axis.
        mRect.set(mThickness / 2 + 1,
                  mThickness / 2 + 1,
                  w - mThickness / 2 - 1,
                  h - mThickness / 2 - 1);

        // The gradient is built from the current colours and runs once around the view centre,
        // from the start colour at 0 degrees to the end colour.
        Shader gradientShader = new SweepGradient(w / 2, h / 2,
                                                  new int[]{mStartColor, mEndColor},
                                                  new float[]{0.0f, 1.0f});
        mArcPaint.setShader(gradientShader);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Rotating by -90 minus startAngle and then drawing from startAngle puts the arc's start
        // at the top. The gradient's 0-degree seam rotates with the canvas, so it sits startAngle
        // degrees before the arc: 7 degrees while progress is below max, and 0 once it is
        // complete.
        float startAngle = getProgress() >= getMax() ? 0f : 7f;

        canvas.save();
        // In the layout editor the canvas is not rotated, so there the arc starts at the 3 o'clock
        // position.
        if(!isInEditMode()) {
            canvas.rotate(-90.0f - startAngle, canvas.getWidth() / 2, canvas.getHeight() / 2);
        }
        float sweepAngle = 360f;
        float progress = (float)getProgress();
        float max = (float)getMax();
        // Example: progress 45 with max 60 gives 0.75, a 270-degree arc and the text 75%.
        float percentageProgress = progress / max;

        canvas.drawArc(mRect, startAngle, sweepAngle,
                       false, mBackgroundPaint);

        // At zero progress only the background ring is drawn.
        if(getProgress() > 0) {
            canvas.drawArc(mRect, startAngle, sweepAngle * percentageProgress,
                           false, mArcPaint);
        }
        canvas.restore();
        if (mShowText) {
            String progressStr = String.format(Locale.getDefault(), "%d%%",
                    Math.round(percentageProgress * 100));
            mTextPaint.getTextBounds(progressStr, 0, progressStr.length(), mBounds);
            // The baseline is pushed down by textSize / 2.7 so the glyphs sit roughly centred
            // vertically on the view centre.
            canvas.drawText(progressStr, ((float) getWidth()) / 2,
                    ((float) getHeight()) / 2 + mTextPaint.getTextSize() / 2.7f, mTextPaint);
        }
    }

    public void setColors(@ColorInt int start, @ColorInt int end) {
        mStartColor = start;
        mEndColor = end;
        invalidate();
    }

    public void setShowText(boolean showText) {
        mShowText = showText;
        invalidate();
    }
}
