/*
 * Builds rows for a select-dialog list where each text entry carries an icon at its start edge.
 * The names go to the base ArrayAdapter, and a parallel list of drawable resource ids is kept
 * here. getView pairs the two by position, so both lists must have the same length and order.
 */
package com.mivovo.mitra.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

public class ArrayAdapterWithIcon extends ArrayAdapter<String> {

    private List<Integer> images;

    public ArrayAdapterWithIcon(Context context,List<String> names, List<Integer> images) {
        super(context, android.R.layout.select_dialog_item, names);
        this.images = images;
    }

    public ArrayAdapterWithIcon(Context context, String[] exStringArray, Integer[] imgIndArray) {
        super(context, android.R.layout.select_dialog_item, exStringArray);
        images = Arrays.asList(imgIndArray);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        TextView textView = view.findViewById(android.R.id.text1);
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(images.get(position), 0, 0, 0);
        // 12 dp is converted to pixels using the screen density, e.g. 12 px at density 1.0 and 36
        // px at 3.0, and used as the gap between icon and text.
        textView.setCompoundDrawablePadding(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,12f, getContext().getResources().getDisplayMetrics()));
        return view;
    }
}
