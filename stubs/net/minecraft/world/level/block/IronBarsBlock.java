// Stand-in for Minecraft: a kind the mod looks for.
package net.minecraft.world.level.block;

public class IronBarsBlock extends Block {
    public IronBarsBlock(String id) {
        super(id);
    }
}
