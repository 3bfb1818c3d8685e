package com.callevik.attendee.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.callevik.attendee.database.EventCategory;
import com.callevik.attendee.database.EventFormat;

/**
 * This type holds either a category or a format, together with its list position. The other field
 * stays null.
 */
public class Taxonomy {
    public EventCategory category;
    public EventFormat format;
    public int position;

    public Taxonomy() {
        super();
    }

    public Taxonomy(int pos, EventCategory cat) {
        super();
        position = pos;
        category = cat;
    }

    public Taxonomy(int pos, EventFormat fmt) {
        super();
        position = pos;
        format = fmt;
    }

    /**
     * Calculates the optimum number of columns to display
     * in a vertical grid type layout. The goal is to be as
     * small as we can and still look good.
     */
    public static int numberOfColumnsForGrid(View layout, boolean max) {
        int minColSizeInDp = 106;
        int listWidthPx = layout.getMeasuredWidth();
        float pixelScale = layout.getContext().getResources().getDisplayMetrics().density;
        // Example: 1080px at density 3.0 gives 360dp. Integer division by 106 then gives 3
        // columns.
        int listWidthDp = (int) ((float) listWidthPx / pixelScale);
        int numCols = (int) Math.floor(listWidthDp / minColSizeInDp);

        // odd number of columns? that leaves one in the middle
        if (max && numCols % 2 == 0) {
            // bump down by one to leave that big gap in the middle
            numCols--;
        }

        if (numCols < 1) {
            numCols = 1;
        }

        return numCols;
    }


    /**
     * Calculates the optimum number of columns to display
     * in a vertical grid type layout. The goal is to be as
     * small as we can and still look good.
     */
    public static int numberOfColumnsForScreen(Context context, boolean max) {
        int minColSizeInDp = 106;
        Point screenSize = new Point();
        DisplayMetrics metrics = new DisplayMetrics();

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getSize(screenSize);
        wm.getDefaultDisplay().getMetrics(metrics);

        int screenWidthDp = (int) ((float) screenSize.x / metrics.density);
        // This is integer division, so floor has no effect. Example: 411dp divided by 106 gives 3,
        // and 320dp also gives 3.
        int numCols = (int) Math.floor(screenWidthDp / minColSizeInDp);

        // odd number of columns? that leaves one in the middle
        if (max && numCols % 2 == 0) {
            // bump down by one to leave that big gap in the middle
            numCols--;
        }

        // This clamp runs after the even-number check, so narrow screens with max set still get
        // one column.
        if (numCols < 1) {
            numCols = 1;
        }

        return numCols;
    }

    @Override
    public String toString() {
        if (category != null) {
            return "<Taxonomy category " + category.getCategoryId() + ">";
        } else if (format != null) {
            return "<Taxonomy format " + format.getName() + ">";
        } else {
            return "<Taxonomy empty>";
        }
    }
}
