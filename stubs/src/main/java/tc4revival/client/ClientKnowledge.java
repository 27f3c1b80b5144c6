// Stand-in for tc4revival.
package tc4revival.client;

import java.util.*;

import tc4revival.research.*;

public final class ClientKnowledge {
    private static PlayerKnowledge snapshot;

    public static void receive(PlayerKnowledge knowledge) { snapshot = knowledge; }
    public static Optional<PlayerKnowledge> displaySnapshot() { return Optional.ofNullable(snapshot); }
}
