/*
 * Wraps a single child view in a white speech-bubble shape: a rounded rectangle with a small
 * triangular tail centred on its bottom edge. Measuring adds the tail height below the child,
 * layout keeps the child above that strip, and drawing fills the bubble path with a soft shadow
 * and then clips the canvas to it. The tail height and corner radius are read from dimension
 * resources on every pass.
 */
package com.callevik.attendee.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.callevik.attendee.R;

public class MapInfoWindowWrapper extends ViewGroup {
  private Paint mPaint;
  private Path mPath;
  private RectF mRect;

  public MapInfoWindowWrapper(Context context) {
    super(context);

    commonSetup();
  }

  public MapInfoWindowWrapper(Context context, AttributeSet attrs) {
    super(context, attrs);

    commonSetup();
  }

  public MapInfoWindowWrapper(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    commonSetup();
  }

  /**
   * Shared by all three constructors; setWillNotDraw(false) is needed because a ViewGroup skips
   * onDraw by default, which would leave the bubble undrawn.
   */
  private void commonSetup() {
    mPaint = new Paint();
    mPaint.setColor(Color.WHITE);
    mPaint.setStyle(Paint.Style.FILL);
    mPaint.setShadowLayer(3, 0, 2, 0xFF999999);

    mPath = new Path();
    mRect = new RectF();

    setWillNotDraw(false);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Measure the single child and add room for the tail below it.
    View child = getChildAt(0);
    // Assumes a child at index 0; only that first child is measured and laid out.
    measureChild(child, widthMeasureSpec, heightMeasureSpec);

    int pixelTailHeight = getContext().getResources().getDimensionPixelSize(R.dimen.search_map_bubble_tail_height);

    // For example, a child measured at 200 by 100 with a tail height of 10 gives a wrapper of 200
    // by 110.
    setMeasuredDimension(child.getMeasuredWidth(), child.getMeasuredHeight() + pixelTailHeight);
  }

  /**
   * Lays out the single child, leaving space at the bottom for the tail.
   */
  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    View child = getChildAt(0);

    int pixelTailHeight = getContext().getResources().getDimensionPixelSize(R.dimen.search_map_bubble_tail_height);

    child.layout(0, 0, r, b-pixelTailHeight);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    int pixelTailHeight = getContext().getResources().getDimensionPixelSize(R.dimen.search_map_bubble_tail_height);
    int pixelRadius = getContext().getResources().getDimensionPixelSize(R.dimen.search_map_bubble_corner_radius);
    int rectHeight = getHeight() - pixelTailHeight;

    // Draw the triangle at the base of the rect.
    mPath.reset();
    // With width 200, height 110 and tail 10, rectHeight is 100 and the triangle runs from
    // (90,100) down to the tip at (100,110) and back to (110,100), so its base is twice the tail
    // height wide.
    mPath.moveTo(getWidth()/2 - pixelTailHeight, rectHeight);
    mPath.lineTo(getWidth()/2, getHeight());
    mPath.lineTo(getWidth()/2 + pixelTailHeight, rectHeight);
    mPath.close();

    // Add the rounded rectangle to the path, then draw and clip to it.
    mRect.set(0, 0, getWidth(), rectHeight);
    mPath.addRoundRect(mRect, pixelRadius, pixelRadius, Path.Direction.CW);

    canvas.drawPath(mPath, mPaint);
    // The clip applies to whatever is drawn on this canvas afterwards, keeping it inside the
    // bubble outline.
    canvas.clipPath(mPath);
  }
}
