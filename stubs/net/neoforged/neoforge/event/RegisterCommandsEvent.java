// Stand-in.
package net.neoforged.neoforge.event;

import net.neoforged.bus.api.Event;

public class RegisterCommandsEvent extends Event {
    /**
     * Always null here; NeoForge returns the server's command dispatcher.
     */
    public Object getDispatcher() { return null; }
}
