package com.callevik.attendee.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.callevik.attendee.R;
import com.callevik.attendee.components.TintedImageView;
import com.callevik.attendee.database.BaseProfile;
import com.callevik.attendee.database.EventOrder;
import com.callevik.attendee.database.NewEventDetails;
import com.callevik.shared.utils.SharedImageUtils;
import com.callevik.utilities.ELog;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

public class ImageUtils extends SharedImageUtils {
    private static final transient String TAG = ImageUtils.class.getSimpleName();

    /**
     * Ratio of the inner circle radius to the outer circle radius when drawing profile images
     */
    public static final float PROFILE_IMAGE_INNER_CIRCLE_RATIO = 6f / 7f;

    /**
     * Set the profile image. If profile has a valid first and last name, use initials.
     * Otherwise, show generic face icon.
     */
    public static void setProfileImage(@NonNull ImageView target, @Nullable BaseProfile profile, @ColorRes int edgeColor) {
        // Cancel any pending load first so an earlier profile's image cannot land on this view
        // after the placeholder below is drawn.
        getPicassoInstance(target.getContext()).cancelRequest(target);
        int size = Math.min(target.getWidth(), target.getHeight());
        // Width and height are 0 before the view is laid out, so a fixed size is used; FIT_CENTER
        // later scales it to the real bounds.
        if(size == 0) {
            size = 500; // some default that is "large" for a profile image
        }

        int borderColor = target.getResources().getColor(edgeColor);

        // Note: any of these values could potentially be null
        String firstName = null;
        String lastName = null;
        String profileImageUrl = null;

        if(profile != null) {
            firstName = profile.getFirstName();
            lastName = profile.getLastName();
            profileImageUrl = profile.getProfileImageUrl();
        }

        // Make placeholder conditionals: initials vs. default face image
        if(profile == null) {
            drawFace(target, size, borderColor);
        }
        else if(TextUtils.isEmpty(firstName) || TextUtils.isEmpty(lastName)) {
            drawFace(target, size, borderColor);
        }
        else {
            // Only the first character of each name is used, e.g. "Ada" and "Lovelace" give "AL";
            // both names are known to be non-empty here.
            String initials = String.format("%s%s", firstName.substring(0, 1), lastName.substring(0, 1));
            drawInitials(target, size, initials, borderColor);
        }

        // Load profile image asynchronously
        if(profileImageUrl != null) {
            target.setScaleType(ImageView.ScaleType.FIT_CENTER);
            getPicassoInstance(target.getContext()).load(profileImageUrl)
                    .placeholder(target.getDrawable())
                    .transform(new ProfileImageCircleTransform(borderColor, PROFILE_IMAGE_INNER_CIRCLE_RATIO))
                    .into(target);
        }
    }

    /**
     * Draw the initials as the image
     */
    private static void drawInitials(@NonNull ImageView target, int size, String initialsText, @ColorInt int borderColor) {
        // The radiuses of the two circles
        int radiusOuter = size >> 1;
        // With the 6/7 ratio a size of 500 gives an outer radius of 250 and an inner radius of
        // 214, leaving a 36px border ring.
        int radiusInner = (int) (radiusOuter * PROFILE_IMAGE_INNER_CIRCLE_RATIO);

        Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);

        // 1st circle
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(borderColor);
        canvas.drawCircle(radiusOuter, radiusOuter, radiusOuter, paint);

        // 2nd circle
        paint.setColor(0xFFFFFFFF);    // reset but still opaque
        canvas.drawCircle(radiusOuter, radiusOuter, radiusInner, paint);

        // Paint the text
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTypeface(TypeFaceFactory.getTypefaceFromWeight(target.getContext(), TypeFaceFactory.FontWeight.BOLD));
        paint.setColor(0xFFD9D9D9);
        paint.setTextAlign(Paint.Align.CENTER);

        // Grow the text until it spans half the diameter of the circle
        float diameter = size;
        // Text size rises in steps of 2 until the text is at least half the bitmap width, e.g. at
        // least 250px wide for size 500.
        while(paint.measureText(initialsText) < diameter * 0.5) {
            paint.setTextSize(paint.getTextSize() + 2);
        }

        float x = radiusOuter;
        // Ascent is negative, so subtracting the midpoint of ascent and descent centres the glyphs
        // vertically on the circle centre.
        float y = radiusOuter - (paint.descent() + paint.ascent()) / 2;
        canvas.drawText(initialsText, x, y, paint);

        target.setImageBitmap(b);
        target.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    /**
     * Draws the same bordered circle as drawInitials, with the user icon in place of initials.
     */
    private static void drawFace(@NonNull ImageView target, int size, @ColorInt int borderColor) {
        int radiusOuter = size >> 1;
        int radiusInner = (int) (radiusOuter * PROFILE_IMAGE_INNER_CIRCLE_RATIO);

        Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(borderColor);
        canvas.drawCircle(radiusOuter, radiusOuter, radiusOuter, paint);

        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(radiusOuter, radiusOuter, radiusInner, paint);

        // mutate() keeps the colour filter from changing other users of the shared ic_user
        // drawable.
        BitmapDrawable d = (BitmapDrawable) target.getResources().getDrawable(R.drawable.ic_user).mutate();
        d.setColorFilter(TintedImageView.filterForColor(0xFFD9D9D9));
        // The icon fills the middle 60% of the bitmap, e.g. from 100 to 400 for size 500.
        int inset = (int) (size * 0.2f);
        int end = (int) (size * 0.8f);
        d.setBounds(inset, inset, end, end);

        d.draw(canvas);

        target.setImageBitmap(b);
        target.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    /**
     * <p>Creates a Picasso RequestCreator for a logo image</p>
     * <p>If the logo is empty <code>placeholderResId</code> is loaded instead.</p>
     * <p>If the logo is available it's loaded with <code>placeholderResId</code> as error fallback</p>
     *
     * @param ctx The context to get the Picasso instance from
     * @param imageUrl The URL to the logo image
     * @param placeholderResId The fallback resource id for the request, if values is <code>0</code> or smaller, no fallback is used
     */
    private static RequestCreator getPicassoRequestCreator(Context ctx, String imageUrl,
            int placeholderResId) {
        RequestCreator requestCreator;

        // A literal "null" string is treated as a missing URL, the same as an empty one.
        boolean isEmpty = TextUtils.isEmpty(imageUrl) || TextUtils.equals(imageUrl, "null");
        if(isEmpty && placeholderResId > 0) {
            requestCreator = getPicassoInstance(ctx)
                    .load(placeholderResId);
        }
        else if(isEmpty) {
            requestCreator = getPicassoInstance(ctx)
                    .load((String) null);
        }
        else {
            // Remote images decode as RGB_565, which has no alpha and uses half the memory of
            // ARGB_8888.
            requestCreator = getPicassoInstance(ctx)
                    .load(imageUrl)
                    .config(Bitmap.Config.RGB_565);
            if(placeholderResId > 0) {
                requestCreator.error(placeholderResId);
            }
        }
        return requestCreator;
    }

    /**
     * Loads the provided <code>imageUrl</code> into the <code>targetView</code>, resized to fit inside the organizer
     * thumbnail dimensions, and uses <code>placeholderResId</code> for an empty <code>imageUrl</code>
     * or as a fallback when loading fails
     */
    public static void loadHeightScaledLogo(Context ctx, String imageUrl,
            int placeholderResId, ImageView targetView) {
        getPicassoRequestCreator(ctx, imageUrl, placeholderResId)
                .noFade()
                .resize(ctx.getResources().getDimensionPixelSize(R.dimen.organizer_details_thumb_width),
                        ctx.getResources().getDimensionPixelSize(R.dimen.organizer_details_thumb_height))
                .centerInside()
                .into(targetView);
    }

    /**
     * Loads the provided image url, resize it to a fixed amount and blur it to generate an image suitable for use as
     * a background.
     */
    public static void loadBlurredImageBackground(Context ctx, String imageUrl,
            int placeholderResId, final ImageView targetView) {
        // With no URL the placeholder resource is shown unblurred.
        if(TextUtils.isEmpty(imageUrl) || TextUtils.equals(imageUrl, "null")) {
            getPicassoRequestCreator(ctx, imageUrl, placeholderResId)
                    .noFade()
                    .into(targetView);
        }
        else {
            Transformation transformation = new Transformation() {
                @Override
                public Bitmap transform(Bitmap source) {
                    // If blurring throws, the unblurred source is returned and not recycled, so
                    // Picasso still gets a usable bitmap.
                    Bitmap blurredBitmap = source;
                    try {
                        blurredBitmap = FastBlur.fastblur(source, 1.0f, 2);
                        // The source is recycled only after the blurred copy exists.
                        source.recycle();
                    }
                    catch(Exception e) {
                        ELog.e(TAG, "Error blurring bitmap: " + e, e);
                    }
                    return blurredBitmap;
                }

                @Override
                public String key() {
                    // Picasso uses this key for caching, so changing the blur parameters calls for
                    // a different key.
                    return "blur";
                }
            };

            getPicassoRequestCreator(ctx, imageUrl, placeholderResId)
                    .config(Bitmap.Config.ARGB_8888)
                    .noFade()
                    .resize(80, 20)
                    .centerCrop()
                    .transform(transformation)
                    .placeholder(R.drawable.event_card_placeholder)
                    .into(targetView);
        }
    }



    /**
     * Show an image for the provided event.
     *
     * @param context the context used to load the image and the colors
     * @param event the event to represent
     * @param imageView the view in which to present the event's image
     * @param imageLabel optional label on top of the image that should change color
     * @param afterColorExtraction Runnable to for after color extraction, once task is run, you cannot be certain which
     *                             color extraction task was run (image or default) if called concurrently and you must
     *                             determine the image to work with inside the callback
     */
    public static void showEventImage(@NonNull Context context, @NonNull NewEventDetails event,
            @NonNull ImageView imageView, @Nullable View imageLabel, Runnable afterColorExtraction) {
        String logoUrl = event.getEventLogo();
        String logoEdgeColors = event.getLogo() == null ? null : event.getLogo().getEdgeColor();
        showColorExtractedImage(context, imageView, imageLabel, logoUrl, event.getEventId(), logoEdgeColors, afterColorExtraction);
    }

    public static void showOrderImage(@NonNull Context context, @NonNull EventOrder order, @NonNull ImageView imageView,
            @NonNull View imageLabel) {
        String logoUrl = order.eventLogo;
        showColorExtractedImage(context, imageView, imageLabel, logoUrl, order.eventId, null, null);
    }
}
