/*
 * Switches a classroom's view mode given a FragmentManager, a ClassroomDTO and an int id; the
 * second overload adds the isAlowSeatingChangeMode flag.
 */
package com.cytetec.app.domain.controllers.communicator;

import androidx.fragment.app.FragmentManager;

import com.cytetec.app.domain.model.dto.ClassroomDTO;

public interface  OnChangeViewMode {
    void changeMode(FragmentManager fragmentManager, ClassroomDTO classroom, int id);
    void changeMode(FragmentManager fragmentManager, ClassroomDTO classroom, int id, boolean isAlowSeatingChangeMode);
}
