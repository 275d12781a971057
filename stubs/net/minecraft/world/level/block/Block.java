// Stand-in for Minecraft: a kind of block, by its id.
package net.minecraft.world.level.block;

import java.util.Map;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final String id;
    private final Map<String, Object> defaults;

    public Block(String id) {
        this(id, Map.of());
    }

    protected Block(String id, Map<String, Object> defaults) {
        this.id = id;
        this.defaults = defaults;
    }

    public BlockState m_49966_() {
        return new BlockState(this, defaults);
    }

    @Override
    public String toString() {
        // Minecraft prints Block{namespace:id}; this stub always prints minecraft:id.
        return "minecraft:" + id;
    }
}
