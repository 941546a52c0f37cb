/*
 * Lists mock-test question papers as rows with alternating stripe colours. Tapping a row saves the
 * pattern ID and name in preferences, and then the constructor's type decides what happens next.
 * With type "0", if the device is online, checkResultExists asks the server about this user, class
 * and pattern: status "true" shows the server's message in a dialog, any other status opens
 * TestQuestionsActivity. Any other type opens MockRanklistViewActivity directly. The context must
 * be an Activity, because both navigation paths cast it to finish the current screen.
 */
package com.torlano.instisuite.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.torlano.instisuite.Activities.MockRanklistViewActivity;
import com.torlano.instisuite.Activities.TestQuestionsActivity;
import com.torlano.instisuite.Models.CommonResponseModel;
import com.torlano.instisuite.Models.TestQuestionpaperModel;
import com.torlano.instisuite.R;
import com.torlano.instisuite.Utils.APIClient;
import com.torlano.instisuite.Utils.APIInterface;
import com.torlano.instisuite.Utils.Constants;
import com.torlano.instisuite.Utils.PreferenceHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TestPatternAdapter extends RecyclerView.Adapter<TestPatternAdapter.RecyclerviewHolder> {

    private List<TestQuestionpaperModel.Datum> exampattern_list;
    private Context mContext;
    /**
     * "0" selects the take-test path and any other value the ranklist path; a null type throws
     * when a row is tapped.
     */
    private String type;

    public TestPatternAdapter(List<TestQuestionpaperModel.Datum> exampattern_list, Context mContext, String type) {
        this.exampattern_list = exampattern_list;
        this.mContext = mContext;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_mocktest, parent, false);
        return new RecyclerviewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerviewHolder holder, int position) {

        if (exampattern_list != null) {
            TestQuestionpaperModel.Datum data = exampattern_list.get(position);

            // Even positions get the blue stripe and odd positions the red, so positions 0, 1, 2
            // show blue, red, blue.
            if (position % 2 == 0) {
                holder.imv.setBackground(mContext.getDrawable(R.color.bluestroke));
            } else {
                holder.imv.setBackground(mContext.getDrawable(R.color.redstroke));
            }

            holder.txtName.setText(data.getMqp_name());

            // The lambda captures this position's record, so every row saves its own pattern ID
            // and name.
            holder.ll.setOnClickListener(v -> {

                // The chosen pattern is saved first, because checkResultExists and the next
                // screens read it back from preferences.
                new PreferenceHelper(mContext).putString("PatternID", data.getMqp_id());
                new PreferenceHelper(mContext).putString("Patternname", data.getMqp_name());

                // Checking connectivity before the request shows a toast at once instead of
                // waiting for the call to fail.
                if (type.equals("0")) {
                    if (Constants.isNetworkConnected(mContext)) {
                        checkResultExists();
                    } else {
                        Toast.makeText(mContext, "Please check your network connectivity", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The ranklist path makes no server call and relies only on the preferences
                    // just saved.
                    Intent intent = new Intent(mContext, MockRanklistViewActivity.class);
                    mContext.startActivity(intent);
                    ((Activity) mContext).finish();
                }


            });

        }
    }


    @Override
    public int getItemCount() {
        return exampattern_list.size();
    }

    class RecyclerviewHolder extends RecyclerView.ViewHolder {

        TextView txtName;
        LinearLayout ll;
        ImageView imv;

        RecyclerviewHolder(@NonNull View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.name);
            ll = itemView.findViewById(R.id.ll);
            imv = itemView.findViewById(R.id.imvpatternstroke);
        }
    }


    /**
     * Sends the saved user and class IDs and the pattern ID that the click handler stored just
     * before, so it must run after those puts.
     */
    private void checkResultExists() {
        String user_id = new PreferenceHelper(mContext).getString("user_id");
        String class_id = new PreferenceHelper(mContext).getString("user_class");
        String pattern_id = new PreferenceHelper(mContext).getString("PatternID");


        // The arguments go in the order class, pattern, user. enqueue runs the call
        // asynchronously, and Retrofit on Android delivers the callbacks on the main thread, so
        // the dialogs and activity starts below can touch the UI.
        Call<CommonResponseModel> call = APIClient.getClient().create(APIInterface.class).check_mock_test_result_exist("YOUR_API_KEY", class_id,pattern_id,user_id);
        call.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                Log.d("TAG", "" + response.code());
                CommonResponseModel getResult = response.body();
                if (getResult != null) {
                    // A status of "true" keeps the user on this screen with the server's message;
                    // any other status goes on to the test screen.
                    if (getResult.status.equals("true")) {
                        showDialog(getResult.message);
                    } else {
                        // Connectivity is checked again before the test screen opens, since it may
                        // have dropped while the request was running.
                        if (Constants.isNetworkConnected(mContext)) {
                            Intent intent = new Intent(mContext, TestQuestionsActivity.class);
                            mContext.startActivity(intent);
                            ((Activity) mContext).finish();
                        }else {
                            showDialog("Please check your network connectivity");
                        }
                    }
                } else {
                    // A null body, for example after a non-2xx response, falls back to a generic
                    // message.
                    showDialog("Something went wrong");
                }
            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                // Failure covers network errors and responses that cannot be converted; the user
                // sees the same generic message in both cases.
                call.cancel();
                showDialog("Something went wrong");
            }
        });
    }

    /**
     * Shows a dialog that cannot be cancelled, so it closes only through its "ok" button.
     */
    private void showDialog(String message) {
        new AlertDialog.Builder(mContext).setTitle("Message").setCancelable(false).setMessage(message).setNegativeButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

}
