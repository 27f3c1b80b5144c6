// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void m_128379_(String key, boolean value) { values.put(key, value); }
    public void m_128350_(String key, float value) { values.put(key, value); }
    public void m_128405_(String key, int value) { values.put(key, value); }
    public void m_128359_(String key, String value) { values.put(key, value); }
    public void m_128365_(String key, CompoundTag value) { values.put(key, value); }
    public boolean m_128441_(String key) { return values.containsKey(key); }
    public void m_128473_(String key) { values.remove(key); }
    public Set<String> m_128431_() { return values.keySet(); }
    public boolean m_128471_(String key) { return values.get(key) instanceof Boolean value && value; }
    public float m_128457_(String key) { return values.get(key) instanceof Number value ? value.floatValue() : 0; }
    public int m_128451_(String key) { return values.get(key) instanceof Number value ? value.intValue() : 0; }
    public String m_128461_(String key) { return values.get(key) instanceof String value ? value : ""; }

    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag value ? value : new CompoundTag(); }
}
