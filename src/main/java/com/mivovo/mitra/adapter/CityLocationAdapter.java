/*
 * Shows a list of City objects in a RecyclerView, narrows it by a typed query and reports a tapped
 * city to a listener. The full list is kept unchanged while a second reference holds what is
 * currently shown. Binding, item count and clicks all read that shown list, and the filter swaps
 * it and then redraws the whole list.
 */
package com.mivovo.mitra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivovo.mitra.R;
import com.mivovo.mitra.pojo.gson.GetListForReferAFriend.City;

import java.util.ArrayList;
import java.util.List;

public class CityLocationAdapter extends RecyclerView.Adapter<CityLocationAdapter.MyViewHolder> implements Filterable {


    private List<City> locationList;
    /**
     * Starts as the same list object as locationList; after a non-empty query it becomes a new
     * list holding only the matching subset.
     */
    private List<City> locationListFiltered;
    private LocationAdapterListener listener;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name;

        MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.title);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads from the shown list, not the full one, so the position of a tapped row
                    // matches the filtered entries on screen.
                    listener.onLocationSelected(locationListFiltered.get(getAdapterPosition()));
                }
            });
        }
    }


    public CityLocationAdapter(Context context, List<City> locationList, LocationAdapterListener listener) {
        this.listener = listener;
        this.locationList = locationList;
        this.locationListFiltered = locationList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_city, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final City location = locationListFiltered.get(position);
        holder.name.setText(location.getName());
    }

    @Override
    public int getItemCount() {
        return locationListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<City> result;
                // An empty query restores the full list instead of testing every row.
                if (charString.isEmpty()) {
                    result = locationList;
                } else {
                    List<City> filteredList = new ArrayList<>();
                    // Lowercasing both sides means a query of "del" matches a city named "Delhi";
                    // matching rows keep their original order.
                    for (City row : locationList) {
                        // case-insensitive name match
                        if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    result = filteredList;
                }

                // performFiltering runs on a background thread and publishResults on the main
                // thread, so the shown list is replaced only where the adapter is notified.
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                locationListFiltered = (ArrayList<City>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public interface LocationAdapterListener {
        void onLocationSelected(City cityModel);
    }
}
