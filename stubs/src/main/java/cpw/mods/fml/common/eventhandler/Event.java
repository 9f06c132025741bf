// Stand-in for the host (Minecraft 1.7.10 with Forge): only what the mods call, doing the plain work.
package cpw.mods.fml.common.eventhandler;

public class Event {
    private boolean canceled;

    public boolean isCanceled() { return canceled; }

    public void setCanceled(boolean cancel) { canceled = cancel; }
}
