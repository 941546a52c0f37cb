/*
 * Shows PDF records as rows that display the title, a date with its dash-separated parts reversed,
 * the description, a file URL and a fixed PDF icon. The URL text is formed by putting the base URL
 * given to the constructor in front of each record's file name. The row layout and holder are the
 * same as in LiveClassAdapter.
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

import com.torlano.instisuite.Models.PdfModel;
import com.torlano.instisuite.R;

import java.util.ArrayList;
import java.util.List;

public class PdfAdapter extends RecyclerView.Adapter<PdfAdapter.RecyclerviewHolder> {
    private List<PdfModel.Datum> pdf_list;
    private Context context;
    /**
     * Prefix put in front of every record's file name when the URL text is built.
     */
    private String fileBaseUrl;
    private String imageurl;

    public PdfAdapter(Context context, List<PdfModel.Datum> pdf_list, String fileBaseUrl, String imageurl) {
        this.context = context;
        this.pdf_list = new ArrayList<>();
        this.pdf_list = pdf_list;
        this.fileBaseUrl = fileBaseUrl;
        this.imageurl = imageurl;
    }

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
        if (pdf_list.size()!=0) {
            PdfModel.Datum data = pdf_list.get(position);
            holder.tv_aware_tilte.setText(data.getPdf_title());
            if (data.getPdf_date() != null) {
                // Show the dash-separated date parts in reverse order
                String [] strDate = data.getPdf_date().split("-");
                // A date "A-B-C" becomes "C-B-A". The date needs at least three dash-separated
                // parts, or indexing [2] throws ArrayIndexOutOfBoundsException, and any parts
                // after the third are dropped.
                String ndate=strDate[2]+"-"+strDate[1]+"-"+strDate[0];
                holder.tv_awre_date.setText(ndate);
            } else {
                // Clearing the text keeps a recycled row from still showing the previous record's
                // date.
                holder.tv_awre_date.setText("");
            }
            holder.tv_awre_description.setText(data.getPdf_description());
            // The two parts are joined with no separator added, so base "X/" and file "a.pdf" show
            // "X/a.pdf". A base without a trailing slash would run straight into the file name.
            holder.tv_awre_url.setText(fileBaseUrl + data.getPdf_file());
            holder.img_aware_icon.setBackground(context.getDrawable(R.drawable.ic_pdf));
        }
    }

    @Override
    public int getItemCount() {
        // Both branches return the size, so an empty list gives 0 rows.
        if (pdf_list.size()==0){
            return 0;
        }else {
            return pdf_list.size();
        }
    }
}
