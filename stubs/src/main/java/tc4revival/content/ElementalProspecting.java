// Stand-in for tc4revival.
package tc4revival.content;

public final class ElementalProspecting {
    public record Mark(int x, int y, int z, int value) {
    }
}
