/*
 * Shows ore veins near a prospecting result for a few seconds, but only while the player wears a
 * mithminite helmet. accept seeds from the packet's non-negative marks that land on loaded ore
 * blocks. It flood-fills to adjacent blocks of the same block up to LIMIT and keeps every face
 * that borders a block outside the set, farthest from the camera first. render draws those faces
 * each frame after particles, through terrain and blended, fading near the end. It clears them
 * when time runs out, the level changes, the helmet is gone or the player logs out.
 */
package lanvalio.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.Tags;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;
import org.lwjgl.opengl.GL11;

import tc4revival.client.WorldEffectPose;
import tc4revival.content.ElementalProspecting;
import tc4revival.network.ElementalProspectingPacket;

import lanvalio.Dress;
import lanvalio.ThaumicAdditions;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "lanvalio")
public final class SoundingVeins {
	// Caps the number of ore blocks collected by the flood fill.
	private static final int LIMIT = 8_192;
	/**
	 * Shared by accept and render; an empty list means no overlay is active.
	 */
	private static final List<Surface> faces = new ArrayList<>();
	/**
	 * One builder is reused for every frame's quads.
	 */
	private static final BufferBuilder mesh = new BufferBuilder(1024);
	private static ClientLevel scannedLevel;
	/**
	 * Deadline on the Util.m_137550_() clock, set 5_000 after the scan.
	 */
	private static long until;

	public static void accept(ElementalProspectingPacket packet) {
		// Cleared first so a packet that fails the checks below leaves no old overlay.
		faces.clear();
		Minecraft mc = Minecraft.m_91087_();
		if (mc.f_91073_ == null || mc.f_91074_ == null || !Dress.mithminite(mc.f_91074_.m_6844_(ArmorItem.Type.HELMET.m_266308_()), ArmorItem.Type.HELMET)) {
			return;
		}
		scannedLevel = mc.f_91073_;
		until = Util.m_137550_() + 5_000L;
		ArrayDeque<BlockPos> pending = new ArrayDeque<>();
		HashSet<BlockPos> ores = new HashSet<>();
		for (ElementalProspecting.Mark mark : packet.marks()) {
			// Negative marks are skipped, and ores.add drops duplicates so each seed is queued
			// once.
			if (mark.value() < 0) {
				continue;
			}
			BlockPos pos = packet.center().m_7918_(mark.x(), mark.y(), mark.z());
			if (scannedLevel.m_46805_(pos) && scannedLevel.m_8055_(pos).m_204336_(Tags.Blocks.ORES) && ores.add(pos)) {
				pending.add(pos);
			}
		}
		while (!pending.isEmpty()) {
			BlockPos pos = pending.remove();
			Block ore = scannedLevel.m_8055_(pos).m_60734_();
			for (Direction side : Direction.values()) {
				BlockPos next = pos.m_121945_(side);
				// Spreads only to neighbours made of the same block as the current one. The cap
				// stops growth at LIMIT, but seeds are added before it applies.
				if (ores.size() < LIMIT && !ores.contains(next) && scannedLevel.m_46805_(next) && scannedLevel.m_8055_(next).m_60713_(ore)) {
					ores.add(next);
					pending.add(next);
				}
			}
		}
		Vec3 eye = mc.f_91063_.m_109153_().m_90583_();
		for (BlockPos ore : ores) {
			for (Direction side : Direction.values()) {
				// Faces shared by two vein blocks are dropped, so a lone ore yields six faces and
				// two touching ores yield ten.
				if (!ores.contains(ore.m_121945_(side))) {
					faces.add(new Surface(ore, side));
				}
			}
		}
		// Ordered by squared distance, farthest first, so blended faces draw back to front; the
		// order is fixed at scan time.
		faces.sort(Comparator.comparingDouble((Surface face) -> face.pos().m_203193_(eye)).reversed());
	}

	@SubscribeEvent
	public static void render(RenderLevelStageEvent event) {
		if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES || faces.isEmpty()) {
			return;
		}
		Minecraft mc = Minecraft.m_91087_();
		long now = Util.m_137550_();
		// Clearing both fields ends the overlay, so later frames return at the isEmpty check.
		if (mc.f_91073_ != scannedLevel || mc.f_91074_ == null || now >= until || !Dress.mithminite(mc.f_91074_.m_6844_(ArmorItem.Type.HELMET.m_266308_()), ArmorItem.Type.HELMET)) {
			faces.clear();
			scannedLevel = null;
			return;
		}
		mesh.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85818_);
		PoseStack pose = WorldEffectPose.copy(event.getPoseStack());
		Vec3 eye = event.getCamera().m_90583_();
		// phase loops from 0 to 1 every 8_000 clock units and scrolls u. The 0.125 per-block
		// offsets give neighbouring faces different texture areas.
		float phase = (now % 8_000L) / 8_000.0F;
		// Alpha holds at 92 until the last 600 units, then falls linearly, e.g. 300 left gives 46.
		int alpha = (int) (92.0F * Math.min(1.0F, (until - now) / 600.0F));
		for (Surface face : faces) {
			BlockPos pos = face.pos();
			pose.m_85836_();
			pose.m_85837_(pos.m_123341_() + 0.5D - eye.f_82479_, pos.m_123342_() + 0.5D - eye.f_82480_, pos.m_123343_() + 0.5D - eye.f_82481_);
			// vertex draws each quad in the local plane y = 0.501, just beyond the block's
			// half-size of 0.5, and this rotation carries that plane onto face.side().
			pose.m_252781_(face.side().m_253075_());
			Matrix4f matrix = pose.m_85850_().m_252922_();
			float u = phase + (pos.m_123341_() + pos.m_123343_()) * 0.125F;
			float v = pos.m_123342_() * 0.125F;
			vertex(mesh, matrix, -0.5F, -0.5F, u, v, alpha);
			vertex(mesh, matrix, -0.5F, 0.5F, u, v + 0.25F, alpha);
			vertex(mesh, matrix, 0.5F, 0.5F, u + 0.25F, v + 0.25F, alpha);
			vertex(mesh, matrix, 0.5F, -0.5F, u + 0.25F, v, alpha);
			pose.m_85849_();
		}
		// State is recorded before it is changed and restored in finally, so later world rendering
		// keeps it even if drawing throws.
		boolean depthWasEnabled = GL11.glIsEnabled(GL11.GL_DEPTH_TEST);
		boolean cullWasEnabled = GL11.glIsEnabled(GL11.GL_CULL_FACE);
		boolean blendWasEnabled = GL11.glIsEnabled(GL11.GL_BLEND);
		boolean depthWrites = GL11.glGetBoolean(GL11.GL_DEPTH_WRITEMASK);
		ShaderInstance previousShader = RenderSystem.getShader();
		int previousTexture = RenderSystem.getShaderTexture(0);
		float[] tint = RenderSystem.getShaderColor().clone();
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// With depth testing, depth writes and culling off, faces show through terrain and from
		// both sides.
		RenderSystem.disableDepthTest();
		RenderSystem.depthMask(false);
		RenderSystem.disableCull();
		try {
			RenderSystem.setShader(GameRenderer::m_172814_);
			RenderSystem.setShaderTexture(0, ThaumicAdditions.id("textures/gui/thaumonomicon_back.png"));
			RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
			BufferUploader.m_231202_(mesh.m_231175_());
		} finally {
			RenderSystem.setShaderColor(tint[0], tint[1], tint[2], tint[3]);
			RenderSystem.setShaderTexture(0, previousTexture);
			RenderSystem.setShader(() -> previousShader);
			RenderSystem.depthMask(depthWrites);
			if (depthWasEnabled) {
				RenderSystem.enableDepthTest();
			}
			if (cullWasEnabled) {
				RenderSystem.enableCull();
			}
			if (!blendWasEnabled) {
				RenderSystem.disableBlend();
			}
		}
	}

	@SubscribeEvent
	public static void logout(ClientPlayerNetworkEvent.LoggingOut event) {
		// Logging out drops the overlay so it cannot carry into another world.
		faces.clear();
		scannedLevel = null;
	}

	private static void vertex(VertexConsumer out, Matrix4f matrix, float x, float z, float u, float v, int alpha) {
		// Colour is fixed at 204, 178, 255; only alpha varies.
		out.m_252986_(matrix, x, 0.501F, z).m_6122_(204, 178, 255, alpha).m_7421_(u, v).m_5752_();
	}

	private record Surface(BlockPos pos, Direction side) {
	}
}
