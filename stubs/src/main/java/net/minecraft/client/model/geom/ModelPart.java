// Stand-in for Minecraft.
package net.minecraft.client.model.geom;

import java.util.*;

import com.mojang.blaze3d.vertex.*;

import net.minecraft.client.model.geom.builders.*;

import org.joml.*;

public record ModelPart(Map<String, CubeListBuilder> parts, int textureWidth, int textureHeight) {
    public ModelPart m_171324_(String name) { return new ModelPart(Map.of(name, parts.get(name)), textureWidth, textureHeight); }

    public void m_104301_(PoseStack pose, VertexConsumer out, int light, int overlay) {
        for (CubeListBuilder part : parts.values()) {
            for (CubeListBuilder.Cube cube : part.cubes) {
                float[] min = { cube.x() / 16, cube.y() / 16, cube.z() / 16 };
                float[] max = { (cube.x() + cube.width()) / 16, (cube.y() + cube.height()) / 16, (cube.z() + cube.depth()) / 16 };
                box(out, pose.m_85850_().m_252922_(), min, max, (float) cube.u() / textureWidth, (float) cube.v() / textureHeight,
                        (cube.u() + cube.width()) / textureWidth, (cube.v() + cube.height()) / textureHeight, light);
            }
        }
    }

    public static void box(VertexConsumer out, Matrix4f matrix, float[] min, float[] max, float u0, float v0, float u1, float v1, int light) {
        for (int axis = 0; axis < 3; axis++) {
            for (int side = 0; side < 2; side++) {
                for (int corner = 0; corner < 4; corner++) {
                    boolean first = corner == 1 || corner == 2;
                    boolean second = corner >= 2;
                    float[] point = new float[3];
                    point[axis] = side == 0 ? min[axis] : max[axis];
                    point[(axis + 1) % 3] = first ? max[(axis + 1) % 3] : min[(axis + 1) % 3];
                    point[(axis + 2) % 3] = second ? max[(axis + 2) % 3] : min[(axis + 2) % 3];
                    out.m_252986_(matrix, point[0], point[1], point[2]).m_6122_(255, 255, 255, 255)
                            .m_7421_(first ? u1 : u0, second ? v1 : v0).m_85969_(light).m_5752_();
                }
            }
        }
    }
}
