/*
 * These tests drive the live-class and online video screens under Robolectric. Each one opens a
 * list through its button, checks the rows against the data from the test server, and taps a row
 * to reach Video_view. There it checks the player's fields and the URI given to its VideoView,
 * then presses back and expects the list screen again.
 */
package com.torlano.instisuite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlano.instisuite.Activities.LiveVideoActivity;
import com.torlano.instisuite.Activities.OnlineVideoListActivity;
import com.torlano.instisuite.Activities.Video_view;

import org.junit.Test;

public class VideosTest extends StandInTestBase {

    @Test
    public void liveClassVideoPlaysAndBackReturnsToList() {
        LiveVideoActivity videos = open(R.id.btn_live_videos, LiveVideoActivity.class);
        RecyclerView list = videos.findViewById(R.id.recy_awareness);
        assertEquals("Vectors recap", text(row(list, 0), R.id.tv_aware_tilte));
        // Only one live video is expected, so tapping position 0 below can land only on Vectors
        // recap.
        assertEquals(1, list.getAdapter().getItemCount());

        tap(list, 0);
        Video_view player = next(videos, Video_view.class);
        assertEquals("Vectors recap", text(player, R.id.tv_video_title));
        assertEquals("2026-12-01", text(player, R.id.tv_video_date));
        assertEquals("Recorded class on vectors", text(player, R.id.tv_video_description));
        assertEquals(server.url() + "files/vectors.mp4", shadowOf((VideoView) player.findViewById(R.id.vv_video)).getVideoURIString());

        player.onBackPressed();
        // Back is checked by the activity it starts, LiveVideoActivity, not just by the player
        // closing.
        next(player, LiveVideoActivity.class);
    }

    @Test
    public void onlineVideosOfSubjectPlayAndEmptySubjectClearsList() {
        OnlineVideoListActivity videos = open(R.id.btn_online_videos, OnlineVideoListActivity.class);
        assertEquals("Online Videos", text(videos, R.id.txtheadonline));
        pick(videos, 1);
        RecyclerView list = videos.findViewById(R.id.recy_awareness);
        assertEquals("Friction", text(row(list, 1), R.id.tv_aware_tilte));
        assertEquals("09-11-2026", text(row(list, 1), R.id.tv_awre_date));

        tap(list, 1);
        Video_view player = next(videos, Video_view.class);
        assertEquals(server.url() + "files/friction.mp4", shadowOf((VideoView) player.findViewById(R.id.vv_video)).getVideoURIString());
        player.onBackPressed();
        videos = next(player, OnlineVideoListActivity.class);
        // The list screen started by back must carry the extra str with the value "v".
        assertEquals("v", videos.getIntent().getStringExtra("str"));

        pick(videos, 1);
        RecyclerView again = videos.findViewById(R.id.recy_awareness);
        // Picking a subject loads its videos asynchronously, so await polls until the first pick
        // has set an adapter.
        await(() -> again.getAdapter() != null);
        pick(videos, 2);
        // The second subject is expected to have no videos, so after that pick the adapter must go
        // back to null.
        await(() -> again.getAdapter() == null);
    }
}
