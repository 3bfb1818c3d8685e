/*
 * Shows one event category as a tile. Every constructor inflates the data-binding layout into this
 * frame. showCategory then fills the text and image views and sets the activated state from the
 * selection flag.
 */
package com.callevik.attendee.components;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.callevik.attendee.R;
import com.callevik.attendee.databinding.DiscoveryPersonalizeTileBinding;
import com.callevik.attendee.utilities.TaxonomyUtils;
import com.callevik.shared.objects.EventCategory;

public class DiscoveryPersonalizeTile extends FrameLayout {
    DiscoveryPersonalizeTileBinding mBinding;

    public DiscoveryPersonalizeTile(Context context) {
        super(context);
        init();
    }

    public DiscoveryPersonalizeTile(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DiscoveryPersonalizeTile(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mBinding = DiscoveryPersonalizeTileBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void showCategory(@NonNull EventCategory category, boolean selected) {
        mBinding.text.setText(category.getShortNameLocalized());

        // The other-category icon is passed to the lookup as the default resource.
        int imageResourceId = TaxonomyUtils.categoryImageResource24(category.getCategoryId(), R.drawable.ic_category_other_24dp);
        mBinding.image.setImageResource(imageResourceId);

        // The activated state stays on the view until the next showCategory call, so a reused tile
        // is reset each time.
        setActivated(selected);
    }
}
