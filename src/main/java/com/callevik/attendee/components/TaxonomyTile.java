/*
 * Shows one taxonomy entry as a tile with an icon, a label and colors that depend on its selection
 * state or its position in a list. Each constructor inflates the tile layout into this frame,
 * binds its child views and loads a color palette into a static list shared by every tile.
 * showTaxonomy fills in the label, takes the icon from imageResource and then picks the tint,
 * background and divider style.
 */
package com.callevik.attendee.components;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callevik.attendee.R;
import com.callevik.attendee.utilities.TaxonomyUtils;
import com.callevik.shared.components.TintedImageView;
import com.callevik.shared.objects.Taxonomy;

import java.util.ArrayList;
import java.util.List;

@TargetApi(15)
public class TaxonomyTile extends FrameLayout {

    /**
     * Loaded once by the first tile's init and reused by every later tile; colorForPosition needs
     * at least one tile to have been built and the palette to be non-empty.
     */
    static List<Integer> sColors;

    @BindView(android.R.id.background)
    LinearLayout mBackground;

    @BindView(android.R.id.icon)
    TintedImageView mImage;

    @BindView(android.R.id.text1)
    TextView mText;

    /**
     * Holds the last tint passed to setColor, so getColor can return it.
     */
    int mColor;

    public TaxonomyTile(Context context) {
        super(context);
        init();
    }

    public TaxonomyTile(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TaxonomyTile(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.event_taxonomy_picker_tile, this, true);
        // Must come after the inflate, since the bound views only exist once the layout is
        // attached to this frame.
        ButterKnife.bind(this);
        if (sColors == null) {
            TypedArray ta = getContext().getResources().obtainTypedArray(R.array.category_colors);
            sColors = new ArrayList<>(ta.length());
            for (int i = 0; i < ta.length(); ++i) {
                // An entry that cannot be read as a color is stored as 0, which is fully
                // transparent.
                sColors.add(ta.getColor(i, 0));
            }
            ta.recycle();
        }
    }

    public static int colorForPosition(int i) {
        // The palette repeats in a cycle: with five colors, position 7 gives index 7 % 5 = 2, the
        // third color. A negative position gives a negative index.
        return sColors.get(i % sColors.size());
    }

    public void setColor(int color) {
        mColor = color;
        mImage.setImageTintListCompat(ColorStateList.valueOf(color));
    }

    public int getColor() {
        return mColor;
    }

    public void showTaxonomy(Taxonomy taxonomy, boolean selected, boolean desaturate) {
        if (taxonomy == null) {
            throw new NullPointerException();
        }
        /*
        Title: Category name, or format name if there's no category
        Color: Image/text color determined by position among siblings
        Image: Determined by category or format, default is similar to "other"
         */
        if (taxonomy.category == null) {
            // The label prefers the category name, but the icon in imageResource prefers the
            // format.
            mText.setText(taxonomy.format == null ? "" : taxonomy.format.getNameLocalized());
        } else {
            mText.setText(taxonomy.category.getNameLocalized());
        }

        mImage.setImageResource(imageResource(taxonomy));

        // mutate gives this tile its own drawable state, so the alpha change below does not affect
        // other users of the same resource.
        Drawable divider = getResources().getDrawable(R.drawable.list_divider_horizontal_padded).mutate();

        if (selected) {
            setColor(0xFF00CC52);
            mBackground.setBackgroundColor(Color.BLACK);
            mText.setTextColor(0xFF999999);
            // An alpha of 51 out of 255 fades the divider to about 20 percent.
            divider.setAlpha(51);
        } else if (desaturate) {
            setColor(Color.LTGRAY);
            mBackground.setBackgroundColor(0x08000000);
            mText.setTextColor(0xFF999999);
        } else {
            setColor(colorForPosition(taxonomy.position));
            // Odd positions get a faint black wash at alpha 8 of 255, which stripes alternate
            // rows.
            if (taxonomy.position % 2 == 1) {
                mBackground.setBackgroundColor(0x08000000);
            } else {
                mBackground.setBackgroundColor(0x00000000);
            }
            mText.setTextColor(0xFF404040);
        }
        mBackground.setDividerDrawable(divider);
    }

    @DrawableRes
    public static int imageResource(Taxonomy taxonomy) {
        // The format's icon wins when both are set; with neither set, the format fallback is used.
        int resId = R.drawable.ic_format_other;
        if (taxonomy.format != null) {
            resId = TaxonomyUtils.formatImageResource(taxonomy.format.getFormatId(), R.drawable.ic_format_other);
        } else if (taxonomy.category != null) {
            resId = TaxonomyUtils.categoryImageResource(taxonomy.category.getCategoryId(), R.drawable.ic_category_other);
        }
        return resId;
    }

}
