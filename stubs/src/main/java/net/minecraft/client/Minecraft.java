// Stand-in for the Minecraft client.
package net.minecraft.client;

import java.util.function.Function;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.resources.ResourceLocation;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL;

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
        if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW could not start");
        GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
        long window = GLFW.glfwCreateWindow(64, 64, "lanvalio", 0, 0);
        if (window == 0) throw new IllegalStateException("No OpenGL window");
        GLFW.glfwMakeContextCurrent(window);
        GL.createCapabilities();
        instance = this;
    }

    public static Minecraft m_91087_() { return instance; }

    public Function<ResourceLocation, TextureAtlasSprite> m_91258_(ResourceLocation atlas) { return name -> sprite; }

    public BlockEntityRenderDispatcher m_167982_() { return blockEntityRenderers; }

    public EntityModelSet m_167973_() { return entityModels; }

    public BlockRenderDispatcher m_91289_() { return blockRenderer; }
}
