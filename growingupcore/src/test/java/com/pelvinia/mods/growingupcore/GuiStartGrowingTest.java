/*
 * Tests the team fields of the start screen by clicking at fixed positions, typing, and reading
 * the text lines of the rendered frame. Submit stays disabled until both the name and the password
 * are long enough. The password box draws stars in place of the typed characters.
 */
package com.pelvinia.mods.growingupcore;

import static com.pelvinia.mods.growingupcore.TestGame.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

/** The start screen's team fields. */
public class GuiStartGrowingTest {

    static String submit() throws Exception {
        // Returns the Submit button's line, or null when none is drawn, in which case the caller's
        // endsWith throws.
        for (String line : get().render()) if (line.startsWith("[button] Submit")) return line;
        return null;
    }

    static void fill(String name, String pass) throws Exception {
        get().mc.field_71462_r.click(300, 115);
        type(name);
        get().mc.field_71462_r.click(300, 135);
        type(pass);
    }

    @Test
    public void submitIsEnabledPastTheNameAndPasswordLengths() throws Exception {
        only("Gui");
        joinTeam();
        // A two-letter name keeps Submit disabled even with a seven-character password. A
        // three-letter name with a five-character password stays disabled until a sixth character
        // is typed.
        fill("ab", "secret1");
        assertTrue(submit().endsWith("(disabled)"));
        only("Gui2");
        joinTeam();
        fill("abc", "12345");
        assertTrue(submit().endsWith("(disabled)"));
        type("6");
        assertFalse(submit().endsWith("(disabled)"));
    }

    @Test
    public void passwordFieldShowsStars() throws Exception {
        only("Stars");
        joinTeam();
        List<String> frame = get().render();
        assertTrue(frame.contains("[textbox] Enter Team Password at 287,130"));
        fill("Team", "hunter2");
        frame = get().render();
        assertTrue(frame.contains("[textbox] ******* at 287,130 (focused)"));
        assertFalse(frame.toString().contains("hunter2"));
    }
}
