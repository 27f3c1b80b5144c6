// Stand-in for tc4revival.
package tc4revival.content;

import net.minecraft.world.item.*;

public class ElementalAxeItem extends Item {
    public ElementalAxeItem() { super(new Properties().m_41503_(1500)); }
}
