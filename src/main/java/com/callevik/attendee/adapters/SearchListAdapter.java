/*
 * Turns a search result into rows for a ListView and builds the view for each row. Calling
 * setEvents rebuilds the whole row list from event lists, using the load-more flag and banner text
 * that were set before that call. getItemViewType and getViewTypeCount let the list pass back a
 * recycled view of the same row kind, which getView then refills. Event rows are shown through a
 * SmallEventCardViewHolder kept in the view's tag.
 */
package com.callevik.attendee.adapters;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.callevik.attendee.R;
import com.callevik.attendee.utilities.ListRow;
import com.callevik.shared.components.CustomTypeFaceTextView;
import com.callevik.shared.objects.NewEventDetails;
import com.callevik.shared.utilities.TypeFaceFactory;

import java.util.ArrayList;
import java.util.List;

public class SearchListAdapter extends BaseAdapter {
  /**
   * The four row kinds; getItemViewType uses their ordinals as view types, so the order and count
   * of constants must match what getViewTypeCount reports.
   */
  public enum ItemType implements ListRow.ListRowType {
    BANNER,
    TOP_MATCH_BANNER,

    EVENT,
    LOAD_MORE_BUTTON;

    @Override
    public boolean isEventRowType() {
      return this.equals(EVENT);
    }
  }

  /**
   * Rebuilt from scratch on every setEvents call; nothing else changes it.
   */
  private List<ListRow> listRows;

  /**
   * Read only inside setEvents, so changing it has no effect until the next setEvents call.
   */
  private boolean showLoadMoreButton = true;

  /**
   * Shown in the BANNER row; a null or empty value means setEvents adds no such row.
   */
  private String bannerString;

  /**
   * Field initialisers run first, so with showLoadMoreButton true and no banner text the new
   * adapter holds exactly one LOAD_MORE_BUTTON row.
   */
  public SearchListAdapter() {
    setEvents(new ArrayList<NewEventDetails>(), new ArrayList<NewEventDetails>());
  }

  public int getCount() {
    return listRows.size();
  }

  public Object getItem(int position) {
    return listRows.get(position);
  }

  /**
   * The id is just the position, so ids do not follow an event when setEvents reorders or replaces
   * rows.
   */
  public long getItemId(int position) {
    return position;
  }

  public View getView(final int position, View convertView, final ViewGroup parent) {
    final ListRow row = listRows.get(position);
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());

    // A recycled convertView always matches this row's kind because getItemViewType gives each
    // kind its own view type; only a null convertView needs building.
    if (row.getItemType() == ItemType.EVENT) {
      SmallEventCardViewHolder holder;
      if (convertView == null) {
        // The card is wrapped in a FrameLayout so the wrapper can carry the list background and
        // side padding; the holder goes in the wrapper's tag so a recycled view skips inflating
        // the card again.
        holder = new SmallEventCardViewHolder(parent, SmallEventCardViewHolder.SMALL_CARD);
        convertView = new FrameLayout(parent.getContext());
        ((FrameLayout) convertView).addView(holder.itemView);
        convertView.setTag(holder);
        convertView.setBackgroundColor(
            parent.getContext().getResources().getColor(R.color.app_background_color));
        int padding =
            parent.getContext().getResources().getDimensionPixelSize(R.dimen.card_list_padding);
        convertView.setPadding(padding, 0, padding, 0);
      }
      holder = (SmallEventCardViewHolder) convertView.getTag();
      // Only position 0 is flagged as first; the holder uses this to set a top margin.
      holder.showEvent(row.getEventDetail(), position == 0);
    } else if (row.getItemType() == ItemType.BANNER) {
      if (convertView == null) {
        convertView =
            inflater.inflate(R.layout.search_result_event_list_item_banner, parent, false);
        convertView.setTag(R.id.__list_view_item_banner, true);
        convertView.setBackgroundColor(
            parent.getContext().getResources().getColor(R.color.app_background_color));
      }

      CustomTypeFaceTextView banner = (CustomTypeFaceTextView) convertView.findViewById(
          R.id.textview_event_list_item_banner);
      banner.setTypeface(TypeFaceFactory.INSTANCE.getTypeFaceLight(parent.getContext()));
      banner.setText(bannerString);
    } else if (row.getItemType() == ItemType.TOP_MATCH_BANNER) {
      if (convertView == null) {
        convertView =
            inflater.inflate(R.layout.search_result_event_list_item_banner, parent, false);
        convertView.setBackgroundColor(
            parent.getContext().getResources().getColor(R.color.app_background_color));
      }

      CustomTypeFaceTextView banner = (CustomTypeFaceTextView) convertView.findViewById(
          R.id.textview_event_list_item_banner);
      banner.setTypeface(TypeFaceFactory.INSTANCE.getTypeFaceLight(parent.getContext()));
      banner.setText(R.string.search_result_list_section_header_top_match);
    } else if (row.getItemType() == ItemType.LOAD_MORE_BUTTON) {
      if (convertView == null) {
        convertView = inflater.inflate(R.layout.event_list_load_more_row, parent, false);
        convertView.setTag(R.id.__list_view_item_load_more, true);
        convertView.setBackgroundColor(
            parent.getContext().getResources().getColor(R.color.app_background_color));
      }

      View progressbar =
          convertView.findViewById(R.id.imageview_loading_animation);
      // Both lookups are null-checked, so a layout without the progress view or the text view
      // still works. The row always shows as loading and never as a tappable button.
      if (progressbar != null) {
        progressbar.setVisibility(View.VISIBLE);
      }
      TextView loadMoreTextView =
          (TextView) convertView.findViewById(R.id.textview_event_list_item_load_more);
      if (loadMoreTextView != null) {
        loadMoreTextView.setTextColor(0xFF808080);
        loadMoreTextView.setText(R.string.search_result_list_loading_more);
      }
    } else {
      Log.e("SearchListAdapter", "unknown row type " + row.getItemType());
    }

    return convertView;
  }

  @Override
  public int getViewTypeCount() {
    return ItemType.values().length;
  }

  @Override
  public int getItemViewType(final int position) {
    final ListRow row = listRows.get(position);
    return ((ItemType) row.getItemType()).ordinal();
  }

  /**
   * Rows are prepended one by one, so the result is built back to front. Example: events [E1, E2],
   * topMatches [T1, T2], banner text set and load-more on gives TOP_MATCH_BANNER, T2, T1, BANNER,
   * E1, E2, LOAD_MORE_BUTTON.
   */
  public void setEvents(@NonNull List<NewEventDetails> events,
      @Nullable List<NewEventDetails> topMatches) {
    listRows = new ArrayList<>();
    for (NewEventDetails newEvent : events) {
      listRows.add(new ListRow(ItemType.EVENT, newEvent));
    }

    if (showLoadMoreButton) {
      listRows.add(new ListRow(ItemType.LOAD_MORE_BUTTON));
    }

    if (!TextUtils.isEmpty(bannerString)) {
      listRows.add(0, new ListRow(ItemType.BANNER));
    }

    if (topMatches != null) {
      for (NewEventDetails newEvent : topMatches) {
        listRows.add(0, new ListRow(ItemType.EVENT, newEvent));
      }

      // A non-null but empty topMatches list adds no rows and no top-match header.
      if (!topMatches.isEmpty()) {
        listRows.add(0, new ListRow(ItemType.TOP_MATCH_BANNER));
      }
    }

    // Tells the attached list to query the new rows; the list keeps its old data until then.
    notifyDataSetChanged();
  }

  public void setShowLoadMoreButton(boolean showLoadMoreButton) {
    this.showLoadMoreButton = showLoadMoreButton;
  }

  public void setBannerString(String bannerString) {
    this.bannerString = bannerString;
  }
}
