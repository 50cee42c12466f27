package norvofen.parent.com.norvofen_parentapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import schoolservice.SchoolServiceStub;

/**
 * Runs the app in Robolectric against a fresh stub of the school service, as a user would: the
 * launcher activity from the manifest, taps on views, and each screen that the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRunner {
    protected SchoolServiceStub stub;
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    @Before
    public void startStub() throws Exception {
        stub = SchoolServiceStub.start(System.getProperty("stub.data", "stubs/data/school.json"), 0);
        Gvariables.url = stub.baseUrl() + "schoolapp.svc/";
        Gvariables.img_doc_url = stub.baseUrl();
        Gvariables.Home_loader = 1;
    }

    @After
    public void stopStub() throws InterruptedException {
        settle();
        stub.stop();
    }

    /** Starts the activity that the manifest names as the launcher, as Android would. */
    protected Activity launch() throws ClassNotFoundException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        return start(launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name));
    }

    protected Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        screens.push(Robolectric.buildActivity(type, intent).setup());
        return screen();
    }

    /** The screen on top, after starting what the app has asked to start and closing what it finished. */
    protected Activity screen() throws ClassNotFoundException {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) {
                start(next);
            } else {
                System.out.println("(the app asks the system to open " + next + ")");
            }
        }
        while (screens.size() > 1 && screens.peek().get().isFinishing()) {
            screens.pop().destroy();
        }
        return screens.peek().get();
    }

    /** Signs in with the mobile number and the code that the stub sent, and picks the child. */
    protected Activity signIn(String mob, String child) throws Exception {
        launch();
        type("et_mobile_login", mob);
        tap("btnLogin", 0);
        type("et_mobile_login", stub.sentCodes.get(mob));
        tap("btnLogin1", 0);
        return tap(child, 0);
    }

    /** Lets the app's background tasks, queued one after another, finish and deliver their results. */
    protected static void settle() throws InterruptedException {
        AtomicBoolean done = new AtomicBoolean();
        AsyncTask.SERIAL_EXECUTOR.execute(() -> done.set(true));
        waitFor(done::get);
    }

    /** Runs the main looper, with the app's background work, until the condition holds or 10 s pass. */
    protected static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            Thread.sleep(10);
        }
    }

    /** The n-th visible view of the screen whose id name or text is the word. */
    protected View find(String word, int n) throws ClassNotFoundException {
        return find(screen().getWindow().getDecorView(), word, new int[] {n});
    }

    private static View find(View view, String word, int[] n) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (word.equals(idName(view)) || view instanceof TextView && word.equals(((TextView) view).getText().toString())) {
            if (n[0]-- == 0) {
                return view;
            }
        }
        for (View child : children(view)) {
            View found = find(child, word, n);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the view: an item of a list is picked, any other view clicked. */
    protected Activity tap(String word, int n) throws Exception {
        View view = find(word, n);
        if (view == null) {
            throw new IllegalArgumentException("no view " + word + " on the screen");
        }
        while (view.getParent() instanceof View && !(view.getParent() instanceof AdapterView) && !view.isClickable()) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        settle();
        screen();
        settle();
        return screen();
    }

    protected Activity type(String id, String text) throws ClassNotFoundException {
        ((TextView) find(id, 0)).setText(text);
        return screen();
    }

    /** The alert dialog on the screen, or null. */
    protected static android.app.AlertDialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof android.app.AlertDialog && dialog.isShowing() ? (android.app.AlertDialog) dialog : null;
    }

    /** What the screen shows: its title, an open dialog, then each visible text, button and image. */
    protected String describe() throws ClassNotFoundException {
        Activity activity = screen();
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle() + "\n");
        if (dialog() != null) {
            out.append("[dialog] ").append(dialog().getWindow().getAttributes().getTitle()).append(" - ")
                    .append(shadowOf(dialog()).getMessage()).append("\n");
        }
        describe(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(view);
        if (view instanceof TextView && (id != null || ((TextView) view).length() > 0)) {
            out.append("  ").append(view.getClass().getSimpleName()).append(id == null ? "" : " " + id)
                    .append(": ").append(((TextView) view).getText()).append("\n");
        } else if (view instanceof ImageButton && id != null) {
            out.append("  ImageButton ").append(id).append("\n");
        } else if (view instanceof ImageView && !(view instanceof ImageButton)) {
            Drawable picture = ((ImageView) view).getDrawable();
            out.append("  ImageView: ").append(picture == null ? "no picture"
                    : "picture " + picture.getIntrinsicWidth() + "x" + picture.getIntrinsicHeight()).append("\n");
        }
        for (View child : children(view)) {
            describe(child, out);
        }
    }

    /** The children of a view that lie in its width: those of a pager's page on the screen. */
    private static List<View> children(View view) {
        List<View> shown = new ArrayList<>();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            if (child.getRight() > view.getScrollX() && child.getLeft() < view.getScrollX() + Math.max(view.getWidth(), 1)) {
                shown.add(child);
            }
        }
        return shown;
    }

    private static String idName(View view) {
        if (view.getId() <= 0 || (view.getId() >>> 24) != 0x7f) {
            return null;
        }
        return view.getResources().getResourceEntryName(view.getId());
    }
}
