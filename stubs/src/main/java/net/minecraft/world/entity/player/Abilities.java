// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35935_;
    public boolean f_35936_;
    public boolean f_35937_;
    private float flyingSpeed = 0.05F;

    public float m_35942_() { return flyingSpeed; }
    public void m_35943_(float speed) { flyingSpeed = speed; }
}
