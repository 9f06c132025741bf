// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package net.minecraft.nbt;

import java.io.*;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/** Writes and reads compounds as typed entries, and whole files gzipped. */
public class CompressedStreamTools {
    public static void write(NBTTagCompound tag, OutputStream out) throws IOException {
        DataOutputStream data = new DataOutputStream(out);
        writeValue(tag, data);
        data.flush();
    }

    public static NBTTagCompound read(InputStream in) throws IOException {
        DataInputStream data = new DataInputStream(in);
        return (NBTTagCompound) readValue(data.readByte(), data);
    }

    public static void writeFile(NBTTagCompound tag, File file) throws IOException {
        file.getParentFile().mkdirs();
        try (OutputStream out = new GZIPOutputStream(new FileOutputStream(file))) {
            write(tag, out);
        }
    }

    public static NBTTagCompound readFile(File file) throws IOException {
        try (InputStream in = new GZIPInputStream(new FileInputStream(file))) {
            return read(in);
        }
    }

    /**
     * Short, long and float values throw IOException here, though the game's NBT has tags for
     * them.
     */
    private static void writeValue(Object v, DataOutputStream out) throws IOException {
        if (v instanceof Byte) { out.writeByte(1); out.writeByte((Byte) v); }
        else if (v instanceof Integer) { out.writeByte(3); out.writeInt((Integer) v); }
        else if (v instanceof Double) { out.writeByte(6); out.writeDouble((Double) v); }
        else if (v instanceof byte[]) { out.writeByte(7); out.writeInt(((byte[]) v).length); out.write((byte[]) v); }
        else if (v instanceof String) { out.writeByte(8); out.writeUTF((String) v); }
        else if (v instanceof NBTTagList) {
            out.writeByte(9);
            out.writeInt(((NBTTagList) v).tags.size());
            for (NBTBase t : ((NBTTagList) v).tags) writeValue(t, out);
        } else if (v instanceof NBTTagCompound) {
            // Compounds here are an entry count, then a key and a typed value per entry; the game
            // writes type, name and payload per entry, ends compounds with a zero byte and gives
            // each list one element type.
            out.writeByte(10);
            out.writeInt(((NBTTagCompound) v).map.size());
            for (Map.Entry<String, Object> e : ((NBTTagCompound) v).map.entrySet()) {
                out.writeUTF(e.getKey());
                writeValue(e.getValue(), out);
            }
        } else if (v instanceof int[]) {
            out.writeByte(11);
            out.writeInt(((int[]) v).length);
            for (int i : (int[]) v) out.writeInt(i);
        } else throw new IOException("Unknown tag value " + v);
    }

    private static Object readValue(byte type, DataInputStream in) throws IOException {
        switch (type) {
            case 1: return in.readByte();
            case 3: return in.readInt();
            case 6: return in.readDouble();
            case 7: { byte[] b = new byte[in.readInt()]; in.readFully(b); return b; }
            case 8: return in.readUTF();
            case 9: {
                NBTTagList list = new NBTTagList();
                for (int n = in.readInt(); n > 0; n--) list.tags.add((NBTBase) readValue(in.readByte(), in));
                return list;
            }
            case 10: {
                NBTTagCompound tag = new NBTTagCompound();
                for (int n = in.readInt(); n > 0; n--) {
                    String key = in.readUTF();
                    tag.map.put(key, readValue(in.readByte(), in));
                }
                return tag;
            }
            case 11: { int[] a = new int[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readInt(); return a; }
            default: throw new IOException("Unknown tag type " + type);
        }
    }
}
