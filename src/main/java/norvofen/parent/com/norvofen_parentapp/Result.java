/*
 * Puts one fragment page for each exam type into a ViewPager, with titles taken from the static
 * titles array. The page count follows that array, and getItem maps each position to its fragment.
 */
package norvofen.parent.com.norvofen_parentapp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

/**
 * Exam results of the chosen student: one page for each of the exam types 2, 4 and 5.
 */
public class Result extends AppCompatActivity {
    static final String[] titles = {"Exam 2", "Exam 4", "Exam 5"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions 0 and 1 get their own fragments; every later position falls to
                // FiveFragment, so adding a title without a new case repeats the last page type.
                switch (position) {
                    case 0:
                        return new TwoFragment();
                    case 1:
                        return new FourFragment();
                    default:
                        return new FiveFragment();
                }
            }

            @Override
            public int getCount() {
                // getPageTitle indexes titles directly, so the count must come from the same array
                // to keep every position in range.
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
    }
}
