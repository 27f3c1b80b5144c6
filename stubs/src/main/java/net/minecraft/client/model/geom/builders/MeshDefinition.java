// Stand-in for Minecraft.
package net.minecraft.client.model.geom.builders;

import java.util.*;

import net.minecraft.client.model.geom.*;

public class MeshDefinition {
    final Map<String, CubeListBuilder> children = new LinkedHashMap<>();

    public MeshDefinition m_171576_() { return this; }

    public MeshDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) {
        children.put(name, cubes);
        return this;
    }
}
