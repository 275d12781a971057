// Stand-in for Minecraft, the host, which no registry here serves: the channel a sound plays on.
package net.minecraft.sounds;

public enum SoundSource {
    BLOCKS, AMBIENT
}
