// Stand-in for Minecraft: a block with its properties.
package net.minecraft.world.level.block.state;

import java.util.Map;
import java.util.TreeMap;
import net.minecraft.world.level.block.Block;

public record BlockState(Block block, Map<String, Object> values) {
    public Block m_60734_() {
        return block;
    }

    @SuppressWarnings("unchecked")
    public <T> T m_61143_(String property) {
        // Minecraft throws for a property the state lacks; this stub gives null.
        return (T) values.get(property);
    }

    public BlockState m_61124_(String property, Object value) {
        Map<String, Object> changed = new TreeMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    @Override
    public String toString() {
        return block + (values.isEmpty() ? "" : values.toString());
    }
}
