package norvofen.parent.com.norvofen_parentapp;

import android.support.v7.app.AppCompatActivity;

/**
 * The screen that Home's Notice board tile opens. It shows only its title, which the
 * manifest gives.
 */
public class NoticeBoard extends AppCompatActivity {
}
