package com.callevik.shared.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.callevik.attendee.database.ImageResource;
import com.callevik.attendee.utils.ActivityUtils;
import com.callevik.attendee.utils.ColorExtractorTransformation;
import com.callevik.ngapi.R;
import com.callevik.utilities.ELog;
import com.callevik.utilities.HttpClientFactory;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Static helpers for loading event and organizer images through one shared Picasso instance and
 * colouring the views around them.
 */
public class SharedImageUtils {
    public static final transient String     TAG               = SharedImageUtils.class.getSimpleName();
    private static       Picasso             sPicassoInstance  = null;
    @Nullable
    private static final String              EVENT_LIST_IMAGE  = "event_list_image";

    /**
     * Retrieve (creating if necessary) a Picasso instance for loading images into image views.
     *
     * @param context The context to use for creating resources if necessary.
     * @return A Picasso instance.
     */
    public static Picasso getPicassoInstance(Context context) {
        // The instance is created lazily and kept for the process, and there is no locking, so the
        // first call is expected to come from one thread.
        if (sPicassoInstance == null) {
            // Only the first caller's context is used to build the instance, and it is held for
            // the process.
            final Picasso.Builder builder = new Picasso.Builder(context)
                .downloader(new OkHttp3Downloader(HttpClientFactory.getOkHttpClient(context)))
                //Image debugging
                .indicatorsEnabled(false);

            sPicassoInstance = builder.build();
        }
        return sPicassoInstance;
    }


    /**
     * When we scroll the Event List we want to pause images from being loaded, leaving the images that are already
     * loading to keep loading or leaving the ones that are resumed.
     *
     * @param context The context to use for creating resources if necessary.
     */
    public static void pauseListImages(Context context) {
        // Requests tagged EVENT_LIST_IMAGE by showColorExtractedImage stop starting new work until
        // resumeListImages is called with the same tag.
        SharedImageUtils.getPicassoInstance(context).pauseTag(EVENT_LIST_IMAGE);
    }

    /**
     * Counterpart of pauseListImages and must follow it, or tagged list images stay paused.
     */
    public static void resumeListImages(Context context) {
        SharedImageUtils.getPicassoInstance(context).resumeTag(EVENT_LIST_IMAGE);
    }

    /**
     * Loads the image of the imageView, and paint the color differently if necessary
     *
     * @param imageView the image view to load the picture in
     * @param separator the separator to adjust
     * @param image     the logo to convert into an appearance
     * @param objectId  the id of the object, used to define which image is a placeholder
     */
    public static void showColorExtractedImage(
        @NonNull ImageView imageView,
        @Nullable View separator,
        ImageResource image,
        String objectId
    ) {
        // A null image is passed on as a null url and null edge color, which ends in the
        // placeholder path.
        showColorExtractedImage(
            imageView.getContext(),
            imageView,
            separator,
            image == null ? null : image.getUrl(),
            objectId,
            image == null ? null : image.getEdgeColor(),
            null
        );
    }

    /**
     * Every path runs imageLoadedCallback exactly once: at once for an empty url, or from
     * onSuccess or onError after loading.
     */
    protected static void showColorExtractedImage(@NonNull final Context context, @NonNull final ImageView imageView, @Nullable final View separator, final String eventLogo, final String objectId, final String edgeColor, final Runnable imageLoadedCallback) {
        if (TextUtils.isEmpty(eventLogo)) {
            showPlaceholder(context, objectId, imageView, separator);

            if (imageLoadedCallback != null) {
                imageLoadedCallback.run();
            }
        } else {
            // Grey fallback used when the server sends no edge color or one that Color.parseColor
            // rejects.
            int serverColor = 0xFFCCCCCC;
            boolean serverColorParsed = false;

            if (edgeColor != null) {
                try {
                    serverColor = Color.parseColor(edgeColor);
                    serverColorParsed = true;
                } catch (IllegalArgumentException e) {
                    ELog.e(TAG, "Failed to parse server-provided color string '" + edgeColor + "' for event " + objectId);
                }
            }
            // Copied into a final local so the anonymous callback below can read it.
            final boolean hasServerColor = serverColorParsed;

            // start with an initial color and adjust as it gets loaded
            final int initialColor = hasServerColor ? serverColor : 0xFFCCCCCC;
            // Sets a background at once so the view is not left blank while the image loads.
            updateHeaderBackground(imageView, separator, ColorExtractorTransformation.getAppearance(eventLogo, initialColor));

            // RGB_565 uses 2 bytes per pixel instead of 4, halving bitmap memory; the tag lets
            // list scrolling pause these requests.
            final RequestCreator picasso = SharedImageUtils.getPicassoInstance(context).load(eventLogo).tag(EVENT_LIST_IMAGE).config(Bitmap.Config.RGB_565);
            // Fading is turned off when the caller waits on the callback.
            if (imageLoadedCallback != null) {
                picasso.noFade();
            }

            // Colors are only extracted from the bitmap when the server gave none, to avoid the
            // extra work.
            if (!hasServerColor) {
                picasso.transform(new ColorExtractorTransformation(eventLogo));
            }

            picasso.into(imageView, new Callback.EmptyCallback() {

                @Override
                public void onSuccess() {
                    if (!hasServerColor) {
                        // The transformation has now run, so the appearance is looked up again,
                        // this time with 0 as the fallback.
                        updateHeaderBackground(imageView, separator, ColorExtractorTransformation.getAppearance(eventLogo, 0));
                    }
                    if (imageLoadedCallback != null) {
                        imageLoadedCallback.run();
                    }
                }

                @Override
                public void onError() {
                    // A failed load falls back to the same placeholder as an empty url.
                    showPlaceholder(context, objectId, imageView, separator);
                    if (imageLoadedCallback != null) {
                        imageLoadedCallback.run();
                    }
                }
            });
        }
    }

    /**
     * Shows the event placeholder with apporopriate background color
     * @param objectId the id of the object, used to pick the placeholder
     * @param separator the separator to adjust
     */

    protected static void showPlaceholder(Context context,String objectId,ImageView imageView,@Nullable View separator) {
        // clear any requests from previous items in recycled views
        SharedImageUtils.getPicassoInstance(context).cancelRequest(imageView);

        // Padding is cleared before the placeholder is shown.
        imageView.setPadding(0, 0, 0, 0);
        imageView.setBackgroundColor(
                context.getResources().getColor(R.color.placeholder_image_background_color)
        );

        // tint
        Drawable wrappedDrawable = DrawableCompat.wrap(
                ContextCompat.getDrawable(
                        context,
                        ActivityUtils.getDiscoveryCardPlaceholder(context, objectId)
                )
        );
        // The drawable is wrapped first so setTint also applies on older platform versions.
        DrawableCompat.setTint(
                wrappedDrawable,
                context.getResources().getColor(R.color.placeholder_image_tint_color)
        );
        imageView.setImageDrawable(wrappedDrawable);

        if (separator != null) {
            separator.setVisibility(View.INVISIBLE);
        }
        // The placeholder is fitted whole into the view, not cropped.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    /**
     * @param imageView  the image view
     * @param separator  the separator to adjust
     * @param appearance the appearance to set (color for the background and visibility of the separator)
     */
    protected static void updateHeaderBackground(ImageView imageView, @Nullable View separator, @ColorInt int appearance) {
        // The separator shows only when the background is exactly opaque white, where the image
        // would otherwise blend into the page.
        imageView.setBackgroundColor(appearance);
        if (separator != null) {
            separator.setVisibility(appearance == Color.WHITE ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
 * Set the given logo (if a valid url exists, otherwise just set to the given default or to null) into the
 * given imageView, and set the background to the edge color from the logo (or to the default event color
 * if no valid url exists).
 *
 * @param imageView The imageView to populate
 * @param logo The ImageResource that can be null or not have a url resource
 * @param defaultDrawable The drawable to set if invalid (can be set to null)
 * @param size The circumference size to give the ImageView (since it is circular and the image will be inscribed in it)
 */
    public static void setOrganizerLogo(@NonNull ImageView imageView, @Nullable ImageResource logo, @DrawableRes int defaultDrawable, int size) {
        // size is a dimension resource id, not a pixel count.
        int targetDimensionPixelSize = imageView.getResources().getDimensionPixelSize(size);
        // Cancelling first keeps an earlier request for a recycled view from overwriting this
        // logo.
        SharedImageUtils.getPicassoInstance(imageView.getContext()).cancelRequest(imageView);
        if (defaultDrawable != 0) {
            imageView.setImageResource(defaultDrawable);
        } else {
            imageView.setImageDrawable(null);
        }
        // The default drawable shows centred and unscaled while the logo loads.
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        // The default color is drawn first and is replaced below when the logo has an edge color.
        setOrganizerLogoBackground(
            imageView,
            ContextCompat.getColor(imageView.getContext(), R.color.default_extracted_event_color),
            targetDimensionPixelSize
        );

        // Without a url the default drawable and default background stay in place.
        if (logo != null && logo.getUrl() != null) {
            String url = logo.getUrl();
            if (logo.getEdgeColor() != null) {
                // Color.parseColor throws IllegalArgumentException on a malformed edge color, and
                // the default background drawn above is kept in that case.
                try {
                    setOrganizerLogoBackground(imageView, Color.parseColor(logo.getEdgeColor()), targetDimensionPixelSize);
                } catch (IllegalArgumentException e) {
                    ELog.e(TAG, "Failed to parse server-provided color string '" + logo.getEdgeColor() + "' for organizer logo");
                }
            }
            // Side of the largest square that fits inside the circle: a 100 px circle gives
            // round(100 / 1.414) = 71 px.
            int targetDimension = (int) Math.round(targetDimensionPixelSize / Math.sqrt(2));
            SharedImageUtils.getPicassoInstance(imageView.getContext())
                .load(url)
                .config(Bitmap.Config.RGB_565)
                .resize(targetDimension, targetDimension).centerInside().into(imageView);

        }
    }

    /**
     * Sets a circular background with the given color and diameter, and fill it into the imageView
     *
     * @param imageView               the imageView to populate
     * @param appearance              the appearance to set into the background
     * @param circumferenceInPixels               the size of the target bounding-box for the circular background
     */
    private static void setOrganizerLogoBackground(ImageView imageView, @ColorInt int appearance, int circumferenceInPixels) {
        // Integer division, so an odd size leaves the circle one pixel short of the right and
        // bottom edges.
        int radius = circumferenceInPixels / 2;
        // ARGB_8888 is used so the area outside the circle stays transparent.
        Bitmap output = Bitmap.createBitmap(
            circumferenceInPixels,
            circumferenceInPixels,
            Bitmap.Config.ARGB_8888
        );

        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(appearance);

        canvas.drawCircle(radius, radius, radius, paint);

        // A faint ring keeps a white circle visible on a white page.
        if (appearance == Color.WHITE) {
            // paint a light grey ring on white backgrounds
            paint.setColor(imageView.getResources().getColor(R.color.black_10_percent_transparent));
            paint.setStyle(Paint.Style.STROKE);
            int space = (int) imageView.getResources().getDimension(R.dimen.organizer_details_logo_border_width);
            paint.setStrokeWidth(space);
            // The stroke is centred on the oval edge, so an inset of the full width keeps the ring
            // inside the bitmap.
            canvas.drawOval(new RectF(space, space, circumferenceInPixels - space, circumferenceInPixels - space), paint);
        }

        // setBackground exists from API 16; older versions need setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            imageView.setBackground(new BitmapDrawable(imageView.getResources(), output));
        } else {
            imageView.setBackgroundDrawable(new BitmapDrawable(imageView.getResources(), output));
        }
    }
}
