package com.callevik.shared.objects;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.callevik.legacy.models.common.EventCategory;
import com.callevik.legacy.models.common.EventFormat;

public class Taxonomy {

    public EventCategory category;
    public EventFormat format;
    public int position;

    public Taxonomy() { }

    public Taxonomy(int position, EventCategory category) {
        this.position = position;
        this.category = category;
    }

    public Taxonomy(int position, EventFormat format) {
        this.position = position;
        this.format = format;
    }

    /**
     * Converts the measured pixel width to dp before counting columns, clamped so callers always
     * get at least 1 column, even before layout has measured the view.
     */
    public static int numberOfColumnsForGrid(View gridView, boolean odd) {
        int
                width,
                pixelWidth;
        Resources resources;
        DisplayMetrics displayMetrics;

        pixelWidth = gridView.getMeasuredWidth();
        resources = gridView.getContext().getResources();
        displayMetrics = resources.getDisplayMetrics();
        width = (int)(pixelWidth / displayMetrics.density);

        return numberOfColumns(width, odd);
    }

    /**
     * Same count based on the full display width.
     */
    public static int numberOfColumnsForScreen(Context context, boolean odd) {
        int
                width,
                pixelWidth;
        Point size = new Point();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm;

        wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getSize(size);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        pixelWidth = size.x;
        // Dividing by density turns pixels into dp, e.g. 1080 px at density 3.0 gives 360 dp,
        // which is 3 columns.
        width = (int)(pixelWidth / displayMetrics.density);

        return numberOfColumns(width, odd);
    }

    @Override
    public String toString() {
        // Category wins when both are set; the constructors only ever set one of the two.
        if (this.category != null) {
            return "<" + "Taxonomy category " + this.category.getCategoryId() + ">";
        }

        if (this.format != null) {
            return "<" + "Taxonomy format " + this.format.getName() + ">";
        }

        return "<" + "Taxonomy empty>";
    }

    private static final int TAXONOMY_WIDTH = 106;

    // Number of taxonomy cells fitting in the given width (dp), reduced to an odd count if requested
    private static int numberOfColumns(int width, boolean odd) {
        int numColumns;
        // Integer division already truncates, so floor changes nothing; a 320 dp width gives 320 /
        // 106 = 3 columns.
        numColumns = (int)Math.floor(width / TAXONOMY_WIDTH);

        // Dropping one column keeps the count odd, e.g. 4 becomes 3; a width under 106 dp gives 0,
        // which stays 0 rather than dropping to -1.
        if (odd && numColumns > 0 && (numColumns % 2) == 0) {
            numColumns--;
        }

        // Clamped so callers always get at least 1 column, even before layout has measured the
        // view.
        return Math.max(1, numColumns);
    }
}
