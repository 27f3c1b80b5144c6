// Stand-in for tc4revival.
package tc4revival.content;

public record SanityGauge(int gap, int temporary, int sticky, boolean saturated) {
    public static final int ROWS = 48;

    public static SanityGauge of(int permanent, int sticky, int temporary) {
        int total = permanent + sticky + temporary;
        int shownTemporary = Math.min(ROWS, temporary);
        int shownSticky = Math.min(ROWS - shownTemporary, sticky);
        return new SanityGauge(Math.max(0, ROWS - total), shownTemporary, shownSticky, total >= ROWS);
    }
}
