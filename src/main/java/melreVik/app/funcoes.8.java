package melreVik.app;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;

// Helper routines: e-mail, colour and geo math, input masks, file listing,
// bitmap pixel access, Firestore configuration and value-type detection.
public class funcoes {

/**
 * Hands the mail to an app through SENDTO. Returns False when any step throws, including the copy
 * or finding no activity for the intent, and True otherwise.
 */
public static boolean _email_enviar_via_intent(BA ba,String destinatario, String assunto, String texto, String _caminho_arquivo) throws Exception{
fileprovider _fileprovider = new fileprovider();
_fileprovider._initialize(ba.processBA==null ? ba : ba.processBA);
try {
IntentWrapper _in = new IntentWrapper();
_in.Initialize("android.intent.action.SENDTO","mailto:"+destinatario+"");
_in.PutExtra("android.intent.extra.EMAIL",new Object[]{(Object)(destinatario)});
_in.PutExtra("android.intent.extra.SUBJECT",(Object)(assunto));
_in.PutExtra("android.intent.extra.TEXT",(Object)(texto));
// The attachment path is a name relative to DirInternal and is reused as the name in the shared
// folder. An empty path sends no attachment.
if (_caminho_arquivo.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
 // the attachment is copied to the provider's shared folder so the mail app can read it
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_caminho_arquivo,_fileprovider._sharedfolder,_caminho_arquivo);
anywheresoftware.b4a.keywords.Common.LogImpl("437093392","Existe o arquivo em DirInternal "+_caminho_arquivo+" : "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_caminho_arquivo)),0);
anywheresoftware.b4a.keywords.Common.LogImpl("437093393","Existe o arquivo em Provider "+_caminho_arquivo+" : "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.Exists(_fileprovider._sharedfolder,_caminho_arquivo)),0);
// The copy above must come first so the URI refers to an existing file.
_in.PutExtra("android.intent.extra.STREAM",(Object)(_fileprovider._getfileuri(_caminho_arquivo)));
 };
 // 1 = FLAG_GRANT_READ_URI_PERMISSION
_in.setFlags((int) (1));
anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA==null ? ba : ba.processBA,(Object)(_in.getObject()));
 } 
       catch (Exception e13) {
			(ba.processBA==null ? ba : ba.processBA).setLastException(e13);
return anywheresoftware.b4a.keywords.Common.False;
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Unlike the method above, this one puts the recipient only in the mailto URI. It creates the
 * provider and sets the read-URI flag only when there is an attachment.
 */
public static boolean  _email_enviar_via_intent_box(BA ba,String destinatario, String assunto, String texto, String _caminho_arquivo) throws Exception{
try {
IntentWrapper _in = new IntentWrapper();
_in.Initialize("android.intent.action.SENDTO","mailto:"+destinatario+"");
_in.PutExtra("android.intent.extra.SUBJECT",(Object)(assunto));
_in.PutExtra("android.intent.extra.TEXT",(Object)(texto));
if (_caminho_arquivo.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
fileprovider _fileprovider = new fileprovider();
_fileprovider._initialize(ba.processBA==null ? ba : ba.processBA);
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_caminho_arquivo,_fileprovider._sharedfolder,_caminho_arquivo);
_in.PutExtra("android.intent.extra.STREAM",(Object)(_fileprovider._getfileuri(_caminho_arquivo)));
 // 1 = FLAG_GRANT_READ_URI_PERMISSION
_in.setFlags((int) (1));
 };
anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA==null ? ba : ba.processBA,(Object)(_in.getObject()));
return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e10) {
			(ba.processBA==null ? ba : ba.processBA).setLastException(e10);
if (anywheresoftware.b4a.keywords.Common.LastException(ba).IsInitialized()) { 
anywheresoftware.b4a.keywords.Common.LogImpl("437158932",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);};
return anywheresoftware.b4a.keywords.Common.False;
 }
}
public static String _email_enviar2(BA ba,String emails, String assunto, String msg, String folderPath, String fileName, String servidorEmailSaida, String portaSmtp) throws Exception{
anywheresoftware.b4a.phone.Phone.Email _email = new anywheresoftware.b4a.phone.Phone.Email();
_email.To.Add(BA.ObjectToString(emails));
_email.Subject = BA.ObjectToString("Song Requests");
_email.Body = BA.ObjectToString("EditTextRequestedSongs");
_email.Attachments.Add(anywheresoftware.b4a.keywords.Common.File.Combine(folderPath,fileName));
anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA!=null ? ba.processBA : ba,_email.GetIntent());
return "";
}
public static String  _email_enviar4(BA ba,String emails, String assunto, String msg, String folderPath, String fileName, String servidorEmailSaida, String portaSmtp) throws Exception{
anywheresoftware.b4a.net.SMTPWrapper _smtp = null;
_smtp = new anywheresoftware.b4a.net.SMTPWrapper();
_smtp.Initialize("smtp.office365.com",(int) (587),servidorEmailSaida,portaSmtp,"SMTP");
_smtp.setUseSSL(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.phone.Phone.Email _email = new anywheresoftware.b4a.phone.Phone.Email();
_email.To.Add(BA.ObjectToString(emails));
_email.Subject = BA.ObjectToString(assunto);
_email.Body = BA.ObjectToString(msg);
if (fileName.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_email.Attachments.Add(anywheresoftware.b4a.keywords.Common.File.Combine(folderPath,fileName));
 };
try {
anywheresoftware.b4a.keywords.Common.LogImpl("436962326","E-mail enviado com sucesso!",0);
 } 
       catch (Exception e8) {
			(ba.processBA==null ? ba : ba.processBA).setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("436962328","Erro ao enviar e-mail: "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
 };
return "";
}
/**
 * The colour arrives as a double and is cast to int. Because the shift is unsigned, the alpha of
 * an opaque colour, which is a negative int, still comes out as 255.
 */
public static double  unpackArgbColor(BA ba,double colour) throws Exception{
int[] _vals = null;
_vals = new int[(int) (4)];
 // alpha is kept, red, green and blue are reduced by a quarter
_vals[(int) (0)] = anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And((int) (colour),(int) (0xff000000)),(int) (24));
// Example: a channel of 255 becomes 255 - 63.75 = 191.25, which truncates to 191. A channel of 128
// becomes 96, so 0xFF808080 maps to 0xFF606060.
_vals[(int) (1)] = (int) (anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And((int) (colour),(int) (0xff0000)),(int) (16))-anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And((int) (colour),(int) (0xff0000)),(int) (16))/(double)4);
_vals[(int) (2)] = (int) (anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And((int) (colour),(int) (0xff00)),(int) (8))-anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And((int) (colour),(int) (0xff00)),(int) (8))/(double)4);
_vals[(int) (3)] = (int) (anywheresoftware.b4a.keywords.Common.Bit.And((int) (colour),(int) (0xff))-anywheresoftware.b4a.keywords.Common.Bit.And((int) (colour),(int) (0xff))/(double)4);
return anywheresoftware.b4a.keywords.Common.Colors.ARGB(_vals[(int) (0)],_vals[(int) (1)],_vals[(int) (2)],_vals[(int) (3)]);
}
public static boolean  isSamePackageName(BA ba) throws Exception{
// True only when the package returned by getTopActivityPackage equals this app's package name.
if (getTopActivityPackage(ba).equals(anywheresoftware.b4a.keywords.Common.Application.getPackageName())) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
public static String  sendHttpJob(BA ba,Object caller, String CallSub, String url, String job) throws Exception{
httpjob _htpage = null;
_htpage = new httpjob();
_htpage._initialize(ba.processBA!=null ? ba.processBA : ba,job,caller);
_htpage._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv6(CallSub,url);
return "";
}
public static boolean  checkFormLoaded(BA ba,String strFormName, boolean showMsg) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
String _classname = "";
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_classname = "";
// Example: form "Principal" is looked up as the class "<package name>.principal".
_classname = anywheresoftware.b4a.keywords.Common.Application.getPackageName()+"."+strFormName.toLowerCase();
try {
 // the form is loaded when the class loader can find its class
_ref.Target = (Object)(_ref.GetContext(ba.processBA==null ? ba : ba.processBA));
_ref.Target = _ref.RunMethod("getClassLoader");
_ref.Target = _ref.RunMethod2("findClass",_classname,"java.lang.String");
return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e11) {
			(ba.processBA==null ? ba : ba.processBA).setLastException(e11);
// findClass throws when the class is absent, so any failure reports the form as not loaded. The
// message box appears only when showMsg is true.
anywheresoftware.b4a.keywords.Common.LogImpl("437224461","Carregue o Form "+strFormName+" que está em Funcoes Gerais. Erro:"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
if (showMsg) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Carregue o Form "+strFormName+" que está em Funcoes Gerais."),BA.ObjectToCharSequence("Carregar o Formulário"),ba);};
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * A new classefuncoes is created on every call, so nothing is kept between calls.
 */
public static String  _firestore_configuracaoweb_gravar(BA ba,String pCodigo, String pCodigoWeb, String pCodigoDiretorio, String pEndereco, String pEnderecoCompleto, String pLatitude) throws Exception{
classefuncoes _classefuncoes = new classefuncoes();
_classefuncoes._initialize(ba.processBA!=null ? ba.processBA : ba);
_classefuncoes._firestore_configuracaoweb_gravar(pCodigo,pCodigoWeb,pCodigoDiretorio,pEndereco,pEnderecoCompleto,pLatitude);
return "";
}
public static String  _firestore_configuracaoweb_ler(BA ba,String endereco, String enderecocompleto, String latitude, String longitude, String codigo, String codigodiretorio) throws Exception{
classefuncoes _classefuncoes = new classefuncoes();
_classefuncoes._initialize(ba.processBA!=null ? ba.processBA : ba);
_classefuncoes._firestore_configuracaoweb_ler(endereco,enderecocompleto,latitude,longitude,codigo,codigodiretorio);
return "";
}
public static String  applyInputMask(BA ba,String _mask, String _szvalue) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _mask2 = null;
int _count = 0;
String _responsestr = "";
int _strcount = 0;
char _maskchar = '\0';
_mask2 = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_mask2.Initialize();
_count = 0;
_responsestr = _szvalue;
 // strip the mask's non-digit characters from the value
{
final int step4 = 1;
// Every non-digit mask character, '#' included, is removed from the value. An empty mask leaves
// the value unchanged.
final int limit4 = (int) ((_mask.length()-1));
for (_count = (int) (0) ; (step4 > 0 && _count <= limit4) || (step4 < 0 && _count >= limit4); _count = ((int)(0 + _count + step4)) ) {
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_mask.charAt(_count))))) { 
_responsestr = removeItemsFromString(ba,_responsestr,(Object)(_mask.charAt(_count)));
 };
 }
};
// The stripped copy only decides which branch runs. Both branches format the original _szvalue,
// not _responsestr.
if (isAlphaNumeric(ba,_responsestr)) { 
 // walk the mask from the end, inserting its literal characters into the value
_strcount = (int) (1);
{
final int step11 = -1;
final int limit11 = (int) (0);
// Walks the mask right to left while _strcount counts value characters from the right, starting at
// 1 for the last one. Example: mask "##-##" and value "1234" give "12-34", with the "-" inserted
// after the "2".
for (_count = (int) ((_mask.length()-1)) ; (step11 > 0 && _count <= limit11) || (step11 < 0 && _count >= limit11); _count = ((int)(0 + _count + step11)) ) {
_maskchar = _mask.charAt(_count);
// Once the mask is longer than the value, its remaining literal characters are prepended and its
// '#' places are dropped.
if ((_szvalue.length()<_strcount)) { 
if (((_maskchar== BA.ObjectToChar("#"))) != anywheresoftware.b4a.keywords.Common.False) { 
 }else {
_szvalue = BA.ObjectToString(_maskchar)+_szvalue;
 };
 }else {
// A literal mask character is inserted only when it is not already at that spot, so a value that
// already holds it does not get a second copy. Inserting right after the counted character keeps
// the count from the right valid once the value grows by one.
if (_maskchar!= BA.ObjectToChar("#") && _maskchar!= BA.ObjectToChar("0") && _maskchar!=_szvalue.charAt((int) (_szvalue.length()-_strcount))) { 
_szvalue = _szvalue.substring((int) (0),(int) (_szvalue.length()-_strcount+1))+BA.ObjectToString(_maskchar)+_szvalue.substring((int) (_szvalue.length()-_strcount+1));
 };
 };
_strcount = (int) (_strcount+1);
 }
};
 }else {
_strcount = (int) (1);
{
final int step30 = 1;
final int limit30 = (int) (_mask.length()-1);
for (_count = (int) (0) ; (step30 > 0 && _count <= limit30) || (step30 < 0 && _count >= limit30); _count = ((int)(0 + _count + step30)) ) {
if ((_mask.charAt(_count)== BA.ObjectToChar("#") || _mask.charAt(_count)== BA.ObjectToChar("?"))) { 
if ((_strcount<=(_szvalue.length()-1))) { 
_szvalue = _szvalue+BA.ObjectToString(_szvalue.charAt(_strcount));
 };
_strcount = (int) (_strcount+1);
 }else {
_mask2.Append(BA.ObjectToString(_mask.charAt(_count)));
_szvalue = _szvalue+BA.ObjectToString(_mask.charAt(_count));
 };
 }
};
 };
_responsestr = _szvalue;
return _responsestr;
}
public static String  _gerador_cpf(BA ba,boolean comMascara) throws Exception{
String _stringretorno = "";
int _a1 = 0;
int _a2 = 0;
int _a3 = 0;
int _a4 = 0;
int _a5 = 0;
int _a6 = 0;
int _a7 = 0;
int _a8 = 0;
int _a9 = 0;
int _soma1 = 0;
int _d1 = 0;
int _soma2 = 0;
int _d2 = 0;
_stringretorno = "";
// Rnd excludes its upper bound, so each base digit lies in 0..8.
_a1 = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (9));
_a2 = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (9));
_a3 = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (9));
_a4 = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (9));
_a5 = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (9));
_a6 = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (9));
_a7 = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (9));
_a8 = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (9));
_a9 = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (9));
// Weights run from 10 for the first digit down to 2 for the ninth. With all nine digits set to 1
// the sum is 54 and the remainder is 10, so the first check digit is 1.
_soma1 = (int) ((_a9*2)+(_a8*3)+(_a7*4)+(_a6*5)+(_a5*6)+(_a4*7)+(_a3*8)+(_a2*9)+(_a1*10));
 // check digit: 11 minus the remainder of the sum divided by 11
_d1 = (int) (11L-anywheresoftware.b4a.keywords.Common.Round(_soma1-anywheresoftware.b4a.keywords.Common.Floor(_soma1/(double)11)*11));
// A remainder of 0 or 1 would give 11 or 10. Both are folded to 0 so the check digit stays a
// single digit.
if (_d1>=10) { 
_d1 = (int) (0);};
// The first check digit joins this sum with weight 2, so it must be computed first. With all ones
// the sum is 2 + 63 = 65 and the remainder is 10, so the second digit is 1, giving
// "111.111.111-11" when masked.
_soma2 = (int) ((_d1*2)+(_a9*3)+(_a8*4)+(_a7*5)+(_a6*6)+(_a5*7)+(_a4*8)+(_a3*9)+(_a2*10)+(_a1*11));
_d2 = (int) (11L-anywheresoftware.b4a.keywords.Common.Round(_soma2-anywheresoftware.b4a.keywords.Common.Floor(_soma2/(double)11)*11));
if (_d2>=10) { 
_d2 = (int) (0);};
if (comMascara==anywheresoftware.b4a.keywords.Common.True) { 
_stringretorno = anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_a1))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_a2))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_a3))+"."+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_a4))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_a5))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_a6))+"."+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_a7))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_a8))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_a9))+"-"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_d1))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_d2));
 }else {
_stringretorno = anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_a1))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_a2))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_a3))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_a4))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_a5))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_a6))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_a7))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_a8))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_a9))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_d1))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_d2));
 };
return _stringretorno;
}
public static List  listMatchingFiles(BA ba,String strFolderPath, boolean recursive, String FileNamePatterns, boolean fullObjectName, boolean sortResults, boolean sortAscending, boolean includeDirectories) throws Exception{
String[] _patterns = null;
anywheresoftware.b4a.objects.collections.List _matchingfilenames = null;
anywheresoftware.b4a.objects.collections.List _filesfound = null;
int _counter = 0;
String _objectname = "";
String _mediafilenamesnippet = "";
// Patterns are comma-separated. An empty pattern string yields one empty pattern, which becomes
// "^$" and matches no non-empty name.
_patterns = anywheresoftware.b4a.keywords.Common.Regex.Split(",",FileNamePatterns.toLowerCase());
_matchingfilenames = new anywheresoftware.b4a.objects.collections.List();
_matchingfilenames.Initialize();
_filesfound = new anywheresoftware.b4a.objects.collections.List();
_filesfound = anywheresoftware.b4a.keywords.Common.File.ListFiles(strFolderPath);
anywheresoftware.b4a.keywords.Common.LogImpl("444761097","FilesFound.Size  "+BA.NumberToString(_filesfound.getSize()),0);
// An empty folder returns the empty, initialized list.
if (_filesfound.getSize()==0) { 
return _matchingfilenames;};
{
final int step4 = 1;
final int limit4 = (int) (_filesfound.getSize()-1);
for (_counter = (int) (0) ; (step4 > 0 && _counter <= limit4) || (step4 < 0 && _counter >= limit4); _counter = ((int)(0 + _counter + step4)) ) {
_objectname = BA.ObjectToString(_filesfound.Get(_counter));
 // entries without a dot (outside Android/data/) are treated as directories
if (anywheresoftware.b4a.keywords.Common.Not(_objectname.startsWith("Android/data/")==anywheresoftware.b4a.keywords.Common.True || _objectname.indexOf(".")>-1)) { 
if (recursive) { 
listMatchingFiles(ba,strFolderPath,recursive,_objectname+"/"+FileNamePatterns,fullObjectName,sortResults,sortAscending,includeDirectories);
 }else 
if (includeDirectories) { 
anywheresoftware.b4a.keywords.Common.LogImpl("444761110","IsDirectory "+_objectname,0);
_matchingfilenames.Add((Object)(_objectname));
 };
 }else {
 // wildcard pattern (* and ?) turned into a regular expression
for (int index12 = 0; index12 <= _patterns.length-1; index12++) {
// Only '.' is escaped, so any other regex character in a pattern keeps its regex meaning. '*'
// needs at least one character, so "*.jpg" matches "a.jpg" but not ".jpg". Example: " *.JPG"
// becomes "^.+\.jpg$" after trimming and lowercasing.
_mediafilenamesnippet = "^"+_patterns[index12].trim().replace(".","\\.").replace("*",".+").replace("?",".")+"$";
// Both sides are lowercased, so matching ignores case. A name that matches two patterns is added
// twice.
if (anywheresoftware.b4a.keywords.Common.Regex.IsMatch(_mediafilenamesnippet,_objectname.toLowerCase())) { 
anywheresoftware.b4a.keywords.Common.LogImpl("444761121",_objectname,0);
_matchingfilenames.Add((Object)(_objectname));
 };
 }
 };
 }
};
// Sorting runs only when fullObjectName is true, and sortResults is passed as List.Sort's
// ascending flag.
if (fullObjectName) { 
_matchingfilenames.Sort(sortResults);
 };
return _matchingfilenames;
}
public static int  getBitmapPixel(BA ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper bmp, int width, int x, int y) throws Exception{
anywheresoftware.b4j.object.JavaObject _bmpjava = null;
int[] _mypixel = null;
_bmpjava = new anywheresoftware.b4j.object.JavaObject();
_bmpjava = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (bmp.getObject())));
_mypixel = new int[(int) (1)];
 // Bitmap.getPixels(pixels, offset, stride, x, y, width, height)
_bmpjava.RunMethod("getPixels",new Object[]{(Object)(_mypixel),(Object)(width),(Object)(1),(Object)(x),(Object)(y),(Object)(1),(Object)(1)});
anywheresoftware.b4a.keywords.Common.LogImpl("449610756","getPixels-> "+BA.NumberToString(_mypixel[(int) (0)]),_mypixel[(int) (0)]);
return _mypixel[(int) (0)];
}
/**
 * Loads from the assets folder. Example: a bitmap 800 wide and 600 high gives 75. A zero width
 * gives Infinity or NaN rather than an exception, since the division is done in double.
 */
public static double  getImageAspectRatio(BA ba,String filename) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),filename);
 // height as a percentage of width
return (_b.getHeight()/(double)_b.getWidth())*100;
}
/**
 * Takes degrees and returns metres along the sphere. One degree of latitude along a meridian gives
 * about 111195 m.
 */
public static double  calculateDistance(BA ba,double latitude1, double longitude1, double latitude2, double longitude2) throws Exception{
double _earthradius = 0;
double _dlat = 0;
double _dlon = 0;
double _a = 0;
 // Earth radius in metres
_earthradius = 6371000;
_dlat = 0;
_dlon = 0;
_a = 0;
latitude1 = latitude1*(anywheresoftware.b4a.keywords.Common.cPi/180);
latitude2 = latitude2*(anywheresoftware.b4a.keywords.Common.cPi/180);
_dlat = latitude2-latitude1;
// Only the longitude difference is converted, since the longitudes are used nowhere else.
_dlon = (longitude2-longitude1)*(anywheresoftware.b4a.keywords.Common.cPi/180);
 // haversine formula
_a = anywheresoftware.b4a.keywords.Common.Sin(_dlat/(double)2)*anywheresoftware.b4a.keywords.Common.Sin(_dlat/(double)2)+anywheresoftware.b4a.keywords.Common.Cos(latitude1)*anywheresoftware.b4a.keywords.Common.Cos(latitude2)*anywheresoftware.b4a.keywords.Common.Sin(_dlon/(double)2)*anywheresoftware.b4a.keywords.Common.Sin(_dlon/(double)2);
return _earthradius*2*anywheresoftware.b4a.keywords.Common.ATan2(anywheresoftware.b4a.keywords.Common.Sqrt(_a),anywheresoftware.b4a.keywords.Common.Sqrt(1-_a));
}
public static String  detectValueType(BA ba,String Value) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _p = null;
Object _lm = null;
// Value must not be null. The checks run in order and the first hit wins, so the JSON parse is
// reached only when no earlier check returned.
if (Value.equals("")) { 
return BA.ObjectToString("String");};
// The closing bracket may be anywhere after the first character, so "[a] b" also counts as a List.
if ((getSubstring(ba,Value,(int) (0),(int) (1)).equals("[") && Value.indexOf("]")>0)) { 
return BA.ObjectToString("List");};
if (indexOfPosition(ba,Value,"(ArrayList)")>0) { 
return BA.ObjectToString("List");};
if ((getSubstring(ba,Value,(int) (0),(int) (1)).equals("{") && Value.indexOf("}")>0)) { 
return BA.ObjectToString("Map");};
if (indexOfPosition(ba,Value,"(MyMap)")>0) { 
return BA.ObjectToString("Map");};
if ((getSubstring(ba,Value,(int) (0),(int) (1)).equals("<") && Value.indexOf(">")>0 && indexOfPosition(ba,Value,"</")>0)) { 
return BA.ObjectToString("Xml");};
try {
_p = new anywheresoftware.b4a.objects.collections.JSONParser();
_p.Initialize(Value);
_lm = _p.NextValue();
// Any other JSON value, such as a number, and any parse failure fall through to "String".
if (anywheresoftware.b4a.keywords.Common.GetType(_lm).equals("org.json.JSONArray")) { 
return BA.ObjectToString("List");}
else if(anywheresoftware.b4a.keywords.Common.GetType(_lm).equals("org.json.JSONObject")) { 
return BA.ObjectToString("Map");};
 } 
       catch (Exception e17) {
			(ba.processBA==null ? ba : ba.processBA).setLastException(e17);Common.LogImpl("446792755",BA.ObjectToString(Common.LastException(ba)),0);
 };
return BA.ObjectToString("String");
}
}
