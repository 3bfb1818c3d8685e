/*
 * Loads remote images into ImageViews through one lazily built Picasso instance and colours the
 * views behind them. Event images paint a background right away, from the server's edge color when
 * it parses and light gray otherwise, and add a color-extraction transform only when no server
 * color exists; an empty URL or a failed load shows a tinted placeholder instead. Organizer logos
 * show a tinted fallback first, then draw a circular background bitmap and load the logo through a
 * circle transform of the same color. Event list requests share one tag, so pauseListImages and
 * resumeListImages throttle them as a group.
 */
package com.callevik.shared.utilities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.callevik.shared.R;
import com.callevik.shared.objects.ImageResource;
import com.callevik.shared.picasso.ColorExtractorTransformation;
import com.callevik.shared.picasso.FastBlur;
import com.callevik.shared.picasso.OrganizerImageCircleTransform;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

public class SharedImageUtils {

    /**
     * Built on the first getPicassoInstance call from that caller's context; every later call
     * reuses it, whatever context it passes.
     */
    @SuppressLint("StaticFieldLeak")
    private static com.squareup.picasso.Picasso sPicassoInstance = null;
    /**
     * Tag put on event image requests only, so pausing and resuming by it leaves organizer logos
     * and blurred images untouched.
     */
    private static final String EVENT_LIST_IMAGE = "event_list_image";

    public static com.squareup.picasso.Picasso getPicassoInstance(Context context) {
        // Lazy creation: the OkHttp client comes from HttpClientFactory, the listener ignores
        // errors, and logging and debug indicators are off.
        if (sPicassoInstance == null) {
            com.squareup.picasso.Picasso.Builder builder = new com.squareup.picasso.Picasso.Builder(context)
                    .downloader(new OkHttp3Downloader(HttpClientFactory.getOkHttpClient(context, true)))
                    .listener((picasso, uri, exception) -> {
                    })
                    .loggingEnabled(false)
                    .indicatorsEnabled(false);
            sPicassoInstance = builder.build();
        }

        return sPicassoInstance;
    }

    public static void pauseListImages(Context context) {
        // Picasso holds back requests carrying this tag until resumeListImages is called with the
        // same tag.
        getPicassoInstance(context).pauseTag(EVENT_LIST_IMAGE);
    }

    public static void resumeListImages(Context context) {
        getPicassoInstance(context).resumeTag(EVENT_LIST_IMAGE);
    }

    public static void showColorExtractedImage(@NonNull final ImageView imageView, @Nullable final View separatorView,
                                               @Nullable final ImageResource image, @Nullable final String objectId) {
        // A null image turns into a null URL and a null edge color, which takes the placeholder
        // path; no load callback is passed.
        showColorExtractedImage(imageView.getContext(), imageView, separatorView, image == null ? null : image.getUrl(), objectId,
                image == null ? null : image.getEdgeColor(), null);
    }

    protected static void showColorExtractedImage(@NonNull final Context context, @NonNull final ImageView imageView,
                                                  @Nullable final View separator, @Nullable final String eventLogo,
                                                  @Nullable final String objectId, @Nullable final String edgeColor, @Nullable final Runnable imageLoadedCallback) {
        // With no URL the placeholder is shown and the callback runs at once, so callers waiting
        // on it still continue.
        if (TextUtils.isEmpty(eventLogo)) {
            showPlaceholder(context, objectId, imageView, separator);
            if (imageLoadedCallback != null) {
                imageLoadedCallback.run();
            }
        } else {
            // Stays light gray unless edgeColor parses; for example "#FF8800" sets the color and
            // the flag, while a badly formed string throws, is logged and keeps gray with the flag
            // false.
            int serverColor = Color.LTGRAY;
            boolean hasServerColor = false;
            if (edgeColor != null) {
                try {
                    serverColor = Color.parseColor(edgeColor);
                    hasServerColor = true;
                } catch (IllegalArgumentException e) {
                    ELog.e("Failed to parse server-provided color string '" + edgeColor + "' for event " + objectId, new Exception());
                }
            }
            // The anonymous Callback below can only capture effectively final locals, and
            // hasServerColor is reassigned above.
            final boolean finalHasServerColor = hasServerColor;

            // Show the server color right away, or light gray until the image's own color is extracted
            updateHeaderBackground(imageView, separator, ColorExtractorTransformation.getAppearance(eventLogo, serverColor));

            // RGB_565 uses two bytes per pixel instead of four and drops alpha; the tag lets list
            // pausing reach this request.
            RequestCreator creator = getPicassoInstance(context)
                    .load(eventLogo)
                    .tag(EVENT_LIST_IMAGE)
                    .config(Bitmap.Config.RGB_565);

            // skip the fade-in when the caller waits for the image to be loaded
            if (imageLoadedCallback != null) {
                creator.noFade();
            }

            // only add the palette transformation if we don't already have a color to use
            if (!hasServerColor) {
                // Only added when no server color parsed; with a server color the background
                // painted above is kept after the load.
                creator.transform(new ColorExtractorTransformation(eventLogo));
            }
            creator.into(imageView, new Callback.EmptyCallback() {
                @Override
                public void onSuccess() {
                    // After a successful load, the appearance for this URL is read again with 0 as
                    // the default argument and repainted.
                    if (!finalHasServerColor) {
                        updateHeaderBackground(imageView, separator, ColorExtractorTransformation.getAppearance(eventLogo, 0));
                    }
                    if (imageLoadedCallback != null) {
                        imageLoadedCallback.run();
                    }
                }

                @Override
                public void onError() {
                    // The placeholder replaces whatever the failed load left; the callback runs on
                    // error just as on success.
                    showPlaceholder(context, objectId, imageView, separator);
                    if (imageLoadedCallback != null) {
                        imageLoadedCallback.run();
                    }
                }
            });
        }
    }

    protected static void showPlaceholder(Context context, String objectId, final ImageView imageView, @Nullable View separator) {
        // Cancelling first keeps a late response for this view from overwriting the placeholder.
        getPicassoInstance(context).cancelRequest(imageView);
        imageView.setPadding(0, 0, 0, 0);
        imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.placeholder_image_background_color));
        // The placeholder drawable and its tint are both chosen from objectId, so the same object
        // gets the same look each time.
        Drawable placeholderDrawable = ContextCompat.getDrawable(context, ActivityUtils.getDiscoveryCardPlaceholder(context, objectId));
        placeholderDrawable = DrawableCompat.wrap(placeholderDrawable);
        DrawableCompat.setTint(placeholderDrawable, ActivityUtils.getDiscoveryCardPlaceholderTint(context, objectId));
        imageView.setImageDrawable(placeholderDrawable);
        if (separator != null) {
            separator.setVisibility(View.INVISIBLE);
        }
    }

    protected static void updateHeaderBackground(final ImageView imageView, @Nullable final View separator, @ColorInt int appearance) {
        imageView.setBackgroundColor(appearance);
        if (separator != null) {
            // The separator is shown only when the color is exactly opaque white; any other value,
            // including 0, hides it.
            separator.setVisibility(appearance == Color.WHITE ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public static void setOrganizerLogo(@NonNull ImageView target,
                                        @Nullable ImageResource logo,
                                        @DrawableRes int fallback,
                                        @ColorRes int fallbackBackgroundColor,
                                        @ColorRes int fallbackTintColor) {
        // A resource id of 0 means no fallback and becomes a null drawable, which clears the image
        // in the other overload.
        setOrganizerLogo(target, logo, fallback == 0
                        ? null
                        : ContextCompat.getDrawable(target.getContext(), fallback),
                fallbackBackgroundColor, fallbackTintColor);

    }

    /**
     * Order matters: the pending request is cancelled before the fallback is set, so an older load
     * cannot replace it, and the background is drawn before the new load starts.
     */
    public static void setOrganizerLogo(@NonNull ImageView target,
                                        @Nullable ImageResource logo,
                                        Drawable fallback,
                                        @ColorRes int fallbackBackgroundColor,
                                        @ColorRes int fallbackTintColor) {
        getPicassoInstance(target.getContext()).cancelRequest(target);
        if (fallback != null) {
            // mutate() keeps the tint from reaching other drawables that share state with this
            // one.
            Drawable fallbackDrawable = DrawableCompat.wrap(fallback.mutate());
            DrawableCompat.setTint(fallbackDrawable, ContextCompat.getColor(target.getContext(), fallbackTintColor));
            target.setImageDrawable(fallbackDrawable);
        } else {
            target.setImageDrawable(null);
        }
        int backgroundColor = ContextCompat.getColor(target.getContext(), fallbackBackgroundColor);
        if (logo != null && logo.getEdgeColor() != null) {
            // Like showColorExtractedImage, a badly formed edge color is logged and the fallback
            // background color is kept.
            try {
                // A valid edge color replaces the fallback background color and is passed to the
                // circle transform below too.
                backgroundColor = Color.parseColor(logo.getEdgeColor());
            } catch (IllegalArgumentException e) {
                ELog.e("Failed to parse server-provided color string '" + logo.getEdgeColor() + "'", new Exception());
            }
        }
        // Use smallest dimension to utilize full circle
        int outerBoxDimension = Math.min(target.getMeasuredWidth(), target.getMeasuredHeight());
        // An unmeasured view has width or height 0; the fallback is 128dp in pixels, e.g. 256 px
        // at density 2.0.
        if (outerBoxDimension == 0) {
            // fallback if needed
            outerBoxDimension = (int) (128 * target.getResources().getDisplayMetrics().density);
        }
        setOrganizerLogoBackground(target, backgroundColor, outerBoxDimension);
        if (logo != null) {
            target.setScaleType(ImageView.ScaleType.FIT_CENTER);
            String imageUrl = logo.getUrl();
            if (logo.getEdgeColor() != null) {
                setOrganizerLogoBackground(target, backgroundColor, outerBoxDimension);
            }

            // The circle transform gets the same color as the background circle, so the logo edges
            // blend into it.
            final com.squareup.picasso.RequestCreator request = getPicassoInstance(target.getContext())
                    .load(imageUrl)
                    .config(Bitmap.Config.RGB_565)
                    .transform(new OrganizerImageCircleTransform(backgroundColor));

            request.into(target);

        } else {
            // With no logo, CENTER shows the fallback icon at its own size without scaling.
            target.setScaleType(ImageView.ScaleType.CENTER);

        }
    }

    /**
     * Draws a filled circle of the given diameter into a new ARGB_8888 bitmap, whose alpha keeps
     * the corners outside the circle transparent, and sets it as the view background; white gets
     * an extra outline.
     */
    private static void setOrganizerLogoBackground(ImageView target, @ColorInt int appearance, int outerBoxDimension) {
        // Integer division: a 101 px box gives radius 50, so the circle spans 0 to 100 and the
        // last row and column stay clear.
        int bitmapRadius = (int) (outerBoxDimension / 2);
        Bitmap circleBitmap = Bitmap.createBitmap(outerBoxDimension, outerBoxDimension, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(circleBitmap);
        Paint circlePaint = new Paint();

        circlePaint.setAntiAlias(true);

        circlePaint.setColor(appearance);
        canvas.drawCircle(bitmapRadius, bitmapRadius, bitmapRadius, circlePaint);

        if (appearance == Color.WHITE) {
            circlePaint.setColor(ContextCompat.getColor(target.getContext(), R.color.black_10_percent_transparent));
            circlePaint.setStyle(Paint.Style.STROKE);
            int borderWidth = (int) target.getResources().getDimension(R.dimen.organizer_details_logo_border_width);
            circlePaint.setStrokeWidth(borderWidth);
            // Strokes are centered on the path, so with a border width of 4 the ring covers 2 to 6
            // px in from each edge.
            canvas.drawOval(new RectF(borderWidth, borderWidth, outerBoxDimension - borderWidth, outerBoxDimension - borderWidth), circlePaint);
        }

        target.setBackground(new BitmapDrawable(target.getResources(), circleBitmap));
    }

    public static void blurImage(@NonNull ImageView view, @Nullable ImageResource image, Callback callback) {
        // A null image shows the default organizer color as a solid drawable; nothing loads and
        // the callback is not called.
        if (image == null) {
            view.setImageDrawable(new ColorDrawable(ContextCompat.getColor(view.getContext(),
                    R.color.default_extracted_organizer_color)));
        } else {
            if (image.getEdgeColor() != null) {
                try {
                    // The edge color goes on the background so it shows while the blurred image
                    // loads; a badly formed value is only logged.
                    view.setBackground(new ColorDrawable(Color.parseColor(image.getEdgeColor())));
                } catch (IllegalArgumentException e) {
                    ELog.e("Failed to parse server-provided color string '" + image.getEdgeColor() + "'", new Exception());
                }
            }
            getPicassoInstance(view.getContext())
                    .load(image.getUrl())
                    .transform(FastBlur.blurTransformation(1, 20))
                    .into(view, callback);
        }
    }
}
