// Stand-in for Minecraft: a kind the mod looks for.
package net.minecraft.world.level.block;

public class GlassBlock extends Block {
    public GlassBlock(String id) {
        super(id);
    }
}
