// Stand-in for tc4revival.
package tc4revival.research;

public record PlayerKnowledge(int permanent, int sticky, int temporary) {
    public enum WarpKind { PERMANENT, STICKY, TEMPORARY }

    public int warp(WarpKind kind) {
        return switch (kind) {
            case PERMANENT -> permanent;
            case STICKY -> sticky;
            case TEMPORARY -> temporary;
        };
    }
}
