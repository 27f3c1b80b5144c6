// Stand-in for tc4revival.
package tc4revival.client;

import java.util.Optional;

import tc4revival.research.PlayerKnowledge;

public final class ClientKnowledge {
    private static PlayerKnowledge snapshot;

    public static void receive(PlayerKnowledge knowledge) { snapshot = knowledge; }

    public static Optional<PlayerKnowledge> displaySnapshot() { return Optional.ofNullable(snapshot); }
}
