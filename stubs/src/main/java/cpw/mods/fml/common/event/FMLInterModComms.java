// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package cpw.mods.fml.common.event;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.common.Mod;

/** Messages sent to a mod wait until the host hands them on in the IMC event. */
public class FMLInterModComms {
    private static final Map<String, List<IMCMessage>> pending = new HashMap<String, List<IMCMessage>>();

    public static boolean sendMessage(String modId, String key, String value) {
        List<IMCMessage> list = pending.get(modId);
        if (list == null) pending.put(modId, list = new ArrayList<IMCMessage>());
        list.add(new IMCMessage(key, value));
        return true;
    }

    /** Takes the messages waiting for a mod, by its id. */
    public static ImmutableList<IMCMessage> fetchMessages(String modId) {
        List<IMCMessage> list = pending.remove(modId);
        return list == null ? ImmutableList.<IMCMessage>of() : ImmutableList.copyOf(list);
    }

    public static ImmutableList<IMCMessage> fetchRuntimeMessages(Object mod) {
        return fetchMessages(mod.getClass().getAnnotation(Mod.class).modid());
    }

    public static class IMCEvent extends FMLEvent {
        private final ImmutableList<IMCMessage> messages;

        public IMCEvent(String modId) {
            super(modId);
            messages = fetchMessages(modId);
        }

        public ImmutableList<IMCMessage> getMessages() { return messages; }
    }

    public static class IMCMessage {
        public final String key;
        private final Object value;

        IMCMessage(String key, Object value) {
            this.key = key;
            this.value = value;
        }

        public String getStringValue() { return (String) value; }

        public Class<?> getMessageType() { return value.getClass(); }
    }
}
