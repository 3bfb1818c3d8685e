/*
 * Shows saved payment cards in a ListView, with separator rows between and after them. setCards
 * rebuilds the row list, stores the wallet id of the current card and the permitted card types,
 * and notifies the list. getView then picks a builder by row type. Divider and separator views are
 * plain views with a colour or drawable background, built once and reused unchanged; card rows are
 * bound again on every call.
 */
package com.callevik.attendee.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.callevik.attendee.R;
import com.callevik.attendee.fragments.PurchaseAddCardFragment;
import com.callevik.shared.objects.PaymentCard;
import com.callevik.shared.objects.PaymentCardType;

import java.util.ArrayList;
import java.util.List;

public class PurchaseCardsListAdapter extends BaseAdapter
{
    /**
     * Rows in display order; only CARD rows carry a card.
     */
    List<Row> mRows = new ArrayList<Row>();
    String mCurrent;
    List<PaymentCardType> mPermitted;

    /**
     * Example: two cards give CARD, TWEEN, CARD, DIVIDER, because the trailing TWEEN is replaced
     * by a DIVIDER. An empty list gives no rows at all. permitted must be non-null before any
     * non-wallet card row is bound.
     */
    public void setCards(List<PaymentCard> cards, String current, List<PaymentCardType> permitted)
    {
        mRows.clear();
        for (PaymentCard card: cards) {
            mRows.add(new Row(RowType.CARD, card));
            mRows.add(new Row(RowType.TWEEN, null));
        }
        if (!cards.isEmpty()) {
            mRows.remove(mRows.size() - 1);
            mRows.add(new Row(RowType.DIVIDER, null));
        }
        mCurrent = current;
        mPermitted = permitted;
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return mRows.size();
    }

    @Override
    public Row getItem(int position)
    {
        return mRows.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Ids are positions, so they change whenever setCards rebuilds the rows.
        return position;
    }

    @Override
    public int getViewTypeCount()
    {
        // There is one view type per RowType, so the list only passes back a convertView that the
        // same builder made. This is why the divider and separator builders can return convertView
        // without resetting it.
        return RowType.values().length;
    }

    @Override
    public int getItemViewType(int position)
    {
        return getItem(position).type.ordinal();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        Row row = getItem(position);

        return row.type == RowType.DIVIDER
                ? getDividerRow(position, convertView, parent)
                : row.type == RowType.TWEEN
                ? getTweenRow(position, convertView, parent)
                : getCardRow(position, convertView, parent);
    }

    View getDividerRow(int position, View convertView, ViewGroup parent)
    {
        if (null == convertView) {
            convertView = new View(parent.getContext());
            convertView.setBackgroundColor(parent.getResources().getColor(R.color.modal_card_border));
            convertView.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT,
                    parent.getResources().getDimensionPixelSize(R.dimen.divider_thickness)));
        }

        return convertView;
    }

    View getTweenRow(int position, View convertView, ViewGroup parent)
    {
        if (null == convertView) {
            convertView = new View(parent.getContext());
            convertView.setBackgroundResource(R.drawable.purchase_cards_list_section_divider);
            convertView.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT,
                    parent.getResources().getDimensionPixelSize(R.dimen.divider_thickness)));
        }

        return convertView;
    }

    /**
     * Every field is set again on each call, since a recycled card row may have shown a different
     * card.
     */
    View getCardRow(int position, View convertView, ViewGroup parent)
    {
        if (null == convertView)
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.purchase_cards_row,
                    parent, false);

        TextView last4 = (TextView) convertView.findViewById(R.id.textview_moflo_card_last4);
        ImageView type = (ImageView) convertView.findViewById(R.id.imageview_moflo_card_type);
        ImageView current = (ImageView) convertView.findViewById(R.id.imageview_moflo_card_current);

        PaymentCard paymentCard = getItem(position).card;
        boolean permitted;
        // Wallet rows show a fixed label and icon and always count as permitted. Other cards are
        // permitted only if their type is in mPermitted.
        if (paymentCard.getInstrumentType() == PaymentCard.InstrumentType.GOOGLE_WALLET) {
            last4.setText(R.string.purchase_add_card_use_android_pay);
            type.setImageResource(R.drawable.credit_card_google_wallet);

            last4.setTextColor(parent.getResources().getColor(R.color.purchase_card_permitted));
            permitted = true;
        } else {
            permitted = mPermitted.contains(paymentCard.getCardType());
            // AMEX masks group as 4 then 6 before the digits, so appending last4 gives a final
            // group of 5 (one bullet and 4 digits); other cards group as 4-4-4. Each asterisk is
            // then replaced with the bullet character U+2022.
            String spacing = (paymentCard.getCardType() == PaymentCardType.AMEX)
                    ? "**** ****** *" : "**** **** **** ";
            spacing = spacing.replace("*", "\u2022");
            last4.setText(spacing + paymentCard.getLast4());
            type.setImageResource(
                    PurchaseAddCardFragment.resourceFromType(paymentCard.getCardType()));
        }

        last4.setTextColor(parent.getResources().getColor(permitted
                ? R.color.purchase_card_permitted
                : R.color.purchase_card_forbidden));

        if (!TextUtils.isEmpty(mCurrent) && TextUtils.equals(mCurrent, paymentCard.getWalletId()))
            current.setVisibility(View.VISIBLE);
        else
            current.setVisibility(View.GONE);

        // The current-card marker is always hidden.
        current.setVisibility(View.GONE);

        return convertView;
    }

    public enum RowType {CARD, DIVIDER, TWEEN};

    /**
     * Pairs a row type with its card. toString prints the type and the card's human string, or
     * "null" for separator rows.
     */
    public static class Row
    {
        RowType type;
        public PaymentCard card;

        public Row(RowType type, PaymentCard card)
        {
            this.type = type;
            this.card = card;
        }

        public String toString()
        {
            return type.toString() + " / " + (null == card ? "null" : card.getHumanString());
        }
    };
}
