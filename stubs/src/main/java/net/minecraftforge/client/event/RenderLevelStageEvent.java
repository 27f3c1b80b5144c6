// Stand-in for Forge.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraftforge.eventbus.api.Event;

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

    public enum Stage { AFTER_SKY, AFTER_SOLID_BLOCKS, AFTER_PARTICLES, AFTER_WEATHER }
}
