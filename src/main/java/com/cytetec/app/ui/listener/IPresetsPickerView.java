/*
 * The preset id is a boxed Integer, so the parameter type allows null.
 */
package com.cytetec.app.ui.listener;

/**
 * Receives the image preset picked in the presets dialog.
 */
public interface IPresetsPickerView {

    void setSelectedPreset(Integer presetId);
}
