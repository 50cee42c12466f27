package norvofen.parent.com.norvofen_parentapp;

import android.support.v7.app.AppCompatActivity;

/**
 * The screen that Login's contact admin link opens. It shows only its title, which the
 * manifest gives.
 */
public class Contactadmin extends AppCompatActivity {
}
