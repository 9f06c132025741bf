// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

/** Typed values by name; a missing key reads as 0, false, "", an empty array, compound or list. */
public class NBTTagCompound extends NBTBase {
    /**
     * Insertion order is kept here; the game's compound is a HashMap.
     */
    final Map<String, Object> map = new LinkedHashMap<String, Object>();

    public byte func_74732_a() { return 10; }

    public void func_74757_a(String key, boolean value) { map.put(key, (byte) (value ? 1 : 0)); }

    public boolean func_74767_n(String key) { return func_74771_c(key) != 0; }

    public void func_74774_a(String key, byte value) { map.put(key, value); }

    public byte func_74771_c(String key) { Object v = map.get(key); return v instanceof Byte ? (Byte) v : 0; }

    public void func_74768_a(String key, int value) { map.put(key, value); }

    /**
     * Any value not stored as an int reads 0 here; the game converts any numeric tag.
     */
    public int func_74762_e(String key) { Object v = map.get(key); return v instanceof Integer ? (Integer) v : 0; }

    public void func_74780_a(String key, double value) { map.put(key, value); }

    public double func_74769_h(String key) { Object v = map.get(key); return v instanceof Double ? (Double) v : 0; }

    public void func_74778_a(String key, String value) { map.put(key, value); }

    public String func_74779_i(String key) { Object v = map.get(key); return v instanceof String ? (String) v : ""; }

    public void func_74783_a(String key, int[] value) { map.put(key, value); }

    public int[] func_74759_k(String key) { Object v = map.get(key); return v instanceof int[] ? (int[]) v : new int[0]; }

    public void func_74773_a(String key, byte[] value) { map.put(key, value); }

    public byte[] func_74770_j(String key) { Object v = map.get(key); return v instanceof byte[] ? (byte[]) v : new byte[0]; }

    public void func_74782_a(String key, NBTBase tag) { map.put(key, tag); }

    public NBTTagCompound func_74775_l(String key) {
        Object v = map.get(key);
        return v instanceof NBTTagCompound ? (NBTTagCompound) v : new NBTTagCompound();
    }

    /**
     * The type is ignored here; the game gives an empty list if a non-empty stored list holds
     * another type.
     */
    public NBTTagList func_150295_c(String key, int type) {
        Object v = map.get(key);
        return v instanceof NBTTagList ? (NBTTagList) v : new NBTTagList();
    }

    public java.util.Set<String> func_150296_c() { return map.keySet(); }

    public boolean func_74764_b(String key) { return map.containsKey(key); }

    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, Object> e : map.entrySet()) {
            if (sb.length() > 1) sb.append(',');
            Object v = e.getValue();
            sb.append(e.getKey()).append(':').append(v instanceof int[] ? java.util.Arrays.toString((int[]) v)
                    : v instanceof byte[] ? ((byte[]) v).length + " bytes" : v);
        }
        return sb.append('}').toString();
    }
}
