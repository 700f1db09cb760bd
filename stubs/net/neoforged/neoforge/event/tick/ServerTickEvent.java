// Stand-in.
package net.neoforged.neoforge.event.tick;

import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.Event;

public class ServerTickEvent extends Event {
    /**
     * A settable field here; NeoForge sets it at construction, with a time check.
     */
    public MinecraftServer server;
    public MinecraftServer getServer() { return server; }
    public static class Post extends ServerTickEvent {}
}
