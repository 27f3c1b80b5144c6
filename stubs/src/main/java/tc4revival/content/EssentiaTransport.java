// Stand-in for tc4revival.
package tc4revival.content;

import net.minecraft.core.*;

import tc4revival.aspect.*;

public interface EssentiaTransport {
    boolean connectable(Direction face);

    Aspect essentiaType(Direction face);

    int takeEssentia(Aspect aspect, int amount, Direction face);
}
