/*
 * Shows the preset image ids in a grid inside a title-less Dialog and reports the tapped preset to
 * an IPresetsPickerView, then closes. setPresetsIds and setView must be called before the dialog
 * is created, since onCreateDialog builds the adapter from presetsIds and onItemClick calls view.
 */
package com.cytetec.app.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.cytetec.app.R;
import com.cytetec.app.ui.adapter.ImagePresetAdapter;
import com.cytetec.app.ui.listener.IPresetsPickerView;

import java.util.List;

public class ImagesPresetsDialogFragment extends BaseDialogFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    GridView lvPresets;
    Button bCancel;
    Dialog presetsDialog;

    List<Integer> presetsIds;
    Integer selectedPreset;
    IPresetsPickerView view;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        presetsDialog = new Dialog(this.activity);
        presetsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The views exist only after setContentView, so both lookups below must follow it.
        presetsDialog.setContentView(R.layout.dialog_fragment_presets);
        lvPresets = (GridView)presetsDialog.findViewById(R.id.lvPresets);
        // Runs before the cancel button is wired, but after lvPresets is found, because
        // fillListView sets the grid's adapter.
        fillListView(presetsIds);
        bCancel = (Button)presetsDialog.findViewById(R.id.bCancel);
        bCancel.setOnClickListener(this);
        presetsDialog.show();
        return presetsDialog;
    }

    public void setPresetsIds(List<Integer> presetsIds)
    {
        this.presetsIds = presetsIds;
    }

    public void setView(IPresetsPickerView view)
    {
        this.view = view;
    }

    private void fillListView(List<Integer> presetsIds)
    {
        ImagePresetAdapter adapter = new ImagePresetAdapter(activity, presetsIds);
        lvPresets.setOnItemClickListener(this);
        lvPresets.setAdapter(adapter);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.bCancel:
            {
                // Dismisses only when onCreateDialog has built the dialog.
                if(presetsDialog != null)
                    dismiss();
            }
            break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The position indexes presetsIds directly because the adapter was built from this same
        // list.
        selectedPreset = presetsIds.get(position);
        this.view.setSelectedPreset(selectedPreset);
        dismiss();
    }
}
