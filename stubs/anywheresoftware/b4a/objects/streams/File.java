// Stand-in for the B4A runtime's File: static file helpers over java.io, where the folder "AssetsDir" means the app's assets (read-only, names looked up in lower case), plus the stream wrappers.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    public static String getDirRootExternal() {
        return Environment.getExternalStorageDirectory().toString();
    }

    public static boolean getExternalWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String Combine(String dir, String fileName) {
        return new java.io.File(dir, fileName).toString();
    }

    public static boolean Exists(String dir, String fileName) {
        if (!ASSETS.equals(dir))
            return new java.io.File(dir, fileName).exists();
        try {
            open(dir, fileName).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean IsDirectory(String dir, String fileName) {
        return new java.io.File(dir, fileName).isDirectory();
    }

    public static boolean Delete(String dir, String fileName) {
        return new java.io.File(dir, fileName).delete();
    }

    public static void MakeDir(String parent, String dir) {
        new java.io.File(parent, dir).mkdirs();
    }

    public static List ListFiles(String dir) throws IOException {
        String[] names = ASSETS.equals(dir) ? BA.applicationContext.getAssets().list("") : new java.io.File(dir).list();
        if (names == null)
            throw new IOException(dir + " is not a folder.");
        List list = new List();
        list.Initialize();
        for (String name : names)
            list.Add(name);
        return list;
    }

    public static void Copy(String dir1, String file1, String dir2, String file2) throws IOException {
        try (InputStream in = open(dir1, file1); OutputStream out = new FileOutputStream(new java.io.File(dir2, file2))) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0;)
                out.write(buffer, 0, n);
        }
    }

    public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
        InputStreamWrapper in = new InputStreamWrapper();
        in.setObject(open(dir, fileName));
        return in;
    }

    public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
        OutputStreamWrapper out = new OutputStreamWrapper();
        out.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
        return out;
    }

    public static String ReadString(String dir, String fileName) throws IOException {
        try (InputStream in = open(dir, fileName)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0;)
                bytes.write(buffer, 0, n);
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    public static void WriteString(String dir, String fileName, String text) throws IOException {
        try (BufferedWriter w = writer(dir, fileName)) {
            w.write(text);
        }
    }

    /** One item per line. */
    public static List ReadList(String dir, String fileName) throws IOException {
        List list = new List();
        list.Initialize();
        try (BufferedReader r = reader(dir, fileName)) {
            for (String line; (line = r.readLine()) != null;)
                list.Add(line);
        }
        return list;
    }

    public static void WriteList(String dir, String fileName, List list) throws IOException {
        try (BufferedWriter w = writer(dir, fileName)) {
            for (Object item : list.getObject())
                w.write(BA.ObjectToString(item) + "\n");
        }
    }

    /** Lines "key=value"; "\", "=", CR and LF are escaped with "\", so ReadMap gives back what WriteMap wrote (as strings). */
    public static Map ReadMap(String dir, String fileName) throws IOException {
        Map map = new Map();
        map.Initialize();
        try (BufferedReader r = reader(dir, fileName)) {
            for (String line; (line = r.readLine()) != null;) {
                StringBuilder key = new StringBuilder(), value = null, current = key;
                for (int i = 0; i < line.length(); i++) {
                    char c = line.charAt(i);
                    if (c == '\\' && i + 1 < line.length()) {
                        char next = line.charAt(++i);
                        current.append(next == 'n' ? '\n' : next == 'r' ? '\r' : next);
                    } else if (c == '=' && value == null) {
                        current = value = new StringBuilder();
                    } else {
                        current.append(c);
                    }
                }
                if (value != null)
                    map.Put(key.toString(), value.toString());
            }
        }
        return map;
    }

    /**
     * B4A's WriteMap stores the map with java.util.Properties, which adds a comment line and
     * escapes differently; this stub writes plain key=value lines with its own escapes.
     */
    public static void WriteMap(String dir, String fileName, Map map) throws IOException {
        try (BufferedWriter w = writer(dir, fileName)) {
            for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
                w.write(escape(e.getKey()) + "=" + escape(e.getValue()) + "\n");
        }
    }

    private static String escape(Object o) {
        return BA.ObjectToString(o).replace("\\", "\\\\").replace("=", "\\=").replace("\n", "\\n").replace("\r", "\\r");
    }

    private static InputStream open(String dir, String fileName) throws IOException {
        if (ASSETS.equals(dir))
            return BA.applicationContext.getAssets().open(fileName.toLowerCase(BA.cul));
        return new FileInputStream(new java.io.File(dir, fileName));
    }

    private static BufferedReader reader(String dir, String fileName) throws IOException {
        return new BufferedReader(new InputStreamReader(open(dir, fileName), StandardCharsets.UTF_8));
    }

    private static BufferedWriter writer(String dir, String fileName) throws IOException {
        return new BufferedWriter(new OutputStreamWriter(new FileOutputStream(new java.io.File(dir, fileName)), StandardCharsets.UTF_8));
    }

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
        public void InitializeFromBytesArray(byte[] buffer, int offset, int length) {
            setObject(new ByteArrayInputStream(buffer, offset, length));
        }
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void InitializeToBytesArray(int startSize) {
            setObject(new ByteArrayOutputStream(startSize));
        }

        public byte[] ToBytesArray() {
            return ((ByteArrayOutputStream) getObject()).toByteArray();
        }

        public void WriteBytes(byte[] buffer, int offset, int length) throws IOException {
            getObject().write(buffer, offset, length);
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static class TextWriterWrapper extends AbsObjectWrapper<BufferedWriter> {
        public void Initialize(OutputStream out) {
            setObject(new BufferedWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8)));
        }

        public void WriteLine(String text) throws IOException {
            getObject().write(text + "\n");
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }
}
