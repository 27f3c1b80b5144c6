// Stand-in for tc4revival.
package tc4revival.aspect;

import java.util.*;

public class AspectAmounts {
    private final Map<Aspect, Integer> amounts = new LinkedHashMap<>();

    public AspectAmounts copy() {
        AspectAmounts copy = new AspectAmounts();
        copy.amounts.putAll(amounts);
        return copy;
    }

    public AspectAmounts add(Aspect aspect, int amount) {
        amounts.merge(aspect, amount, Integer::sum);
        return this;
    }

    public int amount(Aspect aspect) { return amounts.getOrDefault(aspect, 0); }
    public Set<Aspect> aspects() { return amounts.keySet(); }
    public long total() { return amounts.values().stream().mapToLong(Integer::longValue).sum(); }
    public boolean isEmpty() { return total() == 0; }
}
