/*
 * Fills an AdapterView with preset images, where each list entry is a drawable resource id.
 * getView inflates the cell layout only when no recycled view is supplied. It caches that cell's
 * ImageView in a PresetCell stored as the view's tag. On reuse it takes the cached cell from the
 * tag instead of searching the layout again, then sets the drawable for the position on that
 * ImageView.
 */
package com.cytetec.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.cytetec.app.R;
import com.cytetec.app.ui.cell.PresetCell;

import java.util.List;

public class ImagePresetAdapter extends ArrayAdapter<Integer> {
    private List<Integer> list;
    private Context context;

    public ImagePresetAdapter(Context context, List<Integer> list) {
        super(context, R.layout.cell_preset, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PresetCell presetCellView;
        // Any exception in this block is caught and dropped, and whatever convertView holds at
        // that point is returned.
        try {
            if (convertView == null) {
                LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.cell_preset, null);
                presetCellView = new PresetCell();
                presetCellView.setIvImageView((ImageView) convertView.findViewById(R.id.iv_preset));
                convertView.setTag(presetCellView);
            } else {
                presetCellView = (PresetCell) convertView.getTag();
            }

            Integer integer = list.get(position);

            // The stored Integer is used directly as a drawable resource id and resolved through
            // the context's resources.
            presetCellView.getIvImageView().setImageDrawable(context.getResources().getDrawable(integer));

        } catch (Exception e) {

        }

        return convertView;
    }
}
