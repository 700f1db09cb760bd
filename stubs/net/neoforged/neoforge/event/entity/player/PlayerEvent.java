// Stand-in.
package net.neoforged.neoforge.event.entity.player;

import net.neoforged.bus.api.Event;

public class PlayerEvent extends Event {
    /**
     * A settable Object, unlike NeoForge's constructor-set Player.
     */
    public Object entity;
    public Object getEntity() { return entity; }
    public static class PlayerLoggedInEvent extends PlayerEvent {}
    public static class PlayerLoggedOutEvent extends PlayerEvent {}
}
