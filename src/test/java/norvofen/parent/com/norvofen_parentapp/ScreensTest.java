/*
 * Checks navigation from Home and from About_us. Every tile and footer button must open its
 * activity, and closing that activity must bring back the screen it came from. The test also
 * checks the About text and its up arrow, and the profile of the picked child.
 */
package norvofen.parent.com.norvofen_parentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ScreensTest extends AppRunner {

    @Test
    public void everyTileAndFooterButtonOpensItsScreen() throws Exception {
        Activity home = signIn("9876543210", "Asha Rao");
        // Pairs each button id with the class expected on top. Fee, regular timetable, bus
        // tracking and home expect Home, and since the opened activity must not be the signed-in
        // one, each of these starts a fresh Home.
        Object[][] buttons = {
                {"btn_Attendance", Attendance.class}, {"btn_Assignment", Assignment_activity.class},
                {"btn_Notice_Board", NoticeBoard.class}, {"btn_Study_Material", Study_material.class},
                {"btn_FeedBack", FeedBack.class}, {"btn_aboutus", About.class}, {"btn_Fee", Home.class},
                {"btn_examtt", Exam_Time_Table.class}, {"btn_regular_tt", Home.class}, {"btn_bustract", Home.class},
                {"btn_home", Home.class}, {"btn_public_caht", Public_chat.class}, {"btn_profile", Profile.class},
                {"btn_notification", Notifications.class}, {"btn_newsandevents", NewsEvents.class}};
        for (Object[] button : buttons) {
            Activity opened = tap((String) button[0], 0);
            // The button id serves as the failure message, so a wrong mapping names its button.
            assertEquals(button[0].toString(), button[1], opened.getClass());
            assertTrue(opened != home);
            // Finishing the opened screen must bring back the same Home, so every button is tried
            // from one starting screen.
            opened.finish();
            assertEquals(home, screen());
        }
        // The Notice Board screen sets its own title.
        assertEquals("Notice Board", tap("btn_Notice_Board", 0).getTitle().toString());
    }

    @Test
    public void aboutShowsTheSchoolsTextAndItsArrowClosesIt() throws Exception {
        signIn("9876543210", "Asha Rao");
        Activity about = tap("btn_aboutus", 0);
        assertTrue(((TextView) find("abt_txt", 0)).getText().toString().contains("Do well all that you do"));
        // The android.R.id.home menu item is the action bar's up arrow, and About finishes on it.
        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());
    }

    @Test
    public void aboutUsFooterOpensNotificationsAndNews() throws Exception {
        // About_us is a different class from About and is started straight from an intent, so its
        // footer is checked without signing in.
        Activity about = start(new Intent(RuntimeEnvironment.getApplication(), About_us.class));
        assertEquals(Notifications.class, tap("btn_notification", 0).getClass());
        screen().finish();
        assertEquals(about, screen());
        assertEquals(NewsEvents.class, tap("btn_newsandevents", 0).getClass());
    }

    @Test
    public void profileShowsTheChosenChild() throws Exception {
        signIn("9876543210", "Arun Rao");
        tap("btn_profile", 0);
        // The profile joins name, class, section and roll number with newlines.
        assertEquals("Name: Arun Rao\nClass: III\nSection: B\nRoll number: 102", ((TextView) find("tv_profile", 0)).getText().toString());
    }
}
