// Stand-in for Minecraft: a kind the mod looks for.
package net.minecraft.world.level.block;

public class StainedGlassBlock extends Block {
    public StainedGlassBlock(String id) {
        super(id);
    }
}
