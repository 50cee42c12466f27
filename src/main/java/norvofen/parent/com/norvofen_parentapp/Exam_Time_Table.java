package norvofen.parent.com.norvofen_parentapp;

import android.support.v7.app.AppCompatActivity;

/**
 * The screen that Home's Exam time table tile opens. It shows only its title, which the
 * manifest gives.
 */
public class Exam_Time_Table extends AppCompatActivity {
}
