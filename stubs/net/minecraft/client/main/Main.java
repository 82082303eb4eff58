// Stand-in for Minecraft, for running the mod here without the game: the game's start. It loads
// the mods as Fabric Loader does, then takes a player's input as typed commands (see README.md).
package net.minecraft.client.main;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.Identifier;

public final class Main {
    private static Minecraft client;
    private static int mouseX, mouseY;

    public static void main(String[] args) throws IOException, ReflectiveOperationException {
        // The game folder is the first plain argument here, or run when none is given, whereas the
        // game itself reads it from its --gameDir option.
        start(Path.of(args.length > 0 ? args[0] : "run"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) System.out.println(command(line));
        }
    }

    // A new game: the game folder, a new client, the mods' client entrypoints, then CLIENT_STARTED.
    public static void start(Path gameDir) throws IOException, ReflectiveOperationException {
        FabricLoader.getInstance().setGameDir(gameDir);
        ClientLifecycleEvents.CLIENT_STARTED.listeners().clear();
        ClientTickEvents.END_CLIENT_TICK.listeners().clear();
        client = Minecraft.create();
        mouseX = 0;
        mouseY = 0;
        JsonObject mod;
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), UTF_8)) {
            mod = JsonParser.parseReader(reader).getAsJsonObject();
        }
        // Only the client entrypoints of the one fabric.mod.json found on the class path are run
        // here, whereas Fabric Loader reads every mod's metadata and runs the main entrypoints
        // before the client ones.
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            Object initializer = Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance();
            ((ClientModInitializer) initializer).onInitializeClient();
        }
        for (ClientLifecycleEvents.ClientStarted listener : ClientLifecycleEvents.CLIENT_STARTED.listeners()) {
            listener.onClientStarted(client);
        }
    }

    // Runs one command line and gives what it prints, ending with the open screen's class.
    public static String command(String line) {
        String[] words = line.trim().split("\\s+", 2);
        String rest = words.length > 1 ? words[1] : "";
        String[] args = rest.split("\\s+");
        Screen screen = client.gui.screen();
        StringBuilder out = new StringBuilder();
        try {
            switch (words[0]) {
                case "pos" -> client.player.setPosition(Double.parseDouble(args[0]), Double.parseDouble(args[1]),
                        Double.parseDouble(args[2]), Float.parseFloat(args[3]));
                case "dim" -> {
                    String[] id = rest.split(":");
                    client.level = new ClientLevel(Identifier.fromNamespaceAndPath(id[0], id[1]));
                }
                case "key" -> {
                    // GLFW's code for a letter key is its upper-case character.
                    int keyCode = Character.toUpperCase(rest.charAt(0));
                    for (KeyMapping mapping : client.keyMappings) mapping.press(keyCode);
                    for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners()) {
                        listener.onEndTick(client);
                    }
                }
                case "click" -> {
                    mouseX = Integer.parseInt(args[0]);
                    mouseY = Integer.parseInt(args[1]);
                    if (screen != null) screen.mouseClicked(new MouseButtonEvent(mouseX, mouseY), false);
                }
                case "type" -> {
                    if (screen != null && screen.getFocused() instanceof EditBox box) box.setValue(rest);
                }
                case "scroll" -> {
                    if (screen != null) screen.mouseScrolled(mouseX, mouseY, 0, Integer.parseInt(rest));
                }
                case "shot" -> out.append(shot(rest));
                default -> out.append("unknown command: ").append(words[0]).append('\n');
            }
        } catch (IOException | NumberFormatException | IndexOutOfBoundsException e) {
            out.append("bad command: ").append(line).append(" (").append(e).append(")\n");
        }
        screen = client.gui.screen();
        return out.append(screen == null ? "no screen" : screen.getClass().getSimpleName()).toString();
    }

    // One frame: a plain background, the HUD elements, then the open screen.
    private static String shot(String file) throws IOException {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(Gui.WIDTH, Gui.HEIGHT);
        graphics.fill(0, 0, Gui.WIDTH, Gui.HEIGHT, 0xFF5A7A9A);
        for (HudElement element : client.hudElements) {
            element.extract(graphics, ignoreFrozenGame -> 1f);
        }
        if (client.gui.screen() != null) client.gui.screen().extractRenderState(graphics, mouseX, mouseY, 1f);
        if (!ImageIO.write(graphics.image(), "png", new File(file))) throw new IOException("no PNG writer");
        StringBuilder out = new StringBuilder();
        for (String text : graphics.texts()) out.append(text).append('\n');
        return out.toString();
    }
}
