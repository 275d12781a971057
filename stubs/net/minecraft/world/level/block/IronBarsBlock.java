// Stand-in for Minecraft, the host, which no registry here serves: a kind the mod looks for.
package net.minecraft.world.level.block;

public class IronBarsBlock extends Block {
    public IronBarsBlock(String id) {
        super(id);
    }
}
