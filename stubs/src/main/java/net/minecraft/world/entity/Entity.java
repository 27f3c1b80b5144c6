// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;

public class Entity {
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private int fireTicks;
    public int f_19797_;
    public float f_19857_;
    public float f_19858_;
    public boolean f_19861_;
    public boolean removed;

    public Entity(Level level) { this.level = level; }
    public Level m_9236_() { return level; }
    public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); }
    public BlockPos m_20183_() { return BlockPos.containing(position); }
    public boolean m_20096_() { return f_19861_; }
    public boolean m_20069_() { return level.m_8055_(m_20183_()).m_60713_(Blocks.f_49990_); }
    public boolean m_5842_() { return level.m_8055_(BlockPos.containing(eye())).m_60713_(Blocks.f_49990_); }

    public void m_19920_(float speed, Vec3 input) {
        double sin = Math.sin(Math.toRadians(f_19857_)) * speed;
        double cos = Math.cos(Math.toRadians(f_19857_)) * speed;
        deltaMovement = deltaMovement.m_82520_(input.f_82479_ * cos - input.f_82481_ * sin, input.f_82480_ * speed, input.f_82481_ * cos + input.f_82479_ * sin);
    }

    public void m_20256_(Vec3 movement) { deltaMovement = movement; }
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20254_(int seconds) { fireTicks = Math.max(fireTicks, seconds * 20); }
    public boolean m_6060_() { return fireTicks > 0; }
    public void m_20095_() { fireTicks = 0; }
    public boolean m_6084_() { return !removed; }
    public boolean m_5833_() { return false; }
    public CompoundTag getPersistentData() { return persistentData; }
    public Iterable<ItemStack> m_6167_() { return List.of(); }
    private Vec3 eye() { return position.m_82520_(0.0D, 1.62D, 0.0D); }

    public HitResult m_19907_(double distance, float partialTicks, boolean fluids) {
        double pitch = Math.toRadians(f_19858_);
        double yaw = Math.toRadians(f_19857_);
        Vec3 step = new Vec3(-Math.sin(yaw) * Math.cos(pitch) / 64, -Math.sin(pitch) / 64, Math.cos(yaw) * Math.cos(pitch) / 64);
        Vec3 point = eye();
        BlockPos previous = BlockPos.containing(point);
        for (int i = 0; i <= distance * 64; i++, point = point.m_82520_(step.f_82479_, step.f_82480_, step.f_82481_)) {
            BlockPos pos = BlockPos.containing(point);
            var block = level.m_8055_(pos).m_60734_();
            if (block != Blocks.f_50016_ && (fluids || block != Blocks.f_49990_)) {
                BlockPos from = previous;
                return new BlockHitResult(Arrays.stream(Direction.values()).filter(side -> pos.m_121945_(side).equals(from)).findFirst().orElse(Direction.UP), pos, false);
            }
            previous = pos;
        }
        return new BlockHitResult(Direction.UP, BlockPos.containing(point), true);
    }
}
