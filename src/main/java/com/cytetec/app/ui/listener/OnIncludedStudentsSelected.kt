package com.cytetec.app.ui.listener

/**
 * Reports students left unselected, by their ids.
 */
interface OnIncludedStudentsSelected {

    /**
     * On unSelected students ids list
     *@param unSelectedStudentIds
     */
    fun onUnSelectedStudentsIdsList(unSelectedStudentIds: ArrayList<String>)


}
