// Stand-in for Minecraft.
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;

public record LayerDefinition(MeshDefinition mesh, int textureWidth, int textureHeight) {
    public static LayerDefinition m_171565_(MeshDefinition mesh, int textureWidth, int textureHeight) {
        return new LayerDefinition(mesh, textureWidth, textureHeight);
    }

    public ModelPart m_171564_() {
        Map<String, ModelPart> children = new LinkedHashMap<>();
        mesh.children.forEach((name, cubes) -> children.put(name, new ModelPart(cubes.cubes, Map.of(), textureWidth, textureHeight)));
        return new ModelPart(List.of(), children, textureWidth, textureHeight);
    }
}
