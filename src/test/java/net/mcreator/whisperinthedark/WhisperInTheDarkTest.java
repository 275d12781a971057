/*
 * Starts a fresh Main server for each test with System.out captured, drives it by console lines
 * and by ticks, and checks exactly what each step prints. Setup parks the three mechanic
 * countdowns at their 180-second maximum and the sound timer at its 240-second maximum, so only
 * what a test arms goes off during it. The tests cover the witd commands' completions, bounds and
 * replies, and what each firing does: glass broken, door toggled, a chat line or an ambient sound.
 */
package net.mcreator.whisperinthedark;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import net.minecraft.core.BlockPos;
import net.minecraft.server.Main;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Drives the mod as the stand-in server loads it; the player stands at 0 64 0. */
class WhisperInTheDarkTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Main server;

    @BeforeEach
    void start() throws Exception {
        // UTF-8 on both sides keeps the Cyrillic replies intact when decoded, and autoflush makes
        // each println visible at once.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        server = new Main();
        // The countdowns are static: push them out of the way, and unfix the sound as a fresh start would.
        run("witd set mechanic glass 180", "witd set mechanic door 180", "witd set mechanic message 180", "witd set time 240");
        Field sound = Sound.class.getDeclaredField("nextSound");
        sound.setAccessible(true);
        // setAndCheckSound expects this value to read back as случайный.
        sound.set(null, "random");
    }

    private String run(String... lines) {
        out.reset();
        for (String line : lines) server.command(line);
        return out.toString(StandardCharsets.UTF_8);
    }

    /**
     * Twenty ticks make one second of the mod's countdowns, so a 1-second mechanic fires on the
     * 20th tick.
     */
    private String tick(int ticks) throws Exception {
        out.reset();
        for (int i = 0; i < ticks; i++) server.tick();
        return out.toString(StandardCharsets.UTF_8);
    }

    private String block(int x, int y, int z) {
        return server.level.m_8055_(new BlockPos(x, y, z)).toString();
    }

    @Test
    void bothClassesRegisterUnderOneWitd() {
        // Tab after witd lists check and set from one shared node, and a leading slash is stripped
        // before completing.
        assertEquals("check set\n", run("witd \t"));
        assertEquals("mechanic sound\n", run("/witd check \t"));
        assertEquals("mechanic sound time\n", run("witd set \t"));
        assertTrue(run("witd").startsWith("Unknown or incomplete command"));
        assertTrue(run("witd foo").startsWith("Unknown or incomplete command"));
    }

    @Test
    void glassInTheBoxBreaksAndOutsideStays() throws Exception {
        // From the player's block 0 64 0 the stained glass is 32, 4 and -32 away; the plain glass
        // is one further in x and the iron bars one higher, and both must stay.
        run("setblock 32 68 -32 white_stained_glass", "setblock 33 64 0 glass", "setblock 0 69 0 iron_bars", "witd set mechanic glass 1");
        assertEquals("", tick(19));
        // The break sound plays at the block's centre, each coordinate plus 0.5.
        assertEquals("Block at 32 68 -32 broken: minecraft:white_stained_glass, no drop\n"
                + "Sound minecraft:block.glass.break at 32.5 68.5 -31.5 from BLOCKS\n", tick(1));
        run("witd set mechanic glass 1");
        assertEquals("", tick(20));
        assertEquals("minecraft:glass", block(33, 64, 0));
        assertEquals("minecraft:iron_bars", block(0, 69, 0));
    }

    @Test
    void doorTogglesWithTheSoundOfItsFormerState() throws Exception {
        run("setblock -32 60 32 oak_door", "witd set mechanic door 1");
        // A new door is shut, so the first firing opens it with the open sound and the second
        // shuts it with the close sound.
        assertTrue(tick(20).contains("set to minecraft:oak_door{open=true}\nSound minecraft:block.wooden_door.open"));
        run("witd set mechanic door 1");
        assertTrue(tick(20).contains("set to minecraft:oak_door{open=false}\nSound minecraft:block.wooden_door.close"));
    }

    @Test
    void messageGoesToThePlayersChat() throws Exception {
        run("witd set mechanic message 1");
        assertEquals("", tick(19));
        assertTrue(tick(1).matches("\\[Chat] .+\n"));
    }

    @Test
    void ambientSoundPlaysNearThePlayer() throws Exception {
        // The regex allows x and z between -3.9 and 3.9 and y of exactly 64.0, on the ambient
        // channel, with any sound id.
        assertTrue(playSound().matches("Sound minecraft:\\S+ at -?[0-3]\\.\\d 64\\.0 -?[0-3]\\.\\d from AMBIENT\n"));
        run("witd set sound minecraft:ambient.cave");
        assertTrue(playSound().startsWith("Sound minecraft:ambient.cave at "));
    }

    /** A firing plays 7 times in 10: try up to 40 firings. */
    private String playSound() throws Exception {
        // 200 ticks are the 10 seconds just set, so each round covers one firing; at 7 in 10 the
        // chance that all 40 stay silent is 0.3^40, about 1.2e-21.
        for (int i = 0; i < 40; i++) {
            run("witd set time 10");
            String played = tick(200);
            if (!played.isEmpty()) return played;
        }
        return "";
    }

    @Test
    void checkMechanicTellsWholeSecondsLeft() throws Exception {
        run("witd set mechanic glass 5", "witd set mechanic door 10", "witd set mechanic message 15");
        tick(20);
        assertEquals("Стекло: 4 сек\nДвери: 9 сек\nСообщение: 14 сек\n", run("witd check mechanic"));
    }

    @Test
    void setMechanicRefusesOtherTypesAndValues() {
        assertEquals("glass door message\n", run("witd set mechanic \t"));
        // foo parses as an argument and reaches the command, which refuses it with its own
        // message.
        assertEquals("Ошибка: неправильный тип механики (glass/door/message).\n", run("witd set mechanic foo 5"));
        // 181 fails the argument's 1 to 180 bound before the command runs, so glass keeps the 180
        // from setup.
        assertEquals("Integer must be from 1 to 180, found 181\n", run("witd set mechanic glass 181"));
        assertTrue(run("witd check mechanic").startsWith("Стекло: 180 сек"));
    }

    @Test
    void setAndCheckSound() {
        assertTrue(run("witd set sound").startsWith("Доступные звуки:\nminecraft:entity.enderman.stare\n"));
        assertEquals("minecraft:ambient.cave\n", run("witd set sound minecraft:ambient.c\t"));
        assertEquals("Ошибка: звук не найден.\n", run("witd set sound minecraft:ambient.void"));
        assertEquals("Следующий звук: случайный через 240 секунд.\n", run("witd check sound"));
        run("witd set sound minecraft:ambient.cave");
        assertEquals("Следующий звук: minecraft:ambient.cave через 240 секунд.\n", run("witd check sound"));
    }

    @Test
    void setTimeWithinTenToTwoHundredForty() throws Exception {
        assertEquals("Время до следующего звука установлено на 10 секунд.\n", run("witd set time 10"));
        assertEquals("Integer must be from 10 to 240, found 9\n", run("witd set time 9"));
        assertEquals("Следующий звук: случайный через 10 секунд.\n", run("witd check sound"));
        tick(20);
        assertEquals("Следующий звук: случайный через 9 секунд.\n", run("witd check sound"));
    }
}
