// Stand-in for Forge.
package net.minecraftforge.common;

import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.block.*;

public final class Tags {
    public static final class Blocks {
        public static final TagKey<Block> ORES = new TagKey<>("blocks", new ResourceLocation("forge", "ores"));
    }
}
