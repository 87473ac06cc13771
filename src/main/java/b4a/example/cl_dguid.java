/*
 * Builds device identification strings on Android by reading platform values through reflection:
 * the secure Android ID, the build serial, and telephony, Wi-Fi and account data, with a random
 * number kept in the internal file "__id" as a last resort. The three makedgcode methods share one
 * first step chosen by SDK level, then try a second source picked by a flag, then the file number
 * if a second flag allows it. Getters that need a context read ba, so _initialize must run before
 * them. _getfileid, _makeecode and _makekcode all use the same "__id" file, so once it is written
 * they agree on the number.
 */
package b4a.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cl_dguid extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the first initialization fills it through loadHtSubs, and later
     * instances pass the cached map to the BA constructor.
     */
    private static HashMap<String, Method> htSubs;
    public cl_dguid() {
    }
    private void innerInitialize(BA _ba) throws Exception {
        // Only the first call builds the BA; repeated calls skip straight to raising
        // class_globals.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.example.cl_dguid");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            // In shell mode the CREATE event is raised and the method returns without raising
            // class_globals.
            if (BA.isShellModeRuntimeCheck(ba)) {
                this.ba.raiseEvent2(null, true, "CREATE", true, "b4a.example.cl_dguid",
                        ba);
                return;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // The sender is recorded, but every sub name is reported as not found, so no dispatch
        // happens through this path.
        ba.sharedProcessBA.sender = sender;
        return BA.SubDelegator.SubNotFound;
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public String _class_globals() throws Exception{
 return "";
}
public String  _getandroidid() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r2 = null;
BA ba1 = ba;
 _r2 = new anywheresoftware.b4a.agraham.reflection.Reflection();
 // The chain is context, then its content resolver, then the static Settings.Secure.getString
 // call; the type array picks the (ContentResolver, String) overload.
 _r2.Target = _r2.GetContext(ba1);
 _r2.Target = _r2.RunMethod("getContentResolver");
 _r2.Target = _r2.RunStaticMethod("android.provider.Settings$Secure","getString",new Object[]{_r2.Target,"android_id"},new String[]{"android.content.ContentResolver","java.lang.String"});
 return BA.ObjectToString(_r2.Target);
}
public String  _getandroidserial() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
 _r = new anywheresoftware.b4a.agraham.reflection.Reflection();
 // A static field read, so no context or initialization is needed.
 return BA.ObjectToString(_r.GetStaticField("android.os.Build","SERIAL"));
}
public String  _getbluetoothon() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r2 = null;
BA ba1 = ba;
 _r2 = new anywheresoftware.b4a.agraham.reflection.Reflection();
 _r2.Target = _r2.GetContext(ba1);
 _r2.Target = _r2.RunMethod("getContentResolver");
 // Reads the bluetooth_on value from the global settings table and returns it as text.
 _r2.Target = _r2.RunStaticMethod("android.provider.Settings$Global","getString",new Object[]{_r2.Target,"bluetooth_on"},new String[]{"android.content.ContentResolver","java.lang.String"});
 return BA.ObjectToString(_r2.Target);
}
public int  _getfileid() throws Exception{
int _result = 0;
 if (__c.File.Exists(__c.File.getDirInternal(),"__id")) { 
 // The stored text is parsed as a double and then cast, so "305419896" becomes 305419896.
 _result = (int)(Double.parseDouble(__c.File.ReadString(__c.File.getDirInternal(),"__id")));
 }else {
 // The lower bound 268435456 is 2^28, so a new number has at least nine digits; it is written at
 // once so later calls read the same value.
 _result = __c.Rnd((int) (268435456),Integer.MAX_VALUE);
 __c.File.WriteString(__c.File.getDirInternal(),"__id",BA.NumberToString(_result));
 };
 return _result;
}
public String  _getgaccount() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
Object[] _a = null;
BA ba1 = ba;
String _result = "";
int _i = 0;

String _g = "";
 _r = new anywheresoftware.b4a.agraham.reflection.Reflection();
 _a = new Object[]{_r.GetContext(ba1)};
 _r.Target = _r.RunStaticMethod("android.accounts.AccountManager","get",_a,new String[]{"android.content.Context"});
 // The returned Account array is cast to Object[] so each element can be set as the reflection
 // target.
 _a = (Object[])(_r.RunMethod2("getAccountsByType","com.google","java.lang.String"));
 _result = "";
 // Only the name of the first account is kept
 int step = 1;
 // An empty account array gives a limit of -1, so the loop never runs and the result stays "".
 int limit = (int) (_a.length-1);
_i = 0 ;
// step is fixed at 1, so only the first clause of the condition ever applies.
for (;((step > 0) && (_i <= limit)) || ((step < 0) && (_i >= limit)) ;_i = ((int)(0 + _i + step))  ) {
 _r.Target = _a[_i];
 _g = BA.ObjectToString(_r.GetField("name"));
 if (_i==0) { 
 _result = _g;
 };
 }
;
 return _result;
}
public String  _getimei() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r2 = null;
BA ba1 = ba;
 _r2 = new anywheresoftware.b4a.agraham.reflection.Reflection();
 _r2.Target = _r2.GetContext(ba1);
 // getSystemService("phone") gives the telephony manager that getDeviceId is then called on.
 _r2.Target = _r2.RunMethod2("getSystemService","phone","java.lang.String");
 _r2.Target = _r2.RunMethod("getDeviceId");
 return BA.ObjectToString(_r2.Target);
}
public String  _getline1number() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r2 = null;
BA ba1 = ba;
 _r2 = new anywheresoftware.b4a.agraham.reflection.Reflection();
 _r2.Target = _r2.GetContext(ba1);
 _r2.Target = _r2.RunMethod2("getSystemService","phone","java.lang.String");
 _r2.Target = _r2.RunMethod("getLine1Number");
 return BA.ObjectToString(_r2.Target);
}
public String  _getmac() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r2 = null;
BA ba1 = ba;
 _r2 = new anywheresoftware.b4a.agraham.reflection.Reflection();
 _r2.Target = _r2.GetContext(ba1);
 // The Wi-Fi service yields the connection info, which yields the MAC address text with colon
 // separators.
 _r2.Target = _r2.RunMethod2("getSystemService","wifi","java.lang.String");
 _r2.Target = _r2.RunMethod("getConnectionInfo");
 _r2.Target = _r2.RunMethod("getMacAddress");
 return BA.ObjectToString(_r2.Target);
}
public String  _getrandomuuid() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r2 = null;
 _r2 = new anywheresoftware.b4a.agraham.reflection.Reflection();
 // Null argument and type arrays make this a call to the no-argument randomUUID.
 _r2.Target = _r2.RunStaticMethod("java.util.UUID","randomUUID",(Object[])(__c.Null),(String[])(__c.Null));
 // Logs the UUID's hash code before it is converted to text.
 __c.Log("Random hash. "+BA.ObjectToString(_r2.RunMethod("hashCode")));
 _r2.Target = _r2.RunMethod("toString");
 return BA.ObjectToString(_r2.Target);
}
public int  _getsdkint() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
 _r = new anywheresoftware.b4a.agraham.reflection.Reflection();
 return (int) (BA.ObjectToNumber(_r.GetStaticField("android.os.Build$VERSION","SDK_INT")));
}
public String  _getsimserial() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r2 = null;
BA ba1 = ba;
 _r2 = new anywheresoftware.b4a.agraham.reflection.Reflection();
 _r2.Target = _r2.GetContext(ba1);
 _r2.Target = _r2.RunMethod2("getSystemService","phone","java.lang.String");
 _r2.Target = _r2.RunMethod("getSimSerialNumber");
 return BA.ObjectToString(_r2.Target);
}
public int  _getsimstate() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r2 = null;
BA ba1 = ba;
 _r2 = new anywheresoftware.b4a.agraham.reflection.Reflection();
 _r2.Target = _r2.GetContext(ba1);
 _r2.Target = _r2.RunMethod2("getSystemService","phone","java.lang.String");
 // The SIM state is returned as its raw integer code.
 return (int) (BA.ObjectToNumber(_r2.RunMethod("getSimState")));
}
public String  _getsimsubscriberid() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r2 = null;
BA ba1 = ba;
 _r2 = new anywheresoftware.b4a.agraham.reflection.Reflection();
 _r2.Target = _r2.GetContext(ba1);
 _r2.Target = _r2.RunMethod2("getSystemService","phone","java.lang.String");
 _r2.Target = _r2.RunMethod("getSubscriberId");
 return BA.ObjectToString(_r2.Target);
}
public String  _getwifion() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r2 = null;
BA ba1 = ba;
 _r2 = new anywheresoftware.b4a.agraham.reflection.Reflection();
 _r2.Target = _r2.GetContext(ba1);
 _r2.Target = _r2.RunMethod("getContentResolver");
 _r2.Target = _r2.RunStaticMethod("android.provider.Settings$Global","getString",new Object[]{_r2.Target,"wifi_on"},new String[]{"android.content.ContentResolver","java.lang.String"});
 return BA.ObjectToString(_r2.Target);
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
 return "";
}
public boolean  _iswifion() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r2 = null;
BA ba1 = ba;
 _r2 = new anywheresoftware.b4a.agraham.reflection.Reflection();
 _r2.Target = _r2.GetContext(ba1);
 _r2.Target = _r2.RunMethod2("getSystemService","wifi","java.lang.String");
 return BA.ObjectToBoolean(_r2.RunMethod("isWifiEnabled"));
}
/**
 * _gcodeuivs enables a random UUID fallback, which differs on every call; _gcodeuidb enables the
 * persisted file number.
 */
public String  _makedgcode0(boolean _gcodeuivs,boolean _gcodeuidb) throws Exception{
int _g_sdk = 0;
String _ui = "";
String _c = "";
 _g_sdk = _getsdkint();
 _ui = "";
 // 0: SDK below 3, 1: SDK 3 to 8, 2: SDK 9 and up
 switch (BA.switchObjectToInt(true,_g_sdk < 3,_g_sdk >= 3 && _g_sdk < 9,_g_sdk >= 9)) {
case 1: {
 _ui = _getandroidid();
 break; }
case 2: {
 _ui = _getandroidid();
 String _ser = _getandroidserial();
 // The serial is appended only when it is neither empty nor "unknown" in any letter case, so ID
 // "abc" and serial "XYZ" give "abcXYZ".
 if (_ser.equals("") == false && _ser.toLowerCase().equals("unknown")==false) { 
 _ui = _ui+_ser;
 };
 break; }
case 0: {
 _ui = "";
 break; }
}
;
 // With _gcodeuivs false, an empty _ui is copied into _c, leaving it "" for the file check below.
 if (_ui.equals("") && _gcodeuivs) { 
 _c = _getrandomuuid();
 }else {
 _c = _ui;
 };
 if (_c.equals("") && _gcodeuidb) { 
 // The file number is used only as a last resort and is returned in its decimal text form.
 _c = BA.NumberToString(_getfileid());
 };
 return _c;
}
public String  _makedgcodes(boolean _gcodeuivs,boolean _gcodeuidb) throws Exception{
int _g_sdk = 0;
String _ui = "";
String _c = "";
 _g_sdk = _getsdkint();
 _ui = "";
 // 0: SDK below 3, 1: SDK 3 to 8, 2: SDK 9 and up
 switch (BA.switchObjectToInt(true,_g_sdk < 3,_g_sdk >= 3 && _g_sdk < 9,_g_sdk >= 9)) {
case 1: {
 _ui = _getandroidid();
 break; }
case 2: {
 _ui = _getandroidid();
 String _ser = _getandroidserial();
 if (_ser.equals("") == false && _ser.toLowerCase().equals("unknown")==false) { 
 _ui = _ui+_ser;
 };
 break; }
case 0: {
 _ui = "";
 break; }
}
;
 // The SIM fallback is tried only when no ID was found and the flag allows it.
 if (_ui.equals("") && _gcodeuivs) { 
 // 5 is TelephonyManager.SIM_STATE_READY
 if (_getsimstate()==5) { 
 _c = _getsimserial();
 // An empty SIM serial falls back to the subscriber ID; if the SIM is not ready, _c stays "" here.
 if (_c.equals("")) { 
 _c = _getsimsubscriberid();
 };
 }else {
 };
 }else {
 _c = _ui;
 };
 if (_c.equals("") && _gcodeuidb) { 
 _c = BA.NumberToString(_getfileid());
 };
 return _c;
}
public String  _makedgcodew(boolean _gcodeuiwm,boolean _gcodeuidb) throws Exception{
int _g_sdk = 0;
String _ui = "";
String _c = "";
 _g_sdk = _getsdkint();
 _ui = "";
 // 0: SDK below 3, 1: SDK 3 to 8, 2: SDK 9 and up
 switch (BA.switchObjectToInt(true,_g_sdk < 3,_g_sdk >= 3 && _g_sdk < 9,_g_sdk >= 9)) {
case 1: {
 _ui = _getandroidid();
 break; }
case 2: {
 _ui = _getandroidid();
 String _ser = _getandroidserial();
 if (_ser.equals("") == false && _ser.toLowerCase().equals("unknown")==false) { 
 _ui = _ui+_ser;
 };
 break; }
case 0: {
 _ui = "";
 break; }
}
;
 // The MAC is read only while Wi-Fi is enabled; otherwise _c is "" and may fall through to the
 // file number.
 if (_ui.equals("") && _gcodeuiwm) { 
 if (_iswifion()) { 
 _c = _getmac();
 // Colons are stripped, so "01:23:45:67:89:ab" becomes "0123456789ab".
 _c = _c.replace(":", "");
 }else {
 _c = "";
 };
 }else {
 _c = _ui;
 };
 if (_c.equals("") && _gcodeuidb) { 
 _c = BA.NumberToString(_getfileid());
 };
 return _c;
}
public String  _makeecode() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
String _g = "";
 _r = new anywheresoftware.b4a.agraham.reflection.Reflection();
 // From SDK 9 the serial is returned as read, with no check for empty or "unknown".
 if ((int) (BA.ObjectToNumber(_r.GetStaticField("android.os.Build$VERSION","SDK_INT")))>=9) { 
 _g = BA.ObjectToString(_r.GetStaticField("android.os.Build","SERIAL"));
 }else {
 if (__c.File.Exists(__c.File.getDirInternal(),"__id")) { 
 // The stored text is returned unparsed, unlike _getfileid, which converts it to an int.
 _g = __c.File.ReadString(__c.File.getDirInternal(),"__id");
 }else {
 int _fileid = __c.Rnd((int) (268435456),Integer.MAX_VALUE);
 // Creates and persists the same kind of number as _getfileid, so both later read the same file.
 __c.File.WriteString(__c.File.getDirInternal(),"__id",BA.NumberToString(_fileid));
 _g = BA.NumberToString(_fileid);
 };
 };
 return _g;
}
public String  _makekcode() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
String _g = "";
 _r = new anywheresoftware.b4a.agraham.reflection.Reflection();
 if ((int) (BA.ObjectToNumber(_r.GetStaticField("android.os.Build$VERSION","SDK_INT")))>=9) { 
 _g = _getandroidserial();
 // Only a serial equal to "unknown" in any letter case is replaced by the Android ID; an empty
 // serial is returned unchanged.
 if (_g.toLowerCase().equals("unknown")) { 
 _g = _getandroidid();
 };
 }else {
 // Below SDK 9 this follows the same file read-or-create path as _makeecode.
 if (__c.File.Exists(__c.File.getDirInternal(),"__id")) { 
 _g = __c.File.ReadString(__c.File.getDirInternal(),"__id");
 }else {
 int _fileid = __c.Rnd((int) (268435456),Integer.MAX_VALUE);
 __c.File.WriteString(__c.File.getDirInternal(),"__id",BA.NumberToString(_fileid));
 _g = BA.NumberToString(_fileid);
 };
 };
 return _g;
}
}
