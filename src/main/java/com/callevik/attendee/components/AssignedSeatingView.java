/*
 * Lays out the assigned-seating details for one ticket as a grid of cells, each an upper-case
 * title above a value, with grey separator lines between rows and between cells. displaySeating
 * reads a JSON array of rows for the chosen barcode position. For each cell, addTitle creates the
 * two text views, adds them as children and records the pair in mRows by row index. onMeasure,
 * onLayout and onDraw all walk mRows and take the cell height from the first cell of the first
 * row, so every row gets that height.
 */
package com.callevik.attendee.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.callevik.attendee.R;
import com.callevik.attendee.objects.OrderedTicketDetail;
import com.callevik.shared.components.CustomTypeFaceTextView;
import com.callevik.shared.utilities.TypeFaceFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AssignedSeatingView extends ViewGroup {


    /**
     * The outer list is indexed by row and the inner list holds that row's cells from left to
     * right. Each pair is (title view, value view). The same views are also children of this
     * ViewGroup, so mRows and the child list must be cleared together.
     */
    private List<List<Pair<View, View>>> mRows;
    private Paint mSeparatorPainter;

    public AssignedSeatingView(Context context) {
        super(context);
        init();
    }

    public AssignedSeatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public AssignedSeatingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mRows = new ArrayList<>();
        mSeparatorPainter = new Paint();
        mSeparatorPainter.setColor(Color.parseColor("#ffb0b0b0"));

        // In the layout editor, sample cells fill four rows holding one, two, three and four
        // cells, so the grid can be previewed.
        if (isInEditMode()) {
            addTitle("Section", "Upper Balcony Left Wing", 0);
            addTitle("Row", "103", 1);
            addTitle("Seat", "24", 1);

            addTitle("Row", "103", 2);
            addTitle("Seat", "24", 2);

            addTitle("Row", "103", 2);

            addTitle("Row", "103", 3);
            addTitle("Seat", "24", 3);

            addTitle("Row", "103", 3);
            addTitle("Seat", "24", 3);
        }
    }

    public void displaySeating(OrderedTicketDetail mTicket, int position) {

        // The row model and the child views are both reset first, so each early return below
        // leaves an empty, hidden view.
        mRows.clear();
        removeAllViews();
        // position must index one of the ticket's barcodes; with 3 barcodes, only positions 0 to 2
        // get past this check.
        if (position > mTicket.getBarcodes().size() - 1 || position < 0) {
            this.setVisibility(GONE);
            return;
        }
        JSONArray seating = mTicket.inflateAssignedSeatingJSON(position);
        if (seating == null) {
            this.setVisibility(GONE);
            return;
        } else {
            for (int i = 0; i < seating.length(); i++) {
                JSONArray row = seating.optJSONArray(i);
                if (row == null) {
                    continue;
                }
                // target is fixed before the inner loop, so every valid cell of this JSON row
                // lands in the same mRows entry.
                int target = mRows.size();
                for (int j = 0; j < row.length(); j++) {
                    JSONObject item = row.optJSONObject(j);
                    if (item == null) {
                        continue;
                    }
                    String title = item.optString("title");
                    String value = item.optString("value");
                    // A cell is dropped unless it has both a title and a value; optString yields
                    // an empty string for a missing key.
                    if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(value)) {
                        // Rows are numbered from mRows.size(), so a row with no valid items adds
                        // no list to mRows.
                        addTitle(title, value, target);
                    }
                }
            }
            this.setVisibility(VISIBLE);
        }
    }


    private void addTitle(String title, String value, int row) {
        CustomTypeFaceTextView titleView = new CustomTypeFaceTextView(getContext());
        titleView.setId(generateViewId());
        // The title is upper-cased using the locale from the resources' configuration.
        titleView.setText(title.toUpperCase(getResources().getConfiguration().locale));

        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.barcode_seating_title_font_size));
        titleView.setTextColor(getResources().getColor(R.color.light_title));
        LayoutParams titleLayoutparam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        this.addView(titleView, titleLayoutparam);


        CustomTypeFaceTextView valueView = new CustomTypeFaceTextView(getContext());
        valueView.setId(generateViewId());
        valueView.setText(value);
        valueView.setTypeFaceWeight(TypeFaceFactory.FontWeight.LIGHT);
        valueView.setTextColor(getResources().getColor(R.color.common_callevik_orange));
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.barcode_seating_value_font_size));
        ViewGroup.LayoutParams valueLayoutparam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.addView(valueView, valueLayoutparam);


        // Appends empty rows until index row exists. displaySeating always passes the next free
        // index, so from there mRows grows by at most one.
        while (mRows.size() < row + 1) {
            mRows.add(new ArrayList<Pair<View, View>>());
        }
        mRows.get(row).add(new Pair<View, View>(titleView, valueView));

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With no rows, the view takes zero height at the width it was offered.
        if (mRows.size() == 0) {
            setMeasuredDimension(width, 0);
            return;
        } else {

            // Children are measured against this view's own specs, which gives the wrap-content
            // heights used below.
            measureChildren(widthMeasureSpec, heightMeasureSpec);

            int toppadding = getResources().getDimensionPixelSize(R.dimen.barcode_section_top_padding);
            int linegap = getResources().getDimensionPixelSize(R.dimen.barcode_section_gap);

            int cellheight = mRows.get(0).get(0).first.getMeasuredHeight() + mRows.get(0).get(0).second.getMeasuredHeight();
            // Rows are stacked with a gap between each pair, and the top padding is added at both
            // top and bottom. For example, cell height 60, 3 rows, gap 20 and padding 10 give 180
            // + 40 + 20 = 240.
            int height = cellheight * mRows.size() + (mRows.size() - 1) * linegap + toppadding * 2;
            setMeasuredDimension(width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mRows.size() == 0) {
            return;
        }
        int cellheight = mRows.get(0).get(0).first.getMeasuredHeight() + mRows.get(0).get(0).second.getMeasuredHeight();
        int toppadding = getResources().getDimensionPixelSize(R.dimen.barcode_section_top_padding);
        int leftpadding = getResources().getDimensionPixelSize(R.dimen.barcode_section_left_padding);
        int linegap = getResources().getDimensionPixelSize(R.dimen.barcode_section_gap);
        // The usable width subtracts the left padding on both sides.
        int width = getMeasuredWidth() - leftpadding * 2;

        for (int i = 0; i < mRows.size(); i++) {
            List<Pair<View, View>> row = mRows.get(i);
            // Each row splits the width evenly among its cells using integer division. For
            // example, a measured width of 1000 with left padding 20 leaves 960, so 3 cells get
            // 320 each, starting at x = 20, 340 and 660.
            int cellwidth = width / row.size();
            for (int j = 0; j < row.size(); j++) {
                Pair<View, View> pair = row.get(j);

                // Row tops use the same spacing as the height formula in onMeasure, so the
                // laid-out rows fit the measured height.
                int eachtop = toppadding + (cellheight + linegap) * i;
                int eachleft = leftpadding + cellwidth * j;

                View title = pair.first;
                View value = pair.second;

                // The title sits at the top of the cell and the value directly beneath it, both
                // stretched to the full cell width.
                title.layout(eachleft, eachtop, eachleft + cellwidth, eachtop + title.getMeasuredHeight());
                eachtop = eachtop + title.getMeasuredHeight();
                value.layout(eachleft, eachtop, eachleft + cellwidth, eachtop + value.getMeasuredHeight());
            }
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mRows.isEmpty()) {
            return;
        }
        int leftpadding = getResources().getDimensionPixelSize(R.dimen.barcode_section_left_padding);
        int cellHeiht = mRows.get(0).get(0).first.getMeasuredHeight() + mRows.get(0).get(0).second.getMeasuredHeight();
        int linesgap = getResources().getDimensionPixelSize(R.dimen.barcode_section_gap);


        // The loop starts at row 1, so horizontal lines fall only between rows and never above the
        // first one.
        for (int i = 1; i < mRows.size(); i++) {
            // This reads the title's top from the last layout pass. Subtracting half the gap puts
            // the line midway between rows, and the line runs from the left padding to the full
            // measured width.
            int line_y = mRows.get(i).get(0).first.getTop() - linesgap / 2;
            if (i > 0) {
                canvas.drawLine(leftpadding, line_y, getMeasuredWidth(), line_y, mSeparatorPainter);
            }


            // From the second cell on, a vertical line is drawn at the cell's left edge shifted
            // left by the left padding. It runs one cell height down from the row top.
            for (int j = 1; j < mRows.get(i).size(); j++) {
                int x = mRows.get(i).get(j).first.getLeft() - leftpadding;
                int top = line_y + linesgap / 2;
                int bottom = top + cellHeiht;
                canvas.drawLine(x, top, x, bottom, mSeparatorPainter);
            }
        }
    }


}
