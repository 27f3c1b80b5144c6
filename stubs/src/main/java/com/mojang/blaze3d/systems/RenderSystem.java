// Stand-in for Minecraft.
package com.mojang.blaze3d.systems;

import java.util.*;
import java.util.function.*;

import net.minecraft.client.renderer.*;
import net.minecraft.resources.*;

import org.lwjgl.opengl.*;

public final class RenderSystem {
    public static final List<ResourceLocation> TEXTURES = new ArrayList<>();
    private static final int[] shaderTextures = new int[12];
    private static final float[] shaderColor = { 1.0F, 1.0F, 1.0F, 1.0F };
    private static ShaderInstance shader;

    public static void enableBlend() { GL11.glEnable(GL11.GL_BLEND); }
    public static void disableBlend() { GL11.glDisable(GL11.GL_BLEND); }
    public static void defaultBlendFunc() { GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA); }
    public static void enableDepthTest() { GL11.glEnable(GL11.GL_DEPTH_TEST); }
    public static void disableDepthTest() { GL11.glDisable(GL11.GL_DEPTH_TEST); }
    public static void depthMask(boolean write) { GL11.glDepthMask(write); }
    public static void enableCull() { GL11.glEnable(GL11.GL_CULL_FACE); }
    public static void disableCull() { GL11.glDisable(GL11.GL_CULL_FACE); }
    public static ShaderInstance getShader() { return shader; }
    public static void setShader(Supplier<ShaderInstance> supplier) { shader = supplier.get(); }
    public static int getShaderTexture(int unit) { return shaderTextures[unit]; }
    public static void setShaderTexture(int unit, int id) { shaderTextures[unit] = id; }

    /**
     * In this stub a location gets id 1 plus its place in TEXTURES, in first-use order, and
     * nothing is loaded or bound, unlike Minecraft, which binds the texture through its texture
     * manager.
     */
    public static void setShaderTexture(int unit, ResourceLocation texture) {
        if (!TEXTURES.contains(texture)) TEXTURES.add(texture);
        setShaderTexture(unit, TEXTURES.indexOf(texture) + 1);
    }

    public static float[] getShaderColor() { return shaderColor; }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        shaderColor[0] = red;
        shaderColor[1] = green;
        shaderColor[2] = blue;
        shaderColor[3] = alpha;
    }
}
