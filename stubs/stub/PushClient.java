package stub;

import java.util.Set;

/** Stand-in for the push service's SDK, which is not served here: it keeps what it is given. */
public class PushClient {
    public static Set<String> tags;
    public static String alias;
    public static boolean stopped;
}
