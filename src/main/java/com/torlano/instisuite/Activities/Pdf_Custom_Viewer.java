/*
 * Fetches a PDF on a background thread and, once it is saved, renders every page into an ImageView
 * stacked in ll_pages. setUpUI reads the pdf_url extra, shows the progress dialog and starts the
 * thread. The thread calls download, then returns to the main thread with runOnUiThread, either to
 * render with showPages or to show an error dialog. Both paths dismiss the dialog first. Back
 * leads to the study material list, not to the screen that opened this one.
 */
package com.torlano.instisuite.Activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.torlano.instisuite.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the PDF at pdf_url into the app's files, then shows each of its pages as an image.
 */
public class Pdf_Custom_Viewer extends AppCompatActivity {
    ImageView iv_back;
    TextView tv_title;
    LinearLayout ll_pages;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_custom_viewer);
        setUpUI();
    }

    private void setUpUI() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        ll_pages = findViewById(R.id.ll_pages);
        tv_title.setText("Study Material");
        progressDialog = new ProgressDialog(this);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        final String pdf_url = getIntent().getStringExtra("pdf_url");
        // A fixed name in getFilesDir, so each download overwrites the one before.
        final File file = new File(getFilesDir(), "study_material.pdf");
        setProgressDialog();
        // OkHttp's execute blocks, so the download runs off the main thread; views are touched
        // only inside runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download(pdf_url, file);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            showPages(file);
                        }
                    });
                } catch (IOException | IllegalArgumentException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            showDialog("Error", "Something went wrong. Please try again later.");
                        }
                    });
                }
            }
        }).start();
    }

    private void download(String url, File file) throws IOException {
        Request request = new Request.Builder().url(url).build();
        // The response and the file stream are both closed when the block exits, whether it ends
        // normally or the status check throws.
        try (Response response = new OkHttpClient().newCall(request).execute();
             FileOutputStream out = new FileOutputStream(file)) {
            // Any non-2xx status, such as 404, becomes an IOException, and the caller turns it
            // into the error dialog.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // bytes() reads the whole body into memory, and it is written to the file in one call.
            out.write(response.body().bytes());
        }
    }

    private void showPages(File file) {
        // Resources close in reverse order, the renderer first and then the descriptor.
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                // PdfRenderer allows only one open page at a time, so each page is closed before
                // the next openPage.
                PdfRenderer.Page page = renderer.openPage(i);
                // Page size is in points, and one point becomes one pixel: an A4 page of 595 by
                // 842 points gives a 595 x 842 bitmap.
                Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                // Rendering draws only the page content; filling the bitmap with white first keeps
                // transparent areas from showing the view's background.
                bitmap.eraseColor(Color.WHITE);
                // The two nulls mean the whole page is drawn over the whole bitmap, with no clip
                // and no transform.
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                page.close();
                ImageView imageView = new ImageView(this);
                imageView.setAdjustViewBounds(true);
                imageView.setPadding(8, 8, 8, 8);
                imageView.setImageBitmap(bitmap);
                ll_pages.addView(imageView);
            }
        } catch (IOException | SecurityException e) {
            showDialog("Error", "Something went wrong. Please try again later.");
        }
    }

    private void setProgressDialog() {
        progressDialog.setMessage("loading..");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
    }

    /**
     * Not cancelable, so ok is the only way to close it; ok dismisses the dialog and leaves the
     * activity open.
     */
    private void showDialog(String title, String message) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setCancelable(false)
                .setMessage(message)
                .setNegativeButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
    }

    @Override
    public void onBackPressed() {
        // Restarts the study material list with str p, the same extra HomeActivity sends for that
        // button.
        startActivity(new Intent(Pdf_Custom_Viewer.this, OnlineVideoListActivity.class).putExtra("str", "p"));
        finish();
    }
}
