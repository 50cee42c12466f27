package norvofen.parent.com.norvofen_parentapp;

import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

/**
 * Takes the push messages that the OneSignal SDK receives: keeps the title of the latest.
 */
public class OneSignalRecivedHandler implements OneSignal.NotificationReceivedHandler {

    @Override
    public void notificationReceived(OSNotification notification) {
        Gvariables.noti_title = notification.payload.title;
    }
}
