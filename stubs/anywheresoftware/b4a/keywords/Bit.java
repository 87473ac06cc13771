// Stand-in for the B4A runtime's Bit: bitwise operations and stream reading.
package anywheresoftware.b4a.keywords;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Bit {
    public static int And(int a, int b) {
        return a & b;
    }

    public static int Or(int a, int b) {
        return a | b;
    }

    public static int UnsignedShiftRight(int n, int shift) {
        return n >>> shift;
    }

    public static String ToHexString(int n) {
        return Integer.toHexString(n);
    }

    /** Reads the stream to its end and closes it. */
    public static byte[] InputStreamToBytes(InputStream in) throws IOException {
        try (InputStream s = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = s.read(buf)) > 0; )
                out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
