// Stand-in for tc4revival.
package tc4revival.config;

import java.util.concurrent.atomic.*;

public final class TCConfig {
    public static final Client CLIENT = new Client();

    public static final class Client {
        public final AtomicBoolean crookedLabels = new AtomicBoolean(false);
    }
}
