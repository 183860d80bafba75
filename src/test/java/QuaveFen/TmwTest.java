/*
 * Runs the plugin inside StandInServer over a temporary plugins folder, driving it with console
 * lines and scheduler ticks. start() seeds the Tmw folder before loading, and join() returns a
 * player's live message list, so messages sent later still land in it. Assertions pick messages by
 * index, so they rely on the exact number and order of lines the plugin sends.
 */
package QuaveFen;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.List;
import org.bukkit.Location;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.StandInServer;

class TmwTest {
    @TempDir
    Path dir;
    StandInServer server;

    /**
     * Takes name and content pairs, e.g. start("config.yml", "a: 1") writes Tmw/config.yml; an odd
     * count throws.
     */
    void start(String... files) throws Exception {
        Files.createDirectories(dir.resolve("Tmw"));
        for (int i = 0; i < files.length; i += 2) {
            Files.writeString(dir.resolve("Tmw/" + files[i]), files[i + 1]);
        }
        // Unless this property is false, bStats throws when its classes still sit in their
        // original package.
        System.setProperty("bstats.relocatecheck", "false");
        server = new StandInServer(dir.toFile());
        server.load(getClass().getClassLoader());
    }

    List<String> join(String name, boolean op) {
        // Setting op before the join event lets join handlers see it; the player is created on
        // first lookup.
        server.known(name).op = op;
        server.console("join " + name);
        return server.known(name).messages;
    }

    @Test
    void enablesAndDisables() throws Exception {
        start();
        assertTrue(Files.readString(dir.resolve("Tmw/config.yml")).contains("help4"));
        assertTrue(Files.readString(dir.resolve("Tmw/Messages.yml")).contains("Version: '1.5'"));
        assertTrue(Files.exists(dir.resolve("bStats/config.yml")));
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        main.plugin.setEnabled(false);
        System.setOut(out);
        assertEquals("Plugin Disabled Completed", printed.toString().trim());
    }

    @Test
    void helpInfoNoArgumentsAndConsole() throws Exception {
        start();
        List<String> got = join("Steve", false);
        // The empty entry sends "tmw ", whose trailing space split drops, so the command gets no
        // arguments; the test expects two identical args-error lines at 14 and 15.
        List.of("help", "help x", "info", "info x", "").forEach(line -> server.console("sudo Steve tmw " + line));
        assertTrue(got.get(2).endsWith("- V1.5"));
        assertEquals("§a§l> §f/tmw help §7- help", got.get(3));
        assertTrue(got.get(7).endsWith("§fWrong Usage or no permission"));
        assertTrue(got.get(11).contains("Author"));
        assertTrue(got.get(14).endsWith("Args error Use /tmw help") && got.get(15).equals(got.get(14)));
        server.console("tmw help");
        assertTrue(server.console.messages.get(0).endsWith("§cYou must be a player"));
    }

    @Test
    void forceWarpsThenBringsBack() throws Exception {
        start();
        List<String> steve = join("Steve", true), got = join("Alex", false);
        var alex = server.known("Alex");
        Location first = alex.getLocation();
        // Three seconds are 60 ticks, so the return must fire on tick 60 and not on 59.
        server.console("sudo Steve tmw force Alex 3 spawn");
        assertTrue(got.get(0).endsWith("You are warped for §a3 §fseconds"));
        // A new Location lets assertSame prove the plugin restored the exact object it saved.
        alex.teleport(new Location());
        server.tick(59);
        assertNotSame(first, alex.getLocation());
        server.tick(1);
        assertSame(first, alex.getLocation());
        server.console("sudo Alex tmw force Steve 3 spawn");
        // Alex lacks op and Nobody never joined, so both are refused with the same text.
        server.console("sudo Steve tmw force Nobody 3 spawn");
        assertTrue(got.get(1).endsWith("Time is up, you are back") && got.get(2).endsWith("Wrong Usage or no permission"));
        assertEquals(got.get(2), steve.get(0));
    }

    @Test
    void updateCheckAndRemindersTellAdmins() throws Exception {
        Path site = Files.writeString(dir.resolve("latest"), "1.6");
        for (String url : List.of(site.toUri() + "", site.toUri() + "x")) {
            start("config.yml", "update-url: '" + url + "'");
            assertEquals(!url.endsWith("x"), join("Steve", true).contains("§a[TMW] > New version 1.6 (you run 1.5)"));
            assertEquals(List.of(), join("Alex", false));
        }
        Files.writeString(site, "1.5");
        // The site now says 1.5, the plugin's own version, so no update reminder mixes in with the
        // version errors.
        start("config.yml", "version: '1.4'\nupdate-url: '" + site.toUri() + "'", "Messages.yml", "Version: '1.4'");
        List<String> got = join("Steve", true), alex = join("Alex", false);
        server.tick(19);
        assertEquals(List.of(), got);
        server.tick(1);
        assertEquals("§c[TMW] > Found Error in config...", got.get(0));
        assertEquals("§c[TMW] > Found Error in Messages.yml...", got.get(7));
        server.tick(200);
        assertEquals(28, got.size());
        // The count holding at 28 over 400 more ticks shows the notices stop once Steve is
        // offline; Alex, not an op, gets none.
        server.console("quit Steve");
        server.tick(400);
        assertEquals(28, got.size());
        assertEquals(List.of(), alex);
    }
}
