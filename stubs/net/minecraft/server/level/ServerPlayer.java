// Stand-in.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public class ServerPlayer {
    public final MinecraftServer server;
    private final String name;
    public ServerPlayer(MinecraftServer server, String name) {
        this.server = server;
        this.name = name;
    }
    /**
     * Prints to stdout instead of messaging the client.
     */
    public void sendSystemMessage(Component message) { System.out.println(name + ": " + message.getString()); }
}
