/*
 * Supplies one ListView row per lesson, showing its title, its start and end time, a note icon
 * when the lesson has a description, a calendar button and an overflow menu. Rows are recycled
 * through the LessonCell stored as the view's tag, so child views are looked up only when a row is
 * first inflated. Taps on the calendar icon and on menu items go to the ILessonPopUpHandler given
 * through setLessonPopupHandler. That handler must be set before any such tap, because the
 * listeners call it directly.
 */
package com.cytetec.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.cytetec.app.R;
import com.cytetec.app.domain.database.orm.model.lesson.Lesson;
import com.cytetec.app.domain.popuphandlers.ILessonPopUpHandler;
import com.cytetec.app.domain.utill.DateUtil;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.cell.LessonCell;

import java.util.Calendar;
import java.util.List;

public class LessonsAdapter extends ArrayAdapter<Lesson> {

    private Context context;
    /**
     * The same list that is handed to ArrayAdapter; getView and the popup menu read lessons from
     * it by position.
     */
    private List<Lesson> lessons;
    private ILessonPopUpHandler lessonPopUpHandler;

    @Override
    public long getItemId(int position) {
        return position;
    }

    public LessonsAdapter(Context context, List<Lesson> lessons) {
        super(context, R.layout.cell_lesson, lessons);
        this.context = context;
        this.lessons = lessons;
    }

    public void setLessonPopupHandler(ILessonPopUpHandler lessonPopUpHandler) {
        this.lessonPopUpHandler = lessonPopUpHandler;
    }

    // This method return the view for each row of List view containing lessons icons
    // cell_lesson.xml
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final int index = position;
        LessonCell cell = new LessonCell();
        // A fresh row has its child views looked up once and cached in a LessonCell tag, while a
        // recycled row reuses the cached cell. The note icon starts hidden and is set for each
        // lesson below.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.cell_lesson, null);
            TextView tvLessonTitle = (TextView) convertView.findViewById(R.id.tv_lesson_title);
            TextView tvLessonTimeFrom = (TextView) convertView
                    .findViewById(R.id.tv_lesson_time_from);
            TextView tvLessonTimeTo = (TextView) convertView.findViewById(R.id.tv_lesson_time_to);
            ImageView ivLessonMenu = (ImageView) convertView.findViewById(R.id.iv_lesson_overflow_menu);
            ImageView ivCalendar = (ImageView) convertView.findViewById(R.id.iv_lesson_calendar);
            ImageView ivLessonNoteIcon = (ImageView) convertView.findViewById(R.id.iv_lesson_note);
            cell.setTvLessonTitle(tvLessonTitle);
            cell.setTvLessonTimeFrom(tvLessonTimeFrom);
            cell.setTvLessonTimeTo(tvLessonTimeTo);
            cell.setIvLessonNoteIcon(ivLessonNoteIcon);
            cell.setIvCalendar(ivCalendar);
            cell.getIvLessonNoteIcon().setVisibility(View.GONE);
            cell.setIvClassFloatMenu(ivLessonMenu);
            convertView.setTag(cell);
        } else {
            cell = (LessonCell) convertView.getTag();
        }

        Lesson lesson = lessons.get(position);
        // The note icon shows only when the description is non-null and non-empty. The else branch
        // hides it again on recycled rows that showed it for an earlier lesson.
        if (lesson.getLessonDescription() != null && lesson.getLessonDescription().length() > 0) {
            cell.getIvLessonNoteIcon().setVisibility(View.VISIBLE);
        } else {
            cell.getIvLessonNoteIcon().setVisibility(View.GONE);
        }

        cell.getTvLessonTitle().setText(Utils.getLessonTitle(lesson.getLessonTitle(), context));
        cell.getTvLessonTimeFrom().setText(DateUtil.getTimeAMPMStringfromDate(lesson.getLessonsStartTime()));
        // An end time of 0 is shown as the start plus one hour, so a 9:00 AM start displays 10:00
        // AM as its end.
        if (lesson.getLessonsEndTime() == 0) {
            cell.getTvLessonTimeTo().setText(DateUtil.getTimeAMPMStringfromDate(DateUtil.incrementOneHour(lesson.getLessonsStartTime())));
        } else {
            cell.getTvLessonTimeTo().setText(DateUtil.getTimeAMPMStringfromDate(lesson.getLessonsEndTime()));
        }

        final boolean isPassed;
        // The lesson counts as passed when its stored end time is earlier than the current time in
        // millis. The flag is captured for the overflow menu listener.
        if (lesson.getLessonsEndTime() < Calendar.getInstance().getTimeInMillis()) {
            isPassed = true;
        } else {
            isPassed = false;
        }

        cell.getIvCalendar().setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                lessonPopUpHandler.openCalendar();
            }
        });

        // Both listeners are replaced on every bind, so a recycled row's calendar and menu act on
        // the lesson now at this position.
        cell.getIvClassFloatMenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                createPopupMenu(index, view, isPassed);
            }
        });
        if (convertView.isSelected()) {
            // Only a row whose view is selected gets the light blue background here.
            convertView.setBackgroundColor(context.getResources().getColor(R.color.color_lightskyblue));//light blue color code
        }
        return convertView;
    }

    /**
     * Inflates the lesson menu anchored at the tapped icon and passes any chosen item, together
     * with the lesson at index, to the handler. Returning true marks the click as consumed.
     */
    private void createPopupMenu(int index, View view, boolean isPassed) {
        PopupMenu popup = new PopupMenu(context, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_lesson_popup, popup.getMenu());
        final Lesson lesson = lessons.get(index);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                lessonPopUpHandler.handleMenuItemClick(menuItem, lesson);
                return true;
            }
        });

        popup.show();
    }
}
