package melreVik.app;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;
import b4a.example.dateutils;

import de.amberhome.locale.AHLocale;

// Date and time helpers, duration and month formatting, and e-mail sending.
public class funcoes
{
	private static funcoes mostCurrent = new funcoes();
	public static dateutils._period  _periodbetween(BA ba, String _d1, String _d2) throws Exception{
String _dateformatateste = "";
long _dia1 = 0L;
long _dia2 = 0L;
long _de = 0L;
long _ate = 0L;
dateutils._period _p = null;
_dateformatateste = DateTime.getDateFormat();
DateTime.setDateFormat("dd/MM/yyyy");
_p = new dateutils._period();
if (_indexofposition(ba,_d1,"/")==0) { 
if (_indexofposition(ba,_d1,":")==0) { 
// a four-character value is treated as a year
if (_getlength(ba,_d1)==4) { 
if (_getlength(ba,_d2)==4) { 
// Year-only values get today's month and day, so the two dates differ only in the year.
_dia1 = mostCurrent._dateutils._setdate(ba,(int) (Double.parseDouble(_d1)),DateTime.GetMonth(DateTime.getNow()),DateTime.GetDayOfMonth(DateTime.getNow()));
_dia2 = mostCurrent._dateutils._setdate(ba,(int) (Double.parseDouble(_d2)),DateTime.GetMonth(DateTime.getNow()),DateTime.GetDayOfMonth(DateTime.getNow()));
_p = mostCurrent._dateutils._periodbetween(ba,_dia1,_dia2);
DateTime.setDateFormat(_dateformatateste);
return _p;
 }else {
_dia1 = mostCurrent._dateutils._setdate(ba,(int) (Double.parseDouble(_d1)),DateTime.GetMonth(DateTime.getNow()),DateTime.GetDayOfMonth(DateTime.getNow()));
// When only the first value is a year, the second is taken as today.
_dia2 = mostCurrent._dateutils._setdate(ba,DateTime.GetYear(DateTime.getNow()),DateTime.GetMonth(DateTime.getNow()),DateTime.GetDayOfMonth(DateTime.getNow()));
_p = mostCurrent._dateutils._periodbetween(ba,_dia1,_dia2);
DateTime.setDateFormat(_dateformatateste);
return _p;
 }
 }else {
_dia1 = DateTime.DateParse(_d1);
_dia2 = DateTime.DateParse("2020");
_p = mostCurrent._dateutils._periodbetween(ba,_dia1,_dia2);
DateTime.setDateFormat(_dateformatateste);
return _p;
 }
 }else {
// A time with no date gets today's date in front.
_d1 = DateTime.Date(DateTime.getNow())+" "+_d1;
 }
 }else if(_indexofposition(ba,_d1,":")==0) { 
// complete the value with the current time
DateTime.setDateFormat("HH:mm:ss");
// With the format set to HH:mm:ss, Date(now) gives the current time. The format must go back to
// dd/MM/yyyy before the next branch formats a date.
_d1 = _d1+" "+DateTime.Date(DateTime.getNow());
DateTime.setDateFormat("dd/MM/yyyy");
 };
if (_indexofposition(ba,_d2,"/")==0) { 
if (_indexofposition(ba,_d2,":")==0) { 
// use the current date and time
_d2 = DateTime.Date(DateTime.getNow());
DateTime.setDateFormat("HH:mm:ss");
_d2 = _d2+" "+DateTime.Date(DateTime.getNow());
DateTime.setDateFormat("dd/MM/yyyy");
 }else {
_d2 = DateTime.Date(DateTime.getNow())+" "+_d2;
 };
 }else {
if (_indexofposition(ba,_d2,":")==0) { 
DateTime.setDateFormat("HH:mm:ss");
_d2 = _d2+" "+DateTime.Date(DateTime.getNow());
DateTime.setDateFormat("dd/MM/yyyy");
 };
 };
// By this point both values follow dd/MM/yyyy HH:mm:ss, so one format parses them both.
DateTime.setDateFormat("dd/MM/yyyy HH:mm:ss");
try { _de = DateTime.DateParse(_d1);
_ate = DateTime.DateParse(_d2);
_p = mostCurrent._dateutils._periodbetween(ba,_de,_ate);
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
 };
DateTime.setDateFormat(_dateformatateste);
return _p;
}

/**
 * The month must be written without a leading zero: "3" gives "março", but "03" gives "".
 */
public static String  _monthname(BA ba, String _v) throws Exception{
switch (BA.switchObjectToInt(_v,"1","2","3","4","5","6","7","8","9","10","11","12")) {
case 0: {
return "janeiro";
 }
case 1: {
return "fevereiro";
 }
case 2: {
return "março";
 }
case 3: {
return "abril";
 }
case 4: {
return "maio";
 }
case 5: {
return "junho";
 }
case 6: {
return "julho";
 }
case 7: {
return "agosto";
 }
case 8: {
return "setembro";
 }
case 9: {
return "outubro";
 }
case 10: {
return "novembro";
 }
case 11: {
return "dezembro";
 }
}
;
// month outside 1 to 12
return "";
}

// duracao is given in minutes
public static String  _formatduration(BA ba, int _duracao) throws Exception{
String _retorno = "";
double _divisao = 0;
int _numinteiro = 0;
int _dias = 0;
// Logs the raw minutes on every call.
anywheresoftware.b4a.keywords.Common.LogImpl("448955393",BA.NumberToString(_duracao),0);
// Example: 1530 minutes is 25.5 hours, which gives "1 dia e 1 hora e 30 minutos". Days are split
// off only above 24 hours, so 1440 minutes stays as 24 horas.
_divisao = _duracao/(double)60;
_numinteiro = (int) (_divisao);
_retorno = "";
if (_numinteiro>24) { 
_divisao = _numinteiro/(double)24;
_dias = (int) (_divisao);
if (_dias>1) { 
_retorno = _retorno+BA.NumberToString(_dias)+" dias e ";
 }else if(_dias==1) { 
_retorno = _retorno+BA.NumberToString(_dias)+" dia e ";
 };
_numinteiro = _numinteiro%24;
 };
if (_numinteiro>1) { 
_retorno = _retorno+BA.NumberToString(_numinteiro)+" horas e ";
 }else if(_numinteiro==1) { 
_retorno = _retorno+BA.NumberToString(_numinteiro)+" hora e ";
 };
// The minutes part is always present, even when hours or days come before it.
return _retorno+BA.NumberToString((_duracao%60))+(((_duracao%60)>1)?(" minutos"):(" minuto"));
}

/**
 * Always returns dd/MM/yyyy, whatever format the caller has set, and restores that format
 * afterwards.
 */
public static String  _gettoday(BA ba) throws Exception{
String _dateformatatual = "";
String _hoje = "";
_dateformatatual = DateTime.getDateFormat();
DateTime.setDateFormat("dd/MM/yyyy");
_hoje = DateTime.Date(DateTime.getNow());
DateTime.setDateFormat(_dateformatatual);
return _hoje;
}

public static String  _getweekdayname(BA ba, String _data, boolean _retorno_in_string) throws Exception{
int _diadasemana = 0;
String[] _stringarray = null;
AHLocale _lc = null;
// The date is parsed with the caller's current date format. Subtracting 1 gives a day number from
// 0 to 6.
_diadasemana = (int) (DateTime.GetDayOfWeek(DateTime.DateParse(_data))-1);
if (_retorno_in_string==anywheresoftware.b4a.keywords.Common.False) { 
_stringarray = new String[(int) (0)];
java.util.Arrays.fill(_stringarray,"");
_lc = new AHLocale();
_lc.Initialize();
return _lc.getShortWeekDays()[_diadasemana];
 }else {
// When the flag is true, the day number is returned as text.
return BA.NumberToString(_diadasemana);
 }
}

public static String  _formattime(BA ba, String _hora) throws Exception{
String _dateformatatual = "";
String _horaretorno = "";
_dateformatatual = DateTime.getTimeFormat();
// Any time format other than these two is replaced by HH:mm:ss, both for parsing the input and for
// the result.
if (DateTime.getTimeFormat().equals("HH:mm:ss") == false && !DateTime.getTimeFormat().equals("HH:mm:ss:SSS")) { 
DateTime.setTimeFormat("HH:mm:ss");
 };
_horaretorno = "";
// An empty input returns the current time.
if ((_hora).equals("")) { 
_horaretorno = DateTime.Time(DateTime.getNow());
 }else {
_horaretorno = DateTime.Time(DateTime.TimeParse(_hora));
 };
DateTime.setTimeFormat(_dateformatatual);
return _horaretorno;
}

public static String  _getweekofyear(BA ba, String _data) throws Exception{
double _dias = 0;
double _r = 0;
String _data_format = "";
_data_format = _data;
// a date that is not already in ticks is parsed first
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsNumber(_data_format))) { 
_data_format = BA.NumberToString(DateTime.DateParse(_data_format));
 };
_dias = DateTime.GetDayOfYear((long) (Double.parseDouble(_data_format)));
// The result is not rounded. Day 14 gives 2, and day 10 gives a fraction.
_r = _dias/(double)7;
return BA.NumberToString(_r);
}

public static String  _normalizedate(BA ba, String _data) throws Exception{
String[] _a = null;
if (anywheresoftware.b4a.keywords.Common.Not(_isvaliddate(ba,_data))) { 
return _data;};
// Quotes and underscores are removed and dashes become slashes. The parts are then read as
// slash-separated pieces.
_data = _replacetext(ba,_replacetext(ba,_replacetext(ba,_data,"'",""),"-","/"),"_","");
_a = new String[(int) (0)];
java.util.Arrays.fill(_a,"");
_a = _split(ba,_data,"/");
// A four-character first part is kept year-first. Otherwise the parts are reversed, so dd/MM/yyyy
// becomes yyyy/MM/dd.
if (_getlength(ba,_a[(int) (0)])==4) { 
_data = _a[(int) (0)]+"/"+_a[(int) (1)]+"/"+_a[(int) (2)];
 }else {
_data = _a[(int) (2)]+"/"+_a[(int) (1)]+"/"+_a[(int) (0)];
 };
return _data;
}

public static String  _formatdatadinamica(BA ba, String _stringdatedinamica, String _formatsql_return) throws Exception{
String _dateformatatual = "";
String _strchar = "";
String _data = "";
String _year = "";
String[] _a = null;
String[] _formats = null;
int _i = 0;
long _datalong = 0L;
String _retorno = "";
_dateformatatual = DateTime.getDateFormat();
_strchar = "";
// If the input is quoted, the result is quoted too, so it can go back into the same text it came
// from.
if (_stringdatedinamica.contains("'")) { 
_strchar = "'";
 };
_data = _replacetext(ba,_replacetext(ba,_replacetext(ba,_stringdatedinamica,"'",""),"-","/"),"_","");
// Only the first 10 characters are kept, which drops any time part.
if (_data.length()>10) { 
_data = _data.substring((int) (0),(int) (10));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_isvaliddate(ba,_data))) { 
// Invalid input returns the text of False, not an exception.
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);};
_year = "yy";
_a = new String[(int) (0)];
java.util.Arrays.fill(_a,"");
_a = _split(ba,_data,"/");
// A four-character part at either end switches the pattern to a four-digit year.
if (_getlength(ba,_a[(int) (2)])==4 || _getlength(ba,_a[(int) (0)])==4) { 
_year = "yyyy";
 };
_formats = new String[(int) (2)];
java.util.Arrays.fill(_formats,"");
_formats[(int) (0)] = "dd/MM/"+_year;
_formats[(int) (1)] = _year+"/MM/dd";
// try day-first, then year-first parsing
{
final int step = 1;
final int limit = (int) (_formats.length-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
try { DateTime.setDateFormat(_formats[_i]);
_datalong = DateTime.DateParse(_data);
DateTime.setDateFormat(_formatsql_return);
_retorno = DateTime.Date(_datalong);
DateTime.setDateFormat(_dateformatatual);
return _strchar+_retorno+_strchar;
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
// Failing with the first pattern is expected whenever the input is year-first.
anywheresoftware.b4a.keywords.Common.LogImpl("447448100","↑↑↑↑↑↑  Ignore o erro acima este erro e apenas um teste p saber se é Data ↑↑↑↑↑",0);
 };
 }
};
DateTime.setDateFormat(_dateformatatual);
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False);
}

public static String  _getlastdayofmonth(BA ba, String _mesano) throws Exception{
String _dateformatatual = "";
String _year = "";
long _date_mesano = 0L;
_dateformatatual = DateTime.getDateFormat();
_year = "yy";
// More than 8 characters means the year has four digits.
if (_mesano.length()>8) { 
_year = "yyyy";
 };
DateTime.setDateFormat("MM/"+_year);
if (_mesano== null) { 
_mesano = DateTime.Date(DateTime.getNow());
 };
if (anywheresoftware.b4a.keywords.Common.Not(_isvaliddate(ba,_mesano))) { 
if (_isalphanumeric(ba,_mesano)) { 
// a number from 1 to 12 is taken as a month of the current year
if (Double.parseDouble(_mesano)>0 && Double.parseDouble(_mesano)<13) { 
DateTime.setDateFormat(_year);
_mesano = "01"+"/"+_mesano+"/"+DateTime.Date(DateTime.getNow());
 }else {
if (_isvaliddate(ba,DateTime.Date((long) (Double.parseDouble(_mesano))))) { 
DateTime.setDateFormat("dd/MM/"+_year);
_mesano = "01"+"/"+BA.NumberToString(DateTime.GetMonth((long) (Double.parseDouble(_mesano))))+"/"+BA.NumberToString(DateTime.GetYear((long) (Double.parseDouble(_mesano))));
 }else {
_mesano = "01"+"/"+BA.NumberToString(DateTime.GetMonth((long) (Double.parseDouble(DateTime.Date(DateTime.getNow())))))+"/"+BA.NumberToString(DateTime.GetYear((long) (Double.parseDouble(DateTime.Date(DateTime.getNow())))));
 };
 };
 }else {
DateTime.setDateFormat("dd/MM/"+_year);
_mesano = DateTime.Date(DateTime.getNow());
 };
 };
DateTime.setDateFormat("dd/MM/"+_year);
_date_mesano = DateTime.DateParse(_mesano);
// one month ahead, then one day back: the last day of the month
_date_mesano = DateTime.Add(_date_mesano,(int) (0),(int) (1),(int) (0));
_date_mesano = DateTime.Add(_date_mesano,(int) (0),(int) (0),(int) (-1));
// Only the day number is returned.
DateTime.setDateFormat("dd");
_mesano = DateTime.Date((long) (Double.parseDouble(BA.NumberToString(_date_mesano))));
DateTime.setDateFormat(_dateformatatual);
return _mesano;
}

public static String  _todatafree(BA ba, String _data) throws Exception{
String[] _a = null;
if (anywheresoftware.b4a.keywords.Common.Not(_isvaliddate(ba,_data))) { 
return _data;};
_data = _replacetext(ba,_replacetext(ba,_replacetext(ba,_data,"'",""),"-","/"),"_","");
_a = new String[(int) (0)];
java.util.Arrays.fill(_a,"");
_a = _split(ba,_data,"/");
// This is the reverse of _normalizedate: a year-first value becomes day-first, and a value whose
// year is already last is left as it is.
if (_getlength(ba,_a[(int) (0)])==4) { 
_data = _a[(int) (2)]+"/"+_a[(int) (1)]+"/"+_a[(int) (0)];
 }else if (_getlength(ba,_a[(int) (2)])==4) { 
_data = _a[(int) (0)]+"/"+_a[(int) (1)]+"/"+_a[(int) (2)];
 }else {
_data = _a[(int) (2)]+"/"+_a[(int) (1)]+"/"+_a[(int) (0)];
 };
return _data;
}

public static String  _formatdecimal(BA ba, double _tofloat) throws Exception{
// Uses a comma as the decimal separator, so 1.5 gives "1,5".
return BA.NumberToString(_tofloat).replace(".",",");
}

public static String  _email_enviar(BA ba, String _destinatario,String _assunto,String _conteudo,String _filename,String _path_attachament,String _email,String _senha) throws Exception{
anywheresoftware.b4a.net.SMTPWrapper _smtp = null;
_smtp = new anywheresoftware.b4a.net.SMTPWrapper();
// Port 465 uses SSL from the start of the connection. Events are raised with the SMTP prefix.
_smtp.Initialize("smtp.gmail.com",(int) (465),_email,_senha,"SMTP");
_smtp.setUseSSL(anywheresoftware.b4a.keywords.Common.True);
_smtp.getTo().Add(_destinatario);
_smtp.Sender = _destinatario;
_smtp.setSubject(_assunto);
// the body is sent as HTML when it contains a closing tag
_smtp.setHtmlBody(_indexofposition(ba,_conteudo,"</")!=0);
_smtp.setBody(_conteudo);
// An attachment is added only when a path is given.
if (_path_attachament.equals("")==false) { 
_smtp.AddAttachment(_filename,_path_attachament);
 };
// Events are raised in the process context. The method always returns an empty string.
_smtp.Send(ba.processBA == null ? ba : ba.processBA);
return "";
}

public static String  _email_enviar_office365(BA ba, String _destinatario,String _assunto,String _conteudo,String _filename,String _path_attachament,String _email,String _senha) throws Exception{
anywheresoftware.b4a.net.SMTPWrapper _smtp = null;
_smtp = new anywheresoftware.b4a.net.SMTPWrapper();
_smtp.Initialize("smtp.office365.com",(int) (587),_email,_senha,"SMTP");
_smtp.getTo().Add(_destinatario);
_smtp.Sender = _destinatario;
_smtp.setSubject("Assunto do teste");
_smtp.setBody(" TestingBody");
_smtp.setUseSSL(anywheresoftware.b4a.keywords.Common.True);
if (_path_attachament.equals("")==false) { 
_smtp.AddAttachment(_filename,_path_attachament);
 };
_smtp.Send(ba.processBA == null ? ba : ba.processBA);
return "";
}

public static String  _email_enviar_outlook(BA ba, String _destinatario,String _assunto,String _conteudo,String _filename,String _path_attachament,String _email,String _senha) throws Exception{
anywheresoftware.b4a.net.SMTPWrapper _smtp = null;
_smtp = new anywheresoftware.b4a.net.SMTPWrapper();
_smtp.Initialize("smtp-mail.outlook.com",(int) (587),"sender@outlook.example",_senha,"SMTP");
_smtp.setUseSSL(anywheresoftware.b4a.keywords.Common.True);
_smtp.getTo().Add(_destinatario);
_smtp.Sender = _destinatario;
_smtp.setSubject("Assunto do teste");
_smtp.setBody(" TestingBody");
if (_path_attachament.equals("")==false) { 
_smtp.AddAttachment(_filename,_path_attachament);
 };
_smtp.Send(ba.processBA == null ? ba : ba.processBA);
return "";
}
}
