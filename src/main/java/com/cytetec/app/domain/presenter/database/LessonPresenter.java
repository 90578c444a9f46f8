/*
 * Bridges lesson screens and the lesson table. Most requests wrap a LessonDao observable with one
 * of the inner subscribers through the inherited attach, and that subscriber forwards the result
 * to the ILessonView or INextLessonView. Write subscribers pass an integer operation code back to
 * the view (0 add, 2 update, 3 single delete, 4 bulk deletes, 55 description update), so one
 * callback can tell the requests apart. Several methods instead call the DAO synchronously and
 * return its value directly. getLessonRepeatedDates does date arithmetic only, expanding a
 * recurrence rule into a list of lesson start dates.
 */
package com.cytetec.app.domain.presenter.database;

import android.util.Log;

import com.cytetec.app.domain.database.orm.dao.AttendanceDao;
import com.cytetec.app.domain.database.orm.dao.LessonDao;
import com.cytetec.app.domain.database.orm.model.classroom.Classroom;
import com.cytetec.app.domain.database.orm.model.lesson.Lesson;
import com.cytetec.app.domain.presenter.database.base.DatabasePresenter;
import com.cytetec.app.domain.utill.DateUtil;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.ui.listener.ILessonView;
import com.cytetec.app.ui.listener.INextLessonView;
import com.cytetec.app.ui.listener.IView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Subscriber;

public class LessonPresenter extends DatabasePresenter
{
    ILessonView view;
    /**
     * Set only by the second constructor; ShowNextLessonSubscriber reports to it, so getNextLesson
     * needs a presenter built with that constructor.
     */
    INextLessonView nextLessonView;
    LessonDao lessonDao;

    public LessonPresenter(ILessonView view, LessonDao lessonDao)
    {
        // view must be non-null, since getClass is called on it before any field is assigned.
        super(view.getClass().getName());
        this.view = view;
        this.lessonDao = lessonDao;
    }

    public LessonPresenter(INextLessonView nextLessonView, ILessonView view, LessonDao lessonDao)
    {
        super(view.getClass().getName());
        this.view = view;
        this.nextLessonView = nextLessonView;
        this.lessonDao = lessonDao;
    }

    @Override
    public IView getCurrentView()
    {
        return this.view;
    }

    public void add(Lesson lesson, String classroomTkId)
    {
        attach(lessonDao.add(lesson, classroomTkId), new LessonSubscriber(0));
    }

    public void update(Lesson lesson, String classroomTkId)
    {
        attach(lessonDao.update(lesson, classroomTkId), new LessonSubscriber(2));
    }

    public void get(String recurrenceId)
    {
        // Every lesson sharing the recurrence uuid arrives as one list in showLessons.
        attach(lessonDao.getAllByCondition("recurrence_uuid =? ", recurrenceId, "0"), new ShowLessonsSubscriber());
    }

    /**
     * Runs on the calling thread and returns the DAO's map as is, with no subscriber involved.
     */
    public Map<Long, Long> getFutureLessonIdsStartDateDirectly(String recurrenceId, long startDate)
    {
        return lessonDao.getFutureLessonIdsStartDate(recurrenceId, startDate);
    }

    public void delete(Lesson lesson)
    {
        // The DAO takes the id as a string; success or failure is reported with code 3.
        attach(lessonDao.multipleOperationsForLessonDeletion(lesson.getId() + ""), new LessonSubscriber(3));
    }

    public void getById(long id)
    {
        attach(lessonDao.get("id = ?", id + ""), new ShowLessonSubscriber());
    }

    public void fillLessons(long classId)
    {
        attach(lessonDao.getAllByCondition("class_id = ?", classId + "", "0"), new ShowLessonsSubscriber());
    }

    public void addInstantLesson(AttendanceDao attendanceDao, List<Long> studentsIds, long startDate, long classId, String className, int operation, long duration)
    {
        // A fresh value from UIUtilities.getObjectId is passed with the other arguments; the
        // operation code goes to ShowCounterSubscriber, which can replace the emitted count with
        // it.
        attach(lessonDao.instantLessons(attendanceDao, studentsIds, startDate, classId, className, UIUtilities.getObjectId(), duration), new ShowCounterSubscriber(operation));
    }

    public Integer countRecurrenceId(String recurrenceId)
    {
        return lessonDao.countDirectByRecurrenceId(recurrenceId);
    }

    public long getLatestLessonDate(long classId)
    {
        return lessonDao.getLatestLessonDate(classId);
    }

    public boolean isLessonExistInDate(long classId, long startDate)
    {
        // Synchronous check that matches the date column exactly, so only a lesson stored with the
        // same millisecond value counts.
        return lessonDao.isExistDirectly("class_id = ? AND date = ?",
                classId + "", startDate + "");
    }

    public void addLessons(List<Lesson> lessons, String classroomTkId, Set<Long> lessonIds)
    {
        // Runs on the calling thread. Success needs every lesson counted: for 5 lessons and a
        // counter of 4, the view gets showFailureResult with code 0.
        long counter = lessonDao.addAll(lessons, classroomTkId, lessonIds);
        if (counter == lessons.size())
            view.returnSuccessResult(0);
        else
            view.showFailureResult(new Exception(), 0);
    }

    public void deleteLessonsAfterDate(String recurrenceId, long date)
    {
        // Reports with code 4, the same code deleteLessonsOfClass uses, so the view cannot tell
        // these two deletions apart.
        attach(lessonDao.deleteLessonsAfterDate(recurrenceId, date), new LessonDeleteSubscriber(4));
    }

    public void deleteLessonsOfClass(Classroom classroom)
    {
        attach(lessonDao.delete("class_id = ?", classroom), new LessonSubscriber(4));
    }

    public void updateLessonDescription(long lessonId, String description)
    {
        attach(lessonDao.updateLessonDescription(lessonId, description), new UpdateLessonDescriptionSubscriber());
    }

    /**
     * Turns every emission into returnSuccessResult(operation); on error the view gets a new
     * Exception rather than e, so only the operation code says which request failed.
     */
    private final class LessonSubscriber extends Subscriber<Object>
    {
        private int operation;

        public LessonSubscriber(int operation)
        {
            this.operation = operation;
        }

        @Override
        public void onCompleted()
        {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e)
        {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            view.showFailureResult(new Exception(), operation);
        }

        @Override
        public void onNext(Object status)
        {
            Log.i(TAG, "onNext: " + status);
            view.returnSuccessResult(operation);
        }
    }

    private final class LessonDeleteSubscriber extends Subscriber<Object>
    {
        private int operation;

        public LessonDeleteSubscriber(int operation)
        {
            this.operation = operation;
        }

        @Override
        public void onCompleted()
        {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e)
        {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            view.showFailureResult(new Exception(), operation);
        }

        @Override
        public void onNext(Object status)
        {
            Log.i(TAG, "onNext: " + status);
            view.returnSuccessResult(operation);
        }
    }

    /**
     * Delivers the single lesson asked for by getById; its failures are reported with code 0.
     */
    private final class ShowLessonSubscriber extends Subscriber<Lesson>
    {
        @Override
        public void onCompleted()
        {
            Log.i(TAG, "onCompleted: ");

        }

        @Override
        public void onError(Throwable e)
        {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            view.showFailureResult(new Exception(), 0);
        }

        @Override
        public void onNext(Lesson lesson)
        {
            Log.i(TAG, "onNext: " + lesson);
            view.showLesson(lesson);
        }
    }

    private final class ShowLessonsSubscriber extends Subscriber<List<Lesson>>
    {
        @Override
        public void onCompleted()
        {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e)
        {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            view.showFailureResult(new Exception(), 0);

        }

        @Override
        public void onNext(List<Lesson> lessonList)
        {
            Log.i(TAG, "onNext: " + lessonList);
            Log.i("SAM", "SAM TOBIN: LOAD LESSONS "+ lessonList);
            view.showLessons(lessonList);
        }
    }

    /**
     * Picks the earliest of the future lessons loaded by getNextLesson; failures go to
     * nextLessonView with code 18.
     */
    private final class ShowNextLessonSubscriber extends Subscriber<List<Lesson>>
    {
        @Override
        public void onCompleted()
        {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e)
        {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            nextLessonView.showFailureResult(new Exception(), 18);
        }

        @Override
        public void onNext(List<Lesson> lessonList)
        {
            Log.i(TAG, "onNext: " + lessonList);
            // A null or empty list still produces a callback, with null as the lesson.
            if (lessonList == null || lessonList.size() == 0)
                nextLessonView.showNextLesson(null);
            else if (lessonList.size() == 1)
                nextLessonView.showNextLesson(lessonList.get(0));
            else
            {
                Lesson nextLesson = lessonList.get(0);
                // Linear scan for the smallest start time; for start times 900, 600 and 750 it
                // returns the 600 lesson, and the strict comparison keeps the earlier list entry
                // on ties.
                for (Lesson lesson : lessonList)
                {
                    if (nextLesson.getLessonsStartTime() > lesson.getLessonsStartTime())
                        nextLesson = lesson;
                }
                nextLessonView.showNextLesson(nextLesson);
            }
        }
    }

    private final class ShowMaxDateSubscriber extends Subscriber<Integer>
    {
        @Override
        public void onCompleted()
        {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e)
        {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            view.showError(e);
        }

        @Override
        public void onNext(Integer day)
        {
            Log.i(TAG, "onNext: " + day);
            view.showMaximumDate(day);


        }
    }

    private final class ShowMaxRecurrenceSubscriber extends Subscriber<Integer>
    {
        @Override
        public void onCompleted()
        {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e)
        {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            view.showError(e);
        }

        @Override
        public void onNext(Integer maxId)
        {
            Log.i(TAG, "onNext: " + maxId);
            view.setMaximumRecurrenceId(maxId);
        }
    }

    private final class ShowCounterSubscriber extends Subscriber<Long>
    {
        int operation;

        public ShowCounterSubscriber(int operation)
        {
            this.operation = operation;
        }

        @Override
        public void onCompleted()
        {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e)
        {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            view.showError(e);
        }

        @Override
        public void onNext(Long counter)
        {
            Log.i(TAG, "onNext: INSTANT LESSON counter " + counter);
            // Code -105 overrides the count: the view receives -105 whatever the counter is,
            // otherwise the counter truncated to int.
            if (operation == -105)
                view.showInstantLesson(-105);
            else
                view.showInstantLesson(counter.intValue());
        }
    }

    private final class IsLessonExistSubscriber extends Subscriber<Boolean>
    {
        @Override
        public void onCompleted()
        {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e)
        {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            view.showError(e);
        }

        @Override
        public void onNext(Boolean lessonExist)
        {
            Log.i(TAG, "onNext: " + lessonExist);
            view.isLessonExistDate(lessonExist);
        }
    }


    private final class UpdateLessonDescriptionSubscriber extends Subscriber<Integer>
    {
        @Override
        public void onCompleted()
        {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e)
        {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            view.showError(e);
        }

        @Override
        public void onNext(Integer counter)
        {
            Log.i(TAG, "onNext: " + counter);
            // Reports code 55 for any row count, including 0.
            view.returnSuccessResult(55);
        }
    }

    /**
     * Expands a recurrence into lesson dates, one pass per entry in repeatDays, stopping each pass
     * once the next date reaches endDate.
     */
    public ArrayList<Long> getLessonRepeatedDates(long startDate, long endDate, List<Integer> repeatDays, int repeatBy, int repeatCount)
    {
        ArrayList<Long> lessonDates = new ArrayList<>();
        // get lessons dates for repeatBy
        int maxRepeated = 14; // two weeks in days

        int startDateDayOfWeek = DateUtil.getDayIndexForDate(startDate);
        for (int i = 0; i < repeatDays.size(); i++)
        {
            long nextDate = 0;
            // Offset from the start date's weekday to the wanted weekday, e.g. start index 4 and
            // repeat day 2 gives -2.
            int dayToAdd = repeatDays.get(i) - startDateDayOfWeek;

            if (dayToAdd >= 0) // add in same week
                nextDate = DateUtil.getDateAfterNumberOfDays(startDate, dayToAdd);
            else
            {
                switch (repeatBy)
                {
                    case 1: // every week
                        // maxRepeated / 2 is 7, so an offset of -2 becomes 5 days after the start
                        // date.
                        dayToAdd = dayToAdd + maxRepeated / 2; // add in next week
                        nextDate = DateUtil.getDateAfterNumberOfDays(startDate, dayToAdd);
                        break;

                    case 2: // every two weeks
                        // Adds the full 14 days, so an offset of -2 becomes 12 days after the
                        // start date.
                        dayToAdd = dayToAdd + maxRepeated;     // add in next 2 weeks
                        nextDate = DateUtil.getDateAfterNumberOfDays(startDate, dayToAdd);
                        break;

                    case 3: // every month
                        // The monthly case shifts the offset by repeatCount days rather than by a
                        // whole week.
                        nextDate = DateUtil.getDateAfterNumberOfDays(startDate, dayToAdd + repeatCount);
                        break;
                }
            }
            // do-while adds the first date even when it already lies at or beyond endDate; the
            // result is grouped by repeat day, not sorted across all days.
            do
            {
                Calendar dateTemp = Calendar.getInstance();
                dateTemp.setTimeInMillis(nextDate);
                // Only the stored copy is normalized; the next step advances from the unnormalized
                // nextDate.
                long dateZeroSeconds = DateUtil.getDateZeroSeconds(dateTemp);

                lessonDates.add(dateZeroSeconds);
                nextDate = DateUtil.getDateAfter(nextDate, repeatBy, repeatCount);
            }
            while (nextDate < endDate);
        }
        return lessonDates;
    }
    public void getAllLessonsInClassForDate(long classId, long date)
    {

        // Builds a window for the day holding date in the device's default time zone, from 00:00
        // to 23:59.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);
        cal.set(Calendar.HOUR_OF_DAY, 00);
        cal.set(Calendar.MINUTE, 00);

        long startDate = cal.getTimeInMillis();
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        long endDate = cal.getTimeInMillis();

        // A lesson matches when its start or its end falls in the window, so a lesson that starts
        // before the window and ends after it is not returned.
        attach(lessonDao.getAllByCondition("class_id = ? AND (start_time BETWEEN ? AND ? OR end_time BETWEEN ? AND ?)",
                classId + "", startDate + "", endDate + "", startDate + "", endDate + "", "0"),
                new ShowLessonsSubscriber());
    }
    public void getNextLesson(long classId)
    {

        Calendar calendar = Calendar.getInstance();

        // Only lessons starting strictly after now are loaded, so one starting at this exact
        // millisecond is skipped; ShowNextLessonSubscriber then picks the earliest.
        long nowDate = calendar.getTimeInMillis();

        attach(lessonDao.getAllByCondition("class_id = ? AND start_time > ? ",
                classId + "", nowDate + "", "0"), new ShowNextLessonSubscriber());
    }
}
