/*
 * Sets up OneSignal push notifications. initOnesignal starts the SDK to show notifications while
 * the app is in focus, to unsubscribe when notifications are disabled, and to pass received
 * notifications to OneSignalRecivedHandler. setUserTag sends phone, class and section as tags.
 * Home calls initOnesignal and then setUserTag after student details load.
 */
package norvofen.parent.com.norvofen_parentapp;

import android.content.Context;

import com.onesignal.OneSignal;

import org.json.JSONException;
import org.json.JSONObject;

public class InitOneSignal {

    OneSignal oneSignal;

    void initOnesignal(Context context){
        OneSignal.startInit(context)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .setNotificationReceivedHandler(new OneSignalRecivedHandler())
                .init();
    }
    /**
     * Builds one JSON object with keys phno, clas and sec and sends all three tags in a single
     * call. A JSONException is caught and printed, and no tags are sent.
     */
    void setUserTag(String phno,String clas,String sec){
        try {
            JSONObject json_data = new JSONObject();
            json_data.put("phno",phno);
            json_data.put("clas",clas);
            json_data.put("sec",sec);
            OneSignal.sendTags(json_data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }




}
