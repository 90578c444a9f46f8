/*
 * Gives every RecyclerView item an equal margin on all four sides, taken either as a raw pixel
 * count or from a dimension resource converted to whole pixels.
 */
package com.cytetec.app.ui.customeui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the same space on every side of each item of a RecyclerView (a grid of cells), so
 * neighbouring items are two offsets apart.
 */
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    private final int itemOffset;

    public ItemOffsetDecoration(int itemOffset) {
        this.itemOffset = itemOffset;
    }

    public ItemOffsetDecoration(@NonNull Context context, @DimenRes int itemOffsetId) {
        // getDimensionPixelSize converts the dimension to an integer pixel count, e.g. 4dp on a
        // screen with density 2.0 gives 8.
        this(context.getResources().getDimensionPixelSize(itemOffsetId));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Overwrites whatever the base call put in outRect, so every item gets the same four
        // offsets whatever its position.
        outRect.set(itemOffset, itemOffset, itemOffset, itemOffset);
    }
}
