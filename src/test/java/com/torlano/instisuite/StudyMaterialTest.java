/*
 * Walks through study material. The student picks a subject, taps a file and grants the storage
 * permissions the screen asks for. The PDF viewer then opens a URL on the test server. The test
 * backs out, picks another subject and expects the viewer's download error dialog.
 */
package com.torlano.instisuite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.torlano.instisuite.Activities.OnlineVideoListActivity;
import com.torlano.instisuite.Activities.Pdf_Custom_Viewer;

import org.junit.Test;

public class StudyMaterialTest extends StandInTestBase {

    @Test
    public void pdfOpensAfterPermissionsAndFailedDownloadShowsError() {
        OnlineVideoListActivity material = open(R.id.btn_study_material, OnlineVideoListActivity.class);
        assertEquals("Study Material", text(material, R.id.txtheadonline));
        // pick() waits for the subject spinner to be filled before selecting.
        pick(material, 1);
        RecyclerView list = material.findViewById(R.id.recy_awareness);
        assertEquals("Motion notes", text(row(list, 0), R.id.tv_aware_tilte));
        assertEquals("05-11-2026", text(row(list, 0), R.id.tv_awre_date));

        tap(list, 0);
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The tap only requests permissions; granting them in the shadow and calling the result
        // callback by hand is what starts the viewer.
        assertEquals(OnlineVideoListActivity.PERMISSIONS_REQUEST_CODE, shadowOf(material).getLastRequestedPermission().requestCode);
        shadowOf(material.getApplication()).grantPermissions(storage);
        material.onRequestPermissionsResult(OnlineVideoListActivity.PERMISSIONS_REQUEST_CODE, storage,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Pdf_Custom_Viewer viewer = next(material, Pdf_Custom_Viewer.class);
        // The expected URL is built from server.url(), so the file must stay served at
        // files/notes.pdf.
        assertEquals(server.url() + "files/notes.pdf", viewer.getIntent().getStringExtra("pdf_url"));
        LinearLayout pages = viewer.findViewById(R.id.ll_pages);
        await(() -> pages.getChildCount() > 0);
        // ll_pages is expected to hold exactly one child for the served file.
        assertEquals(1, pages.getChildCount());

        viewer.onBackPressed();
        material = next(viewer, OnlineVideoListActivity.class);
        // Back from the viewer restarts the list with its str extra still set to p.
        assertEquals("p", material.getIntent().getStringExtra("str"));
        pick(material, 2);
        RecyclerView notUploaded = material.findViewById(R.id.recy_awareness);
        // row() waits for the new subject's list to be laid out before the tap.
        row(notUploaded, 0);
        tap(notUploaded, 0);
        next(material, Pdf_Custom_Viewer.class);
        // The viewer still opens for this file and reports the failed download in a dialog.
        assertEquals("Something went wrong. Please try again later.", dialogMessage());
    }
}
