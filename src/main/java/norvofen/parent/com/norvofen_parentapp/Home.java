/*
 * Runs the parent dashboard. onCreate binds the labels and icon buttons, sends every button click
 * to onClick, and starts AsyncTasks that fetch data through Service and store the results in
 * static fields of Gvariables. The notification-count task starts on every creation. The student
 * details, bell count, album, news and event tasks, plus a second notification-count task, start
 * only while Gvariables.Home_loader is 1, and that flag is then set to 0. Each task fetches in
 * doInBackground and touches views or Gvariables only in onPostExecute on the UI thread. The
 * notification-count task also dismisses the loading dialog that the first-load path shows.
 */
package norvofen.parent.com.norvofen_parentapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class Home extends AppCompatActivity implements View.OnClickListener {

    /**
     * The first six labels serve as count badges that the notification-count task shows or hides.
     * The feedback and about labels are hidden whenever that task gets a non-empty response.
     */
    TextView tv_Attendence, tv_Result, tv_Assignment, tv_Notice_board, tv_Study_material, tv_gallery, tv_feedback, tv_about;
    ImageButton btn_Attendence, btn_Result, btn_Assignment, btn_Notice_board, btn_Study_material, btn_gallery, btn_Routine,btn_Exam_Routine,
    btn_Fee,btn_online_test,btn_notification,btn_news;
    /**
     * tv_not_dot is the general notification marker, which the notification-count task only ever
     * makes visible. The *_t fields are the footer tab captions, coloured in onCreate.
     */
    TextView tv_not_dot,home_t,public_t,profile_t,notif_t,nande_t;
    ImageButton btn_feedback, btn_about, btn_profile, btn_public_chat, btn_home,btn_fee,btn_examtt
            ,btn_regular_tt,btn_bustract;
    /**
     * Spinner dialog shown on the first-load path. Only the notification-count task's
     * onPostExecute hides it.
     */
    ProgressDialog mProgressBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Gvariables.btn_hide="0";
        // This task reads mProgressBar in onPostExecute. That callback runs on the UI thread only
        // after onCreate returns, so the dialog assigned a few lines below already exists when it
        // is hidden.
        new AsyncCallWS_list_notifications().execute();
        // The current year is read from the device calendar on each creation and stored in shared
        // state.
        Gvariables.present_year=Calendar.getInstance().get(Calendar.YEAR);
        mProgressBar=new ProgressDialog(this);
        home_t=(TextView)findViewById(R.id.tv_home_t);
        public_t=(TextView)findViewById(R.id.tv_public_t);
        profile_t=(TextView)findViewById(R.id.tv_profile_t);
        notif_t=(TextView)findViewById(R.id.notif_t);
        nande_t=(TextView)findViewById(R.id.nande_t);
        tv_not_dot = (TextView) findViewById(R.id.tv_not_dot);
        //initialize textview
        tv_Attendence = (TextView)findViewById(R.id.tv_Attendance);
        tv_Result = (TextView) findViewById(R.id.tv_Result);
        tv_Assignment = (TextView) findViewById(R.id.tv_Assignment);
        tv_Notice_board = (TextView) findViewById(R.id.tv_Notice_Board);
        tv_Study_material = (TextView) findViewById(R.id.tv_Study_Material);
        tv_gallery = (TextView) findViewById(R.id.tv_Gallery);
        tv_feedback = (TextView) findViewById(R.id.tv_FeedBack);
        tv_about = (TextView) findViewById(R.id.tv_aboutus);


        //initialize imagebuttons
        btn_Attendence = (ImageButton)findViewById(R.id.btn_Attendance);
        btn_Result = (ImageButton)findViewById(R.id.btn_Result);
        btn_Assignment = (ImageButton)findViewById(R.id.btn_Assignment);
        btn_Notice_board = (ImageButton)findViewById(R.id.btn_Notice_Board);
        btn_Study_material = (ImageButton)findViewById(R.id.btn_Study_Material);
        btn_gallery = (ImageButton)findViewById(R.id.btn_Gallery);
        btn_Study_material = (ImageButton)findViewById(R.id.btn_Study_Material);
        btn_feedback = (ImageButton)findViewById(R.id.btn_FeedBack);
        btn_about = (ImageButton)findViewById(R.id.btn_aboutus);
        btn_profile = (ImageButton) findViewById(R.id.btn_profile);
        btn_home = (ImageButton) findViewById(R.id.btn_home);
        btn_public_chat = (ImageButton) findViewById(R.id.btn_public_caht);
        btn_Fee = (ImageButton) findViewById(R.id.btn_Fee);
        btn_examtt = (ImageButton) findViewById(R.id.btn_examtt);
        btn_regular_tt = (ImageButton) findViewById(R.id.btn_regular_tt);
        btn_bustract = (ImageButton) findViewById(R.id.btn_bustract);
        btn_notification = (ImageButton) findViewById(R.id.btn_notification);
        btn_news = (ImageButton) findViewById(R.id.btn_newsandevents);

        //set click listener
        btn_Attendence.setOnClickListener(this);
        btn_Result.setOnClickListener(this);
        btn_Assignment.setOnClickListener(this);
        btn_Notice_board.setOnClickListener(this);
        btn_Study_material.setOnClickListener(this);
        btn_gallery.setOnClickListener(this);
        btn_feedback.setOnClickListener(this);
        btn_about.setOnClickListener(this);
        btn_profile.setOnClickListener(this);
        btn_home.setOnClickListener(this);
        btn_public_chat.setOnClickListener(this);
        btn_notification.setOnClickListener(this);
        btn_news.setOnClickListener(this);
        btn_Fee.setOnClickListener(this);
        btn_examtt.setOnClickListener(this);
        btn_regular_tt.setOnClickListener(this);
        btn_bustract.setOnClickListener(this);

        //set footer icon
        btn_home.setImageResource(R.drawable.home1);
        btn_public_chat.setImageResource(R.drawable.public_chat);
        btn_profile.setImageResource(R.drawable.profile);
        btn_notification.setImageResource(R.drawable.fnotification);
        btn_news.setImageResource(R.drawable.fnews);
        // textview
        home_t.setTextColor(Color.parseColor("#000000"));
        public_t.setTextColor(Color.parseColor("#6d6d6d"));
        profile_t.setTextColor(Color.parseColor("#6d6d6d"));
        notif_t.setTextColor(Color.parseColor("#6d6d6d"));
        nande_t.setTextColor(Color.parseColor("#6d6d6d"));


        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);
        // First-load gate. For example, with Home_loader at 1 the six fetches run, the dialog
        // appears, and the flag drops to 0. A later Home instance, such as one opened from the
        // footer Home button, sees 0 and runs only the notification-count task started above.
        if (Gvariables.Home_loader==1){
            new AsyncCallWS().execute();
            new AsyncCallWS_Notification().execute();
            new AsyncCallWS_album().execute();
            new AsyncCallWS_news().execute();
            new AsyncCallWS_event().execute();
            new AsyncCallWS_list_notifications().execute();
            // Not cancelable, so the user cannot dismiss the spinner. It stays until the
            // notification-count task's onPostExecute hides it, and the other tasks do not wait on
            // that.
            mProgressBar.setCancelable(false);
            mProgressBar.setMessage("Loading");
            mProgressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressBar.show();
            Gvariables.Home_loader=0;
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id. Each case starts a new activity through the application
        // context. The Fee, regular timetable and bus tracking buttons, like the footer Home
        // button, start another Home instance, which skips the first-load fetches once Home_loader
        // is 0.
        switch (v.getId()){
            case R.id.btn_Attendance:
                Intent i_attend=new Intent(getApplicationContext(),Attendance.class);
                startActivity(i_attend);
                break;
            case R.id.btn_Result:
                Intent i_result=new Intent(getApplicationContext(),Result.class);
                startActivity(i_result);
                break;
            case R.id.btn_Assignment:
                Intent i_assignment=new Intent(getApplicationContext(),Assignment_activity.class);
                startActivity(i_assignment);
                break;
            case R.id.btn_Notice_Board:
                Intent i_notice=new Intent(getApplicationContext(),NoticeBoard.class);
                startActivity(i_notice);
                break;
            case R.id.btn_Study_Material:
                Intent i_study=new Intent(getApplicationContext(),Study_material.class);
                startActivity(i_study);
                break;
            case R.id.btn_Gallery:
                Intent i_gallery=new Intent(getApplicationContext(),Gallery_Home.class);
                startActivity(i_gallery);
                break;
            case R.id.btn_aboutus:
                Intent i_about=new Intent(getApplicationContext(),About.class);
                startActivity(i_about);
                break;
            case R.id.btn_FeedBack:
                Intent i_feedback=new Intent(getApplicationContext(),FeedBack.class);
                startActivity(i_feedback);
                break;
            case R.id.btn_profile:
                Intent i_profile=new Intent(getApplicationContext(),Profile.class);
                startActivity(i_profile);
                break;
            case R.id.btn_home:
                Intent i_home=new Intent(getApplicationContext(),Home.class);
                startActivity(i_home);
                break;
            case R.id.btn_public_caht:
                Intent i_public_chat=new Intent(getApplicationContext(),Public_chat.class);
                startActivity(i_public_chat);
                break;
            case R.id.btn_Fee:
                Intent i_fee=new Intent(getApplicationContext(),Home.class);
                startActivity(i_fee);
                break;
            case R.id.btn_notification:
                Intent i_notification=new Intent(getApplicationContext(),Notifications.class);
                startActivity(i_notification);
                break;
            case R.id.btn_newsandevents:
                Intent i_newsane=new Intent(getApplicationContext(),NewsEvents.class);
                startActivity(i_newsane);
                break;
            case  R.id.btn_examtt:
                Intent i_exanm_timetable=new Intent(getApplicationContext(),Exam_Time_Table.class);
                startActivity(i_exanm_timetable);
                break;
            case R.id.btn_regular_tt:
                Intent i_time_table=new Intent(getApplicationContext(),Home.class);
                startActivity(i_time_table);
                break;
            case R.id.btn_bustract:
                Intent i_bastract=new Intent(getApplicationContext(),Home.class);
                startActivity(i_bastract);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
    }


    /*
        Student Details
     */
    private class AsyncCallWS extends AsyncTask<String, Void, Void> {
        JSONArray res=null;

        @Override
        protected Void doInBackground(String... params) {
            Service service =new Service();
            res=service.student_details(Gvariables.student_roll_number);
            return null;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(Void result) {
            // An empty array stores nothing, so the Gvariables fields keep their earlier values
            // and OneSignal is not registered.
            if(res.length()<=0){
            }else {
                try {
                    // Only row 0 is used. getString throws if a key is absent, which jumps to the
                    // catch. Fields assigned before the missing key keep their new values, later
                    // ones keep their old values, and the OneSignal steps below are skipped.
                    JSONObject json_data = res.getJSONObject(0);
                   Gvariables.student_details=res;
                    Gvariables.student_class = json_data.getString("FK_STUD_ROLL_ADMISSION_CLASS");
                    Gvariables.student_acadamic_year = json_data.getString("FK_STUD_ROLL_ADMISSION_YEAR_ID");
                    Gvariables.student_section = json_data.getString("FK_STUD_ROLL_ADMISSION_SECTION");
                    Gvariables.student_class_actual = json_data.getString("CLASS_NAME");
                    Gvariables.student_section_actual = json_data.getString("SECTION_NAME");
                    Gvariables.student_image_name = json_data.getString("ADMISSION_STUDENT_PHOTO");
                    Gvariables.driver_id=json_data.getString("FK_DRIVER_ID");
                    Gvariables.student_longitude = json_data.getString("ROUTE_LONGITUDE_FROM");
                    Gvariables.student_latitude = json_data.getString("ROUTE_LATITUDE_FROM");
                    Gvariables.student_image_name = json_data.getString("ADMISSION_STUDENT_PHOTO");
                    Gvariables.student_academic_year_id=json_data.getString("FK_STUD_ROLL_ADMISSION_YEAR_ID");
                    //Register OneSignal
                    InitOneSignal initOneSignal = new InitOneSignal();
                    initOneSignal.initOnesignal(getApplicationContext());
                    initOneSignal.setUserTag(Gvariables.user_mob,Gvariables.student_class,Gvariables.student_section);


                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

    /*
        Load Bell Notification Counter
     */
    private class AsyncCallWS_Notification extends AsyncTask<String, Void, Void> {
        JSONArray res=null;

        @Override
        protected Void doInBackground(String... params) {
            Service service =new Service();
            res=service.Notification_count();
            return null;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(Void result) {
            if(res.length()<=0){
            }else {
                try {
                    // Reads keys from the first row only, and any missing key lands in the catch.
                    // The values are not stored anywhere.
                    JSONObject json_data = res.getJSONObject(0);
                    json_data.getString("FK_STUD_ROLL_ADMISSION_CLASS");
                    json_data.getString("FK_STUD_ROLL_ADMISSION_CLASS");
                    json_data.getString("FK_STUD_ROLL_ADMISSION_CLASS");
                    json_data.getString("FK_STUD_ROLL_ADMISSION_CLASS");

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

    /*
        Get list of Albums
     */

    private class AsyncCallWS_album extends AsyncTask<String, Void, Void> {
        JSONArray res=null;

        @Override
        protected Void doInBackground(String... params) {
            Service service =new Service();
            res=service.Albums();
            return null;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(Void result) {
            // The array replaces Album_data only when it is non-empty, so an empty response keeps
            // the previously stored albums.
            if(res.length()<=0){
            }else {
                try {
                    Gvariables.Album_data=res;

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

    /*
        Get List of News
   */
    private class AsyncCallWS_news extends AsyncTask<String, Void, Void> {
        JSONArray res=null;

        @Override
        protected Void doInBackground(String... params) {
            Service service =new Service();
            res=service.News();
            return null;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(Void result) {
            if(res.length()<=0){
            }else {
                try {
                    Gvariables.News_data=res;

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

    /*
      Get List of Events
 */

    private class AsyncCallWS_event extends AsyncTask<String, Void, Void> {
        JSONArray res=null;

        @Override
        protected Void doInBackground(String... params) {
            Service service =new Service();
            res=service.Event_fragment_calender();
            return null;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(Void result) {
            if(res.length()<=0){
            }else {
                try {
                    // Entries are appended, never cleared, so each run adds to what earlier runs
                    // stored. Three rows add three elements, each a one-item list holding one date
                    // string. If a row lacks the key, the loop stops there and earlier rows stay
                    // appended.
                    for (int i =0;i< res.length();i++) {
                        JSONObject json_data = res.getJSONObject(i);
                        String temp=json_data.getString("CALENDER_EVENT_DATE").trim();
                        ArrayList<String> temp_arr=new ArrayList<String>();
                        temp_arr.add(temp);
                        Gvariables.jsonevent.put(temp_arr);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

    /**
     * Fills the per-feature count badges from the notification list. It runs on every Home
     * creation and, on first load, a second time.
     */
    private class AsyncCallWS_list_notifications extends AsyncTask<String, Void, Void> {
        JSONArray res=null;

        @Override
        protected Void doInBackground(String... params) {
            Service service = new Service();
            res = service.list_notifications();
            return null;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onPostExecute(Void result) {
            // The spinner is hidden before the response is checked, so it is dismissed even when
            // the list is empty.
            mProgressBar.hide();
            // An empty list leaves every badge and the dot in their layout state.
            if (res.length()>0){
                try {
                    //check notification counter
                    for (int i=0;i<res.length();i++){
                        JSONObject json_data = res.getJSONObject(i);
                        if (json_data.getString("STUD_MEMO").equals("0")){
                            tv_Notice_board.setVisibility(View.GONE);
                        }
                        else {

                            tv_Notice_board.setVisibility(View.VISIBLE);
                            tv_Notice_board.setText(json_data.getString("STUD_MEMO"));
                            tv_not_dot.setVisibility(View.VISIBLE);
                        }
                        if (json_data.getString("STUD_EXAM_RESULT").equals("0")){
                            tv_Result.setVisibility(View.GONE);
                        }
                        else {
                            tv_Result.setVisibility(View.VISIBLE);
                            tv_Result.setText(json_data.getString("STUD_EXAM_RESULT"));
                            tv_not_dot.setVisibility(View.VISIBLE);
                        }
                        if (json_data.getString("STUD_HOME_WORK").equals("0")){
                            tv_Assignment.setVisibility(View.GONE);
                        }
                        else {
                            tv_Assignment.setVisibility(View.VISIBLE);
                            tv_Assignment.setText(json_data.getString("STUD_HOME_WORK"));
                            tv_not_dot.setVisibility(View.VISIBLE);
                        }
                        if (json_data.getString("STUD_ATTENDANCE").equals("0")){
                            tv_Attendence.setVisibility(View.GONE);
                        }
                        else {
                            tv_Attendence.setVisibility(View.VISIBLE);
                            tv_not_dot.setVisibility(View.VISIBLE);
                           tv_Attendence.setText(json_data.getString("STUD_ATTENDANCE"));
                        }
                        if (json_data.getString("STUD_STUDY_MATERIAL").equals("0")){
                            tv_Study_material.setVisibility(View.GONE);
                        }
                        else {
                            tv_Study_material.setVisibility(View.VISIBLE);
                            tv_not_dot.setVisibility(View.VISIBLE);
                            tv_Study_material.setText(json_data.getString("STUD_STUDY_MATERIAL"));
                        }
                        if (json_data.getString("STUD_GALLERY").equals("0")){
                            tv_gallery.setVisibility(View.GONE);
                        }
                        else {
                            tv_gallery.setVisibility(View.VISIBLE);
                            tv_not_dot.setVisibility(View.VISIBLE);
                            tv_gallery.setText(json_data.getString("STUD_GALLERY"));
                        }

                    }
                    // Feedback and about have no count field, so their badges are hidden after any
                    // non-empty response.
                    tv_feedback.setVisibility(View.GONE);
                    tv_about.setVisibility(View.GONE);



                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }
}
