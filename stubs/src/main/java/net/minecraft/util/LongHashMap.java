// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

public class LongHashMap {
    private final Map<Long, Object> map = new HashMap<Long, Object>();

    public void func_76163_a(long key, Object value) { map.put(key, value); }

    public Object func_76159_d(long key) { return map.remove(key); }

    public Object func_76164_a(long key) { return map.get(key); }

    public boolean func_76161_b(long key) { return map.containsKey(key); }
}
