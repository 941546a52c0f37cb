/*
 * Shows a list of video entries in a RecyclerView, reusing the raw_pdflistlayout row layout. The
 * constructor keeps the context, the entry list and a base path for files. onCreateViewHolder
 * inflates a row, and the holder looks up its views once. onBindViewHolder then fills each row
 * with the title, the date reordered, the description, a URL built from the base path and the
 * entry's file name, and a fixed video icon.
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

import com.torlano.instisuite.Models.VideoListModel;
import com.torlano.instisuite.R;

import java.util.ArrayList;
import java.util.List;

public class VideoLIst_Adapter extends RecyclerView.Adapter<VideoLIst_Adapter.RecyclerviewHolder> {

    Context context;
    /**
     * The empty ArrayList is replaced by the constructor argument, so the list the caller passes
     * is the one read here. A null argument would make getItemCount throw a NullPointerException.
     */
    List<VideoListModel.Datum> video_list = new ArrayList<>();
    String fileBaseUrl;
    String imageurl;

    public VideoLIst_Adapter(Context context, List<VideoListModel.Datum> video_list, String fileBaseUrl, String imageurl) {
        this.context = context;
        this.video_list = video_list;

        this.fileBaseUrl = fileBaseUrl;
        this.imageurl = imageurl;
    }

    @NonNull
    @Override
    public RecyclerviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the row's root layout parameters apply.
        View promoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_pdflistlayout, parent, false);
        return new RecyclerviewHolder(promoView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerviewHolder holder, int position) {

        if (video_list.size() != 0) {

            VideoListModel.Datum dataModel = video_list.get(position);

            holder.tv_aware_tilte.setText(dataModel.getVid_title());
            if (dataModel.getVid_date() != null) {
                // Expects a date of the form YYYY-MM-DD and rebuilds it as DD-MM-YYYY by reversing
                // the three dash-separated parts. A string with fewer than three parts throws
                // ArrayIndexOutOfBoundsException.
                String[] dateSplit = dataModel.getVid_date().split("-");

                holder.tv_awre_date.setText(dateSplit[2] + "-" + dateSplit[1] + "-" + dateSplit[0]);
            } else {
                holder.tv_awre_date.setText("");
            }
            holder.tv_awre_description.setText(dataModel.getVid_description());
            // Plain string concatenation, so a null file name appears as the text "null" after the
            // base path.
            holder.tv_awre_url.setText(fileBaseUrl + dataModel.getVid_video_file());
            holder.img_aware_icon.setBackground(context.getDrawable(R.drawable.ic_video));
        }
    }

    @Override
    public int getItemCount() {

        // Both branches yield the list size, so an empty list gives zero rows.
        return video_list.size() == 0 ? 0 : video_list.size();
    }

    public class RecyclerviewHolder extends RecyclerView.ViewHolder {

        TextView tv_aware_tilte, tv_awre_date, tv_awre_description, tv_awre_id, tv_awre_url;
        ImageView img_aware_icon;

        public RecyclerviewHolder(View itemView) {
            super(itemView);

            // The views are looked up once per holder, so each bind only sets text on references
            // it already holds.
            tv_aware_tilte = itemView.findViewById(R.id.tv_aware_tilte);
            tv_awre_date = itemView.findViewById(R.id.tv_awre_date);
            tv_awre_description = itemView.findViewById(R.id.tv_awre_description);
            tv_awre_url = itemView.findViewById(R.id.tv_awre_url);
            img_aware_icon = itemView.findViewById(R.id.img_aware_icon);
            tv_awre_id = itemView.findViewById(R.id.tv_awre_id);
        }

    }
}
