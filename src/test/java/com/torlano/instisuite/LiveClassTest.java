/*
 * Logs in, opens the live class list from Home, and checks that both rows are listed and that the
 * first row's fields are bound. Tapping a row either starts a browser view intent for the meeting
 * link or shows a dialog.
 */
package com.torlano.instisuite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torlano.instisuite.Activities.LiveClassActivity;

import org.junit.Test;

public class LiveClassTest extends StandInTestBase {

    @Test
    public void listsLiveClassesAndOpensTheirLinks() {
        LiveClassActivity live = open(R.id.btn_live_classes, LiveClassActivity.class);
        RecyclerView list = live.findViewById(R.id.recy_live);
        View first = row(list, 0);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Motion doubts", text(first, R.id.tv_aware_tilte));
        assertEquals("2026-12-14 10:30", text(first, R.id.tv_awre_date));
        assertEquals("Doubt clearing session", text(first, R.id.tv_awre_description));

        tap(list, 0);
        Intent browser = shadowOf(live).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://meet.example.com/motion", browser.getDataString());

        // The second row ends in a message dialog, not an intent.
        tap(list, 1);
        assertEquals("No Url found", dialogMessage());
    }
}
