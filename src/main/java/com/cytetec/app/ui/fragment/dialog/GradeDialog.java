/*
 * A numeric keypad dialog for entering one student's grade on one gradable item in a table cell.
 * Digit and dot presses append to valueString and echo it on the value button. Done, erase and
 * assign-to-all pass the result to the OnNoticeDialogListener and close. The four move buttons
 * save and report a direction instead. Listener, cell and ids come only through the four-argument
 * constructor, and onCreateView must bind the buttons before any listener is attached.
 */
package com.cytetec.app.ui.fragment.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytetec.app.R;
import com.cytetec.app.domain.controllers.communicator.OnNoticeDialogListener;
import com.cytetec.app.domain.database.orm.model.gradebook.Grade;
import com.cytetec.app.domain.model.GradeEdittextTag;
import com.cytetec.app.domain.utill.UIUtilities;

public class GradeDialog extends DialogFragment implements View.OnClickListener, PopupWindow.OnDismissListener, DialogInterface.OnClickListener {

    /**
     * The table cell being edited; it is handed back to every listener call and its tag supplies
     * the stored grade.
     */
    TextView cell;
    static public String Tag = "GradeDialog";
    @BindView(R.id.zero)
    Button zero;
    @BindView(R.id.one)
    Button one;
    @BindView(R.id.two)
    Button two;
    @BindView(R.id.three)
    Button three;
    @BindView(R.id.four)
    Button four;
    @BindView(R.id.five)
    Button five;
    @BindView(R.id.six)
    Button six;
    @BindView(R.id.seven)
    Button seven;
    @BindView(R.id.eight)
    Button eight;
    @BindView(R.id.nine)
    Button nine;

    @BindView(R.id.dot)
    Button dot;

    @BindView(R.id.done)
    Button done;

    @BindView(R.id.erase)
    Button erase;

    @BindView(R.id.assigntoall)
    Button assigntoall;

    @BindView(R.id.left)
    Button left;

    @BindView(R.id.right)
    Button right;

    @BindView(R.id.up)
    Button up;

    @BindView(R.id.down)
    Button down;

    @BindView(R.id.value)
    Button value;

    /**
     * Receives every save, erase and move; it stays null when the empty constructor is used.
     */
    OnNoticeDialogListener onNoticeDialogListener;

    String gradableItemId;
    String studentId;
    /**
     * Starts at "0" and only grows, so typing 7 gives "07" and 7 then "." then 5 gives "07.5";
     * Float.valueOf reads these as 7.0 and 7.5. The "0" start also marks that nothing has been
     * typed yet.
     */
    String valueString = "0";
    /**
     * Holds the last value parsed from the keypad; it is kept only so each handler can pass it on.
     */
    Float valueFloat;
    /**
     * The cell's text when the dialog was built, shown on the value button until the first key
     * press.
     */
    String oldValue;

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        addGrade(studentId, gradableItemId, 0);

    }

    public GradeDialog() {

    }

    /**
     * Reads the cell text immediately, so cell must be non-null. These fields live only on the
     * instance, so a fragment recreated through the empty constructor has no listener, cell or
     * ids, and closes (see onCreate).
     */
    public GradeDialog(OnNoticeDialogListener onNoticeDialogListener, TextView cell, String studentId, String gradableItemId) {
        this.cell = cell;
        this.onNoticeDialogListener = onNoticeDialogListener;
        this.gradableItemId = gradableItemId;
        this.studentId = studentId;
        this.oldValue = cell.getText().toString();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system, the keypad has no cell to enter a grade into.
        if (onNoticeDialogListener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must provide all nineteen buttons that the binding requires, or binding
        // throws.
        View v = inflater.inflate(R.layout.fragment_grade, container, false);
        ButterKnife.bind(this,v);
        // The display starts with the cell's old text while valueString is still "0", so the first
        // digit replaces it, for example "07".
        value.setText(oldValue);
        // The listeners are attached after ButterKnife.bind because the button fields are null
        // until it runs.
        moveListners();
        actionListners();
        digitsListner();
        return v;
    }

    /**
     * Each digit button appends its own digit; the dot appends a literal ".".
     */
    private void digitsListner() {

        zero.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                updateCellValue(0);
            }
        });
        one.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                updateCellValue(1);
            }
        });
        two.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                updateCellValue(2);
            }
        });
        three.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                updateCellValue(3);
            }
        });
        four.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                updateCellValue(4);
            }
        });
        five.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                updateCellValue(5);
            }
        });
        six.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                updateCellValue(6);
            }
        });
        seven.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                updateCellValue(7);
            }
        });
        eight.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                updateCellValue(8);
            }
        });
        nine.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                updateCellValue(9);
            }
        });
        dot.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                 updateCellValue(".");
            }
        });
    }

    /**
     * Appends the text as given and refreshes the display; nothing here checks the result, so
     * parsing is left to the handlers.
     */
    private void updateCellValue(String st)
    {
        valueString +=st;
        value.setText(valueString);
    }

    /**
     * Turns the digit into text by string concatenation before appending, so 3 adds "3".
     */
    private void updateCellValue(int st)
    {
        valueString += st+"";
        value.setText(valueString);
    }

    private void actionListners() {
        done.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                // Parses the typed text; pressing done without typing keeps the cell's stored grade.
                if ("0".equals(valueString) && storedGrade() != null) {
                    dismiss();
                    return;
                }
                // Reached when something was typed, or when the cell has no stored grade; in that
                // second case the untouched "0" saves a grade of 0.0.
                valueFloat = Float.valueOf(valueString);
                onNoticeDialogListener.onAddGrade(cell, studentId, gradableItemId, valueFloat);
                dismiss();
            }
        });
        erase.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                // Erase ignores anything typed and passes no value; the listener decides what
                // clearing the cell means.
                onNoticeDialogListener.onEraseGrade(cell, studentId, gradableItemId);
                dismiss();
            }
        });
        assigntoall.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                // Uses the typed text only, with no stored-grade fallback, so pressing it without
                // typing sends 0.0.
                valueFloat = Float.valueOf(valueString);
                onNoticeDialogListener.onAddGradeToAll(cell, studentId, gradableItemId, valueFloat);
                dismiss();
            }
        });

    }

    /**
     * The grade stored for the cell, or null when it has none. The table shows a stored grade as
     * the cell's hint, so the cell's text cannot tell.
     */
    private Float storedGrade() {
        return cell.getTag() instanceof GradeEdittextTag ? ((GradeEdittextTag) cell.getTag()).getGrade() : null;
    }

    /**
     * The typed value, or the cell's stored grade while nothing is typed.
     */
    private Float enteredValue() {
        return "0".equals(valueString) && storedGrade() != null ? storedGrade() : Float.valueOf(valueString);
    }

    /**
     * Move buttons save and hand the listener a direction code (up 1, down 2, right 3, left 4)
     * without dismissing, so the dialog stays open for the next cell. Moving on without typing
     * keeps the cell's stored grade.
     */
    private void moveListners() {
        // Direction codes: left sends 4, right 3, up 1, down 2.
        left.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                valueFloat = enteredValue();
                onNoticeDialogListener.onAddGradeAndMove(cell, studentId, gradableItemId, valueFloat,4);
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                valueFloat = enteredValue();
                onNoticeDialogListener.onAddGradeAndMove(cell, studentId, gradableItemId, valueFloat,3);
            }
        });
        up.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                valueFloat = enteredValue();
                onNoticeDialogListener.onAddGradeAndMove(cell, studentId, gradableItemId, valueFloat,1);
            }
        });
        down.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                valueFloat = enteredValue();
                onNoticeDialogListener.onAddGradeAndMove(cell, studentId, gradableItemId, valueFloat,2);
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
    }

    private void addGrade(String studentId, String gradableItemId, long value) {

        Grade grade = new Grade();
        grade.setGradableItemId(gradableItemId);

        grade.setStudentId(studentId);


        grade.setObjectId(UIUtilities.getObjectId());
        grade.setGradeValue(value);
    }
}
