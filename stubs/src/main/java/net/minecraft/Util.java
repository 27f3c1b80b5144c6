// Stand-in for Minecraft.
package net.minecraft;

import java.util.function.*;

public final class Util {
    public static LongSupplier clock = System::currentTimeMillis;

    public static long m_137550_() { return clock.getAsLong(); }
}
