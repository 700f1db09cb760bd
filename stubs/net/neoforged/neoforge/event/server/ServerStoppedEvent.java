// Stand-in.
package net.neoforged.neoforge.event.server;

import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.Event;

public class ServerStoppedEvent extends Event {
    /**
     * A settable field here; NeoForge sets it at construction.
     */
    public MinecraftServer server;
    public MinecraftServer getServer() { return server; }
}
