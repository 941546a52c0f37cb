/*
 * Drives mock tests end to end: open the paper list from Home, start the first paper, answer in
 * TestQuestionsActivity and reach TestScoreActivity. startPaper() and answer() hold the shared
 * steps, and answer() ticks the option before tapping the button so the tap sees it. Other tests
 * check what quitting records, that skip and quit start nothing offline, and that destroying the
 * question screen leaves its timer stopped.
 */
package com.torlano.instisuite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.CountDownTimer;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.torlano.instisuite.Activities.TestQPatternActivity;
import com.torlano.instisuite.Activities.TestQuestionsActivity;
import com.torlano.instisuite.Activities.TestScoreActivity;
import com.torlano.instisuite.Models.TestRanklistModel;
import com.torlano.instisuite.Utils.APIClient;
import com.torlano.instisuite.Utils.APIInterface;
import com.torlano.instisuite.Utils.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class MockTestTest extends StandInTestBase {

    /** Opens the first paper of the student's class and waits for its first question. */
    private static TestQuestionsActivity startPaper(TestQPatternActivity papers) {
        RecyclerView list = papers.findViewById(R.id.rv_testpattern);
        row(list, 0).performClick();
        TestQuestionsActivity test = next(papers, TestQuestionsActivity.class);
        // Questions load asynchronously; once the first question's text shows, the screen is ready
        // to answer.
        await(() -> text(test, R.id.txt_Question).equals("Unit of force?"));
        return test;
    }

    /** Ticks an option (0: none), then taps a button (0: none). */
    private static void answer(TestQuestionsActivity test, int option, int button) {
        // Index 0 fills the gap so option numbers 1 to 4 map straight to their checkboxes; a
        // number above 4 throws ArrayIndexOutOfBoundsException.
        int[] options = {0, R.id.check_option1, R.id.check_option2, R.id.check_option3, R.id.check_option4};
        if (option > 0) {
            test.findViewById(options[option]).performClick();
        }
        // Button 0 means no tap, so answer(test, n, 0) only ticks and leaves the question open.
        if (button != 0) {
            test.findViewById(button).performClick();
        }
    }

    @Test
    public void studentTakesTestAndSeesServersScoreOnce() {
        TestQPatternActivity papers = open(R.id.btn_mock_test, TestQPatternActivity.class);
        RecyclerView list = papers.findViewById(R.id.rv_testpattern);
        // Row 1 is checked here; the paper actually started is row 0.
        assertEquals("Chemistry Mock 1", text(row(list, 1), R.id.name));
        TestQuestionsActivity test = startPaper(papers);
        assertEquals("Physics Mock 1", text(test, R.id.txt_category));
        assertEquals("1", text(test, R.id.txt_Qno));
        // Only the start of the timer text is checked, since it changes while the countdown runs.
        assertTrue(text(test, R.id.tV_timer).startsWith("Timer 7"));

        answer(test, 1, 0);
        // Ticking option 2 after option 1 leaves only option 2 checked, so the options behave as a
        // single choice.
        answer(test, 2, R.id.btn_next);                          // right; option 1 is unticked
        assertFalse(((CheckBox) test.findViewById(R.id.check_option1)).isChecked());
        // Next with nothing ticked is refused with a toast, and the question number stays at 2.
        answer(test, 0, R.id.btn_next);
        assertEquals("Select Answer", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(test, R.id.txt_Qno));
        answer(test, 3, R.id.btn_next);                          // wrong
        answer(test, 0, R.id.btn_skip);                          // skipped
        answer(test, 4, R.id.btn_next);                          // right
        // Next on the last question submits instead of advancing, which starts the score screen.
        answer(test, 2, R.id.btn_next);                          // wrong, last: submits
        TestScoreActivity score = next(test, TestScoreActivity.class);
        assertEquals("Marks: 2", text(score, R.id.tv_marks));
        assertEquals("Wrong: 2", text(score, R.id.tv_wrong));
        assertEquals("Skipped: 1", text(score, R.id.tv_skipped));
        assertEquals("Negative marks: 0.50", text(score, R.id.tv_negtive));
        // 2 right less 0.50 negative marks gives the 1.50 score; 2 right, 2 wrong and 1 skipped
        // account for all five questions.
        assertEquals("Score: 1.50", text(score, R.id.tv_score));

        // Back from the score returns to the paper list, where the same paper is refused with a
        // dialog and nothing is started.
        score.onBackPressed();
        papers = next(score, TestQPatternActivity.class);
        row(papers.findViewById(R.id.rv_testpattern), 0).performClick();
        assertEquals("You have already attended this test", dialogMessage());
        assertNull(shadowOf(papers).getNextStartedActivity());
    }

    @Test
    public void quittingRecordsQuestionsNotReachedAsSkipped() throws Exception {
        TestQuestionsActivity test = startPaper(open(R.id.btn_mock_test, TestQPatternActivity.class));
        answer(test, 2, R.id.btn_next);                          // right
        answer(test, 1, 0);                                      // ticked on question 2: right
        // Back opens a confirm dialog, and its negative button quits to the paper list.
        test.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        next(test, TestQPatternActivity.class);

        // questions 3 to 5 skipped: 2 right, none wrong
        TestRanklistModel ranks = APIClient.getClient().create(APIInterface.class).mock_test_rank_list("key", "1", "1").execute().body();
        // get() throws if the student has no row, so this also proves the result was stored.
        TestRanklistModel.Datum mine = ranks.getData().stream().filter(row -> row.getStudent().equals("Anu Mathew")).findFirst().get();
        assertEquals("2.00", mine.getScore());
    }

    @Test
    public void skipAndQuitWithoutNetworkDoNothing() {
        // The activity is built without the paper list, so PatternID is stored by hand; with no
        // active network, the only check is that neither skip nor quit starts another screen.
        new PreferenceHelper(RuntimeEnvironment.getApplication()).putString("PatternID", "1");
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        TestQuestionsActivity test = Robolectric.buildActivity(TestQuestionsActivity.class).setup().get();
        answer(test, 0, R.id.btn_skip);
        test.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertNull(shadowOf(test).getNextStartedActivity());
    }

    @Test
    public void leavingTheTestStopsItsTimer() throws Exception {
        // Built the same way but online, so the questions load and the timer runs.
        new PreferenceHelper(RuntimeEnvironment.getApplication()).putString("PatternID", "1");
        ActivityController<TestQuestionsActivity> screen = Robolectric.buildActivity(TestQuestionsActivity.class).setup();
        await(() -> text(screen.get(), R.id.txt_Question).equals("Unit of force?"));
        // The timer field is private and read by reflection, so renaming countDownTimer breaks
        // this test.
        Field timer = TestQuestionsActivity.class.getDeclaredField("countDownTimer");
        timer.setAccessible(true);
        // After pause, stop and destroy in that order, the timer's shadow must report it as not
        // started.
        screen.pause().stop().destroy();
        assertFalse(shadowOf((CountDownTimer) timer.get(screen.get())).hasStarted());
    }
}
