/*
 * Shows the live classes for the signed-in user's class and opens a tapped class's link in another
 * app. onCreate calls setUielements, which wires the views and, when a network is available,
 * starts get_video. get_video reads the "user_class" preference, asks the server for the list
 * through Retrofit and hands the result to LiveClassAdapter. A tapped row's values are read back
 * from the text that adapter put into the row's views, so the link comes from the row's
 * tv_awre_url view rather than from the model. Both the toolbar back icon and the system back key
 * lead to HomeActivity.
 */
package com.torlano.instisuite.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlano.instisuite.Adapters.LiveClassAdapter;
import com.torlano.instisuite.Models.LiveClassModel;
import com.torlano.instisuite.R;
import com.torlano.instisuite.Utils.APIClient;
import com.torlano.instisuite.Utils.APIInterface;
import com.torlano.instisuite.Utils.Constants;
import com.torlano.instisuite.Utils.PreferenceHelper;
import com.torlano.instisuite.Utils.RecyclerItemClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveClassActivity extends AppCompatActivity {

    ImageView iv_back;
    TextView tv_title;
    TextView txtheadclassvideo;
    RecyclerView recy_videolist;
    Context context;
    RecyclerView.LayoutManager layoutManager;
    ProgressDialog progressDialog;
    CoordinatorLayout coordinatorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_class);

        context=this;

        setUielements();
    }

    void setUielements(){
        iv_back=findViewById(R.id.iv_back);
        tv_title=findViewById(R.id.tv_title);
        txtheadclassvideo=findViewById(R.id.txtheadclassvideo);
        // The progress dialog is created here, before get_video runs further down, because
        // get_video shows it straight away.
        progressDialog=new ProgressDialog(this);
        recy_videolist=findViewById(R.id.recy_live);
        coordinatorLayout=findViewById(R.id.coordinatorLayout);

        recy_videolist.setItemAnimator(new DefaultItemAnimator());
        // setHasFixedSize tells RecyclerView that adapter changes do not change the list's own
        // size, so it can skip relayout of its parent.
        recy_videolist.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recy_videolist.setLayoutManager(layoutManager);

        txtheadclassvideo.setText(getResources().getString(R.string.home_online));

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();

            }
        });

        // The list is only requested when Constants.isNetworkConnected reports a connection;
        // otherwise a toast is shown, the list stays empty and nothing retries later.
        if(Constants.isNetworkConnected(this)){
            get_video();
        }else{
            Toast.makeText(getApplicationContext(),"Please check your network connectivity", Toast.LENGTH_SHORT).show();
        }

        // RecyclerItemClickListener reports a tap with the row's view, which is why the row's
        // values are pulled out of its child views by id.
        recy_videolist.addOnItemTouchListener(new RecyclerItemClickListener(context, recy_videolist, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                TextView tv_awre_date = view.findViewById(R.id.tv_awre_date);
                String aware_date = tv_awre_date.getText().toString();

                TextView tv_aware_tilte = view.findViewById(R.id.tv_aware_tilte);
                String aware_title = tv_aware_tilte.getText().toString();

                TextView tv_awre_description = view.findViewById(R.id.tv_awre_description);
                String aware_description = tv_awre_description.getText().toString();

                // This relies on the row layout containing a tv_awre_url view that the adapter
                // filled with the link.
                TextView tv_awre_url = view.findViewById(R.id.tv_awre_url);
                String aware_vedio_url = tv_awre_url.getText().toString();

                // An empty link ends in a "No Url found" dialog instead of an intent with an empty
                // Uri.
                if(aware_vedio_url==null||aware_vedio_url.isEmpty()){
                    showDialog("Try Later", "No Url found");

                }else {

                    // Connectivity is checked again at tap time, since it may have dropped after
                    // the list loaded.
                    if(Constants.isNetworkConnected(LiveClassActivity.this)){
                        // ACTION_VIEW lets the system pick an app that handles the URL, such as a
                        // browser, while this activity stays open underneath.
                        Intent launchBrowser = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(aware_vedio_url));
                        startActivity(launchBrowser);
                    }else{
                        Toast.makeText(getApplicationContext(),"Please check your network connectivity", Toast.LENGTH_SHORT).show();
                    }
                }


            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));

    }

    /**
     * Back starts a new HomeActivity and finishes this one, instead of returning to whatever
     * screen was below in the task.
     */
    @Override
    public void onBackPressed() {


        Intent intent =new Intent(LiveClassActivity.this,HomeActivity.class);
        startActivity(intent);
        finish();



    }
    /**
     * The spinner is not cancelable, so the user cannot dismiss it while the request runs; every
     * branch of the callback in get_video dismisses it.
     */
    private void setProgressDialog() {

        progressDialog.setMessage("loading..");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
    }

    private void get_video() {
        PreferenceHelper preferenceHelper=new PreferenceHelper(this);
        // The value LoginActivity stored under "user_class" selects which live classes the server
        // returns.
        String user_class=preferenceHelper.getString("user_class");

        APIInterface apiInterface= APIClient.getClient().create(APIInterface.class);

        setProgressDialog();
        // enqueue runs the request off the main thread, and Retrofit on Android delivers
        // onResponse and onFailure on the main thread, so the callbacks can touch views directly.
        Call<LiveClassModel> call=apiInterface.getliveList("YOUR_API_KEY",user_class);
        call.enqueue(new Callback<LiveClassModel>() {
            @Override
            public void onResponse(Call<LiveClassModel> call, Response<LiveClassModel> response) {
                Log.d("TAG",response.code()+"");

                // body() is null when the response was not successful or carried no body, which
                // leads to the "Something went wrong" dialog.
                LiveClassModel liveModel=response.body();
                if (liveModel!=null){
                    // The server reports success as the string "true"; any other status, for
                    // example "false", shows "No data were found" and leaves the list empty.
                    if (response.body().status.equals("true")){
                        recy_videolist.setAdapter(new LiveClassAdapter(LiveClassActivity.this,liveModel.data));
                        progressDialog.dismiss();

                    }else {
                        showDialog("Message","No data were found");
                        progressDialog.dismiss();
                    }
                }else {
                    progressDialog.dismiss();
                    showDialog("Error","Something went wrong. Please try again later.");
                }

            }

            @Override
            public void onFailure(Call<LiveClassModel> call, Throwable t) {
                // A failure only hides the spinner; no message is shown and the request is not
                // retried.
                call.cancel();
                progressDialog.dismiss();
            }
        });


    }

    /**
     * Builds a non-cancelable alert whose single "ok" button is the only way to close it.
     */
    private void showDialog(String name, String s) {
        new AlertDialog.Builder(this)
                .setTitle(name)
                .setCancelable(false)
                .setMessage(s)
                .setNegativeButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
    }


}
