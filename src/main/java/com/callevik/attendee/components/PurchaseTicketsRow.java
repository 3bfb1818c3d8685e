/*
 * Shows one ticket type as a row with title, price, an optional struck-through earlier price, a
 * quantity count or add button, and a status line. setTicketPurchaseState stores the state,
 * currency, fetch time and event id and must be called before any tap, since the click handlers
 * and showState read that state. Tapping the add button or the count increments the state, redraws
 * the row and notifies the registered listener; the add button also logs an analytics event.
 * showState works out availability from the state and the ticket's sale status, dimming the row
 * and disabling the add button when tickets cannot be bought.
 */
package com.callevik.attendee.components;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.MetricAffectingSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.callevik.attendee.R;
import com.callevik.attendee.objects.TicketPurchaseState;
import com.callevik.attendee.objects.TicketType;
import com.callevik.shared.components.EllipsizingTextView;
import com.callevik.shared.utilities.Analytics;
import com.callevik.shared.utilities.CurrencyUtils;
import com.callevik.shared.utilities.ELog;

import java.math.BigDecimal;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Basically, a single MoFlo-style row for displaying a single ticket type with a purchase quantity user interface.
 */
public class PurchaseTicketsRow extends FrameLayout {
  private View mMainRow;

  private EllipsizingTextView mTitle;
  private TextView mCount;
  private TextView mPrice;
  private TextView mOldPrice;

  private TextView mDisruptor;

  private ImageButton mMoreButton;

  private String mCurrency;
  private TicketPurchaseState mState;
  private String mEventId;
  /**
   * Holds the System.nanoTime() value from when the ticket data was fetched; showState subtracts
   * it from the current time to age the sales-start countdown.
   */
  private long mLastFetchNanos;

  public PurchaseTicketsRow(Context context) {
    super(context);
    init();
  }

  public PurchaseTicketsRow(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public PurchaseTicketsRow(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.purchase_tickets_row, this, true);

    mMainRow = findViewById(R.id.layout_moflo_main_row);

    mTitle = (EllipsizingTextView) findViewById(R.id.textview_moflo_row_title);
    mCount = (TextView) findViewById(R.id.textview_moflo_row_count);
    mPrice = (TextView) findViewById(R.id.textview_moflo_row_price);
    mOldPrice = (TextView) findViewById(R.id.textview_moflo_row_old_price);

    mMoreButton = (ImageButton) findViewById(R.id.button_moflo_row_more);

    mDisruptor = (TextView) findViewById(R.id.textview_moflo_row_disruptor);

    mMoreButton.setOnClickListener(new OnClickListener() {
      public void onClick(final View view) {
        mState.increment();
        showState();
        tickleListener();

        // The analytics label joins the ticket type name and its id with " - ", and the event id
        // goes along as the last argument.
        if (mState != null && mState.getTicketType() != null) {
          Analytics.logGAEvent(
                  getContext(),
                  Analytics.GACategory.CHECKOUT,
                  Analytics.GAAction.ADD_TICKET,
                  mState.getTicketType().getType() + " - " + mState.getTicketType().getId(),
                  mEventId
          );
        }

      }
    });

    mCount.setOnClickListener(new OnClickListener() {
      public void onClick(final View view) {
        mState.increment();
        showState();
        tickleListener();
      }
    });
  }

  /**
   * fetchNanos must come from System.nanoTime(), since showState compares it against that clock;
   * the row is redrawn at once.
   */
  public void setTicketPurchaseState(TicketPurchaseState state, String currency, long fetchNanos, String eventId) {
    this.mCurrency = currency;
    this.mState = state;
    this.mLastFetchNanos = fetchNanos;
    this.mEventId = eventId;

    showState();
  }

  public void showState() {
    TicketType type = mState.getTicketType();
    mCount.setText(String.valueOf(mState.getCount()));
    mTitle.setText(type.getType());
    mTitle.setMaxLines(2);

    // Cost is held as a string and must parse as a number; a zero cost shows the free label
    // instead of a formatted amount.
    if (Float.valueOf(type.getCost()) == 0.0F) {
      mPrice.setText(R.string.event_price_free);
    } else {
      BigDecimal cost = new BigDecimal(type.getCost());
      // Truncates toward zero to get the whole units, so 12.05 becomes 12.
      BigDecimal largeCurrency = cost.setScale(0, BigDecimal.ROUND_DOWN);
      String simplePrice = CurrencyUtils.formatCurrency(mCurrency, largeCurrency, true, false);

      // Check if the cost has information in the smaller denominations
      if (largeCurrency.compareTo(cost) == 0) {
        // compareTo ignores scale, so a cost such as "12.00" equals 12 and is shown with no
        // fractional part.
        mPrice.setText(simplePrice);
      } else {
        // For cost 12.05 the remainder is 0.05 with scale 2; moving the point gives "5" and the
        // loop pads it to "05", so the label reads the formatted 12, the locale separator, then
        // 05. For 12.50 the fraction becomes "50".
        BigDecimal smallCurrency = cost.subtract(largeCurrency);
        int dps = smallCurrency.scale();
        String smallPrice = smallCurrency.movePointRight(dps).toString();
        while (smallPrice.length() < dps) {
          smallPrice = "0" + smallPrice;
        } // Pad with zeros (e.g. 0.05)

        // Pull in the locale's decimal separator
        char sep = DecimalFormatSymbols.getInstance(Locale.getDefault()).getDecimalSeparator();
        // The span starts at the separator, so both the separator and the fractional digits are
        // shrunk and raised.
        Spannable price = new SpannableString(simplePrice + sep + smallPrice);

        // Superscript
        price.setSpan(new MetricAffectingSpan() {
          // Text inside the span is drawn at two thirds of its size; the ascent is negative, so
          // adding a third of it to baselineShift lifts the digits. Measure and draw states get
          // the same change so layout and rendering agree.
          private float size = 0.6666667F;

          @Override
          public void updateMeasureState(TextPaint p) {
            p.baselineShift += (int) (p.ascent() * (1 - size));
            p.setTextSize(p.getTextSize() * size);
          }

          @Override
          public void updateDrawState(TextPaint p) {
            p.baselineShift += (int) (p.ascent() * (1 - size));
            p.setTextSize(p.getTextSize() * size);
          }
        }, simplePrice.length(), price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mPrice.setText(price);
      }
    }

    // The earlier price appears only when present and nonzero, formatted and struck through.
    if (TextUtils.isEmpty(type.getCostBeforeDiscount())
            || Float.valueOf(type.getCostBeforeDiscount()) == 0.0F) {
      mOldPrice.setVisibility(View.GONE);
    } else {
      mOldPrice.setVisibility(View.VISIBLE);
      mOldPrice.setPaintFlags(mOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
      mOldPrice.setText(CurrencyUtils.formatCurrency(mCurrency, type.getCostBeforeDiscount(), false, true));
    }

    // Exactly one of the two ends up visible: the count once at least one ticket is chosen, the
    // add button at zero.
    mCount.setVisibility(View.GONE);
    mMoreButton.setVisibility(View.GONE);
    if (mState.getCount() > 0) {
      mCount.setVisibility(View.VISIBLE);
    } else {
      mMoreButton.setVisibility(View.VISIBLE);
    }

    // Whole seconds since the fetch, truncated, so 2.7e9 nanos gives 2; timeToStart takes that
    // from the seconds-to-start reported at fetch time and never drops below 0.
    long secondsSinceFetch = (long) ((System.nanoTime() - mLastFetchNanos) / 1e9); // nanos to seconds
    long timeToStart = Math.max(type.getTimeToStartSales() - secondsSinceFetch, 0); // in seconds

    // Three cases in order: purchasable; sales starting in under 3600 seconds, shown dimmed with a
    // countdown; otherwise dimmed with a reason taken from the status.
    if (mState.canPurchaseTickets()) {
      setRowAlpha(1);
      mMoreButton.setEnabled(true);
      int left = type.getQuantityTotal() - type.getQuantitySold();

      // The remaining count appears only when the state asks for it: 2 to 10 left uses the plural
      // text, exactly 1 the singular, and any other number hides the line.
      if (mState.isShowRemaining() && left > 1 && left <= 10) {
        mDisruptor.setText(getResources().getString(R.string.purchase_tickets_remaining, left));
        mDisruptor.setVisibility(View.VISIBLE);
      } else if (mState.isShowRemaining() && left == 1) {
        mDisruptor.setText(R.string.purchase_single_ticket_remaining);
        mDisruptor.setVisibility(View.VISIBLE);
      } else {
        mDisruptor.setVisibility(View.GONE);
      }
    } else if (type.getStatus() == TicketType.Status.NOT_STARTED && timeToStart < 3600) {
      setRowAlpha(0.7F);
      mMoreButton.setEnabled(false);

      mDisruptor.setText(readableSalesStartDuration(timeToStart));
      mDisruptor.setVisibility(View.VISIBLE);
    } else {
      setRowAlpha(0.7F);
      mMoreButton.setEnabled(false);
      if (type.getStatus() == TicketType.Status.SOLD_OUT) {
        mDisruptor.setText(getResources().getString(R.string.ticket_sold_out));
        mDisruptor.setVisibility(View.VISIBLE);
      } else if (type.getStatus() == TicketType.Status.NOT_STARTED) {
        mDisruptor.setText(getResources().getString(R.string.ticket_not_started));
        mDisruptor.setVisibility(View.VISIBLE);
      } else if (type.getStatus() == TicketType.Status.ENDED) {
        mDisruptor.setText(getResources().getString(R.string.ticket_ended));
        mDisruptor.setVisibility(View.VISIBLE);
      } else {
        // Reached when purchase is blocked but the status is none of sold out, not started or
        // ended; the status is logged and the line hidden.
        ELog.e("Can't purchase tickets, but I don't know why (state is " + type.getStatus() + ")");
        mDisruptor.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Under 10 seconds always reads as the single-minute text; otherwise seconds are rounded to the
   * nearest minute, so 150 becomes 3 with the plural text while 80 rounds to 1 and uses the
   * singular text.
   */
  public String readableSalesStartDuration(long numSeconds) {
    String preamble;

    if (numSeconds < 10) {
      preamble = getContext().getResources().getString(R.string.sales_duration_minute);
    } else {
      int minutes = Math.round(numSeconds / 60f);

      if (minutes > 1) {
        preamble = getContext().getString(R.string.sales_duration_minutes, minutes);
      } else {
        preamble = getContext().getString(R.string.sales_duration_minute);
      }
    }

    return preamble;
  }

  /**
   * Fired after a tap has incremented the state and the row has been redrawn.
   */
  public interface TicketStateChangedListener {
    /**
     * When a row is tapped
     *
     * @param ticketPurchaseState The state that was incremented or whatnot
     */
    void ticketStateChanged(TicketPurchaseState ticketPurchaseState);
  }

  private TicketStateChangedListener mTicketStateChangedListener;

  public void setTicketStateChangedListener(TicketStateChangedListener ticketStateChangedListener) {
    mTicketStateChangedListener = ticketStateChangedListener;
  }

  /**
   * Does nothing when no listener has been registered.
   */
  private void tickleListener() {
    if (mTicketStateChangedListener != null) {
      mTicketStateChangedListener.ticketStateChanged(mState);
    }
  }

  /**
   * Alpha below 1 marks the row as unavailable: the plus icon is removed and title and price take
   * a fixed colour; alpha 1 restores the icon and the resource colours.
   */
  private void setRowAlpha(float alpha) {
    mMainRow.setAlpha(alpha);
    if (alpha < 1) {
      mMoreButton.setImageDrawable(null);

      mTitle.setTextColor(0xFFCCCCCC);
      mPrice.setTextColor(0xFFCCCCCC);
    } else {
      mMoreButton.setImageResource(R.drawable.add_ticket_plus);
      mTitle.setTextColor(getResources().getColor(R.color.common_callevik_orange));
      mPrice.setTextColor(getResources().getColor(R.color.purchase_tickets_row_price_default));
    }
  }
}
