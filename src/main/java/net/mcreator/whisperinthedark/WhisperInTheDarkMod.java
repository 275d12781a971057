/*
 * Declares the mod whisperinthedark to the loader; its body is empty.
 */
package net.mcreator.whisperinthedark;

import net.minecraftforge.fml.common.Mod;

@Mod("whisperinthedark")
public class WhisperInTheDarkMod {
}
