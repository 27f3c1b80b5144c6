// Stand-in for thaumcraft.api.
package thaumcraft.api.aspects;

public record Aspect(tc4revival.aspect.Aspect unwrap) {
    public static final Aspect ORDER = new Aspect(new tc4revival.aspect.Aspect("ordo"));
}
