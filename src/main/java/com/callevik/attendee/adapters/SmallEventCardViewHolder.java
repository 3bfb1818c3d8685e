/*
 * Fills one event card's views from an event or shows a flashing placeholder while data loads.
 * showLoadingState saves the real text colours, writes block-character placeholders and starts one
 * repeating colour animator per text view, storing each animator in that view's tag. A later
 * showEvent sees mShowingLoadingState, cancels those animators and restores the saved colours
 * before writing event data. Because a holder is reused for many events, each show method resets
 * every view it touches, such as the margin, drawables and tag visibility.
 */
package com.callevik.attendee.adapters;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callevik.attendee.R;
import com.callevik.attendee.utilities.ImageUtils;
import com.callevik.shared.components.CustomTypeFaceTextView;
import com.callevik.shared.objects.NewEventDetails;
import com.callevik.shared.utilities.AddressUtils;
import com.callevik.shared.utilities.CurrencyUtils;
import com.callevik.shared.utilities.DateUtils;
import com.callevik.shared.utilities.StringUtils;

import java.util.Arrays;

/**
 * Annotated view fields are package-private because the companion binding class in this package
 * assigns them directly.
 */
public class SmallEventCardViewHolder extends RecyclerView.ViewHolder {

  public static final int SMALL_CARD = R.layout.small_event_card;
  public static final int MINI_CARD = R.layout.mini_event_card;

  private static final char BLOCK_THREE_QUARTERS= '\u2586';
  private static final char BLOCK_FULL = '\u2588';
  /**
   * In milliseconds: one pass from start colour to end colour takes one second.
   */
  private static final int LOADING_ANIMATION_DURATION = 1000;


  @BindView(R.id.event_name) TextView mEventName;
  @BindView(R.id.event_date) CustomTypeFaceTextView mEventDate;
  @BindView(R.id.event_address) TextView mEventAddress;
  @BindView(R.id.event_image) ImageView mEventImage;
  @BindView(R.id.event_card_image_separator) View mSeparator;
  @BindView(R.id.event_tag) TextView mEventTag;

  @BindView(R.id.corner_triangle) View mCornerTriangle;
  @BindView(R.id.layout_claim) View mClaimLayout;
  @BindView(R.id.card_inner) View mCardInner;

  /**
   * Set by showLoadingState before the animators change the colours, and used by undoLoadingState
   * to put back the layout's colours.
   */
  private ColorStateList mEventDateTextColorCached;
  private ColorStateList mEventNameTextColorCached;
  private ColorStateList mEventAddressTextColorCached;

  /**
   * When true, showEvent puts the saved-by count in the address line instead of the address; set
   * it before calling showEvent.
   */
  boolean mShowSavedBy;
  /**
   * Lets callers check which event a recycled holder currently shows.
   */
  String mCurrentEventId;
  boolean mShowingLoadingState;
  boolean mIsMiniCard;

  public SmallEventCardViewHolder(ViewGroup parent, @LayoutRes int layout) {
    super(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    ButterKnife.bind(this, itemView);
    // Mini cards are detected only by the layout id passed in; any other layout is treated as a
    // full card.
    mIsMiniCard = layout == MINI_CARD;
  }

  public void showEvent(NewEventDetails event, boolean first) {
    showEvent(event, first, null);
  }

  public void showEvent(NewEventDetails event, boolean first, Runnable imageLoadedCallback) {
    // Stored first so the id is current even while the image is still loading.
    mCurrentEventId = event.getEventId();

    // Must run before any event text is written, because it cancels the colour animators and
    // clears the text, which would wipe the new content.
    if (mShowingLoadingState) {
      undoLoadingState();
    }

    setPadding(first);
    ImageUtils.showEventImage(itemView.getContext(), event, mEventImage, mSeparator, imageLoadedCallback);
    showTitle(event.getEventTitle());

    showDate(event);

    if (mShowSavedBy) {
      showSavedByCount(event);
    } else {
      showAddress(AddressUtils.shortDisplayAddress(event));
    }
    // Event cards never show the corner triangle; it is hidden here because a recycled holder may
    // have shown it.
    mCornerTriangle.setVisibility(View.GONE);
    mEventTag.setVisibility(View.VISIBLE);

    // Mini cards only tag free events; other cards show the price range
    if (mIsMiniCard) {
      if (event.getMobileDisplay().isPaid()) {
        mEventTag.setVisibility(View.GONE); // Paid
      } else {
        mEventTag.setVisibility(View.VISIBLE);
        mEventTag.setText(itemView.getContext().getString(R.string.event_price_free)); // Free
      }
    } else {
      mEventTag.setVisibility(View.VISIBLE);
      mEventTag.setText(CurrencyUtils.formatTicketPriceRange(itemView.getContext(), event));
    }

    // A transition name that differs per event, e.g. event id 42 gives "event_image_42", so a
    // shared-element transition can find the matching image.
    ViewCompat.setTransitionName(mEventImage, "event_image_" + event.getEventId());
  }

  public void showShadow(boolean shadow) {
    // The card is looked up on each call, and the view with this id must be a CardView or the cast
    // fails.
    CardView card = (CardView) itemView.findViewById(R.id.event_card);
    if (shadow) {
      card.setCardElevation(card.getContext().getResources()
          .getDimensionPixelSize(R.dimen.cardview_default_elevation));
    } else {
      card.setCardElevation(0);
    }
  }

  public void showLoadingState() {
    // Colours are cached before animateFlashing replaces them; reversing the order would cache the
    // placeholder colours.
    mEventDateTextColorCached = mEventDate.getTextColors();
    mEventNameTextColorCached = mEventName.getTextColors();
    mEventAddressTextColorCached = mEventAddress.getTextColors();

    int headerImageColor =
        itemView.getResources().getColor(R.color.event_card_loading_logo_background);
    int loadingAnimation1StartColor =
        itemView.getResources().getColor(R.color.event_card_loading_scheme_1_start_color);
    int loadingAnimation1EndColor =
        itemView.getResources().getColor(R.color.event_card_loading_scheme_1_end_color);
    int loadingAnimation2StartColor =
        itemView.getResources().getColor(R.color.event_card_loading_scheme_2_start_color);
    int loadingAnimation2EndColor =
        itemView.getResources().getColor(R.color.event_card_loading_scheme_2_end_color);

    mEventTag.setVisibility(View.GONE);
    mCornerTriangle.setVisibility(View.GONE);

    mEventImage.setBackgroundColor(headerImageColor);
    mEventImage.setVisibility(View.VISIBLE);

    // Ellipsizing is switched off so the placeholder blocks stay whole; undoLoadingState turns it
    // back on.
    mEventDate.setEllipsize(null);
    // setLetterSpacing needs API 21, and the layout editor preview is skipped.
    if (Build.VERSION.SDK_INT >= 21 && !itemView.isInEditMode()) {
      mEventDate.setLetterSpacing(0);
    }
    // Seven full blocks for the date and address, and 24 three-quarter blocks for the title, act
    // as grey bars whose colour the animators pulse.
    mEventDate.setText(stringOfChar(BLOCK_FULL, 7));
    mEventDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

    mEventName.setEllipsize(null);
    mEventName.setText(stringOfChar(BLOCK_THREE_QUARTERS, 24));

    mEventAddress.setEllipsize(null);
    mEventAddress.setText(stringOfChar(BLOCK_FULL, 7));

    animateFlashing(mEventDate, loadingAnimation1StartColor, loadingAnimation1EndColor);
    animateFlashing(mEventName, loadingAnimation2StartColor, loadingAnimation2EndColor);
    animateFlashing(mEventAddress, loadingAnimation1StartColor, loadingAnimation1EndColor);

    mShowingLoadingState = true;
  }

  private void undoLoadingState() {
    // Each animator is cancelled before its colour is restored, since a running animator would
    // overwrite the restored colour on its next frame.
    if (mEventDate.getTag() instanceof Animator) ((Animator) mEventDate.getTag()).cancel();
    mEventDate.setTextColor(mEventDateTextColorCached);
    mEventDate.setEllipsize(TextUtils.TruncateAt.END);
    mEventDate.setText(null);
    mEventDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    if (Build.VERSION.SDK_INT >= 21 && !itemView.isInEditMode()) {
      TypedValue outValue = new TypedValue();
      // The letter spacing is stored as a dimension resource holding a float, so it is read raw
      // through a TypedValue rather than as a pixel size.
      itemView.getContext().getResources().getValue(R.dimen.text_caption_letter_spacing, outValue, true);
      final float textCaptionLetterSpacing = outValue.getFloat();
      mEventDate.setLetterSpacing(textCaptionLetterSpacing);
    }

    if (mEventName.getTag() instanceof Animator) ((Animator) mEventName.getTag()).cancel();
    mEventName.setTextColor(mEventNameTextColorCached);
    mEventName.setEllipsize(TextUtils.TruncateAt.END);
    mEventName.setText(null);

    if (mEventAddress.getTag() instanceof Animator) ((Animator) mEventAddress.getTag()).cancel();
    mEventAddress.setTextColor(mEventAddressTextColorCached);
    mEventAddress.setEllipsize(TextUtils.TruncateAt.END);
    mEventAddress.setText(null);
  }

  /**
   * ObjectAnimator drives setTextColor(int) through the "textColor" property. ArgbEvaluator blends
   * each colour channel, because plain integer blending would pass through unrelated colours.
   * Infinite REVERSE repeats pulse start to end to start.
   */
  private void animateFlashing(TextView textView, int startColor, int endColor) {
    textView.setTextColor(startColor);

    ValueAnimator colorAnimator = ObjectAnimator.ofInt(textView, "textColor",
        startColor, endColor);
    colorAnimator.setDuration(LOADING_ANIMATION_DURATION);
    colorAnimator.setEvaluator(new ArgbEvaluator());
    colorAnimator.setRepeatCount(ValueAnimator.INFINITE);
    colorAnimator.setRepeatMode(ValueAnimator.REVERSE);
    colorAnimator.start();

    // The animator replaces any tag the view held; undoLoadingState finds it here to cancel it.
    textView.setTag(colorAnimator);
  }

  /**
   * Changes the top margin only when the card sits directly in a RecyclerView. The first card gets
   * the list padding and every other card gets 0, which also clears a margin left over from an
   * earlier use of the holder.
   */
  protected void setPadding(boolean first) {
    if (itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
      int padding = itemView.getResources().getDimensionPixelSize(R.dimen.card_list_padding);
      RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
      params.topMargin = first ? padding : 0;
      itemView.setLayoutParams(params);
    }
  }

  protected void showTitle(String title) {
    mEventName.setText(StringUtils.collapseWhitespace(title));
  }

  public String getTitle() {
    return mEventName.getText().toString();
  }

  public String getCurrentEventId() {
    return mCurrentEventId;
  }

  protected void showAddress(String address) {
    mEventAddress.setText(address);
  }

  /**
   * A missing bookmark info counts as 0 and leaves the line empty; 1 uses the singular string, and
   * e.g. 3 formats the plural string with 3.
   */
  protected void showSavedByCount(NewEventDetails eventDetails) {
    int savedByCount = eventDetails.getBookmarkInfo() == null ? 0 : eventDetails.getBookmarkInfo().getCount();
    String subtext = "";
    if (savedByCount > 0) {
      if (savedByCount > 1) {
        subtext = itemView.getContext().getResources().getString(R.string.event_card_saved_subtitle_plural, savedByCount);
      } else {
        subtext = itemView.getContext().getResources().getString(R.string.event_card_saved_subtitle_singular);
      }
    }

    mEventAddress.setText(subtext);
  }

  public void setEventTagText(String text) {
    mEventTag.setText(text);
  }

  protected void showDate(NewEventDetails event) {
    boolean isSeries = event.isSeries();
    // A series parent replaces this date with the multiple-dates string below.
    String displayDate = DateUtils.getEventDisplayDate(event, !mIsMiniCard, true);

    if (event.isSeriesParent()) {
      displayDate = itemView.getContext().getString(R.string.my_events_multiple_dates);
    }

    mEventDate.setText(displayDate);
    mEventDate.setVisibility(View.VISIBLE);
    // The repeat icon goes in the right-hand drawable slot; the else branch clears it because a
    // recycled view may still show it.
    if (isSeries) {
      mEventDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_repeating_event, 0);
      mEventDate.setDrawablesTintColor(Color.BLACK);
    } else {
      mEventDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

  }

  public void setOnClickListener(View.OnClickListener listener) {
    itemView.setOnClickListener(listener);
  }

  public boolean isShowSavedBy() {
    return mShowSavedBy;
  }

  public void setShowSavedBy(boolean showSavedBy) {
    mShowSavedBy = showSavedBy;
  }

  public ImageView getEventImage() {
    return mEventImage;
  }

  /**
   * Values below 1 return an empty string and avoid allocating an array of negative size; e.g.
   * stringOfChar(BLOCK_FULL, 7) gives seven copies.
   */
  private static String stringOfChar(char c, int repeats) {
    if (repeats < 1) {
      return "";
    }

    char[] chars = new char[repeats];
    Arrays.fill(chars, c);
    return new String(chars);
  }
}
