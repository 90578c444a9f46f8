/*
 * Feeds an expandable list with one group per classroom and that classroom's behavior records as
 * children, taken from a map keyed by Classroom. Child rows show a title resolved with the user
 * type model, an icon bitmap looked up by the behavior's icon name, the notes, and the date. The
 * date uses a "dd-MMM-yyyy" formatter that setLang rebuilds for a given language. The popup
 * handler comes from setBehaviorPopUpHandler rather than the constructor, so it has to be set
 * before a popup item is clicked.
 */
package com.cytetec.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.cytetec.app.R;
import com.cytetec.app.domain.database.orm.model.behavior.Behavior;
import com.cytetec.app.domain.database.orm.model.classroom.Classroom;
import com.cytetec.app.domain.model.UserTypeModel;
import com.cytetec.app.domain.popuphandlers.IBehaviorPopUpHandler;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.cell.AttendanceClassCell;
import com.cytetec.app.ui.cell.BehaviorRelationCell;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

public class ClassBehaviorRelationAdapter extends BaseExpandableListAdapter {

    /**
     * Every classroom in classrooms needs an entry here; otherwise getChild and getChildrenCount
     * throw.
     */
    Map<Classroom, ArrayList<Behavior>> classroomArrayListMap;
    /**
     * Its order defines the group positions.
     */
    ArrayList<Classroom> classrooms;
    Context context;
    /**
     * Passed to Utils.getType to choose the behavior title text.
     */
    UserTypeModel userTypeModel;
    /**
     * When true, group headers hide the class name; it is read only when a header is inflated.
     */
    private final boolean showInClass;
    /**
     * Built with the default locale in the constructor; setLang replaces it with one for the
     * chosen language.
     */
    private SimpleDateFormat format;

    private String lang;
    /**
     * Null until setBehaviorPopUpHandler is called.
     */
    private IBehaviorPopUpHandler mehaviorPopUpHandler;

    public ClassBehaviorRelationAdapter(Context context, Map<Classroom, ArrayList<Behavior>> classroomArrayListMap, ArrayList<Classroom> classrooms, UserTypeModel userTypeModel, boolean showInClass) {
        this.context = context;
        this.classroomArrayListMap = classroomArrayListMap;
        this.classrooms = classrooms;
        this.userTypeModel = userTypeModel;
        this.showInClass = showInClass;
        // The pattern gives a two-digit day, an abbreviated month name and a four-digit year,
        // joined by hyphens.
        format = new SimpleDateFormat("dd-MMM-yyyy");
    }

    public void setLang(String lang) {
        this.lang = lang;
        try {
            // Builds the locale from the language code. If this throws, the old formatter stays,
            // although lang has already been updated.
            format = new SimpleDateFormat("dd-MMM-yyyy", new Locale(lang));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setBehaviorPopUpHandler(IBehaviorPopUpHandler behaviorPopUpHandler){
        this.mehaviorPopUpHandler = behaviorPopUpHandler;
    }

    @Override
    public Behavior getChild(int i, int i1) {
        // The classroom at position i, then its behavior list, then the element at i1.
        return classroomArrayListMap.get(classrooms.get(i)).get(i1);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Any exception while binding is swallowed, and the view is returned as it stands.
        try {
            BehaviorRelationCell cell;
            if (convertView == null) {
                LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = li.inflate(R.layout.row_behavior, null);
                cell = new BehaviorRelationCell();

                TextView tvBehaviorTitle = convertView.findViewById(R.id.row_tv_title);
                TextView tvBehaviorDate = convertView.findViewById(R.id.row_tv_date);
                tvBehaviorDate.setVisibility(View.VISIBLE);
                TextView tvBehaviorDescription = convertView.findViewById(R.id.row_tv_Description);
                tvBehaviorDescription.setVisibility(View.VISIBLE);
                ImageView ivBehaviorIcon = convertView.findViewById(R.id.row_icon);
                ivBehaviorIcon.setVisibility(View.VISIBLE);
                FrameLayout frameLayout = convertView.findViewById(R.id.row_frame_layout_img_overflow);
                frameLayout.setVisibility(View.VISIBLE);
                ImageView itemOverflow = convertView.findViewById(R.id.row_img_overflow);

                cell.setTvBehaviorTitle(tvBehaviorTitle);
                cell.setTvBehaviorDate(tvBehaviorDate);
                cell.setTvBehaviorDescription(tvBehaviorDescription);
                cell.setIvBehaviorIcon(ivBehaviorIcon);

                // The overflow image is hidden, while its frame above is made visible. The
                // listener is attached only when the view is inflated.
                itemOverflow.setVisibility(View.GONE);
                itemOverflow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        createPopupMenu(groupPosition, childPosition, v);
                    }
                });

                // Keeps the holder on the view so recycled rows reuse the looked-up children.
                convertView.setTag(cell);
            } else {
                cell = (BehaviorRelationCell) convertView.getTag();
            }

            Behavior behavior = getChild(groupPosition, childPosition);
            // The title depends on both the behavior and the user type model.
            String behaviorTitle = Utils.getType(context, behavior, userTypeModel);
            cell.getTvBehaviorTitle().setText(behaviorTitle);
            cell.getIvBehaviorIcon().setImageBitmap(UIUtilities.getBehaviorIcon(context, behavior.getBehaviorIconName()));
            Calendar cal = Calendar.getInstance();
            String description = Utils.getEmptyStringInsteadOfNull(behavior.getNotes());
            cell.getTvBehaviorDescription().setText(description);
            cal.setTimeInMillis(behavior.getBehaviorDate());
            // DateFormat.format on a Number treats it as epoch milliseconds, so the long behavior
            // date is formatted directly.
            cell.getTvBehaviorDate().setText(format.format(behavior.getBehaviorDate()));
        } catch (Exception e) {
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int i) {
        // Same map lookup as getChild; it fails the same way when a key is missing.
        return classroomArrayListMap.get(classrooms.get(i)).size();
    }

    @Override
    public Classroom getGroup(int i) {
        return classrooms.get(i);
    }

    @Override
    public int getGroupCount() {
        return classrooms.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int i, boolean b, View convertView, ViewGroup viewGroup) {
        // Builds a fresh holder each call; it is discarded when the recycled view's tag holder is
        // used.
        AttendanceClassCell classCell = new AttendanceClassCell();
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.cell_class, null);
            TextView tvClassName = convertView.findViewById(R.id.tv_class_name);
            if (showInClass) {
                tvClassName.setVisibility(View.GONE);
            } else {
                tvClassName.setVisibility(View.VISIBLE);
            }
            classCell.setTvClassName(tvClassName);
            convertView.setTag(classCell);
        } else {
            classCell = (AttendanceClassCell) convertView.getTag();
        }
        // Set on every call so that recycled headers show their current classroom.
        classCell.getTvClassName().setText(classrooms.get(i).getTitle());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    /**
     * Resolves the behavior when the popup is built, then forwards each item click with it to
     * mehaviorPopUpHandler. That handler must be non-null by the time of the click.
     */
    private void createPopupMenu(final int classroomRow, final int behaviorRow, View view) {
        PopupMenu menu = new PopupMenu(context, view);
        MenuInflater inflater = menu.getMenuInflater();
        inflater.inflate(R.menu.menu_behavior_floating_popup, menu.getMenu());

        final Behavior behaviorSelected = getChild(classroomRow, behaviorRow);

        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                mehaviorPopUpHandler.handleMenuItemClick(item, behaviorSelected);
                return true;
            }
        });
        menu.show();
    }
}
