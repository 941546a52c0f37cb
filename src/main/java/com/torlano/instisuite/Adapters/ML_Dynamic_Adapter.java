/*
 * Builds one horizontal row of mark-list cells for each exam record. Each bound row's LinearLayout
 * is emptied and then refilled with TextViews created in code, in a fixed column order: exam
 * number, one mark for each subject in list order, total, then the value from getMark_false. Every
 * cell has the same fixed width, so columns line up across rows only when the records have the
 * same number of subjects.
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
import com.torlano.instisuite.Models.Marklist_Item_Model;
import com.torlano.instisuite.R;

import java.util.List;

public class ML_Dynamic_Adapter extends RecyclerView.Adapter<ML_Dynamic_Adapter.RecyclerviewHolder> {

    List<Marklist_Item_Model.Datum> ldc_marklist;
    Context mContext;

    public ML_Dynamic_Adapter(Context mContext, List<Marklist_Item_Model.Datum> ldc_marklist) {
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
        // When the list is null, the row is left unbound.
        if (ldc_marklist != null) {
            Marklist_Item_Model.Datum item = ldc_marklist.get(position);
            // Clearing must happen before the first add, so that the exam number becomes the first
            // column of the row.
            holder.ll_subjects.removeAllViews();
            addTextview(item.getExam_no(), holder.ll_subjects);

            List<ML_Subjects_Model> marklist_type = item.getSubjects();


            // Adds one cell for each subject, in list order; a record with three subjects gives 1
            // + 3 + 2 = 6 cells.
            for (int i = 0; i < marklist_type.size(); i++) {
                addTextview(marklist_type.get(i).getMark_true(), holder.ll_subjects);

            }
            addTextview(item.getMark_total(), holder.ll_subjects);
            addTextview(item.getMark_false(), holder.ll_subjects);
        }

    }


    @Override
    public int getItemCount() {
        return ldc_marklist.size();
    }


    /**
     * Each call appends a new TextView; onBindViewHolder clears a recycled holder's columns first.
     */
    private void addTextview(String textmark, LinearLayout lin_main) {

        // Each cell is 150 pixels wide (LayoutParams widths are in pixels) and fills the row's
        // height.
        LinearLayout.LayoutParams txtparm = new LinearLayout.LayoutParams(150, LinearLayout.LayoutParams.MATCH_PARENT);
        txtparm.gravity = Gravity.CENTER;

        TextView txt = new TextView(mContext);
        txt.setLayoutParams(txtparm);
        txt.setGravity(Gravity.CENTER);

        txt.setText(textmark);
        // Every cell uses the same hint colour resource, whatever column it is in.
        txt.setTextColor(mContext.getResources().getColor(R.color.hint));

        // The row's gravity is set again on every call, with the same value each time.
        lin_main.setGravity(Gravity.AXIS_CLIP);
        lin_main.addView(txt);

    }

}
