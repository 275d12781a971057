// Stand-in for Forge: the game's registries. The
// sound registry holds every sound of the minecraft namespace, and no other.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class ForgeRegistries {
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = id -> id.namespace().equals("minecraft") ? new SoundEvent(id) : null;

    public interface IForgeRegistry<V> {
        V getValue(ResourceLocation key);
    }
}
