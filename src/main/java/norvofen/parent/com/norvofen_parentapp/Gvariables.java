/*
 * Holds app-wide mutable static state shared between screens: base service and document URLs, the
 * selected student's identifiers, JSON arrays from service calls, and selections one screen sets
 * for the next. A screen writes these fields and a later one reads them, so the value seen depends
 * on which screen last wrote it. FourFragment, for example, writes exam_type from a background
 * thread just before calling the service.
 */
package norvofen.parent.com.norvofen_parentapp;

import java.util.ArrayList;

import org.json.JSONArray;

public class Gvariables {
    /**
     * Prefix for document and image paths; Gallery_Home appends "tempfold/" and the album's image
     * name.
     */
    public static String img_doc_url = "https://school-docs.example/";
    public static String url="https://school-app.example/schoolapp.svc/";
    public static int select_student_length=0;
    /**
     * The current student's identifiers; FourFragment passes academic year, class, section and
     * roll number from here to Service.result.
     */
    public static String  student_roll_number,student_class,student_section,student_acadamic_year,student_academic_year_id,user_mob;
    public static String student_class_actual,student_section_actual;
    public static String student_image_name,student_latitude,student_longitude,driver_id;
    /**
     * Each array starts empty rather than null, so loops over length() run zero times before data
     * is loaded.
     */
    public static JSONArray All_chidren_list=new JSONArray();
    public static JSONArray student_details=new JSONArray();
    public static JSONArray Assignment_data=new JSONArray();
    public static JSONArray Study_material_data=new JSONArray();
    public static JSONArray Examtt_list=new JSONArray();
    public static JSONArray jsonevent=new JSONArray();
    public static JSONArray res_of_sixfragment=new JSONArray();
    public static JSONArray notice_board_data=new JSONArray();
    public static JSONArray Feedback_data=new JSONArray();
    public static JSONArray ASK_fragemt_qsns_data=new JSONArray();
    public static JSONArray qsn_in_ans_fragment_data=new JSONArray();
    public static JSONArray event_fragment_data=new JSONArray();
    public static JSONArray ans_list_ansfragment_data=new JSONArray();
    public static JSONArray ans_list_askfragment_data=new JSONArray();
    public static JSONArray qsn_ans_ne_fragment_data=new JSONArray();
    public static JSONArray Album_data=new JSONArray();
    public static JSONArray News_data=new JSONArray();
    public static ArrayList<String> news_images =new ArrayList<>();
    public static ArrayList<String> event_date__new =new ArrayList<>();
    public static ArrayList<String> event_month_array =new ArrayList<>();
    public static ArrayList<String> event_dataa__new =new ArrayList<>();
    public static ArrayList<String> selected_month_for_event1 =new ArrayList<>();
    public static String news_blogid;
    public static String[] selct_date;
    public static String[] event_date;


    public static String Assignment_title,Assignment_desc,Assignment_sdate,Assignment_cdate,Assignment_id;
    public static String study_material_name;
    /**
     * Written by a results screen right before its service call; FourFragment sets "4".
     */
    public static String exam_type;
    public static String event_title,event_desc,selected_date_for_event,event_set_date;
    public static String subject,recpt_id,Receipt_unique,rect_date,recit_amount;
    public static String qsn_in_ans_frg_title,qsn_in_ans_frg_id,Ask_qsn_title,Ask_qsn_id,abbum__id,album_title;
    public static int present_year;
    public static String noti_title;
    public static int Home_loader=1;
    public static JSONArray fee_recy_data=new JSONArray();
    public static String btn_hide,more_visibility;
    public static String selected_month_for_event;
    public static Double driver_latitute=12.296267,driver_longitude=76.632035;

}
