/*
 * Draws a ProgressBar's progress as a ring: a full track circle in the track color, a round-capped
 * arc of length progress/max painted with a two-color sweep gradient, and, optionally, the rounded
 * percentage in the center. init reads the styled attributes and builds the three paints,
 * onSizeChanged fits the arc rectangle and gradient to the view size, and onDraw reads getProgress
 * and getMax on every pass. setColors and setShowText change that state and then redraw.
 */
package com.callevik.shared.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;

import com.callevik.shared.R;
import com.callevik.shared.utilities.TypeFaceFactory;

import java.util.Locale;

public class ArcProgressBar extends ProgressBar {

  private Paint mArcPaint;

  private Paint mTextPaint;

  private Paint mBackgroundPaint;

  private RectF mRect = new RectF();

  private int mThickness;

  private int mStartColor;

  private int mEndColor;

  private int mTrackColor;

  private boolean mShowText = true;

  private Rect mBounds;

  public ArcProgressBar(Context context) {
    super(context);
    init(null);
  }

  public ArcProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  public ArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(attrs);
  }

  private void init(AttributeSet attrs) {
    TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ArcProgressBar);
    mStartColor = a.getColor(R.styleable.ArcProgressBar_startColor, Color.RED);
    mEndColor = a.getColor(R.styleable.ArcProgressBar_endColor, Color.BLUE);
    mTrackColor = a.getColor(R.styleable.ArcProgressBar_trackColor, ContextCompat.getColor(getContext(), R.color.medium_rare));
    // Attributes without a value fall back to a red-to-blue gradient, a 20 px thickness and the
    // medium_rare track color.
    mThickness = a.getDimensionPixelSize(R.styleable.ArcProgressBar_thickness, 20);
    mShowText = a.getBoolean(R.styleable.ArcProgressBar_showText, true);
    // getDimension returns pixels, so the 18f fallback is 18 px, not 18 sp.
    float textSize = a.getDimension(R.styleable.ArcProgressBar_android_textSize, 18f);
    int textColor = a.getColor(R.styleable.ArcProgressBar_android_textColor, Color.BLACK);
    a.recycle();

    mArcPaint = new Paint();
    mArcPaint.setStyle(Paint.Style.STROKE);
    mArcPaint.setStrokeWidth(mThickness);
    mArcPaint.setStrokeCap(Paint.Cap.ROUND);
    mArcPaint.setAntiAlias(true);

    mBackgroundPaint = new Paint();
    mBackgroundPaint.setColor(mTrackColor);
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

    // Text larger than 20 sp, converted to pixels for the current display, gets the light
    // typeface; text of 20 sp or less gets the regular one.
    if (textSize > android.util.TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getContext().getResources().getDisplayMetrics())) {
      mTextPaint.setTypeface(TypeFaceFactory.INSTANCE.getTypeFaceLight(getContext()));
    } else {
      mTextPaint.setTypeface(TypeFaceFactory.INSTANCE.getTypeFaceRegular(getContext()));
    }

    mBounds = new Rect();

    setLayerType(View.LAYER_TYPE_SOFTWARE, null);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    // The rectangle is inset by half the stroke plus one pixel because a stroke is centered on its
    // path; with thickness 20 and width 200 the path runs from 11 to 189 and the stroke covers 1
    // to 199, inside the view.
    mRect.set(mThickness / 2 + 1, mThickness / 2 + 1, w - mThickness / 2 - 1, h - mThickness / 2 - 1);

    // The gradient is centered on the ring and its colors run once around the circle, with the
    // start color at angle 0 and the end color at 360.
    SweepGradient shader = new SweepGradient(w / 2, h / 2, new int[]{mStartColor, mEndColor}, new float[]{0, 1});
    mArcPaint.setShader(shader);
  }

  @Override
  protected synchronized void onDraw(Canvas canvas) {
    float startAngle = 0;
    // While progress is below max, the arc is drawn from 7 degrees in a frame rotated by -97, so
    // it still starts at twelve o'clock while the gradient's seam at angle 0 sits 7 degrees behind
    // it, under the rounded start cap; a full ring uses 0 and puts the seam at the top.
    if (getProgress() < getMax()) {
      startAngle = 7;
    }

    canvas.save();
    // The rotation turns angle 0 to the top of the view; in the layout editor it is skipped, so
    // the ring starts at three o'clock there.
    if (!isInEditMode()) {
      canvas.rotate(-90 - startAngle, canvas.getWidth() / 2, canvas.getHeight() / 2);
    }

    float sweepAngle = 360;
    int progress = getProgress();
    float normalized = (float) progress / getMax();
    // The track is always a full circle; the colored arc is drawn over it only for positive
    // progress, e.g. progress 25 of max 100 gives 0.25 and a 90 degree sweep.
    canvas.drawArc(mRect, startAngle, sweepAngle, false, mBackgroundPaint);
    if (progress > 0) {
      sweepAngle = 360 * normalized;
      canvas.drawArc(mRect, startAngle, sweepAngle, false, mArcPaint);
    }

    // Restoring before the text is drawn keeps the label unrotated.
    canvas.restore();

    if (mShowText) {
      // The percent is rounded, so 2 of 3 (0.666…) shows 67%; the doubled % produces a literal
      // percent sign.
      String text = String.format(Locale.getDefault(), "%d%%", Math.round(normalized * 100f));
      mTextPaint.getTextBounds(text, 0, text.length(), mBounds);
      // The CENTER alignment centers the text horizontally; the baseline is moved down by textSize
      // / 2.7 to roughly center the glyphs vertically.
      canvas.drawText(text, getWidth() / 2f, getHeight() / 2f + (mTextPaint.getTextSize() / 2.7f), mTextPaint);
    }
  }

  public void setColors(@ColorInt int startColor, @ColorInt int endColor) {
    mStartColor = startColor;
    mEndColor = endColor;
    // The gradient is rebuilt from the current width and height, the same way onSizeChanged builds
    // it.
    mArcPaint.setShader(new SweepGradient(getWidth() / 2, getHeight() / 2, new int[]{mStartColor, mEndColor}, new float[]{0, 1}));

    invalidate();
  }

  public void setShowText(boolean showText) {
    mShowText = showText;

    invalidate();
  }
}
