// Stand-in for Minecraft.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
    public void m_110912_(BlockState state, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
        ModelPart.box(buffers.m_6299_(new RenderType("translucent", TextureAtlas.f_118259_)), pose.m_85850_().m_252922_(),
                new float[] { 0, 0, 0 }, new float[] { 1, 1, 1 }, 0, 0, 1, 1, light);
    }
}
