// Stand-in for Minecraft's MeshDefinition, which is its own root part here.
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.model.geom.PartPose;

public class MeshDefinition {
    final Map<String, CubeListBuilder> children = new LinkedHashMap<>();

    public MeshDefinition m_171576_() { return this; }

    public MeshDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) {
        children.put(name, cubes);
        return this;
    }
}
