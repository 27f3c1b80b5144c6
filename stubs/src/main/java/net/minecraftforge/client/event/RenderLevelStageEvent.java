// Stand-in for Forge.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.*;

import net.minecraft.client.*;
import net.minecraftforge.eventbus.api.*;

public class RenderLevelStageEvent extends Event {
    private final Stage stage;
    private final PoseStack pose;
    private final Camera camera;

    public RenderLevelStageEvent(Stage stage, PoseStack pose, Camera camera) {
        this.stage = stage;
        this.pose = pose;
        this.camera = camera;
    }

    public Stage getStage() { return stage; }
    public PoseStack getPoseStack() { return pose; }
    public Camera getCamera() { return camera; }
    public enum Stage { AFTER_SKY, AFTER_PARTICLES }
}
