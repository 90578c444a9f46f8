/*
 * Shows one row per attendance counter with its type title, its count and a colored line, and
 * remembers the holders bound at positions 0 and 1 so onboarding code can reach their container
 * views. The two container getters return null until those rows are bound, or after
 * resetAttendanceCounterOnboardingContainerViews clears them. The counters list is used as passed
 * in, so changes to it appear only once the adapter is notified.
 */
package com.cytetec.app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytetec.app.R;
import com.cytetec.app.domain.database.orm.model.attendance.AttendanceCounter;

import java.util.List;

public class AttendanceCounterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    Context context;
    List<AttendanceCounter> counters;
    private static final String TAG = AttendanceCounterAdapter.class.getSimpleName();

    /**
     * Holders last bound to positions 0 and 1; a recycled holder can later be rebound to another
     * position, and the stored reference then shows whatever row it currently holds.
     */
    private ViewHolder firstAttendanceCounterOnboardingViewHolder;
    private ViewHolder secondAttendanceCounterOnboardingViewHolder;



    public AttendanceCounterAdapter(Context context, List<AttendanceCounter> counters) {
        this.context = context;
        this.counters = counters;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.line)
        ImageView line;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.counter)
        TextView counter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public  ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_attendance_counter, parent, false);
        return new  ViewHolder(v);
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final  ViewHolder viewHolder = ( ViewHolder) holder;
        final AttendanceCounter studentCounter = counters.get(position);
        viewHolder.title.setText(studentCounter.getAttendanceTypeTitle());
        // Concatenating with an empty string turns the count into its text form, for example 7
        // into "7".
        viewHolder.counter.setText("" + studentCounter.getCounter());
        // This assumes the line's background is a GradientDrawable. It is mutated so that rows
        // using the same resource do not share its color state.
        GradientDrawable drawable = (GradientDrawable) viewHolder.line.getBackground().mutate();
        drawable.setColor(studentCounter.getColor());
        viewHolder.line.setBackground(drawable);

        // Only positions 0 and 1 are recorded; binding any later position leaves both references
        // unchanged.
        if(position == 0)   {
            firstAttendanceCounterOnboardingViewHolder = (ViewHolder)holder;
        }
        else if(position == 1)  {
            secondAttendanceCounterOnboardingViewHolder = (ViewHolder)holder;
        }
    }
    @Override
    public int getItemCount() {
        return counters.size();
    }

    /**
     * Looks up R.id.container inside the row remembered for position 0, returning null when no
     * such row has been bound yet or after a reset.
     */
    public View getFirstAttendanceCounterOnboardingContainerView()  {
        if(firstAttendanceCounterOnboardingViewHolder == null)  {
            return null;
        }
        return firstAttendanceCounterOnboardingViewHolder.itemView.findViewById(R.id.container);
    }

    public View getSecondAttendanceCounterOnboardingContainerView()  {
        if(secondAttendanceCounterOnboardingViewHolder == null)  {
            return null;
        }
        return secondAttendanceCounterOnboardingViewHolder.itemView.findViewById(R.id.container);
    }

    /**
     * Clears both references so the getters return null until rows 0 and 1 are bound again, and
     * the adapter no longer keeps those holders reachable.
     */
    public void resetAttendanceCounterOnboardingContainerViews()  {
        firstAttendanceCounterOnboardingViewHolder = null;
        secondAttendanceCounterOnboardingViewHolder = null;
    }
}
