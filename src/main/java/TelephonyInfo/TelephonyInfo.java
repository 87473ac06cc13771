/*
 * Reads the device IDs, line numbers and SIM serial numbers for two SIM slots once, and caches
 * them in a lazily built single instance. getInstance first takes the plain TelephonyManager
 * values. It then tries reflective per-slot methods: first the name with a "Gemini" suffix, then
 * the plain name taking a slot index. getDeviceIdBySlot makes each reflective call and turns every
 * failure into GeminiMethodNotFoundException. The getters only return the cached strings, any of
 * which may be null.
 */
package TelephonyInfo;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

@SuppressWarnings("rawtypes")
public final class TelephonyInfo {

    /**
     * Holds the one instance; it is built on the first getInstance call and never rebuilt.
     */
    private static TelephonyInfo telephonyInfo;

    /**
     * The slot-1 fields hold the plain TelephonyManager value unless a reflective call replaced
     * it. The slot-2 fields stay null unless a reflective call for slot 1 returned a value.
     */
    private String imeiSIM1;
    private String imeiSIM2;
    private String getlineNUMBER1;
    private String getlineNUMBER2;
    private String serialNUMBER1;
    private String serialNUMBER2;

    public String getImeiSIM1() {
        return imeiSIM1;
    }

    public String getImeiSIM2() {
        return imeiSIM2;
    }

    /**
     * True whenever the slot-1 lookup returned a non-null value, so a phone with one SIM can still
     * count as dual.
     */
    public boolean isDualSIM() {
        return imeiSIM2 != null;
    }

    public String getSerialSIM1() {
        return serialNUMBER1;
    }

    public String getSerialSIM2() {
        return serialNUMBER2;
    }

    public String getNumberline1() {
        return getlineNUMBER1;
    }

    public String getNumberline2() {
        return getlineNUMBER2;
    }

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private TelephonyInfo() {
    }

    /**
     * Only the first call queries the device; later calls return the cached values and ignore
     * their context.
     */
    public static TelephonyInfo getInstance(Context context) {

        if (telephonyInfo == null) {

            telephonyInfo = new TelephonyInfo();

            TelephonyManager telephonyManager = ((TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE));

            // Starts from the plain TelephonyManager value, which stays in place only if both
            // reflective lookups throw.
            telephonyInfo.imeiSIM1 = telephonyManager.getDeviceId();
            telephonyInfo.imeiSIM2 = null;

                // Tries the "Gemini" method name first and falls back to the plain name. If slot 0
                // succeeds but slot 1 throws, the slot-0 value is already overwritten before the
                // fallback runs.
                try {

                    telephonyInfo.imeiSIM1 = getDeviceIdBySlot(context,
                            "getDeviceIdGemini", 0);
                    telephonyInfo.imeiSIM2 = getDeviceIdBySlot(context,
                            "getDeviceIdGemini", 1);

                } catch (GeminiMethodNotFoundException e) {

                    e.printStackTrace();

                    try {

                        telephonyInfo.imeiSIM1 = getDeviceIdBySlot(context,
                                "getDeviceId", 0);
                        telephonyInfo.imeiSIM2 = getDeviceIdBySlot(context,
                                "getDeviceId", 1);

                    } catch (GeminiMethodNotFoundException e1) {

                        // When both names fail, nothing is thrown out of getInstance. The failures
                        // show only as printed stack traces, and the fields keep what was assigned
                        // before the throw.
                        e1.printStackTrace();

                    }
                }

            // Each field pair follows the same order: the TelephonyManager value, then a null
            // second slot, then two reflective attempts.
            telephonyInfo.getlineNUMBER1 = telephonyManager.getLine1Number();

            telephonyInfo.getlineNUMBER2 = null;

                try{

                    // These lookups reuse getDeviceIdBySlot, which depends only on the method
                    // name. Any public method taking one int and returning a value works here.
                    telephonyInfo.getlineNUMBER1 = getDeviceIdBySlot(context,
                            "getLine1NumberGemini", 0);
                    telephonyInfo.getlineNUMBER2 = getDeviceIdBySlot(context,
                            "getLine1NumberGemini", 1);

                } catch (GeminiMethodNotFoundException e) {

                    e.printStackTrace();

                    try {

                        telephonyInfo.getlineNUMBER1 = getDeviceIdBySlot(context,
                                "getLine1Number", 0);
                        telephonyInfo.getlineNUMBER2 = getDeviceIdBySlot(context,
                                "getLine1Number", 1);

                    } catch (GeminiMethodNotFoundException e1) {

                        e1.printStackTrace();

                    }
                }

            telephonyInfo.serialNUMBER1 = telephonyManager.getSimSerialNumber();
            telephonyInfo.serialNUMBER2 = null;

                try{

                    // Same two-name fallback as the device IDs, applied to the SIM serial numbers.
                    telephonyInfo.serialNUMBER1 = getDeviceIdBySlot(context,
                            "getSimSerialNumberGemini", 0);
                    telephonyInfo.serialNUMBER2 = getDeviceIdBySlot(context,
                            "getSimSerialNumberGemini", 1);

                } catch (GeminiMethodNotFoundException e) {

                    e.printStackTrace();

                    try {

                        telephonyInfo.serialNUMBER1 = getDeviceIdBySlot(context,
                                "getSimSerialNumber", 0);
                        telephonyInfo.serialNUMBER2 = getDeviceIdBySlot(context,
                                "getSimSerialNumber", 1);

                    } catch (GeminiMethodNotFoundException e1) {

                        e1.printStackTrace();

                    }
                }
    }

        // After the first call the whole block above is skipped, and this cached instance is
        // returned.
        return telephonyInfo;
    }

    /**
     * Any failure while finding or invoking the method becomes a GeminiMethodNotFoundException,
     * including access errors and exceptions thrown by the target. A method that returns null
     * yields null instead of throwing.
     */
    private static String getDeviceIdBySlot(Context context,
            String predictedMethodName, int slotID)
            throws GeminiMethodNotFoundException {

        // Stays null when the invoked method returns null.
        String imei = null;

        TelephonyManager telephony = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        try{

            // Resolves the runtime class of the service, not TelephonyManager itself, so methods
            // declared only on a subclass can be found. getMethod sees public methods only.
            Class<?> telephonyClass = Class.forName(telephony.getClass()
                    .getName());

            // getMethod needs an exact match on the parameter types. A method that takes long or
            // Integer instead of int is not found and ends in the exception.
            Class<?>[] parameter = new Class[1];
            parameter[0] = int.class;
            Method getSimID = telephonyClass.getMethod(predictedMethodName,
                    parameter);

            Object[] obParameter = new Object[1];
            // The slot index is boxed to Integer, and reflection unboxes it for the int parameter.
            obParameter[0] = slotID;
            Object ob_phone = getSimID.invoke(telephony, obParameter);

            if (ob_phone != null) {
                // Whatever type the method returns becomes text through toString.
                imei = ob_phone.toString();

            }
        } catch (Exception e) {

            e.printStackTrace();

            // Only the method name is carried on; the original cause is printed but not attached
            // to the new exception.
            throw new GeminiMethodNotFoundException(predictedMethodName);
        }

        return imei;
    }

    /**
     * Uses the same reflective pattern as getDeviceIdBySlot. It gives true only when the result
     * parses to SIM_STATE_READY, and false when the method returns null.
     */
    private static boolean getSIMStateBySlot(Context context,
            String predictedMethodName, int slotID)
            throws GeminiMethodNotFoundException {

        boolean isReady = false;

        TelephonyManager telephony = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        try {

            Class<?> telephonyClass = Class.forName(telephony.getClass().getName());

            Class<?>[] parameter = new Class[1];
            parameter[0] = int.class;
            Method getSimStateGemini =
                    telephonyClass.getMethod(predictedMethodName, parameter);

            Object[] obParameter = new Object[1];
            obParameter[0] = slotID;
            Object ob_phone = getSimStateGemini.invoke(telephony, obParameter);

            if(ob_phone != null){

                // The result's string form must parse as an int; otherwise the parse error is
                // rethrown as the checked exception.
                int simState = Integer.parseInt(ob_phone.toString());
                if(simState == TelephonyManager.SIM_STATE_READY){
                    isReady = true;
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
            throw new GeminiMethodNotFoundException(predictedMethodName);

        }

        return isReady;
    }

    private static class GeminiMethodNotFoundException extends Exception {

        private static final long serialVersionUID = -996812356902545308L;

        /**
         * The message is the name of the method that failed.
         */
        public GeminiMethodNotFoundException(String info) {
            super(info);
        }
    }
}
