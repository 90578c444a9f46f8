/*
 * Adapts a list of classrooms to grid tiles and tracks a multi-selection by position. Each tile
 * shows the title, an optional code tag tinted with the classroom color, and one of three images:
 * the classroom's own photo, a preset drawable chosen from its icon path, or a colored rounded
 * rectangle with the code centered on it. Selection changes go through the selection map, and each
 * change calls notifyDataSetChanged so getView redraws the highlights. getSelectedClassrooms maps
 * the selected positions back to classrooms. The adapter also keeps the tile of the demo class for
 * onboarding, and it forwards popup menu clicks to a handler set through setClassroomPopUpHandler.
 */
package com.cytetec.app.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;

import com.cytetec.app.R;
import com.cytetec.app.domain.database.orm.model.classroom.Classroom;
import com.cytetec.app.domain.popuphandlers.IClassroomPopUpHandler;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.cell.ClassCell;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ClassGridAdapter extends ArrayAdapter<Classroom> {

    /**
     * Keyed by list position. getView highlights any position that has a key, even one mapped to
     * false, while isPositionChecked reads the stored value.
     */
    private Map<Integer, Boolean> selection = new HashMap<>();
    /**
     * Holds the last bound tile whose title equals the demo class string; it is null until such a
     * tile is bound or after a reset.
     */
    private View classOnboardingView;

    private List<Classroom> classrooms;
    /**
     * Rebuilt from scratch on each getSelectedClassrooms call.
     */
    private List<Classroom> selectedClassrooms;
    private Context context;

    private IClassroomPopUpHandler classroomPopUpHandler;

    public ClassGridAdapter(Context context, List<Classroom> classrooms) {
        // The same list goes to the superclass, but count, items and ids are all read from the
        // classrooms field.
        super(context, R.layout.cell_grid_class, classrooms);
        this.context = context;
        this.classrooms = classrooms;
    }

    @Override
    public int getCount() {
        return this.classrooms.size();
    }

    @Override
    public Classroom getItem(int i) {
        return this.classrooms.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the classroom's own id rather than its position as the row id.
        return this.classrooms.get(i).getId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // Exceptions while binding are printed and swallowed, and the view is returned as it
        // stands.
        try {
            ClassCell classCell = null;

            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.cell_grid_class, null);
                classCell = new ClassCell();
                TextView tvClassName = convertView.findViewById(R.id.tv_class_name);
                TextView tvClassCode = convertView.findViewById(R.id.tv_class_code);
                TextView tvClassCodeCentered = convertView.findViewById(R.id.tv_class_code_centered);
                ImageView ivClassImage = convertView.findViewById(R.id.iv_class_image);

                classCell.setTvClassName(tvClassName);
                classCell.setTvClassCode(tvClassCode);
                classCell.setTvClassCodeCentered(tvClassCodeCentered);
                classCell.setIvClassImage(ivClassImage);
                classCell.setIVClassOverFlowMenu((ImageView) convertView.findViewById(R.id.iv_class_float_menu));
                convertView.setTag(classCell);
            } else {
                classCell = (ClassCell) convertView.getTag();
            }

            final Classroom classroom = classrooms.get(position);
            Log.i("ClassGridAdapter", position + ", " + classroom.toString());

            // highlight selected positions
            convertView.setBackground(null);
            // The background was cleared first because a recycled tile may still carry another
            // position's highlight.
            if (selection.get(position) != null) {
                convertView.setBackgroundResource(R.drawable.shape_green_rectangle_selection);
            }

            int colorIndex = classroom.getColorIndex();
            // Maps the stored color index to the actual color used for the tag tint and the
            // fallback tile.
            int color = UIUtilities.getClassroomColor(context, colorIndex);

            classCell.getTvClassName().setText(classroom.getTitle());
            String classroomCode = Utils.getEmptyStringInsteadOfNull(classroom.getCode());
            // Whitespace-only codes count as empty; for example "  " trims to length 0 and the tag
            // is hidden.
            if (classroomCode.trim().length() == 0) {
                classCell.getTvClassCode().setVisibility(View.GONE);
            } else {
                classCell.getTvClassCode().setVisibility(View.VISIBLE);
                classCell.getTvClassCode().setBackgroundResource(R.drawable.tags_rounded_corners);

                // The tag background is a GradientDrawable; mutate gives this view its own state,
                // so setColor does not tint other views that share the resource.
                GradientDrawable shape = (GradientDrawable) classCell.getTvClassCode().getBackground();
                shape.mutate();
                // Alpha 100 out of 255 makes the tag roughly 39% opaque over the classroom color.
                shape.setColor(ColorUtils.setAlphaComponent(color, 100));
            }
            // Both code views get the text even when hidden, so whichever one the image branch
            // shows is up to date.
            classCell.getTvClassCode().setText(classroomCode);
            classCell.getTvClassCodeCentered().setText(classroomCode);

            Bitmap classroomImage = classroom.getImage();
            // Clears the image and background left from a recycled tile before one of the three
            // branches below fills them in.
            classCell.getIvClassImage().setImageBitmap(null);
            classCell.getIvClassImage().setBackground(null);

            // A value of -1 means the icon path has no preset image, which sends the tile to the
            // colored fallback.
            int classroomImagePresetId = Utils.getClassroomImagePresetId(classroom.getIconPath());
            // A custom photo wins unless it counts as the default image; the preset comes next,
            // and the colored rectangle is the final case.
            if (classroomImage != null && !UIUtilities.isDefaultClassroomImage(context, classroom.getPhoto())) {
                classCell.getIvClassImage().setImageBitmap(UIUtilities.getRoundedCornerBitmap(classroomImage, 5));
                classCell.getTvClassCodeCentered().setVisibility(View.GONE);
                if (classroomCode.trim().length() > 0)
                    classCell.getTvClassCode().setVisibility(View.VISIBLE);
            } else if (classroomImagePresetId != -1) {
                classCell.getIvClassImage().setImageBitmap(((BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), classroomImagePresetId, null)).getBitmap());
                classCell.getTvClassCodeCentered().setVisibility(View.GONE);
                if (classroomCode.trim().length() > 0)
                    classCell.getTvClassCode().setVisibility(View.VISIBLE);
            } else {
                // Mutated before recoloring so that other users of the shared template drawable
                // keep their color.
                GradientDrawable drawable = (GradientDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.shape_templete_rounded_rectangle, null).mutate();
                drawable.setColor(color);
                classCell.getIvClassImage().setBackground(drawable);
                classCell.getTvClassCodeCentered().setVisibility(View.VISIBLE);
                classCell.getTvClassCode().setVisibility(View.GONE);
            }

            // Rebound on every call, so the menu acts on the position currently shown by this
            // tile.
            if (classCell.getIbClassFloatMenu() != null)
                classCell.getIbClassFloatMenu().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        createPopupMenu(position, v);
                    }
                });

            // When several tiles match the demo title, the last one bound is kept.
            if (classroom != null && classroom.getTitle().equals(context.getString(R.string.demo_class)))
                classOnboardingView = convertView;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    public View getClassOnboardingView() {
        return classOnboardingView;
    }

    public void resetClassOnboardingView() {
        classOnboardingView = null;
    }

    /**
     * Resolves the classroom when the popup is built and forwards each item click to
     * classroomPopUpHandler, which must be set before then.
     */
    private void createPopupMenu(int position, View view) {
        PopupMenu menu = new PopupMenu(context, view);
        MenuInflater inflater = menu.getMenuInflater();
        inflater.inflate(R.menu.menu_class_popup, menu.getMenu());

        final Classroom classRoomSelected = classrooms.get(position);

        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                classroomPopUpHandler.handleMenuItemClick(item, classRoomSelected);
                return true;
            }
        });
        menu.show();
    }

    /**
     * Stores the flag and redraws, so the tile's highlight reflects the new key at once.
     */
    public void setNewSelection(int position, boolean value) {
        selection.put(position, value);
        notifyDataSetChanged();
    }

    public boolean isPositionChecked(int position) {
        Boolean result = selection.get(position);
        // A missing key counts as unchecked.
        return result == null ? false : result;
    }

    public Set<Integer> getCurrentCheckedPosition() {
        // Returns the map's live key set. removeSelections empties a set returned earlier, but
        // clearSelection swaps in a new map, so a set returned earlier no longer follows the
        // selection.
        return selection.keySet();
    }

    public void removeSelection(int position) {
        selection.remove(position);
        notifyDataSetChanged();
    }

    public void removeSelections() {
        // Clears the existing map in place; clearSelection instead replaces it.
        selection.clear();
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selection = new HashMap<Integer, Boolean>();
        notifyDataSetChanged();
    }

    public List<Classroom> getSelectedClassrooms() {
        selectedClassrooms = new ArrayList<Classroom>();
        // Includes every key, including positions stored as false. HashMap iteration order is
        // unspecified, and each position must still be within the list or get throws.
        for (int position : selection.keySet()) {
            selectedClassrooms.add(classrooms.get(position));
        }
        return selectedClassrooms;
    }

    public void setClassroomPopUpHandler(IClassroomPopUpHandler classroomPopUpHandler) {
        this.classroomPopUpHandler = classroomPopUpHandler;
    }

    public void refresh() {
        // Redraws all tiles, for example after the caller changes the shared classrooms list.
        notifyDataSetChanged();
    }

}
