/*
 * Draws a reinforced jar's essentia liquid and filter label in the world and when the jar is held
 * or shown as an item. The block-entity render method draws the liquid and label through contents.
 * It then adds a collar model when the block entity at the neighbouring position is an
 * EssentiaTransport that reports connectable(Direction.DOWN). contents builds the liquid as a
 * six-quad box whose height follows amount over capacity. When a filter is set, it also draws a
 * white label quad with the aspect icon just in front. The item extension loads a temporary entity
 * from the stack and reuses contents before drawing the block model.
 */
package lanvalio.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.joml.Matrix4f;

import tc4revival.client.TCRenderTypes;
import tc4revival.config.TCConfig;
import tc4revival.content.EssentiaTransport;

import lanvalio.ReinforcedJar;
import lanvalio.ThaumicAdditions;

import thaumcraft.api.aspects.AspectViews;
import thaumcraft.api.client.ClientAspectViews;

public class JarRenderer implements BlockEntityRenderer<ReinforcedJar.Entity> {
	private static final ResourceLocation LIQUID = ThaumicAdditions.id("block/animatedglow");
	private static final ResourceLocation LABEL = ThaumicAdditions.id("textures/models/label.png");
	private static final ResourceLocation BRINE = ThaumicAdditions.id("textures/models/jarbrine.png");
	/**
	 * A single small cube on a 64 by 32 texture, built once per renderer and reused for every
	 * collar drawn.
	 */
	private final ModelPart collar;

	public JarRenderer(BlockEntityRendererProvider.Context context) {
		MeshDefinition mesh = new MeshDefinition();
		mesh.m_171576_().m_171599_("collar", CubeListBuilder.m_171558_().m_171514_(0, 23).m_171481_(-2, -16, -2, 4, 2, 4), PartPose.f_171404_);
		collar = LayerDefinition.m_171565_(mesh, 64, 32).m_171564_().m_171324_("collar");
	}

	@Override
	public void m_6922_(ReinforcedJar.Entity jar, float partialTicks, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
		contents(jar, pose, buffers, light);
		// The level is checked for null before the neighbour lookup, and the collar is drawn only
		// when both the type test and connectable(Direction.DOWN) pass.
		if (jar.m_58904_() != null && jar.m_58904_().m_7702_(jar.m_58899_().m_7494_()) instanceof EssentiaTransport pipe && pipe.connectable(Direction.DOWN)) {
			pose.m_85836_();
			pose.m_85837_(0.5D, 0.01D, 0.5D);
			// The factors 0.9, -1, 0.9 mirror the collar vertically and narrow it, and all of this
			// stays inside the saved pose so the jar's own transform is untouched afterwards.
			pose.m_85841_(0.9F, -1.0F, 0.9F);
			collar.m_104301_(pose, buffers.m_6299_(RenderType.m_110458_(BRINE)), light, overlay);
			pose.m_85849_();
		}
	}

	private static void contents(ReinforcedJar.Entity jar, PoseStack pose, MultiBufferSource buffers, int light) {
		// A jar with no aspect or a non-positive amount draws no liquid but can still show its
		// label.
		if (jar.aspect() != null && jar.amount() > 0) {
			TextureAtlasSprite sprite = Minecraft.m_91087_().m_91258_(TextureAtlas.f_118259_).apply(LIQUID);
			VertexConsumer out = TCRenderTypes.buffer(buffers, TCRenderTypes.ESSENTIA_LIQUID);
			int rgb = ClientAspectViews.view(jar.aspect()).color();
			float low = 0.0725F;
			// The float factor comes first, so the division is not integer division; the top rises
			// from 0.0725 to 0.6975 at full capacity, e.g. 32 of 64 gives 0.0725 + 0.3125 = 0.385.
			float high = low + 0.625F * jar.amount() / jar.capacity();
			// Corners 0 to 3 form the bottom square and 4 to 7 the top, all inside 0.25 to 0.75 in
			// x and z.
			float[][] points = {
				{ 0.25F, low, 0.25F },
				{ 0.75F, low, 0.25F },
				{ 0.75F, low, 0.75F },
				{ 0.25F, low, 0.75F },
				{ 0.25F, high, 0.25F },
				{ 0.75F, high, 0.25F },
				{ 0.75F, high, 0.75F },
				{ 0.25F, high, 0.75F }
			};
			// Faces are ordered bottom, top, the two sides at fixed z, then the two sides at fixed
			// x.
			int[][] faces = { { 0, 1, 2, 3 }, { 7, 6, 5, 4 }, { 1, 0, 4, 5 }, { 3, 2, 6, 7 }, { 0, 3, 7, 4 }, { 2, 1, 5, 6 } };
			for (int face = 0; face < faces.length; face += 1) {
				for (int index : faces[face]) {
					float[] point = points[index];
					// The first four faces take u from x and the x-facing sides take it from z.
					// Bottom and top take v from z, while sides use 1 - y so higher points sample
					// nearer v 0. Both are scaled by 16 before the sprite lookup.
					float u = face < 4 ? point[0] : point[2];
					float v = face < 2 ? point[2] : 1.0F - point[1];
					// Light is floored at 200 so the liquid never draws darker than that value.
					vertex(out, pose.m_85850_().m_252922_(), point[0], point[1], point[2], sprite.m_118367_(16.0F * u), sprite.m_118393_(16.0F * v), rgb, Math.max(light, 200));
				}
			}
		}
		// Without a filter nothing more is drawn, and the pose is never pushed.
		if (jar.filter() == null) {
			return;
		}
		pose.m_85836_();
		pose.m_85837_(0.5D, 0.4D, 0.5D);
		// The label turns by 180 minus the facing's angle and is then moved 0.315 out from the
		// centre onto that side.
		pose.m_252781_(Axis.f_252436_.m_252977_(-jar.facing().m_122435_() + 180.0F));
		pose.m_85837_(0.0D, 0.0D, -0.315D);
		if (TCConfig.CLIENT.crookedLabels.get()) {
			// The tilt is (sum % 4) - 2, fixed per jar so it does not flicker. Java's remainder
			// keeps the sign, so a non-negative sum gives -2 to 1 and a negative one -5 to -2;
			// e.g. a sum of 10 gives 2 - 2 = 0.
			pose.m_252781_(Axis.f_252403_.m_252977_((jar.filter().tag().hashCode() + jar.m_58899_().m_123341_() + jar.facing().m_122411_()) % 4 - 2));
		}
		// vertex ignores the top byte and always writes alpha 255, so 0x00FFFFFF draws as opaque
		// white.
		quad(pose, buffers, LABEL, 0.25F, 0x00FFFFFF, light);
		// The 0.001 step puts the icon just in front of the label so the two quads do not z-fight.
		pose.m_85837_(0.0D, 0.0D, -0.001D);
		AspectViews.Appearance view = ClientAspectViews.view(jar.filter());
		quad(pose, buffers, view.texture(), 0.168F, view.color(), light);
		pose.m_85849_();
	}

	/**
	 * Emits a square of half-width size centred on the pose origin in its z = 0 plane. u runs 0 to
	 * 1 from +x to -x, and v runs 0 to 1 from +y to -y.
	 */
	private static void quad(PoseStack pose, MultiBufferSource buffers, ResourceLocation texture, float size, int color, int light) {
		VertexConsumer out = TCRenderTypes.buffer(buffers, TCRenderTypes.worldTranslucent(texture));
		Matrix4f matrix = pose.m_85850_().m_252922_();
		vertex(out, matrix, size, size, 0.0F, 0.0F, 0.0F, color, light);
		vertex(out, matrix, size, -size, 0.0F, 0.0F, 1.0F, color, light);
		vertex(out, matrix, -size, -size, 0.0F, 1.0F, 1.0F, color, light);
		vertex(out, matrix, -size, size, 0.0F, 1.0F, 0.0F, color, light);
	}

	/**
	 * Takes red, green and blue from the three low bytes of rgb and fixes alpha at 255.
	 */
	private static void vertex(VertexConsumer out, Matrix4f matrix, float x, float y, float z, float u, float v, int rgb, int light) {
		out.m_252986_(matrix, x, y, z).m_6122_(rgb >> 16 & 0xFF, rgb >> 8 & 0xFF, rgb & 0xFF, 0xFF).m_7421_(u, v).m_85969_(light).m_5752_();
	}

	public static IClientItemExtensions itemExtension() {
		return new IClientItemExtensions() {
			private BlockEntityWithoutLevelRenderer renderer;

			@Override
			public BlockEntityWithoutLevelRenderer getCustomRenderer() {
				// The renderer is built on the first call, not when the extension is created, and
				// then reused.
				if (renderer == null) {
					Minecraft mc = Minecraft.m_91087_();
					renderer = new BlockEntityWithoutLevelRenderer(mc.m_167982_(), mc.m_167973_()) {
						@Override
						public void m_108829_(ItemStack stack, ItemDisplayContext context, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
							if (stack.m_41720_() instanceof ReinforcedJar.PortableItem item) {
								BlockState state = item.m_40614_().m_49966_();
								// A new entity at the origin position is made on every render
								// call, only to hold what readItem loads from the stack.
								ReinforcedJar.Entity jar = new ReinforcedJar.Entity(BlockPos.f_121853_, state);
								jar.readItem(stack);
								contents(jar, pose, buffers, light);
								mc.m_91289_().m_110912_(state, pose, buffers, light, overlay);
							}
						}
					};
				}
				return renderer;
			}
		};
	}
}
