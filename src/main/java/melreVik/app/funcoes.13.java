package melreVik.app;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.object.JavaObject;

public class funcoes {
private static funcoes  mostCurrent = new funcoes();

// Formats a number written with "," as decimal mark: pads or cuts it to the given decimals
// and inserts "." as thousands separator.
public static String formatNumber(BA ba, String value, int decimals) throws Exception {
    // A null value is handled as empty, which yields "0,00" when decimals is 2.
    if (value == null) {
        value = "";
    }
    String sign = left(ba, value, 1);
    // Only a leading minus is removed here, and it is put back on the result.
    if (sign.equals("-")) {
        value = right(ba, value, len(ba, value) - 1);
    }
    String commaPos = BA.NumberToString(inStr(ba, value, ","));
    String result = removeText(ba, value.trim(), ".");
    if (commaPos.equals(BA.NumberToString(0))) {
        result = result + ",0";
    }
    commaPos = BA.NumberToString(inStr(ba, result, ","));
    double length = len(ba, result);
    double position = Double.parseDouble(commaPos);
    // Starts at the count of decimals already present plus one, so it only pads. Extra decimals
    // are cut by the mid below without rounding. With "12,5" and 2 decimals one "0" is added,
    // giving "12,50".
    for (int digit = (int) (length - position + 1.0); digit <= decimals; digit++) {
        result = result + "0";
    }
    commaPos = BA.NumberToString(inStr(ba, result, ","));
    // Keeps the integer part, the comma and exactly the requested number of decimals.
    String formatted = mid(ba, result, 0, (int) (Double.parseDouble(commaPos) + (double) decimals));
    // one thousands separator for every group of three digits before the comma
    if (Double.parseDouble(commaPos) > 4.0) {
        formatted = left(ba, formatted, (int) (Double.parseDouble(commaPos) - 4.0)) + "."
                + mid(ba, formatted, (int) (Double.parseDouble(commaPos) - 4.0), len(ba, formatted));
    }
    commaPos = BA.NumberToString(inStr(ba, formatted, ","));
    if (Double.parseDouble(commaPos) > 8.0) {
        formatted = left(ba, formatted, (int) (Double.parseDouble(commaPos) - 8.0)) + "."
                + mid(ba, formatted, (int) (Double.parseDouble(commaPos) - 8.0), len(ba, formatted));
    }
    commaPos = BA.NumberToString(inStr(ba, formatted, ","));
    if (Double.parseDouble(commaPos) > 12.0) {
        formatted = left(ba, formatted, (int) (Double.parseDouble(commaPos) - 12.0)) + "."
                + mid(ba, formatted, (int) (Double.parseDouble(commaPos) - 12.0), len(ba, formatted));
    }
    commaPos = BA.NumberToString(inStr(ba, formatted, ","));
    if (Double.parseDouble(commaPos) > 16.0) {
        formatted = left(ba, formatted, (int) (Double.parseDouble(commaPos) - 16.0)) + "."
                + mid(ba, formatted, (int) (Double.parseDouble(commaPos) - 16.0), len(ba, formatted));
    }
    commaPos = BA.NumberToString(inStr(ba, formatted, ","));
    if (Double.parseDouble(commaPos) > 20.0) {
        formatted = left(ba, formatted, (int) (Double.parseDouble(commaPos) - 20.0)) + "."
                + mid(ba, formatted, (int) (Double.parseDouble(commaPos) - 20.0), len(ba, formatted));
    }
    // Only reached when the integer part is empty and decimals is 2.
    if (formatted.equals(",00")) {
        formatted = "0,00";
    }
    return sign.equals("-") ? "-" + formatted : formatted;
}

// Same as formatNumber, but for a number written with "." as decimal mark.
public static String formatDotNumber(BA ba, String value, int decimals) throws Exception {
    if (value == null) {
        value = "";
    }
    String sign = left(ba, value, 1);
    String unsigned;
    if (sign.equals("-")) {
        unsigned = right(ba, value, len(ba, value) - 1);
    } else {
        unsigned = value;
    }
    // Two or more dots cannot form one decimal mark, so the input comes back unchanged, sign
    // included.
    if (split(ba, unsigned, ".").length > 2) {
        return value;
    }
    BA.NumberToString(inStr(ba, unsigned, "."));
    String result = unsigned.replace(".", ",");
    if (BA.NumberToString(inStr(ba, result, ",")).equals(BA.NumberToString(0))) {
        result = result + ",0";
    }
    String commaPos = BA.NumberToString(inStr(ba, result, ","));
    double length = len(ba, result);
    double position = Double.parseDouble(commaPos);
    for (int digit = (int) (length - position + 1.0); digit <= decimals; digit++) {
        result = result + "0";
    }
    commaPos = BA.NumberToString(inStr(ba, result, ","));
    String formatted = mid(ba, result, 0, (int) (Double.parseDouble(commaPos) + (double) decimals));
    // one thousands separator for every group of three digits before the comma
    if (Double.parseDouble(commaPos) > 4.0) {
        formatted = left(ba, formatted, (int) (Double.parseDouble(commaPos) - 4.0)) + "."
                + mid(ba, formatted, (int) (Double.parseDouble(commaPos) - 4.0), len(ba, formatted));
    }
    commaPos = BA.NumberToString(inStr(ba, formatted, ","));
    if (Double.parseDouble(commaPos) > 8.0) {
        formatted = left(ba, formatted, (int) (Double.parseDouble(commaPos) - 8.0)) + "."
                + mid(ba, formatted, (int) (Double.parseDouble(commaPos) - 8.0), len(ba, formatted));
    }
    commaPos = BA.NumberToString(inStr(ba, formatted, ","));
    if (Double.parseDouble(commaPos) > 12.0) {
        formatted = left(ba, formatted, (int) (Double.parseDouble(commaPos) - 12.0)) + "."
                + mid(ba, formatted, (int) (Double.parseDouble(commaPos) - 12.0), len(ba, formatted));
    }
    commaPos = BA.NumberToString(inStr(ba, formatted, ","));
    if (Double.parseDouble(commaPos) > 16.0) {
        formatted = left(ba, formatted, (int) (Double.parseDouble(commaPos) - 16.0)) + "."
                + mid(ba, formatted, (int) (Double.parseDouble(commaPos) - 16.0), len(ba, formatted));
    }
    commaPos = BA.NumberToString(inStr(ba, formatted, ","));
    if (Double.parseDouble(commaPos) > 20.0) {
        formatted = left(ba, formatted, (int) (Double.parseDouble(commaPos) - 20.0)) + "."
                + mid(ba, formatted, (int) (Double.parseDouble(commaPos) - 20.0), len(ba, formatted));
    }
    if (formatted.equals(",00")) {
        formatted = "0,00";
    }
    return sign.equals("-") ? "-" + formatted : formatted;
}

// Builds a " Where col=value And ..." clause from parallel lists of columns and values.
public static String buildWhere(BA ba, List columns, List values) throws Exception {
    int columnCount = columns.getSize();
    int valueCount = values.getSize();
    String where = "";
    if (columnCount != valueCount) {
        // Lists of different sizes give an empty string, not a clause.
        return "";
    }
    int last = columns.getSize() - 1;
    for (int index = 0; index <= last; index++) {
        if (needsDbConversion(ba, BA.ObjectToString(values.Get(index)))) {
            // The caller's list is changed in place and holds the converted values afterwards. A
            // converted value is written without quotes.
            values.Set(index, funbanco.toDbValue(ba, BA.ObjectToString(values.Get(index))));
            where = where + BA.ObjectToString(columns.Get(index)) + "=" + BA.ObjectToString(values.Get(index)) + " And ";
        } else if (mid(ba, BA.ObjectToString(values.Get(index)), 0, 2).equals("R$")) {
            // A currency value loses "R$" and its thousands dots, so "R$1.234,56" is written as
            // 1234.56 unquoted. Text that is not a number is quoted instead.
            values.Set(index, toDotDecimal(ba, mid(ba, BA.ObjectToString(values.Get(index)), 2, 0)));
            String amount = BA.ObjectToString(values.Get(index));
            where = where + BA.ObjectToString(columns.Get(index)) + "="
                    + (Common.IsNumber(amount) ? amount : quoteLiteral(amount)) + " And ";
        } else if (inStr(ba, BA.ObjectToString(values.Get(index)), "'") > 0) {
            // value already quoted as a literal is kept, any other quote is escaped
            String text = BA.ObjectToString(values.Get(index));
            where = where + BA.ObjectToString(columns.Get(index)) + "="
                    + (isQuotedLiteral(text) ? text : quoteLiteral(text)) + " And ";
        } else {
            where = where + BA.ObjectToString(columns.Get(index)) + "='" + BA.ObjectToString(values.Get(index)) + "' And ";
        }
    }
    // cut the trailing " And "
    return " Where " + mid(ba, where, 0, where.length() - 5);
}

/**
 * Doubles each single quote so the value stays one SQL string literal.
 */
private static String quoteLiteral(String value) {
    return "'" + value.replace("'", "''") + "'";
}

private static boolean isQuotedLiteral(String value) {
    if (value.length() < 2 || !value.startsWith("'") || !value.endsWith("'")) {
        return false;
    }
    String inner = value.substring(1, value.length() - 1);
    // After escaped pairs are dropped, any quote left inside means the text is not a single
    // literal. "'O''Brien'" passes and "'a'b'" does not.
    return !inner.replace("''", "").contains("'");
}

// Returns the package name of the activity on top of the task stack, or "Erro".
public static String getTopActivityPackage(BA ba) throws Exception {
    try {
        Reflection reflection = new Reflection();
        reflection.Target = reflection.GetContext(ba.processBA == null ? ba : ba.processBA);
        JavaObject activityManager = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                reflection.RunMethod2("getSystemService", "activity", "java.lang.String"));
        JavaObject tasks = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                activityManager.RunMethod("getRunningTasks", new Object[]{1}));
        String topActivity = BA.ObjectToString((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                tasks.RunMethodJO("get", new Object[]{0}).GetField("topActivity")));
        String component;
        if (inStr(ba, topActivity, " cmp=") > 0) {
            // " cmp=" is five characters, so adding 4 to its 1-based position gives the index just
            // past it. Likewise, adding 13 skips the fourteen characters of "ComponentInfo{".
            component = mid(ba, topActivity, inStr(ba, topActivity, " cmp=") + 4, 0);
        } else if (inStr(ba, topActivity, "ComponentInfo{") > 0) {
            component = mid(ba, topActivity, inStr(ba, topActivity, "ComponentInfo{") + 13, 0);
        } else {
            component = mid(ba, topActivity, inStr(ba, topActivity, "ComponentInfo{") + 13, 0);
        }
        // Keeps the text before the "/", so "ComponentInfo{com.a/com.a.Main}" gives "com.a".
        return mid(ba, component, 0, inStr(ba, component, "/") - 1);
    } catch (Exception e) {
        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
        Common.LogImpl("448234521", BA.ObjectToString(Common.LastException(ba)), 0);
        // Any failure, including an empty task list, ends here with the fixed text "Erro" after
        // logging.
        return "Erro";
    }
}

// "1.234,56" -> "1234.56"
public static String toDotDecimal(BA ba, String value) throws Exception {
    if (value == null) {
        value = "0";
    }
    value = value.replace(".", "");
    value = value.replace(",", ".");
    return value;
}

// "1,234.56" -> "1234,56"
public static String toCommaDecimal(BA ba, String value) throws Exception {
    if (value == null) {
        value = "0";
    }
    value = value.replace(",", "");
    value = value.replace(".", ",");
    return value;
}

// Busy-waits for the given milliseconds while still processing events.
public static String waitMillis(BA ba, long millis) throws Exception {
    long start = DateTime.getNow();
    while (true) {
        // The comparison is strictly greater, so the wait lasts at least millis. The calling
        // thread stays busy the whole time, while DoEvents lets queued events run.
        if (DateTime.getNow() > start + millis) {
            break;
        }
        Common.DoEvents();
    }
    return "";
}

public static ActivityWrapper getCurrentActivity(BA ba) throws Exception {
    ActivityWrapper rowAux = new ActivityWrapper();
    Reflection r = new Reflection();
    try {
        // The activity's layout is tried first; if that fails, the context is tried next.
        r.Target = r.GetActivityBA(ba.processBA == null ? ba : ba.processBA);
        // "vg" holds the activity's ViewGroup
        rowAux = (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                (BALayout) r.GetField("vg"));
    } catch (Exception e) {
        (ba.processBA == null ? ba : ba.processBA).setLastException(e);
        try {
            r.Target = r.GetContext(ba.processBA == null ? ba : ba.processBA);
            rowAux = (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                    (BALayout) r.RunMethod2("getSystemService", "activity", "java.lang.String"));
        } catch (Exception e1) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e1);
            Common.LogImpl("444367921", BA.ObjectToString(Common.LastException(ba)), 0);
        }
    }
    // If both attempts fail, this is still the wrapper created at the start, which holds no
    // layout.
    return rowAux;
}

// Walks up the view's parents until it reaches the activity layout.
public static ActivityWrapper findParentActivity(BA ba, ConcreteViewWrapper v) throws Exception {
    // The view must sit somewhere inside the activity layout. Each call climbs one parent.
    if (v.getParent() instanceof BALayout) {
        return (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(),
                (BALayout) v.getParent());
    }
    return findParentActivity(ba,
            (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
            (View) v.getParent()));
}
}
