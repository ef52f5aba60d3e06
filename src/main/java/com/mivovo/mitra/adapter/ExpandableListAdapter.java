/*
 * Adapts a list of FAQ headings, plus a map from heading text to question lists, for an
 * ExpandableListView. Every count, child and child-view method goes through children, so a heading
 * with no map entry shows as a group with no questions. The constructor keeps both collections as
 * passed in and does not copy them. Child rows open FAQDetailActivity when tapped.
 */
package com.mivovo.mitra.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.mivovo.mitra.R;
import com.mivovo.mitra.activities.FAQDetailActivity;
import com.mivovo.mitra.pojo.gson.GetAllFAQ.FaqQu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * FAQ headings as groups and their questions as children; a tapped question opens
 * FAQDetailActivity with its id as "qid".
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final ArrayList<String> listDataHeader;
    private final HashMap<String, List<FaqQu>> listDataChild;

    public ExpandableListAdapter(Context context, ArrayList<String> listDataHeader,
                                 HashMap<String, List<FaqQu>> listDataChild) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listDataChild;
    }

    /**
     * Looks children up by the heading's text. With headings A and B and a map holding only A, B
     * gets zero children instead of a null; two equal headings share one list.
     */
    private List<FaqQu> children(int groupPosition) {
        List<FaqQu> list = listDataChild.get(listDataHeader.get(groupPosition));
        return list != null ? list : new ArrayList<FaqQu>();
    }

    @Override
    public int getGroupCount() {
        return listDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which fits hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled view keeps its inflated layout, and the header text is set again on every
        // call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_group, parent, false);
        }
        TextView header = convertView.findViewById(R.id.lblListHeader);
        header.setText(listDataHeader.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
        }
        final FaqQu question = children(groupPosition).get(childPosition);
        TextView item = convertView.findViewById(R.id.lblListItem);
        item.setText(question.getFaqQu());
        // The listener is set again on each bind, so a recycled row opens the question now at its
        // position, not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FAQDetailActivity.class);
                intent.putExtra("qid", question.getQuId());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
