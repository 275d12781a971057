// Stand-in for Forge: the tick events.
package net.minecraftforge.event;

import net.minecraft.world.entity.player.Player;

public class TickEvent {
    /** Posted for each player at each tick. */
    public static class PlayerTickEvent extends TickEvent {
        public final Player player;

        public PlayerTickEvent(Player player) {
            this.player = player;
        }
    }
}
