package stub;

import java.util.UUID;

/** Stand-in for the WeChat and Taobao sign-in services: the user agrees, and is authorised. */
public class SignIn {
    public static String authorize(String service, String uid) {
        return service + ":" + uid + ":" + UUID.randomUUID();
    }
}
