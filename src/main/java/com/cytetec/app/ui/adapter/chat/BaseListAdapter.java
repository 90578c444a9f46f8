/*
 * Holds a mutable list for a ListView-style adapter and redraws after every change. getItemId
 * returns the position itself, and subclasses build rows with the shared inflater.
 */
package com.cytetec.app.ui.adapter.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected List<T> objectsList;
    protected LayoutInflater inflater;
    protected Context context;


    public BaseListAdapter(Context context) {
        // Starts with an empty ArrayList, so add and addList work straight away.
        this(context, new ArrayList<T>());
    }

    public BaseListAdapter(Context context, List<T> objectsList) {
        this.context = context;
        this.objectsList = objectsList;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return objectsList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public T getItem(int position) {
        return objectsList.get(position);
    }

    public void updateList(List<T> listItems) {
        // The list is kept by reference, so later outside changes to it appear at the next redraw.
        objectsList = listItems;
        notifyDataSetChanged();
    }

    public void add(T singleItem) {
        objectsList.add(singleItem);
        notifyDataSetChanged();
    }

    public void addList(List<T> listItems) {
        // addAll at index 0 puts the batch in front, in its own order: adding [c, d] to [a, b]
        // gives [c, d, a, b].
        objectsList.addAll(0, listItems);
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return objectsList;
    }

    public void remove(T singleItem) {
        objectsList.remove(singleItem);
        notifyDataSetChanged();
    }

}
