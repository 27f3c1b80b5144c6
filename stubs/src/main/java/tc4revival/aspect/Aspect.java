// Stand-in for tc4revival's Aspect.
package tc4revival.aspect;

public record Aspect(String tag) {
}
