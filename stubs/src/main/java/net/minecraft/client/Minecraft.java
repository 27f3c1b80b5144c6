// Stand-in for Minecraft.
package net.minecraft.client;

import java.util.*;
import java.util.function.*;

import com.mojang.blaze3d.vertex.*;

import net.minecraft.client.gui.screens.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

import org.lwjgl.glfw.*;
import org.lwjgl.opengl.*;

public class Minecraft {
    private static Minecraft instance;
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public Screen f_91080_;
    public final Options f_91066_ = new Options();
    public final GameRenderer f_91063_ = new GameRenderer();
    private final TextureAtlasSprite sprite = new TextureAtlasSprite();
    private final BlockEntityRenderDispatcher blockEntityRenderers = new BlockEntityRenderDispatcher();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();

    public Minecraft() {
        GLFW.glfwInit();
        GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
        long window = GLFW.glfwCreateWindow(64, 64, "lanvalio", 0, 0);
        if (window == 0) throw new IllegalStateException("No OpenGL window: is there a display?");
        GLFW.glfwMakeContextCurrent(window);
        GL.createCapabilities();
        instance = this;
    }

    public static Minecraft m_91087_() { return instance; }
    public Function<ResourceLocation, TextureAtlasSprite> m_91258_(ResourceLocation atlas) { return name -> sprite; }
    public BlockEntityRenderDispatcher m_167982_() { return blockEntityRenderers; }
    public EntityModelSet m_167973_() { return entityModels; }
    public BlockRenderDispatcher m_91289_() { return blockRenderer; }

    public static class Options {
        public boolean f_92062_;
    }

    public static class EntityModelSet {
    }

    public static class BlockEntityRenderDispatcher {
        public static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new HashMap<>();
        private final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new HashMap<>();

        public <E extends BlockEntity> BlockEntityRenderer<E> m_112265_(E entity) {
            return (BlockEntityRenderer<E>) renderers.computeIfAbsent(entity.m_58903_(),
                    type -> PROVIDERS.get(type).m_173570_(new BlockEntityRendererProvider.Context()));
        }
    }

    public static class BlockRenderDispatcher {
        public void m_110912_(BlockState state, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
            ModelPart.box(buffers.m_6299_(new RenderType("translucent", TextureAtlas.f_118259_)), pose.m_85850_().m_252922_(),
                    new float[] { 0, 0, 0 }, new float[] { 1, 1, 1 }, 0, 0, 1, 1, light);
        }
    }
}
