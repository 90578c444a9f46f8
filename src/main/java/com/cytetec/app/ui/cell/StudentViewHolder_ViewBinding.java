/*
 * Connects a StudentViewHolder to the views in its item layout and later disconnects it. The
 * constructor looks up each id under the source view and writes the result into the holder's
 * package-visible fields, and unbind nulls the same fields. ButterKnife.bind in the holder's
 * constructor finds this class by its name, so the name and the constructor's parameter types must
 * keep matching the holder.
 */
package com.cytetec.app.ui.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.cytetec.app.R;

public class StudentViewHolder_ViewBinding implements Unbinder {
    private StudentViewHolder target;

    public StudentViewHolder_ViewBinding(StudentViewHolder target, View source) {
        this.target = target;

        // The first three lookups are required: findRequiredViewAsType throws
        // IllegalStateException naming the quoted field if the id is absent or the view has the
        // wrong type.
        target.ivStudentImage = Utils.findRequiredViewAsType(source, R.id.iv_student_image, "field 'ivStudentImage'", CircularImageView.class);
        target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvFirstName'", TextView.class);
        target.tvAttednancePadge = Utils.findRequiredViewAsType(source, R.id.tv_attendance_badge, "field 'tvAttednancePadge'", TextView.class);
        // The remaining lookups are optional, and a missing id leaves the field null. Holder code
        // that calls methods on these views, such as scale, therefore needs them present in the
        // layout.
        target.ivStudentOverFlowMenu = Utils.findOptionalViewAsType(source, R.id.iv_student_overflow_menu, "field 'ivStudentOverFlowMenu'", ImageView.class);
        target.tvPositiveBehaviorsCount = Utils.findOptionalViewAsType(source, R.id.tvStudentPositiveBehaviorsCount, "field 'tvPositiveBehaviorsCount'", TextView.class);
        target.tvNegativeBehaviorscount = Utils.findOptionalViewAsType(source, R.id.tvStudentNegativeBaheviorsCount, "field 'tvNegativeBehaviorscount'", TextView.class);
        target.tvPositiveBehaviorIcon = Utils.findOptionalViewAsType(source,R.id.ivStudentPositiveBaheviorIcon, "field 'tvPositiveBehaviorIcon'", TextView.class);
        target.tvNegativeBehaviorIcon = Utils.findOptionalViewAsType(source,R.id.ivStudentNegativeBaheviorIcon, "field 'tvNegativeBehaviorIcon'", TextView.class);
        target.tvAllBehaviorsIcon = Utils.findOptionalViewAsType(source,R.id.tvStudentAllBehaviorsIcon, "field 'tvAllBehaviorsIcon'", TextView.class);

    }

    @Override
    public void unbind() {
        StudentViewHolder target = this.target;
        // A second unbind call throws. The target is cleared first so any later call fails fast,
        // and then each field is set to null to drop the holder's view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivStudentImage = null;
        target.tvFirstName = null;
        target.tvAttednancePadge = null;
        target.ivStudentOverFlowMenu = null;
        target.tvPositiveBehaviorsCount = null;
        target.tvNegativeBehaviorscount = null;
        target.tvPositiveBehaviorIcon = null;
        target.tvNegativeBehaviorIcon = null;
        target.tvAllBehaviorsIcon = null;

    }
}
