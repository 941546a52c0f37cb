/*
 * Opens the rank list papers from Home and picks the first paper, then checks its results in rank
 * order with each row's fields bound. It goes back, opens the second paper and expects the no-data
 * dialog.
 */
package com.torlano.instisuite;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torlano.instisuite.Activities.MockRanklistActivity;
import com.torlano.instisuite.Activities.MockRanklistViewActivity;

import org.junit.Test;

public class RankListTest extends StandInTestBase {

    @Test
    public void paperListsResultsByScoreAndUntakenPaperHasNone() {
        MockRanklistActivity papers = open(R.id.btn_rank_list, MockRanklistActivity.class);
        row(papers.findViewById(R.id.rv_questionlist), 0).performClick();
        MockRanklistViewActivity ranks = next(papers, MockRanklistViewActivity.class);
        RecyclerView list = ranks.findViewById(R.id.rv_list);
        View first = row(list, 0);
        View second = row(list, 1);
        assertEquals("1", text(first, R.id.tv_rank));
        assertEquals("Biju Thomas", text(first, R.id.tv_name));
        assertEquals("3.75", text(first, R.id.tv_score));
        assertEquals("Physics Mock 1", text(first, R.id.tv_qpaper));
        assertEquals("2", text(second, R.id.tv_rank));
        assertEquals("Cini Varghese", text(second, R.id.tv_name));
        // The two scores are checked in different formats, 3.75 and 2.0, so adding formatting to
        // the row breaks this test.
        assertEquals("2.0", text(second, R.id.tv_score));

        // Back from the results starts the paper list again, which next() opens as a new activity.
        ranks.onBackPressed();
        papers = next(ranks, MockRanklistActivity.class);
        row(papers.findViewById(R.id.rv_questionlist), 1).performClick();
        next(papers, MockRanklistViewActivity.class);
        assertEquals("No data were found", dialogMessage());
    }
}
