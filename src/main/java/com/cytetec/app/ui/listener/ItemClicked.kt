package com.cytetec.app.ui.listener

/**
 * Interface used to handle clicks on item and edit
 *
 */
interface ItemClicked {

    /**
     * On item clicked
     *
     * @param position of the clicked item
     */
    fun onItemClicked(position: Int)

    /**
     * Open edit interface of this item
     *
     * @param position of the item to edit
     */
    fun onEditClicked(position: Int)

}
