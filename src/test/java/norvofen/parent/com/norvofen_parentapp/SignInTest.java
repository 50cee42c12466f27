/*
 * Covers sign-in. It checks the mobile number in order, reads the sign-in code from the stub,
 * picks a child when a number has several, and reads each child's counters on Home. The stub keeps
 * the last code it sent to each number in sentCodes. A test can read that code, or pick one sure
 * to differ from it.
 */
package norvofen.parent.com.norvofen_parentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends AppRunner {

    @Test
    public void signingInAndPickingEachChildLoadsThatChild() throws Exception {
        Activity home = signIn("9876543210", "Arun Rao");
        assertEquals(Home.class, home.getClass());
        // This number has two children, so a child has to be picked after sign-in.
        assertEquals(2, Gvariables.select_student_length);
        assertEquals("III", Gvariables.student_class_actual);
        View assignments = home.findViewById(R.id.tv_Assignment);
        // Arun Rao's assignment badge shows 5 and his attendance badge is hidden; for Asha Rao
        // below, attendance shows 3.
        assertEquals(View.VISIBLE, assignments.getVisibility());
        assertEquals("5", ((android.widget.TextView) assignments).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.tv_Attendance).getVisibility());

        // Finishing Home uncovers the child list. Tapping the other name there loads that child
        // into Gvariables and opens a new Home.
        home.finish();
        home = tap("Asha Rao", 0);
        assertEquals("101", Gvariables.student_roll_number);
        assertEquals("V", Gvariables.student_class_actual);
        assertEquals("3", ((android.widget.TextView) home.findViewById(R.id.tv_Attendance)).getText().toString());
    }

    @Test
    public void eachLoginMessageShowsOnItsInput() throws Exception {
        // The checks run in this order: empty number, not ten digits, unknown number, then a wrong
        // code.
        Activity login = launch();
        tap("btnLogin", 0);
        assertEquals("Please Enter Mobile Number", shadowOf(dialog()).getMessage().toString());

        type("et_mobile_login", "987654321");
        tap("btnLogin", 0);
        assertEquals("Please Enter 10 digit Mobile Number", shadowOf(dialog()).getMessage().toString());

        type("et_mobile_login", "9000000000");
        tap("btnLogin", 0);
        assertEquals("Mobile Doesn't Exist in record", shadowOf(dialog()).getMessage().toString());
        // The stub sends a code only when a student row matches the number, so nothing was sent.
        assertTrue(stub.sentCodes.isEmpty());
        // Dismissing the alert brings up a new Login instance instead of leaving the old one on
        // screen.
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertNotSame(login, screen());
        assertEquals(Login.class, screen().getClass());

        type("et_mobile_login", "9123456780");
        tap("btnLogin", 0);
        String code = stub.sentCodes.get("9123456780");
        // Enters a code sure to be wrong, 1111 when the real code is 0000 and 0000 otherwise, into
        // the same field that took the number.
        type("et_mobile_login", code.equals("0000") ? "1111" : "0000");
        assertEquals(Login.class, tap("btnLogin1", 0).getClass());
        assertEquals("OTP Wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnreachableServiceReadsAsAnUnknownNumber() throws Exception {
        // Nothing listens on port 1 of the loopback address, so the request cannot connect, and
        // the app shows the same message as for an unknown number.
        Gvariables.url = "http://127.0.0.1:1/schoolapp.svc/";
        launch();
        type("et_mobile_login", "9876543210");
        tap("btnLogin", 0);
        assertEquals("Mobile Doesn't Exist in record", shadowOf(dialog()).getMessage().toString());
    }
}
