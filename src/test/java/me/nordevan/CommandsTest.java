/*
 * The three op commands as a player types them.
 */
package me.nordevan;

import static org.junit.jupiter.api.Assertions.*;

import example.ForgeExample;

import java.io.File;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each case starts a fresh host in its own temporary directory, runs commands as the host's player
 * and compares the chat lines that come back.
 */
class CommandsTest {

    @TempDir
    File mDir;

    @Test
    void debugModeTogglesAndReports() {
        ForgeExample tHost = Hosts.start(mDir);
        // Two calls in a row toggle Craftiffia.DEBUG: on after the first, off after the second,
        // each reporting the new state as a single chat line.
        assertEquals(Arrays.asList("chat: Craftiffia debug mode: ON - drill runs without power/lubricant"), tHost.run("/debugmode"));
        assertTrue(Craftiffia.DEBUG);
        assertEquals(Arrays.asList("chat: Craftiffia debug mode: OFF"), tHost.run("/debugmode"));
        assertFalse(Craftiffia.DEBUG);
    }

    @Test
    void buildDrillFormsTheVerticalDrill() {
        ForgeExample tHost = Hosts.start(mDir);
        // Only the start of the reply is compared, so any text after the formed flag may vary; the
        // controller is then read at Hosts.X, Hosts.VERTICAL_Y, Hosts.Z.
        assertTrue(tHost.run("/builddrill").get(0).startsWith("chat: Craftiffia: built at 8, 67, 11 - structure formed: true."));
        MiningDrillController tController = (MiningDrillController) tHost.mWorld.func_147438_o(Hosts.X, Hosts.VERTICAL_Y, Hosts.Z);
        assertTrue(tController.mStructureOkay);
    }

    @Test
    void buildDrillHorizontalFormsFacingThePlayer() {
        ForgeExample tHost = Hosts.start(mDir);
        assertTrue(tHost.run("/builddrill h").get(0).startsWith("chat: Craftiffia: horizontal drill at 8, 66, 11 facing 2 - formed: true."));
        // Moving the player to x 40.5 and turning its yaw to 90 moves the placement from 8, 66, 11
        // to 37, 66, 8 and changes the facing from 2 to 5; the one-word form "/builddrillh" is
        // accepted as well as "/builddrill h".
        tHost.mPlayer.field_70165_t = 40.5;
        tHost.mPlayer.field_70177_z = 90;
        assertTrue(tHost.run("/builddrillh").get(0).startsWith("chat: Craftiffia: horizontal drill at 37, 66, 8 facing 5 - formed: true."));
        assertTrue(((HorizontalDrillController) tHost.mWorld.func_147438_o(37, 66, 8)).mStructureOkay);
    }

    @Test
    void opCommandsNeedLevelTwo() {
        ForgeExample tHost = Hosts.start(mDir);
        // This player is refused: DEBUG stays off and the refusal lands in the player's own chat
        // list.
        net.minecraft.entity.player.EntityPlayerMP tGuest = new net.minecraft.entity.player.EntityPlayerMP(tHost.mWorld, "Guest", 1);
        tHost.mCommands.func_71556_a(tGuest, "/debugmode");
        assertFalse(Craftiffia.DEBUG);
        assertEquals("You do not have permission to use this command.", tGuest.mChat.get(0));
    }
}
