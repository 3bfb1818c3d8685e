/*
 * A Picasso transformation that centers an image on a square filled with a background color and
 * then draws that square as a circle on a new ARGB bitmap. The source bitmap and the intermediate
 * square are recycled after they are drawn. The background color is part of the key, so results
 * made with different colors are cached separately.
 */
package com.callevik.shared.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.ColorInt;

import com.callevik.legacy.common.logs.ELog;
import com.squareup.picasso.Transformation;

public class OrganizerImageCircleTransform implements Transformation
{
    @ColorInt
    int mBackgroundColor;

    public OrganizerImageCircleTransform(@ColorInt int style)
    {
        mBackgroundColor = style;
    }

    @Override
    public Bitmap transform(Bitmap source)
    {
        // The square uses the longer side, so the shorter side is padded with the background color
        // rather than cropped; for example, a 200x100 source gives a size of 200 and y = -50,
        // which places the image at (0, 50).
        int size = Math.max(source.getWidth(), source.getHeight());
        Bitmap out;

        if (size == 0)
        {
            // an empty bitmap can't be cropped
            out = source;
        }
        else
        {
            Paint paint = new Paint();
            paint.setAntiAlias(true);

            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            // RGB_565 keeps no alpha, so the square is opaque, and the background color shows
            // through wherever the source is transparent.
            Bitmap squaredBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
            if (squaredBitmap == null)
            {
                ELog.e("Can't construct bitmap", new Exception());
                out = null;
            }
            else
            {
                Canvas squaredCanvas = new Canvas(squaredBitmap);
                squaredCanvas.drawColor(mBackgroundColor);

                squaredCanvas.drawBitmap(source, -x, -y, paint);
                // The source is recycled once it has been copied, because a new bitmap is returned
                // in its place.
                source.recycle();

                out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                if (out == null)
                {
                    ELog.e("Can't construct bitmap", new Exception());
                    out = null;
                }
                else
                {
                    Canvas outCanvas = new Canvas(out);

                    float r = size / 2f;

                    paint.setColor(mBackgroundColor);
                    // The first circle fills with the background color. The second circle uses a
                    // shader clamped to the square, so it paints the image over that fill with
                    // antialiased edges.
                    outCanvas.drawCircle(r, r, r, paint);
                    BitmapShader shader = new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                    paint.setShader(shader);
                    outCanvas.drawCircle(r, r, r, paint);

                    squaredBitmap.recycle();
                }
            }
        }


        // The result is null if either bitmap could not be created.
        return out;

    }

    @Override
    public String key()
    {
        return "organizer_image_circle " + mBackgroundColor;
    }
}
