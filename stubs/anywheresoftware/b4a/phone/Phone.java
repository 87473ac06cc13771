// Stand-in for the B4A runtime's Phone library: device information, the keyboard, and the e-mail, browser and phone-id helpers.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.inputmethod.InputMethodManager;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.List;
import java.util.ArrayList;

public class Phone {
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /** A value of Settings.Secure, such as "android_id". */
    public static String GetSettings(String setting) {
        return Settings.Secure.getString(BA.applicationContext.getContentResolver(), setting);
    }

    public void HideKeyboard(ActivityWrapper activity) {
        InputMethodManager imm = (InputMethodManager) BA.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getObject().getWindowToken(), 0);
    }

    private static List newList() {
        List list = new List();
        list.Initialize();
        return list;
    }

    /** An e-mail handed to a mail app: GetIntent builds the send intent. */
    public static class Email {
        /**
         * B4A's Email also has CC and BCC lists, which this stub lacks.
         */
        public List To = newList();
        public List Attachments = newList();
        public String Subject = "";
        public String Body = "";

        public Intent GetIntent() {
            Intent intent = new Intent(Attachments.getSize() > 1 ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
            intent.setType("message/rfc822");
            String[] to = new String[To.getSize()];
            for (int i = 0; i < to.length; i++)
                to[i] = String.valueOf(To.Get(i));
            intent.putExtra(Intent.EXTRA_EMAIL, to);
            intent.putExtra(Intent.EXTRA_SUBJECT, Subject);
            intent.putExtra(Intent.EXTRA_TEXT, Body);
            ArrayList<Uri> files = new ArrayList<Uri>();
            for (Object path : Attachments.getObject())
                files.add(Uri.fromFile(new java.io.File(String.valueOf(path))));
            if (files.size() == 1)
                intent.putExtra(Intent.EXTRA_STREAM, files.get(0));
            else if (files.size() > 1)
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
            return intent;
        }
    }

    /** Identifiers of the phone and SIM (these need the READ_PHONE_STATE permission). */
    public static class PhoneId {
        private static TelephonyManager telephony() {
            return (TelephonyManager) BA.applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
        }

        @SuppressWarnings("deprecation")
        public static String GetDeviceId() {
            return telephony().getDeviceId();
        }

        public static String GetLine1Number() {
            return telephony().getLine1Number();
        }

        public static String GetSimSerialNumber() {
            return telephony().getSimSerialNumber();
        }

        public static String GetSubscriberId() {
            return telephony().getSubscriberId();
        }
    }

    public static class PhoneIntents {
        public static Intent OpenBrowser(String url) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
    }
}
