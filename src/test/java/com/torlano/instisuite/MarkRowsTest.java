/*
 * Checks how the mark list and rank list adapters turn parsed JSON into row columns, without
 * calling the server. Gson builds the models from inline strings. columns() hosts each adapter in
 * a fresh RecyclerView, binds the first row a second time as a recycled row would be, and reads
 * its child TextViews in order.
 */
package com.torlano.instisuite;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.torlano.instisuite.Adapters.ML_Dynamic_Adapter;
import com.torlano.instisuite.Adapters.Ranklist_Adapter;
import com.torlano.instisuite.Models.Marklist_Item_Model;
import com.torlano.instisuite.Models.Ranklist_Model;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class MarkRowsTest extends StandInTestBase {
    /**
     * One plain activity per test instance hosts the lists; each columns() call replaces its
     * content view.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** The texts of the first row's columns once the adapter has bound it in a RecyclerView and bound it again, as a recycled row is. */
    private List<String> columns(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        list.setAdapter(adapter);
        ViewGroup row = (ViewGroup) row(list, 0);
        ((RecyclerView.Adapter) adapter).bindViewHolder(list.getChildViewHolder(row), 0);
        List<String> texts = new ArrayList<>();
        // Every child is cast to TextView, so a row holding any other view throws
        // ClassCastException; child order is the column order the tests assert.
        for (int i = 0; i < row.getChildCount(); i++) {
            texts.add(((TextView) row.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    @Test
    public void markListRowShowsExamSubjectsTotalAndFalse() {
        Marklist_Item_Model marks = new Gson().fromJson("{\"status\":\"true\",\"mlist\":[{\"exam_no\":\"3\",\"mark_total\":\"61\","
                + "\"mark_false\":\"4\",\"subjects\":[{\"mark_true\":\"30\"},{\"mark_true\":\"31\"}]}]}", Marklist_Item_Model.class);
        // The exam number comes first, then one column per subject in JSON order, then total and
        // false: 3, 30, 31, 61, 4.
        assertEquals(List.of("3", "30", "31", "61", "4"), columns(new ML_Dynamic_Adapter(activity, marks.getMlist())));
    }

    @Test
    public void rankListRowMarksMissingValues() {
        Ranklist_Model ranks = new Gson().fromJson("{\"data\":[{\"rank\":\"1\",\"student\":\"Biju Thomas\","
                + "\"subjects\":[{\"mark_true\":\"40\"}],\"mark_total\":\"40\",\"batch\":\"B1\"}]}", Ranklist_Model.class);
        // Columns with no value in the JSON show "__": one between total and batch, and one after
        // batch; the subject marks sit between student and total.
        assertEquals(List.of("1", "Biju Thomas", "40", "40", "__", "B1", "__"), columns(new Ranklist_Adapter(activity, ranks.getData())));
    }
}
