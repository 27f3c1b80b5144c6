// Stand-in for Minecraft.
package net.minecraft.client;

import net.minecraft.world.phys.*;

public class Camera {
    public Vec3 position = Vec3.f_82478_;

    public Vec3 m_90583_() { return position; }
}
