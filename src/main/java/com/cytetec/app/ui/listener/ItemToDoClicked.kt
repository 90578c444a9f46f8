package com.cytetec.app.ui.listener

/**
 * Interface used to handle clicks on a to-do item
 *
 */
interface ItemToDoClicked : ItemClicked
