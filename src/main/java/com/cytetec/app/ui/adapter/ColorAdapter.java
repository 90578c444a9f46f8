/*
 * Shows a list of color values as thumbnail cells in a RecyclerView and tracks one selected cell.
 * Each bound row draws its color with UIUtilities.getThumbnail at a size read once from dimension
 * resources, and shows its line view only at the selected position. A tap on a row moves the
 * selection and asks the adapter to rebind the old and new rows, so only those two cells redraw.
 */
package com.cytetec.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytetec.app.R;
import com.cytetec.app.domain.utill.UIUtilities;

import java.util.List;

public class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static String TAG = ColorAdapter.class.getSimpleName();

    Context context;
    List<Integer> colors;
    /**
     * Index of the selected color, or -1 when nothing is selected, so no row matches it in
     * onBindViewHolder.
     */
    int selected = -1;
    int width;
    int height;

    public ColorAdapter(Context context, List<Integer> colors) {
        this.context = context;

        // getDimension returns pixels as a float and the cast drops the fraction, so 40.5 becomes
        // 40.
        width = (int) context.getResources().getDimension(R.dimen.cell_color_width);
        height = (int) context.getResources().getDimension(R.dimen.cell_color_height);
        this.colors = colors;
    }

    public void setSelected(int index) {
        selected = index;
    }

    public int getSelected() {
        return selected;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_color, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.cell.setImageBitmap(UIUtilities.getThumbnail(colors.get(position), width, height));

        // The line is hidden first because holders are reused, and a holder that last showed the
        // selected row would otherwise keep its line visible.
        viewHolder.line.setVisibility(View.GONE);
        if (position == selected) {
            viewHolder.line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cell)
        ImageView cell;
        @BindView(R.id.line)
        ImageView line;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The old position is rebound to hide its line, then the new one to show it.
                    // For example, with 2 selected, tapping row 5 redraws rows 2 and 5. The class
                    // is not static, so it can change the adapter's selected field.
                    notifyItemChanged(selected);
                    selected = getLayoutPosition();
                    notifyItemChanged(selected);
                }
            });
        }
    }
}
