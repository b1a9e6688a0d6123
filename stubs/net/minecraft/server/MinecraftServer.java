// Stand-in for Minecraft 1.20.1's MinecraftServer.
package net.minecraft.server;

public class MinecraftServer {
}
