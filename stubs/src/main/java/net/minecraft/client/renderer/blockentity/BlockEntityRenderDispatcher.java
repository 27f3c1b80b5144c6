// Stand-in for Minecraft.
package net.minecraft.client.renderer.blockentity;

import java.util.*;

import net.minecraft.world.level.block.entity.*;

public class BlockEntityRenderDispatcher {
    public static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new HashMap<>();
    private final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <E extends BlockEntity> BlockEntityRenderer<E> m_112265_(E entity) {
        BlockEntityRendererProvider<?> provider = PROVIDERS.get(entity.m_58903_());
        return provider == null ? null : (BlockEntityRenderer<E>) renderers.computeIfAbsent(entity.m_58903_(),
                type -> provider.m_173570_(new BlockEntityRendererProvider.Context()));
    }
}
