// Stand-in for Forge.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public final class Tags {
    public static final class Blocks {
        public static final TagKey<Block> ORES = new TagKey<>("blocks", new ResourceLocation("forge", "ores"));
    }
}
