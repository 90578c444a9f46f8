/*
 * Binds the class report screen's fifteen views to a ClassReportFragment and sends taps on the
 * web-access card to onCLickWebAccessCard. Every lookup is required, so the constructor throws as
 * soon as the layout lacks one of these ids or holds a view of another type. The card view is
 * stored separately so that unbind can remove its listener after clearing all fragment fields.
 * unbind may run only once.
 */
package com.cytetec.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.cytetec.app.R;

public class ClassReportFragment_ViewBinding implements Unbinder {
    private ClassReportFragment target;

    /**
     * Holds the card view whose click listener the constructor attached, so unbind can detach it;
     * it is non-null after construction.
     */
    private View cardViewWebAccessClickView;

    public ClassReportFragment_ViewBinding(final ClassReportFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException carrying the quoted description when
        // the id is missing or the view has the wrong class, so a layout change that drops any of
        // these views fails here rather than later at first use.
        target.reportImViewClass = Utils.findRequiredViewAsType(source, R.id.iv_class_image, "field 'reportImViewClass'", ImageView.class);
        target.reportTxtViewCenteredClassCode = Utils.findRequiredViewAsType(source, R.id.tv_class_code_centered, "field 'reportTxtViewCenteredClassCode'", TextView.class);
        target.reportTxtViewInroductionToWebaccess = Utils.findRequiredViewAsType(source, R.id.text_view_webaccess_link, "field 'reportTxtViewInroductionToWebaccess'", TextView.class);
        target.reportTxtViewClassCode = Utils.findRequiredViewAsType(source, R.id.tv_class_code, "field 'reportTxtViewClassCode'", TextView.class);
        target.reportSpinnerClassroom = Utils.findRequiredViewAsType(source, R.id.fragment_report_spinner_classroom, "field 'reportSpinnerClassroom'", Spinner.class);
        target.reportPieChartAttendance = Utils.findRequiredViewAsType(source, R.id.fragment_report_pie_chart_attendance, "field 'reportPieChartAttendance'", PieChart.class);
        target.reportRecyclerViewGrades = Utils.findRequiredViewAsType(source, R.id.fragment_report_recyclerview_grades, "field 'reportRecyclerViewGrades'", RecyclerView.class);
        target.reportTxtViewNegativeBehavior = Utils.findRequiredViewAsType(source, R.id.fragment_report_txtview_negative_behavior, "field 'reportTxtViewNegativeBehavior'", TextView.class);
        target.reportTxtViewPositiveBehavior = Utils.findRequiredViewAsType(source, R.id.fragment_report_txtview_positive_behavior, "field 'reportTxtViewPositiveBehavior'", TextView.class);
        target.reportTxtViewGradeCountTxt = Utils.findRequiredViewAsType(source, R.id.fragment_report_txtview_grade_count, "field 'reportTxtViewGradeCountTxt'", TextView.class);
        target.reportTxtViewBehaviorTxt = Utils.findRequiredViewAsType(source, R.id.fragment_report_txtview_behavior, "field 'reportTxtViewBehaviorTxt'", TextView.class);
        target.reportTxtViewNoData = Utils.findRequiredViewAsType(source, R.id.report_txt_view_no_data, "field 'reportTxtViewNoData'", TextView.class);
        target.reportLLContainer = Utils.findRequiredViewAsType(source, R.id.report_ll_main_container, "field 'reportLLContainer'", LinearLayout.class);
        target.reportTxtViewAttendanceTitle = Utils.findRequiredViewAsType(source, R.id.fragment_report_txtview_attendance, "field 'reportTxtViewAttendanceTitle'", TextView.class);
        View view;
        // The description names both the field and the handler, so a missing card is reported
        // against both; the same view object serves as the bound field and the click source.
        view = Utils.findRequiredView(source, R.id.cardview_webaccess, "field 'cardViewWebAccess' and method 'onCLickWebAccessCard'");
        target.cardViewWebAccess = Utils.castView(view, R.id.cardview_webaccess, "field 'cardViewWebAccess'", CardView.class);
        cardViewWebAccessClickView = view;
        // The debouncing listener collapses rapid repeat taps, so onCLickWebAccessCard runs once
        // for a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLickWebAccessCard();
            }
        });
    }

    @Override
    public void unbind() {
        ClassReportFragment target = this.target;
        // The first unbind clears target, so a second call throws instead of repeating the
        // teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reportImViewClass = null;
        target.reportTxtViewCenteredClassCode = null;
        target.reportTxtViewInroductionToWebaccess = null;
        target.reportTxtViewClassCode = null;
        target.reportSpinnerClassroom = null;
        target.reportPieChartAttendance = null;
        target.reportRecyclerViewGrades = null;
        target.reportTxtViewNegativeBehavior = null;
        target.reportTxtViewPositiveBehavior = null;
        target.reportTxtViewGradeCountTxt = null;
        target.reportTxtViewBehaviorTxt = null;
        target.reportTxtViewNoData = null;
        target.reportLLContainer = null;
        target.reportTxtViewAttendanceTitle = null;
        target.cardViewWebAccess = null;

        // The listener captures target; detaching it keeps the card from holding the fragment
        // after unbind.
        cardViewWebAccessClickView.setOnClickListener(null);
        cardViewWebAccessClickView = null;
    }
}
