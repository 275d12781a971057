// Stand-in for Minecraft: the channel a sound plays on.
package net.minecraft.sounds;

public enum SoundSource {
    BLOCKS, AMBIENT
}
