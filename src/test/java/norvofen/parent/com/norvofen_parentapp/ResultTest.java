/*
 * Checks the exam result screen, a pager in which each page shows subject rows with their marks.
 * For one number every page fills its six rows. For another number the load fails: it ends in a
 * toast and an empty grid, with no progress dialog left showing.
 */
package norvofen.parent.com.norvofen_parentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ResultTest extends AppRunner {

    /**
     * Reads the text of the first TextView that matches the given id name.
     */
    private String text(String id) throws ClassNotFoundException {
        return ((TextView) find(id, 0)).getText().toString();
    }

    @Test
    public void eachPageShowsItsExamsMarks() throws Exception {
        signIn("9876543210", "Asha Rao");
        Activity result = tap("btn_Result", 0);
        assertEquals(Result.class, result.getClass());
        assertEquals("English", text("tv_sub1"));
        assertEquals("52", text("tv_obt_m1"));
        assertEquals("Social Studies", text("tv_sub6"));
        assertEquals("18", text("tv_a_bot_m6"));

        ((ViewPager) result.findViewById(R.id.pager)).setCurrentItem(2, false);
        settle();
        assertEquals("70", text("tv_obt_m1"));
        assertEquals("85", text("tv_obt_m6"));
    }

    @Test
    public void anotherRowCountToastsAndFillsNoRow() throws Exception {
        signIn("9123456780", "Meera Nair");
        tap("btn_Result", 0);
        assertEquals("Failed to get information", ShadowToast.getTextOfLatestToast());
        assertEquals("", text("tv_sub1"));
        // Once the failure is reported, no progress dialog may still be showing.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof ProgressDialog && shown.isShowing());
        }
    }
}
