package melreVik.app;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;
import b4a.example.cl_dguid;

import java.util.Arrays;

import simcard.SimCard;

public class funcoes {
public static Object bufferObjectAlt=null; 

    // Extrai o nome da tabela a partir de um nome de tabela ou de uma instrucao SQL
    public static String GetTableName(BA ba, Object Nome_da_Tabela_ou_Sql) throws Exception{
 Common.LogImpl("438928385", ">>>>> ■■■ Entrou no ( PegaNomeTabela ) Nome_da_Tabela_ou_Sql: "+BA.ObjectToString(Nome_da_Tabela_ou_Sql)+")■■■ <<<<<", -12673484);
if (Nome_da_Tabela_ou_Sql.equals("")) {
return "";
}
String tipo = GetTypeName(ba, Nome_da_Tabela_ou_Sql);
if (tipo.equals("String") == false) {
return tipo;
}
// The Map and array checks run only when the text does not look like "Select ... from". Throughout
// this method a position of 0 means the text was not found.
if (Common.Not((funcoes.indexOfPosition(ba, normalizeSql(ba, BA.ObjectToString(Nome_da_Tabela_ou_Sql)), "Select ") > (0)) || (funcoes.indexOfPosition(ba, normalizeSql(ba, BA.ObjectToString(Nome_da_Tabela_ou_Sql)), " from ") > (0)))) {
    // Testa se o valor pode ser tratado como Map
try {
Map obj = new Map();
// If the value is not a java.util.Map this cast throws, and the catch below handles it, so the
// error logged there is expected and not a failure.
obj = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) Nome_da_Tabela_ou_Sql);
if ((obj.IsInitialized()==true && obj.getSize()>0) && obj.GetKeyAt(0).equals("") == false) {
return "Map";
}
if (funcoes.indexOfPosition(ba, BA.ObjectToString(Nome_da_Tabela_ou_Sql), "[{") > (0)) {
return "Array";
}

} 
catch (Exception e){(ba.processBA == null ? ba : ba.processBA).setLastException(e); Common.LogImpl("438928411", "↑↑↑↑↑↑  Ignore o erro acima este erro e apenas um teste p saber se é map ↑↑↑↑↑", 0);
if (funcoes.indexOfPosition(ba, BA.ObjectToString(Nome_da_Tabela_ou_Sql), "[{") > (0)) {
// When the value is not a Map but contains "[{", detectValueType decides the type from the text
// itself.
return funcoes.detectValueType(ba, BA.ObjectToString(Nome_da_Tabela_ou_Sql));
}

 }
}

String sql = BA.ObjectToString(Nome_da_Tabela_ou_Sql);
int pos_from = funcoes.indexOfPosition(ba, funcoes.toUpper(ba, sql), "FROM");
int pos_asterisco = funcoes.indexOfPosition(ba, funcoes.toUpper(ba, sql), " * ");
funcoes.indexOfPosition(ba, funcoes.toUpper(ba, sql), "* ");
int pos_LIMIT = funcoes.indexOfPosition(ba, funcoes.toUpper(ba, sql), "LIMIT 1");
int pos_LeftJoin = funcoes.indexOfPosition(ba, funcoes.toUpper(ba, sql), "LEFT JOIN");
int pos_InnerJoin = funcoes.indexOfPosition(ba, funcoes.toUpper(ba, sql), "INNER JOIN");
int pos_WHERE = funcoes.indexOfPosition(ba, funcoes.toUpper(ba, sql), "WHERE");
int pos_GroupBy = funcoes.indexOfPosition(ba, funcoes.toUpper(ba, sql), "GROUP BY");
int pos_Having = funcoes.indexOfPosition(ba, funcoes.toUpper(ba, sql), "HAVING");
int pos_OrderBy = funcoes.indexOfPosition(ba, funcoes.toUpper(ba, sql), "ORDER BY");
if (pos_WHERE != (0) || pos_OrderBy != (0) || pos_asterisco != (0) || pos_from != (0) || pos_from != (0) || pos_LeftJoin != (0)) {
// The clause that ends the table name is chosen in a fixed order: LIMIT 1, then LEFT JOIN, INNER
// JOIN, WHERE, HAVING, GROUP BY and ORDER BY. Reordering these branches changes which clause cuts
// the name.
if (pos_LIMIT == (0) == false) {
int posicao_final_da_tabela = (pos_LIMIT - 1);
String mensagem = sql;
mensagem = funcoes.getSubstring(ba, mensagem, 0, posicao_final_da_tabela);
// Adding 3 + 1 to the FROM position skips the four letters of FROM, so the result starts at the
// table name. The end is cut first so that this start position is still valid.
mensagem = funcoes.getSubstring(ba, mensagem, (pos_from + 3 + 1), (0));
sql = mensagem;
} else if (pos_LeftJoin == (0) == false) {
int posicao_final_da_tabela = (pos_LeftJoin - 1);
String mensagem = sql;
mensagem = funcoes.getSubstring(ba, mensagem, 0, posicao_final_da_tabela);
mensagem = funcoes.getSubstring(ba, mensagem, (pos_from + 3 + 1), (0));
sql = mensagem;
} else if (pos_InnerJoin == (0) == false) {
int posicao_final_da_tabela = (pos_InnerJoin - 2);
String mensagem = sql;
mensagem = funcoes.getSubstring(ba, mensagem, 0, posicao_final_da_tabela);
mensagem = funcoes.getSubstring(ba, mensagem, (pos_from + 3 + 1), (0));
sql = mensagem;
} else {
if (pos_WHERE == (0) && pos_OrderBy == (0)) {
sql = funcoes.getSubstring(ba, sql, (pos_from + 3 + 1), funcoes.getLength(ba, sql)-pos_from);
}
else {
String mensagem = "";
if (pos_WHERE == (0) == false) {
int posicao_final_da_tabela = (pos_WHERE - 2);
mensagem = sql;
mensagem = funcoes.getSubstring(ba, mensagem, 0, posicao_final_da_tabela);
mensagem = funcoes.getSubstring(ba, mensagem, (pos_from + 3 + 1), (0));
sql = mensagem;
}
else if (pos_Having == (0) == false) {
int posicao_final_da_tabela = (pos_Having - 2);
mensagem = sql;
mensagem = funcoes.getSubstring(ba, mensagem, 0, posicao_final_da_tabela);
mensagem = funcoes.getSubstring(ba, mensagem, (pos_from + 3 + 1), (0));
sql = mensagem;
}
else if (pos_GroupBy == (0) == false) {
int posicao_final_da_tabela = (pos_GroupBy - 2);
mensagem = sql;
mensagem = funcoes.getSubstring(ba, mensagem, 0, posicao_final_da_tabela);
mensagem = funcoes.getSubstring(ba, mensagem, (pos_from + 3 + 1), (0));
sql = mensagem;
}
else {
if (pos_OrderBy == (0) == false) {
int posicao_final_da_tabela = (pos_OrderBy - 2);
mensagem = sql;
mensagem = funcoes.getSubstring(ba, mensagem, 0, posicao_final_da_tabela);
mensagem = funcoes.getSubstring(ba, mensagem, (pos_from + 3 + 1), (0));
sql = mensagem;
}
else {
// This is reached only when none of the end-of-table clauses is present, and it leaves an empty
// name.
sql = "";
}
}

}

}
}

String[] array_nome_tabelas = new String[0];
Arrays.fill(array_nome_tabelas,"");
// In a comma list of tables only the first one is kept.
array_nome_tabelas = funcoes.split(ba, sql, ", ");
sql = array_nome_tabelas[0];

String rs_indexOf_SQLas = BA.NumberToString(funcoes.indexOfPosition(ba, funcoes.toUpper(ba, sql), " AS "));
String rs_indexOf_SQLabreparenteses = BA.NumberToString(funcoes.indexOfPosition(ba, funcoes.toUpper(ba, sql), "("));
String rs_indexOf_SQLselect = BA.NumberToString(funcoes.indexOfPosition(ba, funcoes.toUpper(ba, sql), "SELECT "));

if (rs_indexOf_SQLas.equals(BA.NumberToString(0)) == false) {
    // An alias is dropped by cutting just before " AS ". If fewer than 4 characters remain, the
    // cut is retried from position 1.
    sql = funcoes.getSubstring(ba, sql.trim(), 0, (int) (Double.parseDouble(rs_indexOf_SQLas) - 1));
    if (funcoes.getLength(ba, sql) < 4) {
        sql = funcoes.getSubstring(ba, sql.trim(), 1, (int) (Double.parseDouble(rs_indexOf_SQLas) - 1));
    }
}
else if (rs_indexOf_SQLselect.equals(BA.NumberToString(0)) == false) {
    // Adding 7 skips the seven characters of "SELECT ".
    sql = funcoes.getSubstring(ba, sql.trim(), (int) (Double.parseDouble(rs_indexOf_SQLselect) + 7), 0);
}
if (rs_indexOf_SQLabreparenteses.equals(BA.NumberToString(0)) == false) {
    // For a parenthesised name, only the text between the opening character and the closing ")" is
    // kept.
    sql = funcoes.getSubstring(ba, sql.trim(), 1, funcoes.indexOfPosition(ba, funcoes.toUpper(ba, sql), ")")-2);
}
sql = sql.trim();
return sql;
    }
    public static String getDeviceImei(BA ba) throws Exception{
        String imei_aparelho = "";
// pegaimei1
try {
imei_aparelho = Phone.PhoneId.GetDeviceId();
} 
catch (Exception e){(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("439518221",BA.ObjectToString(Common.LastException(ba)), 0);
imei_aparelho = "";
 }
// pegaimei2
if (funcoes.hasSpacePreservedAttribute(ba, imei_aparelho)) {

cl_dguid dguid = new cl_dguid();
dguid._initialize(ba.processBA == null ? ba : ba.processBA);
try {
imei_aparelho = dguid._getimei();
} 
catch (Exception e){(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("439518230",BA.ObjectToString(Common.LastException(ba)), 0);
imei_aparelho = "";
 }
}
// pegaimei4
if (funcoes.hasSpacePreservedAttribute(ba, imei_aparelho)) {

try {
SimCard simCard = new SimCard();
simCard.Initialize(ba.processBA == null ? ba : ba.processBA);

// These lines only log values. The choice is made below, trying Imei first and then Imei2.
Common.LogImpl("439518241","18: - "+simCard.Imei(), 0);
Common.LogImpl("439518242","19: - "+simCard.Imei2(), 0);
Common.LogImpl("439518243","14 ok: - "+simCard.GetSubscriberId(), 0);
Common.LogImpl("439518244","22 ok: - "+simCard.GetSimSerialNumber1(), 0);
Common.LogImpl("439518245","23 ok: - "+simCard.GetSimSerialNumber2(), 0);
if (Common.Not(funcoes.hasSpacePreservedAttribute(ba, simCard.Imei()))) {
imei_aparelho = simCard.Imei();
}
else if (Common.Not(funcoes.hasSpacePreservedAttribute(ba, simCard.Imei2()))) {
imei_aparelho = simCard.Imei2();
}

} 
catch (Exception e){(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("439518254",BA.ObjectToString(Common.LastException(ba)), 0);
imei_aparelho = "";
 }
}
//pegaimei5
if (funcoes.hasSpacePreservedAttribute(ba, imei_aparelho)) {

try {
imei_aparelho = Phone.PhoneId.GetSubscriberId();

} 
catch (Exception e){(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("439518278",BA.ObjectToString(Common.LastException(ba)), 0);
 
	 try { 
	imei_aparelho = Phone.PhoneId.GetSimSerialNumber();
	} 
	 catch (Exception e2){(ba.processBA == null ? ba : ba.processBA).setLastException(e2); 
		 Common.LogImpl("439518285",BA.ObjectToString(Common.LastException(ba)), 0);
	 imei_aparelho = "";
	  }
		
 }


 // The N suffix covers both the subscriber id and the SIM serial fallback.
 if (Common.Not(funcoes.hasSpacePreservedAttribute(ba, imei_aparelho))) {
 imei_aparelho = (funcoes.getSubstring(ba, imei_aparelho, 0, 14))+"N";
}
}
// pegaimei85: numero de serie do aparelho ou android_id
if (funcoes.hasSpacePreservedAttribute(ba, imei_aparelho)) {

try {
Reflection ref = new Reflection();


BA.ObjectToNumber(ref.GetStaticField("android.os.Build$VERSION", "SDK_INT"));

Common.LogImpl("439518306"," DEVICE "+" Name: "+Phone.getManufacturer()+"   Model: "+Phone.getModel(), 0);
String serial = BA.ObjectToString(ref.GetStaticField("android.os.Build", "SERIAL"));
// A serial of "unknown" is replaced by the android_id setting.
if (serial.toLowerCase().equals("unknown")) {
serial = Phone.GetSettings("android_id");
}
// completa o serial com os seus proprios caracteres alfanumericos ate ter 14 caracteres
if (Common.Not(funcoes.hasSpacePreservedAttribute(ba, serial))) {
while (serial.length() < 14) {
String serial2 = serial;
// On each pass, characters are taken from the start of the growing copy, and only alphanumeric
// ones are appended. The outer loop repeats until there are at least 14 characters, so the cut
// below yields a full 14.
int maximo = serial.length()*2;
int posicao = serial.length();

while (posicao<= maximo) {
String caractere = funcoes.getSubstring(ba, serial2, posicao-serial.length(), 1);
if (funcoes.isAlphaNumeric(ba, caractere)) {
serial2 = serial2+ caractere;
}

posicao = posicao + 1;
}
serial = serial2;
}

}
if (Common.Not(funcoes.hasSpacePreservedAttribute(ba, serial))) {
 imei_aparelho = (funcoes.getSubstring(ba, serial, 0, 14))+"S";
}
else {
 imei_aparelho = serial;
}
} 
catch (Exception e){(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("439518339",BA.ObjectToString(Common.LastException(ba)), 0);
imei_aparelho = "";
 }
}
// ICCID do primeiro SIM ativo
if (funcoes.hasSpacePreservedAttribute(ba, imei_aparelho)) {

try {

JavaObject subscriptionManager = new JavaObject();
JavaObject jo = new JavaObject();
jo.InitializeContext(ba.processBA == null ? ba : ba.processBA);
jo.InitializeContext(ba.processBA == null ? ba : ba.processBA);
Common.LogImpl("439518355","Ponto  1"+BA.ObjectToString(jo.IsInitialized()), 0);
Common.LogImpl("439518356","Ponto  2"+BA.ObjectToString(subscriptionManager.IsInitialized()), 0);
JavaObject subscriptionClass = subscriptionManager.InitializeStatic("android.telephony.SubscriptionManager");
subscriptionManager = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), subscriptionClass.RunMethod("from", new Object[] {jo.getObject()}));


List sd = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) subscriptionManager.RunMethod("getActiveSubscriptionInfoList",(Object[])Common.Null));

if (sd.IsInitialized()) {
JavaObject simInfo;

int total = sd.getSize();
int j = 0;
while (j < total) {
simInfo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), sd.Get(j));

Common.LogImpl("439518379",BA.ObjectToString(simInfo), 0);

imei_aparelho = BA.ObjectToString(simInfo.RunMethod("getIccId",(Object[])Common.Null));
Common.LogImpl("439518381",imei_aparelho, 0);
if (Common.Not(funcoes.hasSpacePreservedAttribute(ba, imei_aparelho))) {
 imei_aparelho = (funcoes.getSubstring(ba, imei_aparelho, 0, 14))+"I";
// Setting j to total stops at the first SIM whose ICCID is usable.
j = total;
}
j = j + 1;
}
}

} 
catch (Exception e){(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("439518391",BA.ObjectToString(Common.LastException(ba)), 0);
imei_aparelho = "";
 }
}
// pegaimei86
if (funcoes.hasSpacePreservedAttribute(ba, imei_aparelho)) {
cl_dguid dguid = new cl_dguid();
dguid._initialize(ba.processBA == null ? ba : ba.processBA);
try {
 imei_aparelho = (funcoes.getSubstring(ba, dguid._getandroidid().toUpperCase(), 0, 14))+"U";
} 
catch (Exception e){(ba.processBA == null ? ba : ba.processBA).setLastException(e);
Common.LogImpl("439518426",BA.ObjectToString(Common.LastException(ba)), 0);
imei_aparelho = "";
}
}
// pegaimei6: valor salvo ou gerado aleatoriamente
if (funcoes.hasSpacePreservedAttribute(ba, imei_aparelho)) {

imei_aparelho = BA.ObjectToString(funcoes.getStoredValue(ba, "IMEI", ""));
if (funcoes.hasSpacePreservedAttribute(ba, imei_aparelho)) {
// Rnd returns a value from 2^28 = 268435456 up to, but not including, 2^31 - 1. That is a 9 or 10
// digit number, so nothing is cut before the G is added.
imei_aparelho = (funcoes.getSubstring(ba, BA.NumberToString(Common.Rnd((int) (Math.pow(2,28)),(int) (Math.pow(2,31)-1))), 0, 14))+"G";
// The generated value is saved under "IMEI", so later calls read it back and the id stays the
// same.
funcoes.saveConfigValue(ba, "IMEI", imei_aparelho);
}
}
// pegaimei7
if (funcoes.hasSpacePreservedAttribute(ba, imei_aparelho)) {
 // The method never returns a blank value. "Sem IMEI" is the last resort.
 imei_aparelho = "Sem IMEI";
}
Common.LogImpl("439518442","IMEI do Aparelho = "+imei_aparelho, 0);
return imei_aparelho;
    }
    public static String getPhoneNumber(BA ba) throws Exception{
               
    String NumeroTelefone = "";
        try { 

            NumeroTelefone = Phone.PhoneId.GetLine1Number();
    } 
    catch (Exception e){(ba.processBA == null ? ba : ba.processBA).setLastException(e); NumeroTelefone = "";

    
      }
    // tenta pelo TelephonyManager via reflexao
    if (funcoes.hasSpacePreservedAttribute(ba, NumeroTelefone)) {
    Reflection teleManager = null;
    
    try {
        teleManager = new Reflection();
    teleManager.Target = teleManager.GetContext(ba.processBA == null ? ba : ba.processBA);
    teleManager.Target =  teleManager.RunMethod2("getSystemService", "phone", "java.lang.String");
    
        NumeroTelefone = BA.ObjectToString(teleManager.RunMethod("getLine1Number"));
} 
catch (Exception e){(ba.processBA == null ? ba : ba.processBA).setLastException(e); NumeroTelefone = "";

  
  }
    if (funcoes.hasSpacePreservedAttribute(ba, NumeroTelefone)) {
    try {
        // This reuses the TelephonyManager target set above, so it depends on that lookup having
        // succeeded.
        NumeroTelefone = BA.ObjectToString(teleManager.RunMethod("getLine2Number"));
} 
    catch (Exception e){(ba.processBA == null ? ba : ba.processBA).setLastException(e); NumeroTelefone = "";

        
          }
    }
    }
    // A blank number falls back to the last saved one. A number that was found is saved only when
    // it differs from the stored value.
    if (funcoes.hasSpacePreservedAttribute(ba, NumeroTelefone)) {
    
    NumeroTelefone = BA.ObjectToString(funcoes.getStoredValue(ba, "PegaNumeroTelefoneAparelho", ""));
    
    }
    
    else if ((BA.ObjectToString(funcoes.getStoredValue(ba, "PegaNumeroTelefoneAparelho", ""))).equals(NumeroTelefone) == false) {

    
    funcoes.saveConfigValue(ba, "PegaNumeroTelefoneAparelho", NumeroTelefone);

    }

    return NumeroTelefone;
    }
    public static String _pegapathdirrootexternal_old(BA ba) throws Exception{
Phone p = new Phone();
Common.LogImpl("440108042","Versão do Android do telefone: "+BA.NumberToString(p.getSdkVersion()), 0);
String  APP_EXT_FOLDER;
// SDK 19 is Android 4.4. Older versions use the root of external storage instead.
if (p.getSdkVersion() >= 19) { // se versão do SO for >= 4.4 (kitkat)
JavaObject jo = new JavaObject();
// bufferObjectAlt must print as "class <name>". substring(6) drops the six characters of "class "
// to get a class name that can be loaded.
String Cl_dguid_filename_ou_apk_aberto = BA.ObjectToString(bufferObjectAlt);
// remove o prefixo "class " do nome da classe
Cl_dguid_filename_ou_apk_aberto = Cl_dguid_filename_ou_apk_aberto.substring(6);
 try {
jo.InitializeStatic(Cl_dguid_filename_ou_apk_aberto);
} 
catch (Exception e){(ba.processBA != null ? ba.processBA : ba).setLastException(e);
Common.LogImpl("440108056","Erro: não usou no Main:", Colors.Red);
// When the class cannot be loaded, "18" is returned instead of a path, so callers must check for
// it.
return BA.NumberToString(18);
}

// The context is read from the static processBA field of the loaded class.
JavaObject context_JavaObject = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), jo.GetFieldJO("processBA").GetField("context"));
 // The first entry of getExternalFilesDirs is the primary external storage. An empty array gives
 // an empty path.
 Object[] absoluteExternalDirectory = (Object[])context_JavaObject.RunMethod("getExternalFilesDirs",new Object[]{Common.Null});
if (absoluteExternalDirectory.length > 0) {
APP_EXT_FOLDER = BA.ObjectToString(absoluteExternalDirectory[0]);
}
else{
APP_EXT_FOLDER = "";
}
}
else {
File f1 = Common.File ;
                     APP_EXT_FOLDER = f1.getDirRootExternal() ;
}
return APP_EXT_FOLDER;
    }
}
