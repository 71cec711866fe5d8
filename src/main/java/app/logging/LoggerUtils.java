/*
 * Static helpers for a Kermit logger's severity check, for filling a map with two keyed strings,
 * and for building text.
 */
package app.logging;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

import java.util.HashMap;

public abstract class LoggerUtils {
    /**
     * Returns the configured minimum's compareTo against s: negative, zero or positive as the
     * minimum orders before, equal to or after s.
     */
    public static int compareMinSeverity(Logger logger, Severity s) {
        return logger.getConfig().getMinSeverity().compareTo(s);
    }

    /**
     * putPair(5, 3, "a", "b", m) stores 3 to "a" and 5 to "b" and returns 5. If j equals i, str2
     * replaces str.
     */
    public static Integer putPair(int j, Integer i, String str, String str2, HashMap hashMap) {
        hashMap.put(i, str);
        Integer i2 = Integer.valueOf(j);
        hashMap.put(i2, str2);
        return i2;
    }

    public static void appendAll(String str, String str2, String str3, StringBuilder sb, boolean z) {
        // The boolean goes first, written as true or false.
        sb.append(z);
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
    }
}
