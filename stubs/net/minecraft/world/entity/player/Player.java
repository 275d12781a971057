// Stand-in for Minecraft, the host, which no registry here serves: any player.
package net.minecraft.world.entity.player;

public abstract class Player {
}
