/*
 * Checks the package list for the signed-in student's class. Two packages are listed, with the
 * second row's title and description bound. A class with no packages ends in a no-data dialog.
 */
package com.torlano.instisuite;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torlano.instisuite.Activities.HomeActivity;
import com.torlano.instisuite.Activities.PackageeActivity;
import com.torlano.instisuite.Utils.PreferenceHelper;

import org.junit.Test;

public class PackagesTest extends StandInTestBase {

    @Test
    public void listsPackagesOfStudentsClass() {
        PackageeActivity packages = open(R.id.btn_packages, PackageeActivity.class);
        RecyclerView list = packages.findViewById(R.id.rv_pkg);
        View second = row(list, 1);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Crash course", text(second, R.id.txtn_title));
        assertEquals("4500", text(second, R.id.txtn_desc));
    }

    @Test
    public void classWithoutPackagesShowsNoData() {
        HomeActivity home = home();
        // Changing user_class after login makes the package request ask for a class that has no
        // packages.
        new PreferenceHelper(home).putString("user_class", "2");
        home.findViewById(R.id.btn_packages).performClick();
        next(home, PackageeActivity.class);
        assertEquals("No data were found", dialogMessage());
    }
}
