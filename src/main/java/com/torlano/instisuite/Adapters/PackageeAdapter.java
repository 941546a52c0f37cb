/*
 * Shows one row for each package record, with its title and amount, and a button on every row.
 * Tapping the button only shows a short toast and changes nothing.
 */
package com.torlano.instisuite.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlano.instisuite.Models.PackageeModel;
import com.torlano.instisuite.R;

import java.util.List;

public class PackageeAdapter extends RecyclerView.Adapter<PackageeAdapter.ViewHolder> {

    private List<PackageeModel.Datum> nList;
    private Context context;


    public PackageeAdapter(Context context,List<PackageeModel.Datum> nList) {

        this.context=context;
        this.nList =nList;


    }

    /**
     * tv_date holds the row's Button (R.id.txtn_date), the view whose click listener is set during
     * binding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_desc;
        Button tv_date;
        private ViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.txtn_title);
            tv_desc = itemView.findViewById(R.id.txtn_desc);
            tv_date = itemView.findViewById(R.id.txtn_date);

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_packagelayout, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        PackageeModel.Datum data = nList.get(position);
        holder.tv_title.setText(data.getPkg_title());
        // The second text view shows the package amount, not a description.
        holder.tv_desc.setText(data.getPkg_amount());

        // setOnClickListener replaces any listener left from the holder's earlier use, so a
        // recycled button keeps exactly one listener.
        holder.tv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context,"Available in next update",Toast.LENGTH_SHORT).show();
            }
        });

    }


    @Override
    public int getItemCount() {
        // The row count is the list size; the constructor must receive a non-null list.
        return nList.size();
    }

}
