package norvofen.parent.com.norvofen_parentapp;

import android.support.v7.app.AppCompatActivity;

/**
 * The screen that every footer's notification button opens. It shows only its title, which the
 * manifest gives.
 */
public class Notifications extends AppCompatActivity {
}
