// Stand-in.
package net.minecraft.server.level;

/**
 * Empty here, unlike Minecraft's level class.
 */
public class ServerLevel {}
