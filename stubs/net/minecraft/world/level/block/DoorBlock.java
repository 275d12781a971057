// Stand-in for Minecraft: a door, shut at first.
package net.minecraft.world.level.block;

import java.util.Map;

public class DoorBlock extends Block {
    public static final String f_52727_ = "open";

    public DoorBlock(String id) {
        super(id, Map.of(f_52727_, false));
    }
}
