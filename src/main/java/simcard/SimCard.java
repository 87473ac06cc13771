/*
 * Wraps Android's TelephonyManager and a TelephonyInfo helper so B4A code can read SIM, device,
 * network and data-connection details. Initialize must run first because it fills both handles.
 * Dual-SIM queries (the dual-SIM flag, the second IMEI, SIM serials and line numbers) go to
 * TelephonyInfo, while single-radio queries go straight to TelephonyManager. The state methods
 * turn integer codes into string labels and return an empty string for codes they do not list.
 */
package simcard;

import TelephonyInfo.TelephonyInfo;

import android.content.Context;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.BA;

/**
 * Exposes TelephonyManager queries and a TelephonyInfo helper to B4A code; this class stores no
 * query results, only the two handles.
 */
@BA.Version(2.00f)
@BA.ShortName("SimCard")
@BA.Author("Example-Dev")
public class SimCard{
    
    /**
     * Set by Initialize from the system telephony service; every TelephonyManager-backed getter
     * dereferences it, so calling one before Initialize throws NullPointerException.
     */
    private TelephonyManager telephonyManager;    
    /**
     * Obtained through TelephonyInfo.getInstance and used only by the dual-SIM and line-number
     * methods; it is null until Initialize runs.
     */
    private TelephonyInfo telephonyInfo;
    /**
     * Must be called before any other method. The manager comes from the application-wide context,
     * while the helper receives the BA's own context.
     */
    public void Initialize(BA ba){
        telephonyManager = (TelephonyManager) BA.applicationContext
                .getSystemService(Context.TELEPHONY_SERVICE);
        
        telephonyInfo = TelephonyInfo.getInstance(ba.context);
    }
    
    
    /**
     * Delegates entirely to the helper, so the answer is whatever TelephonyInfo determined for the
     * context it was given.
     */
    public boolean IsDualSIM(){
        return telephonyInfo.isDualSIM();
    }
    
    /**
     * Second-slot IMEI comes from the helper, whereas Imei asks TelephonyManager, so the two
     * values come from different sources.
     */
    public String Imei2(){
        return telephonyInfo.getImeiSIM2();
    }
    
    public String GetSimSerialNumber1(){
        return telephonyInfo.getSerialSIM1();
    }
    
    public String GetSimSerialNumber2(){
        return telephonyInfo.getSerialSIM2();
    }
    
   
       
    // The normalized number is computed but the raw number is returned.
    public String GetLine1Number(){
        String getNumer = telephonyInfo.getNumberline1();
        
        if (getNumer != null && !getNumer.isEmpty() && getNumer.charAt(0) == '+') {
                        getNumer = getNumer.substring(1);

                }

                if (getNumer != null && getNumer.length() > 10
                    && getNumer.charAt(0) == '1') {
                        String localNumber = getNumer.substring(1);
                }
        return telephonyInfo.getNumberline1();
    }
        
    /**
     * Follows the same steps as GetLine1Number on the helper's second line number; the value
     * handed back is the helper's unmodified string.
     */
    public String GetLine2Number(){
           String getNumber2 = telephonyInfo.getNumberline2();
        
        if (getNumber2 != null && !getNumber2.isEmpty() && getNumber2.charAt(0) == '+') {
                        getNumber2 = getNumber2.substring(1);

                }

                if (getNumber2 != null && getNumber2.length() > 10
                    && getNumber2.charAt(0) == '1') {
                        String localNumber = getNumber2.substring(1);
                }
        return telephonyInfo.getNumberline2();
    }
    
    /**
     * Reads TelephonyManager.getDeviceId directly rather than going through the helper.
     */
    public String Imei(){
        return telephonyManager.getDeviceId();
    }
    
    public String GetMmsURL(){
        return telephonyManager.getMmsUAProfUrl();
    }
    
    public String GetMmsAgent(){
        return telephonyManager.getMmsUserAgent();
    }
    
    public String GetNetworkCountryIso(){
        return telephonyManager.getNetworkCountryIso();
    }
    
    /**
     * TelephonyManager gives the registered network's MCC followed by its MNC as one numeric
     * string.
     */
    public String GetNetworkOperator(){
        return telephonyManager.getNetworkOperator();        
    }
    
    public String GetNetworkOperatorName(){
        return telephonyManager.getNetworkOperatorName();
    }
    
    public String GetSimCountryIso(){
        return telephonyManager.getSimCountryIso();
    }
    
    public String GetSimOperator(){
        return telephonyManager.getSimOperator();
    }
    
    public String GetSimOperatorName(){
        return telephonyManager.getSimOperatorName();
    }
    
    public String GetSubscriberId(){
        return telephonyManager.getSubscriberId();
    }
    
    public String GetVoiceMailAlphaTag(){
        return telephonyManager.getVoiceMailAlphaTag();
    }
    
    public String GetVoiceMailNumber(){
        return telephonyManager.getVoiceMailNumber();
    }
    
    /**
     * Presence check answered by TelephonyManager alone; the helper is not consulted.
     */
    public boolean HasIccCard(){
        return telephonyManager.hasIccCard();
    }
    
    public boolean IsNetworkRoaming(){
        return telephonyManager.isNetworkRoaming();
    }
    
     
     /**
      * Maps the integer data-connection state to a label string; for example, a state of
      * TelephonyManager.DATA_CONNECTED yields "DATA_CONNECTED".
      */
     public String GetDataState(){
        int dataConnectionState = telephonyManager.getDataState();
        // Stays empty when the code matches none of the four cases, so callers get "" for any
        // unlisted state.
        String DataState = "";
        
        switch (dataConnectionState) {

                        case TelephonyManager.DATA_DISCONNECTED:
										DataState = "DATA_DISCONNECTED";
                                    
                                    break;

                        case TelephonyManager.DATA_CONNECTING:
										DataState = "DATA_CONNECTING";
                                    
                                    break;

                        case TelephonyManager.DATA_CONNECTED:
										DataState = "DATA_CONNECTED";
                                    
                                    break;
                                    
                         case TelephonyManager.DATA_SUSPENDED :
										DataState = "DATA_SUSPENDED";
                                    
                                    break;
                        

                }
                
         return DataState;
        }
     
     public String GetDataActivity(){
         
         String dataActivity = "";
         
         // Five activity codes are mapped; any other value leaves dataActivity as the empty
         // string.
         switch (telephonyManager.getDataActivity()) {

					case    TelephonyManager.DATA_ACTIVITY_NONE:
								dataActivity ="DATA_ACTIVITY_NONE";
                                break;

                        case    TelephonyManager.DATA_ACTIVITY_IN :
                                dataActivity = "DATA_ACTIVITY_IN"; 
                                    break;

                        case    TelephonyManager.DATA_ACTIVITY_OUT:
						dataActivity = "DATA_ACTIVITY_OUT";
                                    break;
                        case    TelephonyManager.DATA_ACTIVITY_INOUT :
                        dataActivity ="DATA_ACTIVITY_INOUT";
                                    break;
                        case    TelephonyManager.DATA_ACTIVITY_DORMANT:
                                   dataActivity = "DATA_ACTIVITY_DORMANT";
                                   break;
         
                                           }
        return dataActivity;
    }
    
    public String GetPhoneType(){
         // Each matched case returns at once, so no break statements are needed and there is no
         // fall-through.
         switch (telephonyManager.getPhoneType()) {

					case    TelephonyManager.PHONE_TYPE_NONE:
								return "PHONE_TYPE_NONE";
                                

                        case    TelephonyManager.PHONE_TYPE_GSM:
                                return "PHONE_TYPE_GSM";
                                     

                        case    TelephonyManager.PHONE_TYPE_CDMA:
						return "PHONE_TYPE_CDMA";
                                    
                        case    TelephonyManager.PHONE_TYPE_SIP :
                        return "PHONE_TYPE_SIP";
                                    
        }
        // Reached only for phone types outside the four listed constants.
        return "";
    }
    
    public String GetSimState(){
        
        // Six SIM states are mapped to label strings; any other state skips the switch and reaches
        // the empty return below.
        switch (telephonyManager.getSimState()) {

					case    TelephonyManager.SIM_STATE_UNKNOWN:
								return "SIM_STATE_UNKNOWN";
                           
                        case    TelephonyManager.SIM_STATE_ABSENT:
                                return "SIM_STATE_ABSENT";
                                     

                        case    TelephonyManager.SIM_STATE_PIN_REQUIRED:
						return "SIM_STATE_PIN_REQUIRED";
                                    
                        case    TelephonyManager.SIM_STATE_PUK_REQUIRED :
                        return "SIM_STATE_PUK_REQUIRED";
                        
                        case    TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                                return "PSIM_STATE_NETWORK_LOCKED";

                        case    TelephonyManager.SIM_STATE_READY:
                                return "SIM_STATE_READY";
    }
        return "";
    }
    
    
    
}
