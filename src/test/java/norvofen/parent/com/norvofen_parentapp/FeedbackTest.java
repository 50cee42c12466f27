/*
 * Drives the feedback flow as a parent would: sign in and pick a child, open the feedback list,
 * open the add form, fill it in and submit. The checks read the stub's feedback table, where the
 * Feedback method appends each posted request body as a row. A send that succeeds therefore shows
 * up there, and a refused one leaves the table empty.
 */
package norvofen.parent.com.norvofen_parentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FeedbackTest extends AppRunner {

    @Test
    public void sentFeedbackReachesTheServiceForTheChild() throws Exception {
        signIn("9876543210", "Arun Rao");
        tap("btn_FeedBack", 0);
        tap("Add Feedback", 0);
        type("et_feedback_title", "Bus timing");
        type("et_feedback_desc", "Please keep the bus at 7:30.");
        // Submitting closes the form and goes back to the FeedBack list, so tap returns a FeedBack
        // activity and not the form.
        assertEquals(FeedBack.class, tap("btn_add_feedback", 0).getClass());
        assertEquals("sent Successfully", ShadowToast.getTextOfLatestToast());
        // The stub stores the params object unchanged, so these field names are the ones the app
        // posts.
        JSONObject sent = stub.table("feedback").getJSONObject(0);
        // 102 is the roll id of the picked child, Arun Rao, as ScreensTest's profile check also
        // shows.
        assertEquals("102", sent.getString("PK_STUD_ROLL_ID"));
        assertEquals("Bus timing", sent.getString("FEEDBACK_TITLE"));
        assertEquals("Please keep the bus at 7:30.", sent.getString("FEEDBACK_DESC"));
    }

    @Test
    public void anEmptyFieldShowsItsDialogAndSendsNothing() throws Exception {
        signIn("9876543210", "Arun Rao");
        tap("btn_FeedBack", 0);
        tap("Add Feedback", 0);
        type("et_feedback_desc", "No title");
        // With the title blank the form stays open and its alert names the missing field; the
        // title is checked before the description.
        assertEquals(Add_FeedBack.class, tap("btn_add_feedback", 0).getClass());
        assertEquals("please enter Title", shadowOf(dialog()).getMessage().toString());
        type("et_feedback_title", "No description");
        type("et_feedback_desc", "");
        tap("btn_add_feedback", 0);
        assertEquals("please enter Description", shadowOf(dialog()).getMessage().toString());
        // Neither refused submit reached the service, so the table has no rows.
        assertEquals(0, stub.table("feedback").length());
    }

    @Test
    public void backFromTheFormClosesIt() throws Exception {
        signIn("9876543210", "Arun Rao");
        tap("btn_FeedBack", 0);
        Activity form = tap("Add Feedback", 0);
        // Back finishes the form and uncovers the FeedBack list it was opened from.
        form.onBackPressed();
        assertTrue(form.isFinishing());
        assertEquals(FeedBack.class, screen().getClass());
    }
}
