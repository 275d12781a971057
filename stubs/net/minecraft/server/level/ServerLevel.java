// Stand-in for Minecraft: a level whose blocks are held in
// memory, air where none was set; blocks set or broken and sounds played are printed.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel {
    private static final BlockState AIR = new Block("air").m_49966_();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, AIR);
    }

    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // Minecraft uses the flags for neighbour updates and client sync and can refuse a change;
        // this stub ignores them and always stores.
        blocks.put(pos, state);
        System.out.println("Block at " + pos + " set to " + state);
        return true;
    }

    public boolean m_46961_(BlockPos pos, boolean drop) {
        BlockState state = blocks.remove(pos);
        if (state == null) return false;
        System.out.println("Block at " + pos + " broken: " + state + (drop ? ", dropped" : ", no drop"));
        return true;
    }

    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(except, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, sound, source, volume, pitch);
    }

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        System.out.printf("Sound %s at %.1f %.1f %.1f from %s%n", sound, x, y, z, source);
    }
}
