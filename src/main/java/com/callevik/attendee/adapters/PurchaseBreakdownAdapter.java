/*
 * Turns a basket into a flat, fixed list of rows for a RecyclerView order summary: a header with
 * the event title and optional start date, one row per ticket bought, a total row, then
 * question-and-answer sections for the buyer and for each attendee. The list is built once in the
 * constructor and not changed afterwards, and one extra footer row sits just past its end. Each
 * OrderBreakdownItem subclass maps to one ViewTypes constant in getItemViewType.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder passes the holder to a
 * bind method that reads the item again by position.
 */
package com.callevik.attendee.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callevik.attendee.R;
import com.callevik.attendee.database.questions.Answer;
import com.callevik.attendee.database.questions.Question;
import com.callevik.attendee.database.questions.QuestionAnswerPair;
import com.callevik.attendee.database.questions.TextAnswer;
import com.callevik.attendee.objects.BasketState;
import com.callevik.attendee.objects.EventDetail;
import com.callevik.attendee.objects.TicketPurchaseState;
import com.callevik.attendee.objects.TicketType;
import com.callevik.attendee.utilities.NgapiEventUtils;
import com.callevik.attendee.utilities.QuestionsUtils;
import com.callevik.shared.utilities.CurrencyUtils;
import com.callevik.shared.utilities.DateUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Adapter for use in RecyclerView for displaying the breakdown of an order.
 */
public class PurchaseBreakdownAdapter extends RecyclerView.Adapter {

    /**
     * View type ints given to RecyclerView are these constants' ordinals. getItemViewType and
     * onCreateViewHolder both compare against ordinal(), so the constants can be reordered as long
     * as both sides keep using it.
     */
    public enum ViewTypes {
        ORDER_HEADER_VIEW,
        TICKET_ITEM_VIEW,
        FEES_AND_TOTAL_VIEW,
        QUESTIONS_SECTION_TITLE_VIEW,
        QUESTION_ANSWER_VIEW,
        FOOTER_VIEW
    }

    private Context mContext;
    /**
     * Rows in display order as built by createItemList. Position mItems.size() is the footer,
     * which has no entry in this list.
     */
    List<OrderBreakdownItem> mItems;
    private EventDetail mEventDetail;
    /**
     * Height written into the footer's layout params on every bind, in pixels as LayoutParams
     * heights are.
     */
    private int mFooterHeight;

    /**
     * Empty base class. Views are chosen by instanceof checks on its subclasses in both
     * getItemViewType and onBindViewHolder, so a new subclass needs a branch in each.
     */
    public static class OrderBreakdownItem {
    }

    public static class OrderHeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView mNameTextView;
        public TextView mDateTextView;
        public OrderHeaderViewHolder(View itemView) {
            super(itemView);
            mNameTextView = (TextView) itemView.findViewById(R.id.name_text_view);
            mDateTextView = (TextView) itemView.findViewById(R.id.date_time_text_view);
        }
    }

    public static class TicketItemViewHolder extends RecyclerView.ViewHolder{
        public TextView mTicketTypeTextView;
        public TextView mPriceTextView;
        public TicketItemViewHolder(View itemView) {
            super(itemView);
            mTicketTypeTextView = (TextView) itemView.findViewById(R.id.ticket_type_text_view);
            mPriceTextView = (TextView) itemView.findViewById(R.id.price_text_view);
        }
    }

    public static class FeesAndTotalItemViewHolder extends RecyclerView.ViewHolder {
        public TextView mTotalTextView;
        public FeesAndTotalItemViewHolder(View itemView) {
            super(itemView);
            mTotalTextView = (TextView) itemView.findViewById(R.id.total_text_view);
        }
    }

    public static class QuestionsSectionTitleViewHolder extends RecyclerView.ViewHolder {
        public TextView mMoreDetailTextView;
        public TextView mNameTextView;
        public QuestionsSectionTitleViewHolder(View itemView) {
            super(itemView);
            mMoreDetailTextView = (TextView) itemView.findViewById(R.id.more_detail);
            mNameTextView = (TextView) itemView.findViewById(R.id.name_text_view);
        }
    }

    /**
     * Holds two dividers, and bindQuestionAnswerItemViewHolder shows exactly one of them: the
     * middle divider between answers of a section, or the last divider after the section's final
     * answer.
     */
    public static class QuestionAnswerItemViewHolder extends RecyclerView.ViewHolder {
        public TextView mQuestionTextView;
        public TextView mAnswerTextView;
        public View mLastDividerView;
        public View mMiddleDividerView;

        public QuestionAnswerItemViewHolder(View itemView) {
            super(itemView);
            mQuestionTextView = (TextView) itemView.findViewById(R.id.question_text_view);
            mAnswerTextView = (TextView) itemView.findViewById(R.id.answer_text_view);
            mMiddleDividerView = itemView.findViewById(R.id.middle_divider);
            mLastDividerView = itemView.findViewById(R.id.last_divider);
        }
    }

    /**
     * Binds no content; onBindViewHolder only sets its height so the list can scroll past the last
     * real row.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class OrderHeaderItem extends OrderBreakdownItem {
        String mName;
        Date mDateAndTime;

        /**
         * mDateAndTime records the moment the item is constructed; the header binding does not
         * read it.
         */
        public OrderHeaderItem(String name) {
            mName = name;
            mDateAndTime = new Date();
        }

        public String getName() {
            return mName;
        }

        public Date getDateAndTime() {
            return mDateAndTime;
        }
    }

    /**
     * Each instance stands for a single ticket, so buying three of one type adds three equal
     * items, each showing that type's unit cost.
     */
    public static class TicketItem extends OrderBreakdownItem {
        TicketType mTicketType;
        int mCount;
        String mCurrency;

        public TicketItem(TicketType ticketType, String currency) {
            mTicketType = ticketType;
            mCurrency = currency;
        }

        public TicketType getTicketType() {
            return mTicketType;
        }

        public int getCount() {
            return mCount;
        }

        public String getCurrency() { return mCurrency; }
    }

    /**
     * Carries the basket's gross amount with the event's ticket currency.
     */
    public static class FeesAndTotalItem extends OrderBreakdownItem {
        BigDecimal mTotal;
        String mCurrency;
        public FeesAndTotalItem(BigDecimal total, String currency) {
            mTotal = total;
            mCurrency = currency;
        }

        public BigDecimal getTotal() {
            return mTotal;
        }

        public String getCurrency() {
            return mCurrency; }
    }

    /**
     * mFirst is true only for the first questions section created, and only that section shows the
     * more-detail text.
     */
    public static class QuestionsSectionTitleItem extends OrderBreakdownItem {
        String mName;
        boolean mFirst;
        public QuestionsSectionTitleItem(String name, boolean first) {
            mName = name;
            mFirst = first;
        }

        public String getName() {
            return mName;
        }

        public boolean isFirst() {
            return mFirst;
        }
    }

    public static class QuestionAnswerItem extends OrderBreakdownItem {
        Question mQuestion;
        Answer mAnswer;

        public QuestionAnswerItem(Question question, Answer answer) {
            mQuestion = question;
            mAnswer = answer;
        }

        public Question getQuestion() {
            return mQuestion;
        }

        public Answer getAnswer() {
            return mAnswer;
        }
    }

    /**
     * Rows are built eagerly from the basket, so the set of rows is not rebuilt if the basket
     * changes later.
     */
    public PurchaseBreakdownAdapter(BasketState basket, Context context, int footerHeight) {
        mContext = context;
        mItems = createItemList(basket);
        mEventDetail = basket.getEventDetail();
        mFooterHeight = footerHeight;
        // Items have no ids, so RecyclerView matches views by position only.
        setHasStableIds(false);
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer row. createItemList always adds the header and the total, so
        // the count is at least 3.
        int footerViewAdjument = 1;
        return mItems.size() + footerViewAdjument;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;

        // The footer is the position one past the last item. An item of an unknown subclass throws
        // here, before any holder is created for it.
        if (position == mItems.size()) {
            viewType = ViewTypes.FOOTER_VIEW.ordinal();
        } else {
            OrderBreakdownItem item = mItems.get(position);
            if (item instanceof OrderHeaderItem) {
                viewType = ViewTypes.ORDER_HEADER_VIEW.ordinal();
            } else if (item instanceof TicketItem) {
                viewType = ViewTypes.TICKET_ITEM_VIEW.ordinal();
            } else if (item instanceof FeesAndTotalItem) {
                viewType = ViewTypes.FEES_AND_TOTAL_VIEW.ordinal();
            } else if (item instanceof QuestionsSectionTitleItem) {
                viewType = ViewTypes.QUESTIONS_SECTION_TITLE_VIEW.ordinal();
            } else if (item instanceof QuestionAnswerItem) {
                viewType = ViewTypes.QUESTION_ANSWER_VIEW.ordinal();
            } else {
                throw new RuntimeException("Instance of unexpected type in OrderBreakdownRecyclerAdapter: "
                        + item.getClass());
            }
        }

        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a type this adapter never produces, because getItemViewType either
        // returns one of the six ordinals or throws.
        RecyclerView.ViewHolder holder = null;
        if (viewType == ViewTypes.ORDER_HEADER_VIEW.ordinal()) {
            holder = new OrderHeaderViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.purchase_breakdown_header_view, parent, false));
        } else if (viewType == ViewTypes.TICKET_ITEM_VIEW.ordinal()) {
            holder = new TicketItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.purchase_breakdown_ticket_item_view, parent, false));
        } else if (viewType == ViewTypes.FEES_AND_TOTAL_VIEW.ordinal()) {
            holder = new FeesAndTotalItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.purchase_breakdown_fees_and_total_item_view, parent, false));
        } else if (viewType == ViewTypes.QUESTIONS_SECTION_TITLE_VIEW.ordinal()) {
            holder = new QuestionsSectionTitleViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.purchase_breakdown_questions_section_title_view, parent, false));
        } else if (viewType == ViewTypes.QUESTION_ANSWER_VIEW.ordinal()) {
            holder = new QuestionAnswerItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.purchase_breakdown_question_answer_item_view, parent, false));
        } else if (viewType == ViewTypes.FOOTER_VIEW.ordinal()) {
            // The footer uses the questionnaire footer layout; its height is set later in
            // onBindViewHolder.
            holder = new FooterViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.questionnaire_footer_view, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Binding the footer only resizes it, by writing into the layout params that inflating
        // against the parent supplied.
        if (position == mItems.size()) {
            holder.itemView.getLayoutParams().height = mFooterHeight;
        } else {
            // The casts in the bind calls depend on this holder having been made for the view type
            // getItemViewType gave this same position.
            OrderBreakdownItem abstractItem = mItems.get(position);
            if (abstractItem instanceof OrderHeaderItem) {
                bindOrderHeaderItemViewHolder((OrderHeaderViewHolder) holder, position);
            } else if (abstractItem instanceof TicketItem) {
                bindTicketItemViewHolder((TicketItemViewHolder) holder, position);
            } else if (abstractItem instanceof FeesAndTotalItem) {
                bindFeesAndTotalItemViewHolder((FeesAndTotalItemViewHolder) holder, position);
            } else if (abstractItem instanceof QuestionsSectionTitleItem) {
                bindQuestionsSectionTitleViewHolder((QuestionsSectionTitleViewHolder) holder, position);
            } else if (abstractItem instanceof QuestionAnswerItem) {
                bindQuestionAnswerItemViewHolder((QuestionAnswerItemViewHolder) holder, position);
            }
        }
    }

    /**
     * Only position 0 reaches this method, since createItemList adds the single header first.
     */
    private void bindOrderHeaderItemViewHolder(OrderHeaderViewHolder holder, int position) {
        OrderHeaderItem item = (OrderHeaderItem) mItems.get(position);
        holder.mNameTextView.setText(item.getName());

        // The start timestamp is formatted in the event's own time zone. Without event detail, or
        // when the start date is hidden, the date view keeps the text from the inflated layout.
        if (mEventDetail != null && mEventDetail.isShowStartDate()) {
            String dateTimeToDisplay = NgapiEventUtils.buildDateTimeString(
                    mContext,
                    DateUtils.buildLongerDateDisplayFormat(mContext, true, true),
                    mEventDetail.getStartDateTimeStamp(),
                    TimeZone.getTimeZone(mEventDetail.getTimeZone()));
            holder.mDateTextView.setText(dateTimeToDisplay);
        }
    }

    private void bindTicketItemViewHolder(TicketItemViewHolder holder, int position) {
        TicketItem item = (TicketItem) mItems.get(position);
        holder.mTicketTypeTextView.setText(item.getTicketType().getType());
        // The cost string is parsed as a decimal and compared with compareTo, so "0" and "0.00"
        // both show the free text. A cost string that is not a number makes the BigDecimal
        // constructor throw.
        if (BigDecimal.ZERO.compareTo(new BigDecimal(item.getTicketType().getCost())) == 0) {
            holder.mPriceTextView.setText(R.string.event_price_free);
        } else {
            holder.mPriceTextView.setText(
                    CurrencyUtils.formatCurrency(
                            item.getCurrency(), item.getTicketType().getCost(), false, false));
        }
    }

    private void bindFeesAndTotalItemViewHolder(FeesAndTotalItemViewHolder holder, int position) {
        FeesAndTotalItem item = (FeesAndTotalItem) mItems.get(position);

        // compareTo ignores scale, so a total of 0.00 counts as zero here, where BigDecimal.equals
        // would not.
        if (item.getTotal().compareTo(BigDecimal.ZERO) == 0) {
            holder.mTotalTextView.setText(R.string.event_price_free);
        } else {
            holder.mTotalTextView.setText(CurrencyUtils.formatCurrency(
                    item.getCurrency(), item.getTotal(), false, false));
        }
    }

    private void bindQuestionsSectionTitleViewHolder(QuestionsSectionTitleViewHolder holder,
                                                     int position) {
        QuestionsSectionTitleItem item = (QuestionsSectionTitleItem) mItems.get(position);
        holder.mNameTextView.setText(item.getName());
        // Only the first section title shows the more details text
        if (item.isFirst()) {
            holder.mMoreDetailTextView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the view's space, so later section titles keep the
            // same layout as the first.
            holder.mMoreDetailTextView.setVisibility(View.INVISIBLE);
        }

    }

    private void bindQuestionAnswerItemViewHolder(QuestionAnswerItemViewHolder holder, int position) {
        QuestionAnswerItem item = (QuestionAnswerItem) mItems.get(position);
        // The answer text comes from QuestionsUtils, which formats it according to the Answer's
        // own type.
        holder.mQuestionTextView.setText(item.getQuestion().getText());
        holder.mAnswerTextView.setText(
                QuestionsUtils.getAnswerDisplayString(item.getAnswer(), mContext));

        // Example: rows [title, answer, answer, title] give the answer at index 1 the middle
        // divider, and the answer at index 2 the last divider because index 3 is not an answer.
        if (isTheNextPositionAQuestionAnswerItem(position)) {
            holder.mLastDividerView.setVisibility(View.GONE);
            holder.mMiddleDividerView.setVisibility(View.VISIBLE);
        } else {
            holder.mLastDividerView.setVisibility(View.VISIBLE);
            holder.mMiddleDividerView.setVisibility(View.GONE);
        }
    }

    /**
     * Accepts only positions of real items; the footer position and anything outside the list
     * throw. The last item returns false because the position after it is the footer.
     */
    public boolean isTheNextPositionAQuestionAnswerItem(int position) {
        boolean questionAnswerItem = false;

        if (position < 0 || position >= mItems.size()) {
            throw new IllegalArgumentException("position out of bounds");
        }

        int nextPosition = position + 1;

        if (nextPosition != mItems.size()) {
            questionAnswerItem = mItems.get(nextPosition) instanceof QuestionAnswerItem;
        }

        return questionAnswerItem;
    }

    /**
     * Order matters both for display and for the first flag: header, tickets, total, buyer
     * questions, then attendee questions in ticket order and, within each ticket, in attendee
     * order.
     */
    private List<OrderBreakdownItem> createItemList(BasketState basket) {
        List<OrderBreakdownItem> items = new ArrayList<>();

        String eventTitle = basket.getEventDetail().getEventTitle();
        items.add(new OrderHeaderItem(eventTitle));

        for (TicketPurchaseState ticket : basket.getTickets()) {
            if (ticket.getCount() > 0) {
                // A ticket entry with count 2 adds two TicketItems; a count of 0 or less adds
                // none.
                for (int i = 0; i < ticket.getCount(); i++) {
                    items.add(
                            new TicketItem(ticket.getTicketType(),
                                    basket.getEventDetail().getTicketsCurrency()));
                }
            }
        }

        // add the fees and total item
        items.add(
                new FeesAndTotalItem(basket.gross(), basket.getEventDetail().getTicketsCurrency()));

        // add the questions sections
        boolean first = true;
        // A section title is added whenever a question list is non-empty. If none of its answers
        // are answered, the title stands alone with no rows under it.
        final List<QuestionAnswerPair> buyerQuestions = basket.getBuyerQuestions();
        if (buyerQuestions.size() > 0) {
            String header = extractFullName(buyerQuestions);
            items.add(new QuestionsSectionTitleItem(header, first));
            // Cleared after the first section of either kind, so if the buyer has no questions the
            // first attendee with questions gets the flag.
            first = false;
            for (QuestionAnswerPair questionpair : buyerQuestions) {
                // Pairs with a null or unanswered answer are skipped, so only answers that were
                // given appear under the title.
                if (questionpair.getAnswer() != null && questionpair.getAnswer().isAnswered()) {
                    items.add(new QuestionAnswerItem(questionpair.getQuestion(), questionpair.getAnswer()));
                }
            }
        }
        
        for (TicketPurchaseState ticket : basket.getTickets()) {
            List<TicketPurchaseState.Attendee> attendees = ticket.getAttendees();
            for (TicketPurchaseState.Attendee attendee : attendees) {
                if (attendee.getQuestions().size() > 0) {
                    String header = extractFullName(attendee.getQuestions());
                    items.add(new QuestionsSectionTitleItem(header, first));
                    first = false;
                    for (QuestionAnswerPair questionpair : attendee.getQuestions()) {
                        Answer answer = questionpair.getAnswer();
                        if (answer != null && answer.isAnswered()) {
                            items.add(new QuestionAnswerItem(questionpair.getQuestion(), questionpair.getAnswer()));
                        }
                    }
                }
            }
        }

        return items;
    }

    /**
     * Scans the pairs for the questions with ids first_name and last_name, keeping the last match
     * of each. Their answers must be TextAnswer objects or the cast throws.
     */
    private String extractFullName(List<QuestionAnswerPair> questionAnswerPairs) {
        String fullname = null;
        if (questionAnswerPairs == null) {
            return null;
        } else {
            String firstName = null;
            String lastName = null;
            for (QuestionAnswerPair answerPair : questionAnswerPairs) {
                if (answerPair.getQuestion().getId().equals("first_name")) {
                    firstName = answerPair.getAnswer() == null
                            ? null : ((TextAnswer) answerPair.getAnswer()).getTextAnswer();
                } else if (answerPair.getQuestion().getId().equals("last_name")) {
                    lastName = answerPair.getAnswer() == null
                            ? null : ((TextAnswer) answerPair.getAnswer()).getTextAnswer();
                }
            }
            // A missing question or answer puts the text null in its place; for example, only a
            // first name Sam gives "Sam null".
            fullname = firstName + " " + lastName;
        }

        return fullname;
    }
}
