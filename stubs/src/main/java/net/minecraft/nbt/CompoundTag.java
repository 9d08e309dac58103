package net.minecraft.nbt;

import java.util.Map;
import java.util.TreeMap;

/** Stand-in for Minecraft's CompoundTag: a map of named values. */
public class CompoundTag {
    private final Map<String, Object> tags = new TreeMap<>();

    /** getInt: 0 when absent */
    public int m_128451_(String key) {
        return tags.get(key) instanceof Integer i ? i : 0;
    }

    /** putInt */
    public void m_128405_(String key, int value) {
        tags.put(key, value);
    }

    /** put */
    public void m_128365_(String key, CompoundTag value) {
        tags.put(key, value);
    }

    /** contains(key, type): 10 = compound, 3 = int */
    public boolean m_128425_(String key, int type) {
        Object tag = tags.get(key);
        return type == 10 ? tag instanceof CompoundTag : type == 3 && tag instanceof Integer;
    }

    /** getCompound: a new empty tag when absent */
    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag t ? t : new CompoundTag();
    }

    /** remove */
    public void m_128473_(String key) {
        tags.remove(key);
    }

    @Override
    public String toString() {
        return tags.toString();
    }
}
