/*
 * Opens the home screen through the base class helpers and waits for the notices reply to fill the
 * slider. It then clicks each of the eight buttons in turn and checks the activity and str extra
 * of the Intent each click starts.
 */
package com.torlano.instisuite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.torlano.instisuite.Activities.HomeActivity;
import com.torlano.instisuite.Activities.LiveClassActivity;
import com.torlano.instisuite.Activities.LiveVideoActivity;
import com.torlano.instisuite.Activities.MockRanklistActivity;
import com.torlano.instisuite.Activities.OnlineVideoListActivity;
import com.torlano.instisuite.Activities.PackageeActivity;
import com.torlano.instisuite.Activities.ProfileActivity;
import com.torlano.instisuite.Activities.TestQPatternActivity;

import org.junit.Test;

public class HomeTest extends StandInTestBase {

    @Test
    public void showsNoticesAndEachButtonOpensItsScreen() {
        HomeActivity home = home();
        ViewPager notices = home.findViewById(R.id.vp_notices);
        // The callback arrives asynchronously, so the test waits until the adapter is set and the
        // pager has created at least one page view.
        await(() -> notices.getAdapter() != null && notices.getChildCount() > 0);
        // The two notices in the server's reply become two pages.
        assertEquals(2, notices.getAdapter().getCount());
        assertEquals("Physics Mock 1 is open till Friday", text(notices.getChildAt(notices.getChildCount() - 1), R.id.textView));

        // Each row holds a button id, the activity it must start and the expected str extra. null
        // means no str extra, and getStringExtra returns null in that case.
        Object[][] buttons = {
                {R.id.btn_online_videos, OnlineVideoListActivity.class, "v"},
                {R.id.btn_study_material, OnlineVideoListActivity.class, "p"},
                {R.id.btn_live_classes, LiveClassActivity.class, null},
                {R.id.btn_live_videos, LiveVideoActivity.class, null},
                {R.id.btn_mock_test, TestQPatternActivity.class, null},
                {R.id.btn_rank_list, MockRanklistActivity.class, null},
                {R.id.btn_packages, PackageeActivity.class, null},
                {R.id.btn_profile, ProfileActivity.class, null}};
        for (Object[] button : buttons) {
            // The same HomeActivity object is clicked every time, even though onClick calls
            // finish, because the test checks only the started Intents.
            home.findViewById((Integer) button[0]).performClick();
            // getNextStartedActivity takes the intents in the order they were started and removes
            // each one, so each pass of the loop sees only the Intent from its own click.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) button[1]).getName(), started.getComponent().getClassName());
            assertEquals(button[2], started.getStringExtra("str"));
        }
    }
}
