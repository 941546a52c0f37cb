/*
 * Shows a list of live-class records as rows built from the raw_pdflistlayout layout, the same row
 * layout PdfAdapter uses. onCreateViewHolder inflates a row and caches its views in a
 * RecyclerviewHolder. onBindViewHolder fills that row from the record at the requested position:
 * title, date plus class time, description, links and a fixed video icon. getItemCount tells the
 * RecyclerView how many rows to request. The list passed to the constructor is stored by
 * reference, not copied.
 */
package com.torlano.instisuite.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlano.instisuite.Models.LiveClassModel;
import com.torlano.instisuite.R;

import java.util.ArrayList;
import java.util.List;

public class LiveClassAdapter extends RecyclerView.Adapter<LiveClassAdapter.RecyclerviewHolder> {
    /**
     * The empty ArrayList is replaced by whatever list the constructor receives, so a constructed
     * adapter always reads the caller's list.
     */
    List<LiveClassModel.Datum> video_list = new ArrayList<>();
    Context context;

    public LiveClassAdapter(Context context,List<LiveClassModel.Datum> video_list) {

        this.context=context;
        this.video_list = video_list;
    }

    /**
     * Looks up the row's views once per inflated row, so binding a recycled row does not repeat
     * findViewById.
     */
    public class RecyclerviewHolder extends RecyclerView.ViewHolder {
        TextView tv_aware_tilte, tv_awre_date, tv_awre_description, tv_awre_url;

        ImageView img_aware_icon;
        TextView tv_awre_id;


        public RecyclerviewHolder(View itemView) {
            super(itemView);
            tv_aware_tilte = itemView.findViewById(R.id.tv_aware_tilte);
            tv_awre_date = itemView.findViewById(R.id.tv_awre_date);
            tv_awre_description = itemView.findViewById(R.id.tv_awre_description);
            tv_awre_url = itemView.findViewById(R.id.tv_awre_url);
            img_aware_icon = itemView.findViewById(R.id.img_aware_icon);
            tv_awre_id = itemView.findViewById(R.id.tv_awre_id);
        }
    }

    @NonNull
    @Override
    public RecyclerviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_pdflistlayout, parent, false);
        return new RecyclerviewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerviewHolder holder, int position) {
        // Guards the get(position) call; with an empty list getItemCount returns 0, so the
        // RecyclerView requests no rows to bind.
        if (video_list.size()!=0) {
            LiveClassModel.Datum data = video_list.get(position);
            holder.tv_aware_tilte.setText(data.getLc_title());
            // Date and time are joined with one space, so date D and time T show as "D T"; a null
            // part appears as the text "null" through string concatenation.
            holder.tv_awre_date.setText(data.getLc_date()+" "+ data.getLc_class_time());
            holder.tv_awre_description.setText(data.getLc_description());
            holder.tv_awre_url.setText(data.getLc_links());
            // The icon is set as the view's background rather than as its image source.
            holder.img_aware_icon.setBackground(context.getDrawable(R.drawable.ic_video));
        }
    }


    @Override
    public int getItemCount() {
        // Both branches return the list size, so an empty list gives 0 rows.
        if (video_list.size()==0){
            return 0;
        }else {
            return video_list.size();
        }
    }
}
