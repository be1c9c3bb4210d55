/*
 * Plays scripted client sessions through Main and checks what they print and what ends up in the
 * settings file. start() runs once: it removes the settings file and calls Main.start, which
 * builds client entry points from the mod list that LoaderAgent.premain fills, so the JVM needs
 * that agent. Before each test, a new Minecraft replaces the shared instance, a new NebulaConfig
 * is installed and one tick is played. play() feeds lines to Main.act and returns everything they
 * printed, because the stubs report option changes, screens and draw calls on standard output.
 */
package com.beldator.nebula_client_26_2_34390dfc;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.culling.Frustum;

import org.junit.jupiter.api.*;

class NebulaClientModTest {
	/**
	 * Relative to the working directory, matching the config folder that FabricLoader.getConfigDir
	 * returns here.
	 */
	private static final Path SETTINGS = Path.of("config/nebula-client-26.2.properties");
	private static final String OPENED = "screen: Nebula Client 26.2\n";

	@BeforeAll static void start() throws Exception {
		Files.deleteIfExists(SETTINGS);
		Main.start();
	}

	@BeforeEach void newClient() {
		// Replacing the instance resets options, held keys, the HUD and the open screen; Main's
		// entity list is static and is not reset.
		new Minecraft();
		ConfigManager.config = new NebulaConfig();
		// This tick's option changes print here and are dropped, so later expected output holds
		// only new changes.
		play("tick");
	}

	private static String play(String... lines) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		for (String line : lines) Main.act(line);
		System.setOut(out);
		return printed.toString();
	}

	private static String settings() throws IOException {
		return Files.readString(SETTINGS);
	}

	@Test void startLoadsTheSettingsAndWeavesTheMixins() throws IOException {
		assertTrue(settings().contains("showOverlay=true") && play("frame").contains("Nebula Performance"));
	}

	@Test void settingsFileRules() throws IOException {
		// The test expects TRUE to read as true, yes as false, and the absent showOverlay to stay
		// true; a directory in the file's place should leave defaults, and a load with no file
		// should write one.
		Files.writeString(SETTINGS, "extraBoost=TRUE\nentityCulling=yes\n");
		ConfigManager.load();
		assertTrue(ConfigManager.config.extraBoost && !ConfigManager.config.entityCulling && ConfigManager.config.showOverlay);
		Files.delete(SETTINGS);
		Files.createDirectory(SETTINGS);
		ConfigManager.load();
		Files.delete(SETTINGS);
		assertFalse(ConfigManager.config.extraBoost);
		ConfigManager.load();
		assertTrue(settings().contains("extraBoost=false"));
	}

	@Test void ncSettingsOpensTheScreenAndOtherCommandsSaySo() {
		// The second line's text comes from the exception CommandDispatcher.execute throws, which
		// Main's chat case prints.
		assertEquals(OPENED + "Unknown or incomplete command: nc foo\n", play("chat /nc settings", "chat /nc foo"));
	}

	@Test void keyOOpensTheSettingsOncePerPress() {
		// The second press of O comes while the screen is open and prints nothing; the click at
		// 320 250 hits Done and closes the screen.
		assertEquals(OPENED + "screen: none\n", play("down O", "tick", "up O", "tick", "down O", "tick", "click 320 250", "tick"));
	}

	@Test void settingsScreenTogglesSaveAndDoneGoesBack() throws IOException {
		ConfigManager.save();
		play("chat /nc settings", "chat /nc settings");
		// Clicks at y 85, 111, 137, 163, 189 and 215 press six buttons, each expected to change
		// the saved file.
		for (int y = 85; y < 240; y += 26) {
			String before = settings();
			play("click 320 " + y);
			assertNotEquals(before, settings());
		}
		String frame = play("frame");
		// Five OFF lines split the frame into six pieces, because the Done line follows the last
		// one.
		assertTrue(frame.contains("Boost: ON\n") && frame.split(": OFF\n").length == 6);
		// The second open sits over the first, so Done is expected to show the first again rather
		// than no screen.
		assertEquals(OPENED, play("click 320 250"));
	}

	@Test void keyBTogglesBoostOncePerPressAndSavesIt() throws IOException {
		ConfigManager.save();
		// Holding B over two ticks toggles once; the second press comes with the settings screen
		// open, and extraBoost=true shows it must not toggle back.
		play("down B", "tick", "tick", "chat /nc settings", "up B", "tick", "down B", "tick");
		assertTrue(settings().contains("extraBoost=true"));
	}

	@Test void boostSetsItsOptionsOncePerSwitchOn() throws IOException {
		Minecraft.getInstance().options.save();
		// Only changed values print: 12, 12, 1.0 and 260 become 8, 5, 0.6 and 120.
		assertEquals("renderDistance: 8\nsimulationDistance: 5\nentityDistanceScaling: 0.6\nframerateLimit: 120\n", play("down B", "tick"));
		assertTrue(Files.readString(Path.of("options.txt")).contains("renderDistance:8"));
		Minecraft.getInstance().options.renderDistance().set(16);
		// Releasing B prints nothing, so switching boost off restores no option.
		assertEquals("", play("up B", "tick"));
		// B first switches boost off, then on again; only renderDistance, now 16, differs from its
		// boost value, so it alone prints.
		assertEquals("renderDistance: 8\n", play("down B", "tick", "up B", "tick", "down B", "tick"));
	}

	@Test void everyTickAppliesTheSwitchedOnOptimizations() {
		// The setup tick already changed these options on the earlier client; a new one brings
		// back defaults, so the changes print again.
		new Minecraft();
		assertEquals("particles: DECREASED\ncloudStatus: FAST\nentityShadows: false\nprioritizeChunkUpdates: PLAYER_AFFECTED\nbiomeBlendRadius: 1\n", play("tick"));
		ConfigManager.config.blockCulling = false;
		play("tick");
		assertFalse(Minecraft.getInstance().smartCull);
	}

	@Test void holdingCZoomsAndReleasingRestoresTheFov() {
		Minecraft.getInstance().options.fov().set(90);
		assertEquals("fov: 30\nfov: 90\n", play("down C", "tick", "tick", "up C", "tick", "tick"));
	}

	@Test void farEntitiesAreCulledButNeverThePlayerRidersOrVehicles() {
		ConfigManager.config.extraBoost = true;
		// Six entities: four alone at 63, 65, 73 and 95, plus a rider and its vehicle at 500,
		// which are always kept; four of six render.
		assertTrue(play("tick", "spawn 63 0 0", "spawn 65 0 0", "spawn 73 0 0", "spawn 95 0 0", "spawn 500 0 0 riding", "frame").contains("entities: 4 of 6"));
		// The player is kept even when the camera is 500 away.
		assertTrue(Minecraft.getInstance().entityRenderDispatcher.shouldRender(Minecraft.getInstance().player, new Frustum(), 500, 0, 0));
		ConfigManager.config.extraBoost = false;
		assertTrue(play("frame").startsWith("entities: 6 of 6"));
		Minecraft.getInstance().options.renderDistance().set(4);
		// At render distance 4 only the entity at 63 and the riding pair remain: three of six.
		assertTrue(play("frame").startsWith("entities: 3 of 6"));
		ConfigManager.config.entityCulling = false;
		assertTrue(play("frame").startsWith("entities: 6 of 6"));
	}

	@Test void performanceDisplayIsDrawnUnlessOffOrHidden() {
		// The leading (?s).* skips the entities line printed before the overlay.
		assertTrue(play("frame").matches("(?s).*\nfill \\(5,5\\)-\\(142,42\\) A0000000\ntext \\(9,9\\) FF8FD3FF Nebula Performance\ntext \\(9,21\\) FFFFFFFF FPS: \\d+  Frame: \\d+\\.\\d ms\ntext \\(9,31\\) FFB8FFB8 Entity: ON  Block: ON\n"));
		// Key 290 flips the HUD's hidden flag in Main, and a hidden HUD is expected to draw no
		// overlay.
		assertFalse(play("down 290", "frame").contains("fill"));
		ConfigManager.config.showOverlay = false;
		// Pressing 290 again unhides the HUD, but with showOverlay off nothing is drawn.
		assertFalse(play("up 290", "down 290", "frame").contains("fill"));
	}
}
