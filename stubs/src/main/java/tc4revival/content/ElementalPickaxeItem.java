// Stand-in for tc4revival.
package tc4revival.content;

import net.minecraft.world.item.*;

public class ElementalPickaxeItem extends Item {
    public ElementalPickaxeItem() { super(new Properties().m_41503_(1500)); }
}
