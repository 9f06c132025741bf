/*
 * Runs a single-player game with two mods loaded and drives it from standard input, one action per
 * line. main starts the Game over a save directory and feeds each trimmed line to act. act
 * dispatches on the first word and renders once after each action that returns normally. The
 * helpers item, click and machine resolve an item name, press a screen button and set up a machine
 * beside the player. An error in one action is printed and reading goes on; the world is saved
 * once quit is read or input ends.
 */
package example;

import com.pelvinia.mods.growingupcore.GrowingUpCore;
import com.pelvinia.mods.plenainanis.PlenaInanis;
import com.pelvinia.mods.plenainanis.common.tileentitites.TilePlenaSieve;
import com.pelvinia.mods.plenainanis.common.tileentitites.TilePlenaSquasher;
import com.pelvinia.mods.plenainanis.config.ConfigurationHandler;

import host.Game;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import cpw.mods.fml.common.registry.GameRegistry;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

/**
 * A single-player game with both mods on the stand-in host, played from the console one action a
 * line: login NAME, tick [N], look, click LABEL | click X Y, type TEXT, /COMMAND, console /COMMAND,
 * tp X Y Z, place, eat ITEM, hurt N, die, inventory, sieve ITEM, squash ITEM, save, quit.
 */
public class Play {
    public static void main(String[] args) throws Exception {
        // The save directory is the first argument, or saves/World when none is given; whether it
        // exists only changes the message, since Game.start gets the same path either way.
        File saveDir = new File(args.length > 0 ? args[0] : "saves/World");
        System.out.println(saveDir.exists() ? "Loading the world in " + saveDir : "Creating a new world in " + saveDir);
        Game game = Game.start(saveDir, GrowingUpCore.class, PlenaInanis.class);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped, so a script of actions can carry
            // its own comments.
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            try {
                // act returns false only for quit; end of input also ends the loop, and both paths
                // reach the save below.
                if (!act(game, line)) break;
            } catch (Exception e) {
                // An exception from one action, such as a missing argument in "tp 1 2" or an
                // unparseable number, is printed, and the next line is still read.
                System.out.println("error: " + e);
            }
        }
        game.save();
    }

    /**
     * The first word picks the action and rest is everything after it, so "login Ann Lee" logs in
     * as "Ann Lee". login, tick, look, console and save work with nobody logged in; every later
     * branch needs the player. click and type also need an open screen, and without one they fall
     * through to "Unknown action".
     */
    private static boolean act(Game game, String line) throws Exception {
        // Splitting on runs of spaces keeps empty words out of w, because the caller already
        // trimmed the line.
        String[] w = line.split(" +");
        String rest = line.substring(w[0].length()).trim();
        // The server player is looked up by the client player's name; with no client player,
        // player stays null and only the early branches can run.
        EntityPlayerMP player = game.mc.field_71439_g == null ? null : game.player(game.mc.field_71439_g.func_70005_c_());
        GuiScreen screen = game.mc.field_71462_r;
        // quit returns before any other check and before rendering.
        if (w[0].equals("quit")) return false;
        // console runs its command with no player as sender, while a line whose first word starts
        // with / is sent as the logged-in player.
        if (w[0].equals("login")) game.login(rest);
        else if (w[0].equals("tick")) game.tick(w.length > 1 ? Integer.parseInt(w[1]) : 1);
        else if (w[0].equals("look")) for (String s : game.mc.frame) System.out.println("  " + s);
        else if (w[0].equals("console")) game.command(null, rest);
        else if (w[0].equals("save")) game.save();
        else if (player == null) System.out.println("Log in first: login NAME");
        else if (w[0].startsWith("/")) game.command(player, line);
        else if (w[0].equals("click") && screen != null) click(screen, rest, w);
        else if (w[0].equals("type") && screen != null) for (char c : rest.toCharArray()) screen.type(c, 0);
        else if (w[0].equals("tp")) {
            // The server player is moved first, then the client player is given the server
            // player's resulting fields, so both sides agree on the spot.
            player.func_70634_a(Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]));
            game.mc.field_71439_g.func_70107_b(player.field_70165_t, player.field_70163_u, player.field_70161_v);
        } else if (w[0].equals("place")) {
            // The block goes into the cell the player occupies, each coordinate floored, so x -0.5
            // becomes -1 rather than 0.
            int x = (int) Math.floor(player.field_70165_t), y = (int) Math.floor(player.field_70163_u), z = (int) Math.floor(player.field_70161_v);
            game.world.func_147449_b(x, y, z, Blocks.field_150346_d);
            // A PlaceEvent naming the player is posted on the Forge bus after the block is set, so
            // handlers that listen for placements see this one with the player as its placer.
            MinecraftForge.EVENT_BUS.post(new BlockEvent.PlaceEvent(x, y, z, game.world, Blocks.field_150346_d, player));
        } else if (w[0].equals("eat")) {
            // item throws for an unknown name; a known item that is not food is only reported.
            Item item = item(w[1]);
            if (item instanceof ItemFood) ((ItemFood) item).func_77654_b(new ItemStack(item), game.world, player);
            else System.out.println("Not a food: " + w[1]);
        } else if (w[0].equals("hurt")) {
            // Health is printed after the damage, and a player at zero or below is handed to the
            // game's respawn here.
            player.func_70097_a(Float.parseFloat(w[1]));
            System.out.println("Health: " + player.func_110143_aJ());
            if (player.func_110143_aJ() <= 0) game.respawn(player);
        } else if (w[0].equals("die")) {
            // die calls respawn whatever the health, unlike hurt, which respawns only at zero or
            // below.
            player.func_70606_j(0.0F);
            game.respawn(player);
        } else if (w[0].equals("inventory")) game.mc.func_147108_a(screen instanceof GuiInventory ? null : new GuiInventory(game.mc.field_71439_g));
        else if (w[0].equals("sieve") || w[0].equals("squash")) machine(game, player, w[0].equals("sieve"), item(w[1]));
        else System.out.println("Unknown action: " + line);
        // Every action that gets here renders once, refusals and unknown actions included.
        game.render();
        return true;
    }

    private static Item item(String name) {
        // A name must have the form mod:item and is split at its first colon; with no colon,
        // indexOf gives -1, substring throws, and the main loop prints the error.
        Item item = GameRegistry.findItem(name.substring(0, name.indexOf(':')), name.substring(name.indexOf(':') + 1));
        if (item == null) throw new IllegalArgumentException("No item " + name);
        return item;
    }

    private static void click(GuiScreen screen, String label, String[] w) {
        // Exactly two integer words after click, such as "click 300 115" or "click -5 20", are a
        // screen position. Anything else is a button label compared against the whole rest of the
        // line.
        if (w.length == 3 && w[1].matches("-?\\d+") && w[2].matches("-?\\d+")) {
            screen.click(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
            return;
        }
        for (GuiButton b : screen.buttons()) {
            if (b.field_146126_j.equals(label)) {
                // The first button whose text equals the label is clicked at the middle of its
                // bounds; later buttons with the same text are never reached.
                screen.click(b.field_146128_h + b.field_146120_f / 2, b.field_146129_i + b.field_146121_g / 2);
                return;
            }
        }
        System.out.println("No button " + label);
    }

    /** A machine beside the player holding one item, its progress stepped up to its cycle. */
    private static void machine(Game game, EntityPlayerMP player, boolean sieve, Item item) {
        // The machine goes one block past the player's floored x, at the player's floored y and z.
        int x = (int) Math.floor(player.field_70165_t) + 1, y = (int) Math.floor(player.field_70163_u), z = (int) Math.floor(player.field_70161_v);
        if (sieve) {
            TilePlenaSieve tile = new TilePlenaSieve();
            game.world.func_147455_a(x, y, z, tile);
            // Slot 0 gets a new one-item stack of the named item before any progress is set.
            tile.func_70299_a(0, new ItemStack(item));
            // Progress is set once for each value from 1 to the configured sieve interval, in
            // order. With an interval of 4 it is set to 1, 2, 3 and 4 and ends at 4; an interval
            // of 0 or less sets nothing.
            for (int p = 1; p <= ConfigurationHandler.sieveInterval.getInt(); p++) tile.setProgress(p);
            System.out.println("Sieve at " + x + " " + y + " " + z + " holds " + tile.func_70301_a(0) + ", progress " + tile.getProgress());
        } else {
            TilePlenaSquasher tile = new TilePlenaSquasher();
            game.world.func_147455_a(x, y, z, tile);
            tile.func_70299_a(0, new ItemStack(item));
            // The squasher steps through a fixed 1 to 15 instead of a configured value, and each
            // step is passed the player.
            for (int p = 1; p <= 15; p++) tile.setProgress(p, player);
            System.out.println("Squasher at " + x + " " + y + " " + z + " holds " + tile.func_70301_a(0) + ", progress " + tile.getProgress());
        }
    }
}
