// Stand-in for Minecraft: the sounds that the mod names.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11983_ = new SoundEvent(new ResourceLocation("block.glass.break"));
    public static final SoundEvent f_12626_ = new SoundEvent(new ResourceLocation("block.wooden_door.close"));
    public static final SoundEvent f_12627_ = new SoundEvent(new ResourceLocation("block.wooden_door.open"));
}
