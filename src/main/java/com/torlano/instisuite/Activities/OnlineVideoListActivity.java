/*
 * Shows a subject-filtered list of either videos or PDF study material, chosen by the "str" intent
 * extra, and opens the tapped item in a viewer. On creation it fetches the subjects for the stored
 * user class into a spinner. Picking a real subject fetches the matching video or PDF list and
 * puts a new adapter on the one shared RecyclerView. Each list response stores its path in
 * baseUrl, and a tap stores the row's URL in aware_vedio_url, so a tap only works once a list has
 * loaded. For PDFs, if storage permissions must be requested first, the permission callback opens
 * the viewer using that saved URL.
 */
package com.torlano.instisuite.Activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlano.instisuite.Adapters.PdfAdapter;
import com.torlano.instisuite.Adapters.VideoLIst_Adapter;
import com.torlano.instisuite.Models.PdfModel;
import com.torlano.instisuite.Models.SubjectzModel;
import com.torlano.instisuite.Models.VideoListModel;
import com.torlano.instisuite.R;
import com.torlano.instisuite.Utils.APIClient;
import com.torlano.instisuite.Utils.APIInterface;
import com.torlano.instisuite.Utils.Constants;
import com.torlano.instisuite.Utils.PreferenceHelper;
import com.torlano.instisuite.Utils.RecyclerItemClickListener;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS;

public class OnlineVideoListActivity extends AppCompatActivity {

    /**
     * One dialog instance shared by all three fetches: each fetch shows it before enqueuing, and
     * every branch of each callback dismisses it again.
     */
    ProgressDialog progressDialog;
    ImageView iv_back;
    TextView tv_title,txtheadonline;
    Spinner sp_subjects;
    RecyclerView recy_videolist;
    RecyclerView.LayoutManager layoutManager;
    /**
     * aware_vedio_url keeps the URL of the last tapped row, because onRequestPermissionsResult
     * reads it later when the permission prompt returns.
     */
    String subject_id, aware_vedio_url;
    /**
     * Parallel lists: the entry at index i in subjectlist is the label for the id at the same
     * index in subject_idslist. Index 0 is always "Select Subject" with id "0", so a spinner
     * position can index the id list directly.
     */
    List<String> subjectlist,subject_idslist;
    TextView tv_no_item1;
    List<PdfModel.Datum> json_pdfdata;
    List<VideoListModel.Datum> json_data;
    String mediaType;
    Context context;
    /**
     * Copies of the last response's items that back the current adapter; they are recreated on
     * every fetch, so results from different subjects never mix.
     */
    ArrayList<VideoListModel.Datum> coachingvideo_list;
    ArrayList<PdfModel.Datum> pdf_list;
    /**
     * Path prefix from the latest list response; the tap handler removes it from a row's URL to
     * see whether any file name is left.
     */
    String baseUrl;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    public static final int PERMISSIONS_REQUEST_CODE = 1112;
    /**
     * Storage permissions that must all be granted before a PDF is opened.
     */
    String[] appPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,

    };
    CoordinatorLayout coordinatorLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_video_list);
        // Set before setUielements, because the layout manager and the row click listener are
        // built with this context.
        context = this;
        setUielements();
    }

    /**
     * Binds the views, picks the heading from the media type, starts the subject fetch when
     * online, and registers the back, spinner and row-tap listeners.
     */
    void setUielements() {

        iv_back=findViewById(R.id.iv_back);
        tv_title=findViewById(R.id.tv_title);
        txtheadonline=findViewById(R.id.txtheadonline);
        sp_subjects=findViewById(R.id.sp_subject);
        recy_videolist=findViewById(R.id.recy_awareness);
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        recy_videolist.setItemAnimator(new DefaultItemAnimator());
        recy_videolist.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        recy_videolist.setLayoutManager(layoutManager);
        progressDialog=new ProgressDialog(this);
        tv_no_item1=findViewById(R.id.tv_no_item1);

        // "v" lists videos, "p" lists PDF study material
        mediaType=getIntent().getStringExtra("str");
        // Any value other than "v" gets the study-material heading, but the fetch below runs only
        // for exactly "v" or "p".
        if (mediaType.equals("v")){
            txtheadonline.setText(getResources().getString(R.string.onlinevideos));
        }else {
            txtheadonline.setText(getResources().getString(R.string.studymaterial));
        }
        // When offline, no subject fetch runs, so the spinner gets no items and no list can be
        // loaded from this screen.
        if (Constants.isNetworkConnected(OnlineVideoListActivity.this)) {
            getSubjects();
        }else{

            Toast.makeText(getApplicationContext(),"Please check your network connectivity",Toast.LENGTH_SHORT).show();
        }

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        sp_subjects.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (Constants.isNetworkConnected(OnlineVideoListActivity.this)) {

                    if (subjectlist != null) {
                        // Skips the "Select Subject" placeholder and also the case where the list
                        // holds only that placeholder (size 1, as after an empty or failed subject
                        // response). Example: choosing position 2 sends subject_idslist.get(2),
                        // the id of the second real subject.
                        if (!(sp_subjects.getSelectedItem().toString().equals("Select Subject")) && subjectlist.size() > 1) {
                            subject_id = subject_idslist.get(position);
                            if(mediaType.equals("v")){
                                get_video(subject_id);
                            }else if(mediaType.equals("p")) {

                                get_pdfs(subject_id);
                            }
                        }

                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please check your network connectivity", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Reads the row's values from its text views instead of the data lists, so both the video
        // and the PDF row layouts need these four view ids.
        recy_videolist.addOnItemTouchListener(new RecyclerItemClickListener(context, recy_videolist, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String aware_date = ((TextView) view.findViewById(R.id.tv_awre_date)).getText().toString();
                String aware_title = ((TextView) view.findViewById(R.id.tv_aware_tilte)).getText().toString();
                String awre_description = ((TextView) view.findViewById(R.id.tv_awre_description)).getText().toString();
                aware_vedio_url = ((TextView) view.findViewById(R.id.tv_awre_url)).getText().toString();

                // A row counts as having no file when removing baseUrl leaves only whitespace.
                // Example: baseUrl "/media/" and row URL "/media/ " give an empty string after
                // trim, so the snackbar appears instead of a viewer.
                if (aware_vedio_url.replace(baseUrl,"").trim().equals("")) {
                    if(mediaType.equals("v")) {
                        Snackbar.make(coordinatorLayout, "Video not found", Snackbar.LENGTH_SHORT).show();

                    }else {
                        Snackbar.make(coordinatorLayout, "Url not found", Snackbar.LENGTH_SHORT).show();

                    }
                } else {
                    if(mediaType.equals("v")) {
                        // Passes the row's texts to the video viewer and then finishes this list,
                        // taking it off the back stack.
                        Intent i = new Intent(context, Video_view.class);
                        i.putExtra("onbackk", "1");
                        i.putExtra("aware_date", aware_date);
                        i.putExtra("aware_title", aware_title);
                        i.putExtra("awre_description", awre_description);
                        i.putExtra("aware_vedio_url", aware_vedio_url);
                        startActivity(i);
                        finish();
                    }
                    else {

                        // Only URLs containing ".pdf" open; any other URL in PDF mode does nothing
                        // on tap.
                        if(aware_vedio_url.contains(".pdf")) {
                            // When a permission is still missing, the request is sent and nothing
                            // opens here; onRequestPermissionsResult opens the viewer after the
                            // user grants it.
                            if (checkAndRequestPermissions()) {
                                Intent i = new Intent(context, Pdf_Custom_Viewer.class);
                                i.putExtra("pdf_url",aware_vedio_url);
                                startActivity(i);
                                finish();
                            }
                        }
                    }
                }
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));


    }
    /**
     * Non-cancelable, so the user cannot back out while a request is running; only a callback
     * dismisses it.
     */
    private void setProgressDialog() {
        progressDialog.setMessage("loading..");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
    }
    /**
     * Collects each permission not yet granted and requests only those. It returns true only when
     * nothing was missing. Example: read granted and write not gives a request for write alone and
     * a false result.
     */
    public boolean checkAndRequestPermissions() {

        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String perm : appPermissions) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(perm);
            }
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), PERMISSIONS_REQUEST_CODE);
            return false;
        }
        return true;
    }
    /**
     * Starts from empty lists, shows progress and requests the PDFs for the stored user class and
     * the given subject; the callback then fills the shared RecyclerView.
     */
    private void get_pdfs(String subject_id) {
        json_pdfdata = new ArrayList<>();
        pdf_list=new ArrayList<>();
        APIInterface apii = APIClient.getClient().create(APIInterface.class);
        setProgressDialog();
        Call<PdfModel> callsubject = apii.getPDFList("API_KEY_PLACEHOLDER",  new PreferenceHelper(this).getString("user_class"),subject_id);
        callsubject.enqueue(new Callback<PdfModel>() {
            @Override
            public void onResponse(@NonNull Call<PdfModel> call, @NonNull final Response<PdfModel> response) {
                Log.d("TAG", response.code() + "");
                PdfModel resource = response.body();
                if (resource != null) {
                    if (response.body().getStatus().equals("true")) {
                        // Stored so the tap handler can tell a bare path from a real file URL.
                        baseUrl= response.body().getPdf_path();
                        String pdf_path = response.body().getPdf_path();
                        String thumb_image = response.body().getThumb_image();
                        json_pdfdata = response.body().getData();
                        // pdf_list was recreated above, so it holds only this subject's items.
                        for (int p = 0; p < json_pdfdata.size(); p++) {
                            pdf_list.add(json_pdfdata.get(p));
                        }

                        PdfAdapter adapter= new PdfAdapter(getApplicationContext(), pdf_list,pdf_path, thumb_image);
                        recy_videolist.setAdapter(adapter);
                        progressDialog.dismiss();
                    } else {

                        // A status other than "true" clears the list without any message.
                        recy_videolist.setAdapter(null);
                        progressDialog.dismiss();

                    }
                } else {
                    // A response with no body leaves the previous adapter in place and only shows
                    // the error dialog.
                    progressDialog.dismiss();
                    showDialog("Error", "Something went wrong. Please try again later.");

                }
            }

            @Override
            public void onFailure(@NonNull Call<PdfModel> call, Throwable t) {
                // On failure the list is cleared as well as the error dialog being shown, unlike
                // the no-body case above.
                call.cancel();
                progressDialog.dismiss();
                recy_videolist.setAdapter(null);
                showDialog("Error", "Something went wrong. Please try again later.");
            }
        });

    }

    /**
     * Same flow as get_pdfs, but for videos: it requests the video list and binds it with
     * VideoLIst_Adapter using the video path and thumbnail image from the response.
     */
    private void get_video(String subject_id) {
        json_data = new ArrayList<>();
        coachingvideo_list=new ArrayList<>();
        APIInterface apii = APIClient.getClient().create(APIInterface.class);
        setProgressDialog();
        Call<VideoListModel> callsubject = apii.getVideoList("API_KEY_PLACEHOLDER", new PreferenceHelper(this).getString("user_class"),subject_id);
        callsubject.enqueue(new Callback<VideoListModel>() {
            @Override
            public void onResponse(@NonNull Call<VideoListModel> call, @NonNull final Response<VideoListModel> response) {
                Log.d("TAG", response.code() + "");
                VideoListModel resource = response.body();
                if (resource != null) {
                    if (response.body().getStatus().equals("true")) {
                        // The video path becomes the prefix the tap handler strips.
                        baseUrl= response.body().getVideo_path();
                        String video_path = response.body().getVideo_path();
                        String thumb_image = response.body().getThumb_image();
                        json_data = response.body().getData();
                        for (int v = 0; v < json_data.size(); v++) {
                            coachingvideo_list.add(json_data.get(v));
                        }
                        VideoLIst_Adapter   adapter = new VideoLIst_Adapter(getApplicationContext(), coachingvideo_list,video_path,thumb_image);
                        recy_videolist.setAdapter(adapter);
                        progressDialog.dismiss();
                    } else {
                        progressDialog.dismiss();
                        // A status other than "true" clears the list without any message.
                        recy_videolist.setAdapter(null);

                    }
                } else {
                    progressDialog.dismiss();
                    showDialog("Error", "Something went wrong. Please try again later.");
                }
            }

            @Override
            public void onFailure(@NonNull Call<VideoListModel> call, Throwable t) {
                call.cancel();
                progressDialog.dismiss();
                recy_videolist.setAdapter(null);
                showDialog("Error", "Something went wrong. Please try again later.");
            }
        });

    }
    /**
     * Single-button message dialog; it can only be closed with "ok", and closing it leaves the
     * screen as it is.
     */
    private void showDialog(String title, String msg) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setCancelable(false)
                .setMessage(msg)
                .setNegativeButton("ok",  new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
    /**
     * Always goes to HomeActivity and closes this screen instead of returning to the previous one;
     * the toolbar back icon uses the same path.
     */
    @Override
    public void onBackPressed()

    {
        Intent i = new Intent(OnlineVideoListActivity.this, HomeActivity.class);
        startActivity(i);
        finish();
    }
    /**
     * Collects the denied permissions by pairing each result with the permission at the same
     * index. With no denials it opens the PDF viewer for the URL saved at tap time. Otherwise it
     * shows one dialog for a single denied permission, picked in HashMap iteration order.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {


        if (requestCode == PERMISSIONS_REQUEST_CODE) {

            HashMap<String, Integer> perms = new HashMap<>();
            for (int i1 = 0; i1 < grantResults.length; i1++) {
                if (grantResults[i1] == PackageManager.PERMISSION_DENIED) {
                    perms.put(permissions[i1], grantResults[i1]);
                }
            }

            if(perms.size() != 0) {
                for (Map.Entry<String, Integer> entry : perms.entrySet()) {
                    String permission = entry.getKey();
                    int permissionstatus = entry.getValue();
                    // True means the user denied it but may still be asked, so the dialog offers
                    // to run the request again, repeating this cycle. False after a denial means
                    // the system will not prompt again, so only the settings page can grant it.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {

                        showDialog("", "This app needs  Storage permissions to continue.", "Yes, Grant permissions", (dialog, which) -> {
                            dialog.dismiss();
                            checkAndRequestPermissions();
                        }, "Cancel", (dialog, which) -> dialog.dismiss(), false);
                        // Stops after one dialog even when both permissions were denied.
                        break;
                    } else {
                        // Permission permanently denied: point the user to the app settings
                        showDialog("", "You have denied some permissions. Allow all permissions at [Setting] > [Permissions]", "Go to Settings", (dialog, which) -> {
                            dialog.dismiss();

                            // Opens this app's system details page, where the user can grant the
                            // permissions by hand.
                            Intent intent = new Intent(ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", getPackageName(), null));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);

                        }, "Cancel", (dialog, which) -> dialog.dismiss(), false);
                        break;
                    }
                }

            }else {
                // All requested permissions were granted.
                Intent i = new Intent(context, Pdf_Custom_Viewer.class);
                i.putExtra("pdf_url",aware_vedio_url);
                startActivity(i);
                finish();
            }

        }
    }

    /**
     * Builds a two-button dialog and returns it, so a caller can dismiss it later; the permission
     * flow uses it with isCancelAble false.
     */
    public AlertDialog showDialog(String title, String msg, String positiveLabel, DialogInterface.OnClickListener positiveOnClick, String negativeLabel, DialogInterface.OnClickListener negativeOnClick, boolean isCancelAble) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setCancelable(isCancelAble);
        builder.setMessage(msg);
        builder.setPositiveButton(positiveLabel, positiveOnClick);
        builder.setNegativeButton(negativeLabel, negativeOnClick);

        AlertDialog dialoge = builder.create();
        dialoge.show();
        return dialoge;
    }

    /**
     * Builds the parallel name and id lists with the placeholder first and binds them to the
     * spinner. Every response with a body gives the spinner at least the placeholder. A response
     * with no body only shows a toast, and a failure only dismisses the progress dialog, leaving
     * the spinner empty.
     */
    private void getSubjects() {
        subjectlist = new ArrayList<String>();
        subject_idslist=new ArrayList<>();
        String userclass = new PreferenceHelper(this).getString("user_class");
        APIInterface apii = APIClient.getClient().create(APIInterface.class);
        setProgressDialog();
        Call<SubjectzModel> call = apii.getAllSubjects("API_KEY_PLACEHOLDER",userclass);
        call.enqueue(new Callback<SubjectzModel>() {
            @Override
            public void onResponse(@NonNull Call<SubjectzModel> call, @NonNull final Response<SubjectzModel> response) {
                Log.d("TAG", response.code() + "");
                SubjectzModel resource = response.body();
                if (resource != null) {
                    if (resource.status.equals("true")) {
                        List<SubjectzModel.Datum> list = response.body().getSubjectsdata();
                        if (list != null) {
                            // Placeholder first, so that spinner position 0 is the entry the
                            // selection guard ignores.
                            subjectlist.add("Select Subject");
                            subject_idslist.add("0");
                            for (int i = 0; i < list.size(); i++) {
                                subjectlist.add(list.get(i).getSubject_name());
                                subject_idslist.add(list.get(i).getSubject_id());
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(OnlineVideoListActivity.this, R.layout.spinner_item, subjectlist);
                            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                            sp_subjects.setAdapter(adapter);
                        } else {

                            subjectlist.add("Select Subject");
                            subject_idslist.add("0");
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(OnlineVideoListActivity.this, R.layout.spinner_item, subjectlist);
                            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                            sp_subjects.setAdapter(adapter);

                        }
                        progressDialog.dismiss();
                    } else {

                        // A status other than "true" leaves only the placeholder, so subjectlist
                        // has size 1 and the selection guard never starts a list fetch.
                        subjectlist.add("Select Subject");
                        subject_idslist.add("0");
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(OnlineVideoListActivity.this, R.layout.spinner_item, subjectlist);
                        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                        sp_subjects.setAdapter(adapter);
                        progressDialog.dismiss();

                    }
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(OnlineVideoListActivity.this, "response null", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<SubjectzModel> call, Throwable t) {
                call.cancel();
                progressDialog.dismiss();

            }
        });

    }
}
