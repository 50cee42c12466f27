/*
 * Runs the app for a person at the console. main runs the single test, run, prints the trace of
 * each failure and exits with 0 on success or 1 otherwise. run reads one command per line and
 * applies it. After each command it prints the screen again and reports a toast if a new one
 * appeared. It stops on quit or at the end of input.
 */
package norvofen.parent.com.norvofen_parentapp;

import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: the stub of the school service on this machine, the app launched in Robolectric from
 * its manifest's launcher and pointed at the stub, then what each screen shows, driven by commands
 * read from standard input (see README).
 */
public class Start extends AppRunner {

    public static void main(String[] args) {
        org.junit.runner.Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        System.out.println("School service stub at " + Gvariables.url);
        launch();
        show();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Holds the toast count already reported. A higher count means at least one new toast, but
        // only the latest one is printed.
        int toasts = 0;
        for (String line; (line = in.readLine()) != null; ) {
            // The split stops at three words so that the text for type keeps its spaces: "type
            // et_answer Yes, the house" gives the id et_answer and the text "Yes, the house".
            String[] words = line.trim().split(" ", 3);
            try {
                switch (words[0]) {
                    case "type":
                        type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "tap":
                        // tap takes the rest of the line, which may be text with spaces, and an
                        // optional " #N" picks the Nth match: "tap Read more #1" gives "Read more"
                        // and the index 1.
                        String[] target = line.trim().substring(4).split(" #");
                        tap(target[0], target.length > 1 ? Integer.parseInt(target[1]) : 0);
                        break;
                    case "ok":
                        // ok dismisses the showing alert with its negative button, the same way
                        // the tests do.
                        dialog().getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick();
                        break;
                    case "page":
                        ((ViewPager) find("pager", 0)).setCurrentItem(Integer.parseInt(words[1]), false);
                        break;
                    case "back":
                        screen().onBackPressed();
                        break;
                    case "up":
                        shadowOf(screen()).clickMenuItem(android.R.id.home);
                        break;
                    case "quit":
                        return;
                    // A blank line changes nothing but still reprints the screen.
                    case "":
                        break;
                    default:
                        System.out.println("commands: type ID TEXT | tap ID-OR-TEXT [#N] | ok | page N | back | up | quit");
                }
            } catch (Exception e) {
                // A bad command, such as type with no id, or an action that fails is printed and
                // the loop goes on, so one mistake does not end the session.
                System.out.println("(" + e + ")");
            }
            show();
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
            }
        }
    }

    /** Lets the app's background work finish, then prints the screen. */
    private void show() throws Exception {
        settle();
        System.out.print(describe());
    }
}
