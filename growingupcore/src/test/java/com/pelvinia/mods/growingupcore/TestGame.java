package com.pelvinia.mods.growingupcore;

import host.Game;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;

import com.pelvinia.mods.growingupcore.Common.ExtPropPlayer;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.EntityPlayerMP;

/**
 * One game for the whole test run, with Growing UP Core loaded on the stand-in host from a fresh
 * folder. Everything printed (chat, sounds, log) is kept so tests can read it.
 */
public class TestGame {
    public static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private static Game game;
    /** What loading the mod printed. */
    public static String startup;

    public static synchronized Game get() throws Exception {
        if (game == null) {
            delete(new File("config"));
            delete(new File("target/world"));
            final PrintStream console = System.out;
            System.setOut(new PrintStream(new java.io.OutputStream() {
                public void write(int b) { out.write(b); console.write(b); }
            }, true));
            game = Game.start(new File("target/world"), GrowingUpCore.class);
            startup = printed();
        }
        return game;
    }

    static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) delete(c);
        f.delete();
    }

    /** What was printed since the last call. */
    public static String printed() {
        String s = out.toString();
        out.reset();
        return s;
    }

    /** Only these players online, each logged in anew; the client plays as the last. */
    public static EntityPlayerMP[] only(String... names) throws Exception {
        for (EntityPlayerMP p : new ArrayList<EntityPlayerMP>(get().players())) get().logout(p.func_70005_c_());
        EntityPlayerMP[] players = new EntityPlayerMP[names.length];
        for (int i = 0; i < names.length; i++) players[i] = get().login(names[i]);
        printed();
        return players;
    }

    public static void click(String label) throws Exception {
        for (GuiButton b : get().mc.field_71462_r.buttons()) {
            if (b.field_146126_j.equals(label)) {
                get().mc.field_71462_r.click(b.field_146128_h + 1, b.field_146129_i + 1);
                get().render();
                return;
            }
        }
        throw new AssertionError("No button " + label);
    }

    public static void type(String text) throws Exception {
        for (char c : text.toCharArray()) get().mc.field_71462_r.type(c, 0);
        get().render();
    }

    /** The client's player waits for the start screen and plays solo, until moved onto the platform. */
    public static EntityPlayerMP solo(String name) throws Exception {
        EntityPlayerMP player = get().login(name);
        get().tick(20);
        click("Play Solo");
        get().tick(260);
        return get().player(name);
    }

    /** Waits for the start screen and shows its team fields. */
    public static void joinTeam() throws Exception {
        get().tick(20);
        click("Join Team");
    }

    /** Fills the start screen's team fields (shown by Join Team) and submits them. */
    public static void submitTeam(String team, String pass) throws Exception {
        get().mc.field_71462_r.click(300, 115);
        type(team);
        get().mc.field_71462_r.click(300, 135);
        type(pass);
        click("Submit");
    }

    /** A leader creating the team and a member joining it, both moved onto its platform. */
    public static EntityPlayerMP[] team(String leader, String member, String team) throws Exception {
        only(leader);
        joinTeam();
        submitTeam(team, "secret1");
        get().login(member);
        joinTeam();
        submitTeam(team, "secret1");
        get().tick(480);
        return new EntityPlayerMP[] {get().player(leader), get().player(member)};
    }

    public static ExtPropPlayer props(EntityPlayerMP player) {
        return ExtPropPlayer.get(player);
    }
}
