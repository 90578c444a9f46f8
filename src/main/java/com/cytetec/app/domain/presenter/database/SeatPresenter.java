/*
 * Loads, creates and reorders classroom seats, each seat linking a student tkId to a classroom
 * tkId. fillSeats and organize read seats through an observable, and organize's subscriber
 * reconciles them with the class roster from ClassStudentDao, sorts them in the chosen order and
 * hands them to the view. The other methods either call SeatDao synchronously or only build Seat
 * objects in memory without saving them.
 */
package com.cytetec.app.domain.presenter.database;

import android.util.Log;

import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.SeatDao;
import com.cytetec.app.domain.database.orm.model.seat.Seat;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.presenter.database.base.DatabasePresenter;
import com.cytetec.app.ui.listener.ISeatView;
import com.cytetec.app.ui.listener.IView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class SeatPresenter extends DatabasePresenter
{
    ISeatView view;
    SeatDao seatDao;
    ClassStudentDao classStudentDao;

    public SeatPresenter(ISeatView view, SeatDao seatDao, ClassStudentDao classStudentDao)
    {
        super(view.getClass().getName());
        this.view = view;
        this.seatDao = seatDao;
        this.classStudentDao = classStudentDao;
    }

    /**
     * Leaves view and classStudentDao null, so only update, add, generate and check can be used on
     * a presenter built this way.
     */
    public SeatPresenter(SeatDao seatDao)
    {
        super(SeatPresenter.class.getName());
        this.seatDao = seatDao;
    }

    @Override
    public IView getCurrentView()
    {
        return this.view;
    }

    public void fillSeats(String classroomTkId)
    {
        attach(seatDao.getAll("classroom_id = ?", classroomTkId), new ShowSeatsSubscriber());
    }

    public void organize(long classroomId, String classroomTkId, String sortStr)
    {
        // The numeric classroomId is used for the roster lookup and the tkId for the seat query;
        // both must name the same classroom.
        attach(seatDao.getAll("classroom_id = ?", classroomTkId), new OrganizeSubscriber(classroomId, classroomTkId, sortStr));

    }

    public int update(Seat seat, String classroomTkId)
    {
        return seatDao.updateDirectly(seat, classroomTkId);
    }

    public long add(Seat seat, String classroomTkId)
    {
        return seatDao.addDirectly(seat, classroomTkId);
    }

    public long add(List<Seat> seats, String classroomTkId)
    {
        // Each addDirectly result is ignored, and 1L is returned once the loop ends, even for an
        // empty list.
        for (Seat seat : seats)
        {
            seatDao.addDirectly(seat, classroomTkId);
        }
        return 1L;
    }

    /**
     * Builds one unsaved seat per student, in input order.
     */
    public List<Seat> generate(List<Student> students, String classroomTkId)
    {
        List<Seat> seats = new ArrayList<>();
        for (Student student : students)
        {
            Seat seat = new Seat();
            seat.setClassroomId(classroomTkId);
            seat.setStudentId(student.getTkID());
            seats.add(seat);
        }
        return seats;
    }

    public List<Seat> check(List<Student> students, List<Seat> seats, String classroomTkId)
    {
        List<Seat> unsettledSeats = new ArrayList<>();
        List<String> settledStudentIds = new ArrayList<>();

        for (Seat seat : seats)
        {
            settledStudentIds.add(seat.getStudentId());
        }

        for (Student student : students)
        {
            // For students a, b and c with existing seats for a and c, one new unsaved seat for b
            // is returned; list lookups make this quadratic in size.
            if (!settledStudentIds.contains(student.getTkID()))
            {
                Seat seat = new Seat();
                seat.setStudentId(student.getTkID());
                seat.setClassroomId(classroomTkId);

                unsettledSeats.add(seat);
            }
        }
        return unsettledSeats;
    }

    /**
     * @return hashMap key is the student tkId , and the value is the index of the student in the seats
     */
    public Map<String, Integer> getOrderStudentsIds(long classId, String sortStr)
    {
        List<String> studentIds;

        Map<String, Integer> studentIdsHash = new HashMap<>();

        // The sort string is compared case-insensitively; null or any unrecognized value falls
        // through to type 2L.
        if ("sort_first".equalsIgnoreCase(sortStr))
            studentIds = classStudentDao.getStudentsIdsOrderByFirstName(classId);
        else if ("sort_last".equalsIgnoreCase(sortStr))
            studentIds = classStudentDao.getStudentsIdsOrderByLastName(classId);
        else if ("sort_present".equalsIgnoreCase(sortStr))
            studentIds = classStudentDao.getStudentsIdsOrderByType(classId, 1L);
        else
            studentIds = classStudentDao.getStudentsIdsOrderByType(classId, 2L);

        for (int i = 0; i < studentIds.size(); i++)
        {
            // If the DAO returns a student id twice, the map keeps its last index.
            studentIdsHash.put(studentIds.get(i), i);
        }

        return studentIdsHash;
    }



    private final class ShowSeatsSubscriber extends Subscriber<List<Seat>>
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
        public void onNext(List<Seat> seats)
        {
            Log.i(TAG, "onNext: " + seats);
            view.showSeats(seats);
        }
    }

    private final class OrganizeSubscriber extends Subscriber<List<Seat>>
    {
        private long classroomId;
        private String classroomTkId;
        private String organizeBy;

        public OrganizeSubscriber(long classroomId, String classroomTkId, String organizeBy)
        {
            this.classroomId = classroomId;
            this.classroomTkId = classroomTkId;
            this.organizeBy = organizeBy;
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
        public void onNext(List<Seat> seats)
        {
            Log.i(TAG, "onNext: " + seats);

            List<String> studentsIds = new ArrayList<>();


            Map<String, Integer> studentsIdsHasMap = null;

            for (Seat seat : seats)
            {
                studentsIds.add(seat.getStudentId());
            }
            // Synchronous roster query made inside the subscriber callback.
            studentsIdsHasMap = getOrderStudentsIds(classroomId, organizeBy);

            /**
             * add seats for students that have none yet
             */
            for (Map.Entry<String, Integer> entry : studentsIdsHasMap.entrySet())
            {
                // New seats are appended to the emitted list itself, which is modified in place.
                if (!studentsIds.contains(entry.getKey()))
                {
                    Seat seat = new Seat();
                    seat.setClassroomId(classroomTkId);
                    seat.setStudentId(entry.getKey());
                    seats.add(seat);
                }
            }

            List<Seat> itemToRemove = new ArrayList<>();
            for (Seat seat : seats)
            {
                // Seats whose student is not in the roster are dropped before sorting, because the
                // comparator unboxes map.get and a missing key would throw NullPointerException.
                if (!studentsIdsHasMap.containsKey(seat.getStudentId()))
                {
                    itemToRemove.add(seat);
                }
            }
            seats.removeAll(itemToRemove);
            final Map<String, Integer> finalStudentsIds = studentsIdsHasMap;
            Collections.sort(seats, new Comparator<Seat>()
            {
                @Override
                public int compare(Seat o1, Seat o2)
                {
                    int id1 = (int) finalStudentsIds.get(o1.getStudentId());
                    int id2 = (int) finalStudentsIds.get(o2.getStudentId());
                    // Indexes are non-negative list positions, so subtracting them gives the
                    // ordering without overflow; e.g. roster order {a:0, b:1, c:2} sorts seats as
                    // a, b, c.
                    return (id1 - id2);
                }
            });

            // The view first rearranges the sorted seats with arguments 0, 0 and then receives
            // that rearranged list.
            List<Seat> rearrangedSeats = view.organize(seats, 0, 0);

            view.organize(rearrangedSeats);

            // Unsubscribes after handling the first list, so later emissions from the same query
            // are not organized again.
            unsubscribe();
        }
    }
}
