// Stand-in for Minecraft: any player.
package net.minecraft.world.entity.player;

public abstract class Player {
}
