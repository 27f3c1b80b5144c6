// Stand-in for tc4revival.
package tc4revival.client;

import com.mojang.blaze3d.vertex.*;

public final class WorldEffectPose {
    public static PoseStack copy(PoseStack source) {
        PoseStack copy = new PoseStack();
        copy.m_85850_().m_252922_().set(source.m_85850_().m_252922_());
        return copy;
    }
}
