/*
 * Lists the live class videos the server returns for the user's class and opens a tapped one in
 * Video_view. onCreate builds the views in setUielements and then, if a network is present, calls
 * get_video. get_video loads the list through Retrofit, keeps the server's video base path in burl
 * and fills the private LiveVideoLIst_Adapter. The adapter writes each item's full video URL, base
 * path plus file name, into the row's tv_awre_url view, and the click handler reads that text back
 * and compares it with burl to decide whether the item has a video. Choosing a video passes the
 * row's date, title, description and URL to Video_view and finishes this screen, while back leads
 * to HomeActivity.
 */
package com.torlano.instisuite.Activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlano.instisuite.Models.LiveVideoModel;
import com.torlano.instisuite.R;
import com.torlano.instisuite.Utils.APIClient;
import com.torlano.instisuite.Utils.APIInterface;
import com.torlano.instisuite.Utils.Constants;
import com.torlano.instisuite.Utils.PreferenceHelper;
import com.torlano.instisuite.Utils.RecyclerItemClickListener;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveVideoActivity extends AppCompatActivity {
    RecyclerView recy_videolist;
    ImageView iv_back;
    TextView tv_no_item1;
    TextView tv_title;
    TextView txtheadclassvideo;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Holds the URL read from the most recently tapped row.
     */
    String aware_vedio_url;

    String str;
    /**
     * get_video gives json_data and coachingvideo_list new empty lists on every call, so a reload
     * never appends to an earlier result.
     */
    List<LiveVideoModel.Datum> json_data ;
    ArrayList<LiveVideoModel.Datum> coachingvideo_list ;
    Context context;
    ProgressDialog progressDialog;
    /**
     * Base video path from the last successful response. It stays null until get_video's callback
     * sets it, but the list has no adapter and no rows before then, so a tap cannot reach the
     * check that uses it.
     */
    String burl;
    CoordinatorLayout coordinatorLayout;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_video);

        context=this;

        // setUielements must run before get_video, because get_video shows progressDialog and sets
        // the adapter on recy_videolist, both of which are assigned there.
        setUielements();


        if(Constants.isNetworkConnected(this)){
            get_video();
        }else{
            Toast.makeText(getApplicationContext(),"Please check your network connectivity", Toast.LENGTH_SHORT).show();
        }


    }

    void setUielements(){
        iv_back=findViewById(R.id.iv_back);
        tv_title=findViewById(R.id.tv_title);
        txtheadclassvideo=findViewById(R.id.txtheadclassvideo);
        // On this screen the list uses the recy_awareness id from activity_live_video.
        recy_videolist=findViewById(R.id.recy_awareness);
        coordinatorLayout=findViewById(R.id.coordinatorLayout);

        recy_videolist.setItemAnimator(new DefaultItemAnimator());
        recy_videolist.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recy_videolist.setLayoutManager(layoutManager);
        tv_no_item1=findViewById(R.id.tv_no_item1);
        txtheadclassvideo.setText(getResources().getString(R.string.liveclassvideos));

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();

            }
        });

        progressDialog=new ProgressDialog(this);


        // Values are taken from the tapped row's views, so they are whatever onBindViewHolder last
        // wrote into that row.
        recy_videolist.addOnItemTouchListener(new RecyclerItemClickListener(context, recy_videolist, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                TextView tv_awre_date = view.findViewById(R.id.tv_awre_date);
                String aware_date = tv_awre_date.getText().toString();

                TextView tv_aware_tilte = view.findViewById(R.id.tv_aware_tilte);
                String aware_title = tv_aware_tilte.getText().toString();

                TextView tv_awre_description = view.findViewById(R.id.tv_awre_description);
                String aware_description = tv_awre_description.getText().toString();

                TextView tv_awre_url = view.findViewById(R.id.tv_awre_url);
                aware_vedio_url = tv_awre_url.getText().toString();



                // Only the base path without a file name means the item has no video
                if(aware_vedio_url.replace(burl,"").trim().equals("")){
                    // The snackbar is anchored on coordinatorLayout so it appears inside this
                    // screen's layout.
                    Snackbar.make(coordinatorLayout,"Video not found",Snackbar.LENGTH_SHORT).show();
                }else{
                    Intent intent = new Intent(context, Video_view.class);
                    // These extra keys must match the ones Video_view reads, including the
                    // "awre_description" spelling.
                    intent.putExtra("onbackk","0");
                    intent.putExtra("aware_date", aware_date);
                    intent.putExtra("aware_title", aware_title);
                    intent.putExtra("awre_description", aware_description);
                    intent.putExtra("aware_vedio_url", aware_vedio_url);

                    startActivity(intent);
                    // Finishing here means this list is no longer on the back stack once the
                    // player opens.
                    finish();
                }

            }


            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));
    }



    /**
     * The spinner is not cancelable; every branch of get_video's callback dismisses it.
     */
    private void setProgressDialog()
    {
        progressDialog.setMessage("loading..");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
    }



    private void get_video() {

        json_data =new ArrayList<>();

        coachingvideo_list = new ArrayList<>();

        APIInterface apiInterface= APIClient.getClient().create(APIInterface.class);
        PreferenceHelper preferenceHelper=new PreferenceHelper(this);
        // The value LoginActivity stored under "user_class" selects which videos the server
        // returns.
        String user_class=preferenceHelper.getString("user_class");
        setProgressDialog();
        // enqueue runs the request off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so they can update views and dialogs directly.
        Call<LiveVideoModel> call=apiInterface.livealreadydone("YOUR_API_KEY",user_class);
        call.enqueue(new Callback<LiveVideoModel>() {
            @Override
            public void onResponse(Call<LiveVideoModel> call, Response<LiveVideoModel> response) {
                Log.d("TAG",response.code()+"");

                // body() is null for an unsuccessful response or an empty body, which leads to the
                // generic error dialog.
                LiveVideoModel liveVideoModel=response.body();
                if (liveVideoModel!=null){
                    // Success is the status string "true"; any other value shows "No Data Found."
                    // and leaves the list without an adapter.
                    if (liveVideoModel.getStatus().equals("true")){

                            // burl is set before the adapter is built, so taps compare against the
                            // same base path that the adapter puts in front of every file name.
                            burl=liveVideoModel.getVideo_path();
                            String video_path=liveVideoModel.getVideo_path();
                            // A single thumbnail URL from the response is used for every row.
                            String image_url=liveVideoModel.getThumb_image();
                            json_data=liveVideoModel.getData();
                            // Each returned item is copied into coachingvideo_list, which is the
                            // list the adapter then holds.
                            for (int i=0;i<json_data.size();i++){
                                coachingvideo_list.add(json_data.get(i));
                            }

                            recy_videolist.setAdapter(new LiveVideoLIst_Adapter(LiveVideoActivity.this,coachingvideo_list,video_path,image_url));

                            progressDialog.dismiss();

                    }else {
                        progressDialog.dismiss();

                        showDialog("Message","No Data Found.");

                    }

                }else {
                    progressDialog.dismiss();
                    showDialog("Error","Something went wrong. Please try again later.");
                }

            }

            // A failure only hides the spinner; no message is shown and nothing is retried.
            @Override
            public void onFailure(Call<LiveVideoModel> call, Throwable t) {
                call.cancel();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Shows a non-cancelable alert with one "ok" button, built with android.app.AlertDialog as
     * imported in this file.
     */
    private void showDialog(String name,String s) {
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


    /**
     * Back starts a new HomeActivity and finishes this screen rather than returning to the
     * previous one in the task.
     */
    @Override
    public void onBackPressed() {

        Intent intent =new Intent(LiveVideoActivity.this,HomeActivity.class);
        startActivity(intent);
        finish();
    }
    /**
     * Binds LiveVideoModel.Datum items into raw_pdflistlayout rows and builds each row's full
     * video URL from the base path it is given.
     */
    private class LiveVideoLIst_Adapter extends RecyclerView.Adapter<LiveVideoLIst_Adapter.RecyclerviewHolder> {

        /**
         * The constructor replaces this empty list with the list passed in, which is the same
         * coachingvideo_list instance, so later changes to that list show up here.
         */
        List<LiveVideoModel.Datum> video_list = new ArrayList<>();
        Context context;
        /**
         * fileBaseUrl goes in front of every item's file name; imageurl is the one thumbnail shown
         * on all rows.
         */
        String fileBaseUrl,imageurl;
        public LiveVideoLIst_Adapter(Context context, List<LiveVideoModel.Datum> video_list, String video_url, String imageurl_) {
            this.context = context;
            this.video_list = video_list;
            this.fileBaseUrl=video_url;
            this.imageurl = imageurl_;
        }
        @NonNull
        @Override
        public RecyclerviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // raw_pdflistlayout must contain the ids that both the holder and the activity's click
            // handler look up.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_pdflistlayout, parent, false);
            return new RecyclerviewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull RecyclerviewHolder holder, final int position) {
            if (video_list.size() != 0) {

                    LiveVideoModel.Datum fieldItem = video_list.get(position);
                    String title=fieldItem.getLcv_title();
                    holder.tv_aware_tilte.setText(title);

                    String date=fieldItem.getLcv_date();
                    holder.tv_awre_date.setText(date);

                    String description = fieldItem.getLcv_description();
                    holder.tv_awre_description.setText(description);

                    // This is plain concatenation, so any separator has to be part of the base
                    // path: base "v/" and file "a.mp4" give "v/a.mp4".
                    String url_ = fileBaseUrl+fieldItem.getLcv_video_file();
                    holder.tv_awre_url.setText(url_);

                    // Picasso loads the image asynchronously, and a new load into a recycled row's
                    // ImageView replaces any earlier request on it.
                    Picasso.get().load(imageurl).into(holder.img_aware_icon);



            }

        }

        @Override
        public int getItemCount() {

            // Both branches return video_list.size(); with zero items onBindViewHolder is never
            // called, so its size check never skips a bind.
            if (video_list.size() == 0) {
                return 0;
            } else {
                return video_list.size();
            }
        }

        /**
         * Caches the row's child views once per inflated row so binding does not repeat
         * findViewById.
         */
        public class RecyclerviewHolder extends RecyclerView.ViewHolder {

            TextView  tv_aware_tilte, tv_awre_date,tv_awre_description,tv_awre_url;

            ImageView img_aware_icon;
            TextView tv_awre_id;

            public RecyclerviewHolder(View v) {
                super(v);

                tv_aware_tilte = v.findViewById(R.id.tv_aware_tilte);

                tv_awre_date = v.findViewById(R.id.tv_awre_date);


                tv_awre_description = v.findViewById(R.id.tv_awre_description);
                tv_awre_url=v.findViewById(R.id.tv_awre_url);

                img_aware_icon = v.findViewById(R.id.img_aware_icon);

                tv_awre_id=v.findViewById(R.id.tv_awre_id);

            }
        }
    }

    /**
     * Builds and shows a two-button alert with the caller's labels, callbacks and cancelability,
     * and returns the shown dialog so the caller can keep or dismiss it. An AlertDialog closes
     * after either button is tapped, whether or not a callback was given.
     */
    public AlertDialog showDialog(String title, String message, String positiveOption, final DialogInterface.OnClickListener positiveCallBack, String negativeOption, final DialogInterface.OnClickListener negativeCallBack, boolean isCancelable){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(LiveVideoActivity.this);
        dialogBuilder.setTitle(title);
        dialogBuilder.setCancelable(isCancelable);
        dialogBuilder.setMessage(message);
        dialogBuilder.setPositiveButton(positiveOption, positiveCallBack);
        dialogBuilder.setNegativeButton(negativeOption, negativeCallBack);
        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
        return dialog;
    }

}
