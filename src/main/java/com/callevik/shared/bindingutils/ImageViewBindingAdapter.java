/*
 * Data binding adapters that put ImageResource images, backgrounds and tints on image views and
 * plain views. Image loading is handed to SharedImageUtils, while the adapters here supply
 * placeholders, fallbacks and the default organizer color when an image or its edge color is
 * missing.
 */
package com.callevik.shared.bindingutils;

import android.content.res.ColorStateList;
import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.widget.ImageView;

import com.callevik.shared.R;
import com.callevik.shared.objects.ImageResource;
import com.callevik.shared.utilities.SharedImageUtils;

public class ImageViewBindingAdapter {

  @BindingAdapter("android:src")
  public static void setImageViewResource(ImageView imageView, int resource) {
    imageView.setImageResource(resource);
  }

  /**
   * Shows the ImageResource, see {@link SharedImageUtils#showColorExtractedImage} for details,
   * or a centered camera icon on the default color when there is none
   */
  @BindingAdapter("editEventImageResource")
  public static void setEditEventImageResource(ImageView view, ImageResource imageResource) {
    if (imageResource != null) {
      SharedImageUtils.showColorExtractedImage(view, null, imageResource, "");
    } else {
      view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.default_extracted_organizer_color));
      view.setImageResource(R.drawable.ic_camera_filled_48dp);
      // CENTER keeps the camera icon at its own size instead of scaling it to fill the view.
      view.setScaleType(ImageView.ScaleType.CENTER);
    }
  }

  @BindingAdapter("backgroundFromImageResource")
  public static void setBackgroundFromImageResource(View view, ImageResource imageResource) {
    if (imageResource != null && imageResource.getEdgeColor() != null) {
      // An edge color that Color.parseColor does not accept gets the default background.
      int color;
      try {
        color = Color.parseColor(imageResource.getEdgeColor());
      } catch (IllegalArgumentException e) {
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.default_extracted_organizer_color));
        return;
      }
      float[] hsv = new float[3];
      Color.colorToHSV(color, hsv);
      // Only the value channel is scaled, so hue and saturation are kept; for example, #FFFFFF has
      // value 1.0, which becomes 0.8, about #CCCCCC.
      hsv[2] *= 0.8f; // darken by 20%
      color = Color.HSVToColor(hsv);
      view.setBackgroundColor(color);
    } else {
      view.setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.default_extracted_organizer_color));
    }

  }

  @BindingAdapter({"imageResource", "imageResourcePlaceholder"})
  public static void setImageResource(@NonNull ImageView imageView, @Nullable ImageResource image,
                                      String placeholderId) {
    // This adapter is registered for the pair without requireAll=false, so it applies only when
    // both imageResource and imageResourcePlaceholder are bound.
    SharedImageUtils.showColorExtractedImage(imageView, null, image, placeholderId);
  }

  @BindingAdapter({"organizerImage", "organizerImageFallback" })
  public static void setOrganizerImage(@NonNull ImageView imageView, @Nullable ImageResource organizerImage,
                                       Drawable organizerImageFallback) {
    // As with the image adapter above, both organizerImage and organizerImageFallback must be
    // bound for this adapter to run.
    SharedImageUtils.setOrganizerLogo(imageView, organizerImage, organizerImageFallback,
                                      R.color.medium_rare, R.color.medium_well);
  }

  @BindingAdapter("tintImage")
  public static void setImageTint(@NonNull ImageView imageView, ColorStateList tintStateList) {
    Drawable drawable = imageView.getDrawable();
    if (drawable != null) {
      // mutate() gives this view its own drawable state, so the tint does not change other views
      // that share the same resource drawable. Wrapping lets setTintList work on older platform
      // versions. If no drawable is set yet, nothing is tinted.
      drawable = DrawableCompat.wrap(drawable.mutate());
      DrawableCompat.setTintList(drawable, tintStateList);
      imageView.setImageDrawable(drawable);
    }
  }
}
