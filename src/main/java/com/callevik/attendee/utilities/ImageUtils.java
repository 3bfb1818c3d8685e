/*
 * Draws circular profile avatars into ImageViews: a ring in the given color around a white disc
 * that holds either the user's initials or a tinted person icon. When the profile has an image
 * URL, setProfileImage then loads that picture through Picasso, using the drawn bitmap as the
 * placeholder. Friend avatars are loaded from the Facebook avatar URL and cut into a ringed
 * circle. The ring width comes from PROFILE_IMAGE_INNER_CIRCLE_RATIO, which both the drawn bitmaps
 * and the transform for loaded images use.
 */
package com.callevik.attendee.utilities;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;

import com.callevik.attendee.R;
import com.callevik.shared.components.TintedImageView;
import com.callevik.shared.objects.Friend;
import com.callevik.shared.objects.UserProfile;
import com.callevik.shared.picasso.CircleTransform;
import com.callevik.shared.utilities.SharedImageUtils;
import com.callevik.shared.utilities.TypeFaceFactory;

public class ImageUtils extends SharedImageUtils {

	/**
	 * Radius of the inner white disc as a fraction of the outer radius; with an outer radius of 70
	 * the disc has radius 60, leaving a 10 pixel colored ring.
	 */
	public static final float PROFILE_IMAGE_INNER_CIRCLE_RATIO = 6f /7f;

	public static void setProfileImage(@NonNull ImageView imageModal, @Nullable UserProfile profile,
													 @ColorRes int ringColor) {

		// Cancels any Picasso load still pending for this view, so an earlier profile's image
		// cannot land on top of the one drawn here.
		getPicassoInstance(imageModal.getContext()).cancelRequest(imageModal);

		// The shorter side is used so the square bitmap fits. A view that has not been laid out
		// yet reports zero, so the size falls back to 500 pixels and FIT_CENTER scales it down.
		int dim = Math.min(imageModal.getWidth(), imageModal.getHeight());
		if (dim == 0)
			dim = 500;

		int color = ContextCompat.getColor(imageModal.getContext(), ringColor);

		if (profile == null) {
			drawFace(imageModal, dim, color);
		} else {
			String firstName = profile.getFirstName();
			String lastName = profile.getLastName();
			String profileImage = profile.getProfileImage() == null ? null : profile.getProfileImage().getUrl();

			// Both names must be non-empty before substring(0, 1) is safe; otherwise the person
			// icon is drawn, even when one of the names is present.
			if (!TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName)) {
				// Takes the first character of each name, so first and last names starting with J
				// and D give "JD".
				final String letters = String.format("%s%s", firstName.substring(0, 1), lastName.substring(0, 1));
				drawInitials(imageModal, dim, letters, color);
			} else {
				drawFace(imageModal, dim, color);
			}

			// The initials or icon drawn just above become the placeholder shown while the image
			// loads, which is why drawing has to happen before this call.
			if (profileImage != null) {
				imageModal.setScaleType(ImageView.ScaleType.FIT_CENTER);
				getPicassoInstance(imageModal.getContext()).load(profileImage).placeholder(imageModal.getDrawable()).transform(new ProfileImageCircleTransform(
						color, PROFILE_IMAGE_INNER_CIRCLE_RATIO)).into(imageModal);
			}
		}
	}

	private static void drawInitials(@NonNull ImageView imageModal, int dim, String letters, @ColorInt int color) {
		// Halving dim gives both the center and the outer radius; for dim 200 the outer radius is
		// 100 and the inner radius is (int)(100 * 6/7) = 85.
		final int outerRadius = dim >> 1;
		final int innerRadius = (int) (outerRadius * PROFILE_IMAGE_INNER_CIRCLE_RATIO);

		final Bitmap bitmap = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(bitmap);

		final Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(color);
		canvas.drawCircle(outerRadius, outerRadius, outerRadius, paint);

		paint.setColor(Color.WHITE);
		canvas.drawCircle(outerRadius, outerRadius, innerRadius, paint);

		@ColorInt int textColor = 0xffd9d9d9;

		// Text
		final Paint textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setTypeface(TypeFaceFactory.getTypefaceFromWeight(imageModal.getContext(),
				TypeFaceFactory.FontWeight.BOLD));
		textPaint.setColor(textColor);
		textPaint.setTextAlign(Paint.Align.CENTER);

		// Grows the text size in steps of 2 from the Paint default until the letters span at least
		// half the bitmap width, which is 100 pixels for dim 200.
		while (textPaint.measureText(letters) < dim * 0.5) {
			textPaint.setTextSize(textPaint.getTextSize() + 2.0f);
		}

		Rect bounds = new Rect();
		textPaint.getTextBounds(letters, 0, letters.length(), bounds);
		// Text bounds are measured from the baseline and have a negative top, so subtracting
		// exactCenterY from the center moves the baseline down by half the glyph height and
		// centers the letters vertically.
		canvas.drawText(letters, outerRadius, (float) (outerRadius - bounds.exactCenterY()), textPaint);

		imageModal.setImageBitmap(bitmap);
		imageModal.setScaleType(ImageView.ScaleType.FIT_CENTER);
	}

	private static void drawFace(@NonNull ImageView imageView, int dim, @ColorInt int color) {
		final int outerRadius = dim >> 1;
		final int innerRadius = (int) (outerRadius * PROFILE_IMAGE_INNER_CIRCLE_RATIO);

		final Bitmap bitmap = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(bitmap);

		final Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(color);
		canvas.drawCircle(outerRadius, outerRadius, outerRadius, paint);

		paint.setColor(Color.WHITE);
		canvas.drawCircle(outerRadius, outerRadius, innerRadius, paint);

		@ColorInt int color2 = 0xffd9d9d9;

		// mutate gives this drawable its own state, so the color filter does not tint other users
		// of the same resource.
		BitmapDrawable personMaskDrawable = (BitmapDrawable) ContextCompat.getDrawable(imageView.getContext(),
				R.drawable.ic_user).mutate();
		personMaskDrawable.setColorFilter(TintedImageView.filterForColor(color2));
		// Places the icon in the middle 60 percent of the bitmap; for dim 200 it spans 40 to 160
		// on both axes.
		int min = (int) (0.2f * dim);
		int max = (int) (0.8f * dim);
		personMaskDrawable.setBounds(min, min, max, max);
		personMaskDrawable.draw(canvas);

		imageView.setImageBitmap(bitmap);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
	}

	/**
	 * Loads the Facebook avatar for given friend into provided ImageView.
	 */
	public static void loadFriendImage(ImageView imageView, Friend friend, @ColorInt int color, int ringWidth) {
		// The avatar URL is built from the friend's id and carries the current access token when
		// there is one.
		String imageUrl = FacebookUtils.buildFacebookIdAvatarUrl(friend.getId());
		// fit with centerCrop fills the view's measured size, cropping to its shape, before the
		// circle and ring are applied.
		SharedImageUtils.getPicassoInstance(imageView.getContext()).load(imageUrl).fit().centerCrop().transform(
				new CircleTransform(color, ringWidth)).into(imageView);
	}

}
