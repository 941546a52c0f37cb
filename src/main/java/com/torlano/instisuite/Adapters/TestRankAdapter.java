/*
 * Shows rank-list rows for mock tests, with the ID, rank, score, student, class and question paper
 * of each record. Scores written with a decimal point are parsed and formatted through
 * Constants.roundTwoDecimals; other scores are shown exactly as received.
 */
package com.torlano.instisuite.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torlano.instisuite.Models.TestRanklistModel;
import com.torlano.instisuite.R;
import com.torlano.instisuite.Utils.Constants;

import java.util.List;

public class TestRankAdapter extends RecyclerView.Adapter<TestRankAdapter.RecyclerviewHolder> {
    Context mContext;
    List<TestRanklistModel.Datum> rank_list;

    public TestRankAdapter(List<TestRanklistModel.Datum> rank_list,Context mContext) {
        this.mContext = mContext;
        this.rank_list = rank_list;
    }

    public class RecyclerviewHolder extends RecyclerView.ViewHolder{
        TextView txtId,txtRank,txtName,txtScore,txtExamcode,txtQuestion;
        public RecyclerviewHolder(@NonNull View itemView) {
            super(itemView);
            txtId= itemView.findViewById(R.id.tv_id);
            txtRank= itemView.findViewById(R.id.tv_rank);
            txtScore= itemView.findViewById(R.id.tv_score);
            txtName= itemView.findViewById(R.id.tv_name);
            txtExamcode= itemView.findViewById(R.id.tv_examcode);
            txtQuestion= itemView.findViewById(R.id.tv_qpaper);
        }
    }


    @NonNull
    @Override
    public RecyclerviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_mockrank, parent, false);
        return new RecyclerviewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerviewHolder holder, int position) {
        if (rank_list != null) {
            TestRanklistModel.Datum data = rank_list.get(position);
            holder.txtId.setText(data.getMtr_id());
            holder.txtRank.setText(data.getRank());
            // A score such as "87.456" is parsed and passed to Constants.roundTwoDecimals, while
            // "87" is shown unchanged. A value with a dot that is not a number throws
            // NumberFormatException.
            if (data.getScore().contains(".")) {
                Double res = Double.parseDouble(data.getScore());
                holder.txtScore.setText(Constants.roundTwoDecimals(res));
            }else {
                holder.txtScore.setText(data.getScore());
            }
            holder.txtName.setText(data.getStudent());
            // The exam-code view shows the record's class value.
            holder.txtExamcode.setText(data.getClazz());
            holder.txtQuestion.setText(data.getQpaper());
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the list size; the constructor must receive a non-null list.
        return rank_list.size();
    }

}
