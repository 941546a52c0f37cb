/*
 * Builds one horizontal row of rank-list cells for each record, in the column order rank, student,
 * each subject mark in list order, total, the value from getMark_false, batch and center. Each
 * row's LinearLayout is emptied and refilled with TextViews created in code, each 200 pixels wide.
 * The last four columns show "__" when their value is null, so a row always has the same number of
 * cells for a given subject count.
 */
package com.torlano.instisuite.Adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlano.instisuite.Models.ML_Subjects_Model;
import com.torlano.instisuite.Models.Ranklist_Model;
import com.torlano.instisuite.R;

import java.util.List;

public class Ranklist_Adapter extends RecyclerView.Adapter<Ranklist_Adapter.RecyclerviewHolder> {

    List<Ranklist_Model.Datum> ldc_marklist;
    Context mContext;

    public Ranklist_Adapter(Context mContext, List<Ranklist_Model.Datum> ldc_marklist) {
        this.ldc_marklist = ldc_marklist;
        this.mContext = mContext;
    }

    public class RecyclerviewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_subjects;

        public RecyclerviewHolder(@NonNull View itemView) {
            super(itemView);
            ll_subjects = itemView.findViewById(R.id.ll_subjects);
        }
    }

    @NonNull
    @Override
    public RecyclerviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ml_item_dynamic, parent, false);
        return new RecyclerviewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerviewHolder holder, int position) {
        if (ldc_marklist != null) {
            Ranklist_Model.Datum item = ldc_marklist.get(position);
            holder.ll_subjects.removeAllViews();
            // Rank and student are added without a null check, unlike the last four columns.
            addTextview(item.getRank(), holder.ll_subjects);
            addTextview(item.getStudent(), holder.ll_subjects);

            List<ML_Subjects_Model> marklist_type = item.getSubjects();


            // Adds one cell for each subject; a record with four subjects gives 2 + 4 + 4 = 10
            // cells.
            for (int i = 0; i < marklist_type.size(); i++) {
                addTextview(marklist_type.get(i).getMark_true(), holder.ll_subjects);
            }
            // The "__" placeholder keeps the column in place. Skipping it would shift batch and
            // center one cell left, under the wrong headings.
            if (item.getMark_total() != null) {
                addTextview(item.getMark_total(), holder.ll_subjects);
            } else {
                addTextview("__", holder.ll_subjects);
            }
            if (item.getMark_false() != null) {
                addTextview(item.getMark_false(), holder.ll_subjects);
            } else {
                addTextview("__", holder.ll_subjects);
            }

            if (item.getBatch() != null) {
                addTextview(item.getBatch(), holder.ll_subjects);
            } else {
                addTextview("__", holder.ll_subjects);
            }

            if (item.getCenter() != null) {
                addTextview(item.getCenter(), holder.ll_subjects);
            } else {
                addTextview("__", holder.ll_subjects);
            }


        }

    }


    @Override
    public int getItemCount() {
        return ldc_marklist.size();
    }


    /**
     * Each call appends a view; onBindViewHolder clears a recycled holder's columns first.
     */
    private void addTextview(String textmark, LinearLayout lin_main) {

        // Each cell is 200 pixels wide, wider than the 150-pixel cells of ML_Dynamic_Adapter, and
        // fills the row's height.
        LinearLayout.LayoutParams txtparm = new LinearLayout.LayoutParams(200, LinearLayout.LayoutParams.MATCH_PARENT);
        txtparm.gravity = Gravity.CENTER;

        TextView txt = new TextView(mContext);
        txt.setLayoutParams(txtparm);
        txt.setGravity(Gravity.CENTER);

        txt.setText(textmark);
        txt.setTextColor(mContext.getResources().getColor(R.color.hint));

        lin_main.setGravity(Gravity.AXIS_CLIP);
        lin_main.addView(txt);

    }

}
