/*
 * Checks the Lasso plugin end to end through the stub Server's text commands: the default config,
 * the rod that /lasso gives, the hidden slowed pig that a cast leashes to the caster, and the
 * rules for pulling, breaking, escape, death and hits. Each test builds a fresh Server in the
 * JUnit temp folder, most of them through leashed(), and checks server state or the strings that
 * run returns.
 */
package Internal;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LassoTest {
    @TempDir
    File folder;
    /**
     * Assigned only in leashed(), and run, made and pig all read it, so a test must call leashed()
     * before using them.
     */
    Server server;

    private void run(String... lines) throws Exception {
        for (String line : lines) server.run(line);
    }

    /** Starts a server in which alice, holding the lasso, leashes bob. */
    private Player leashed() throws Exception {
        server = new Server(folder);
        run("join alice 0 64 0", "join bob 3 64 0", "alice /lasso", "cast alice bob");
        return server.players.get("bob");
    }

    /**
     * Only move and hit lines can end in ": cancelled", so any other kind of line always counts as
     * made.
     */
    private boolean made(String line) throws Exception {
        return !server.run(line).endsWith(": cancelled");
    }

    private File config() {
        return new File(folder, "plugins/Lasso/Config.yml");
    }

    private Pig pig() {
        return (Pig) server.entities.stream().filter(e -> e instanceof Pig).findAny().orElse(null);
    }

    @Test
    void enablingWritesTheDefaultEscapeChance() throws Exception {
        new Server(folder);
        assertEquals("escapeChance: 0.01\n", Files.readString(config().toPath()));
    }

    @Test
    void lassoGivesTheRodToPlayersWithoutArgumentsOnly() throws Exception {
        leashed();
        assertEquals("where alice: 0.0 64.0 0.0, holding FISHING_ROD named Lasso, model data 1234568", server.run("where alice"));
        // With an argument, /lasso must give bob nothing and must not send him the usage message.
        run("bob /lasso me");
        assertTrue(server.run("where bob").endsWith("holding AIR") && server.players.get("bob").messages.isEmpty());
        List<String> console = new ArrayList<>();
        server.console = console::add;
        assertTrue(made("console /lasso") && console.equals(List.of("/lasso")));
    }

    @Test
    void castingTheLassoLeashesAndCastingAgainReleases() throws Exception {
        Player bob = leashed();
        // Carol holds no lasso yet, so her cast must leave alice as the pig's leash holder.
        run("join carol 0 64 0", "cast carol bob");
        Pig pig = pig();
        assertTrue(pig.invisible && pig.silent && pig.invulnerable && !pig.collidable);
        assertEquals(PotionEffectType.SLOW, pig.effects.get(0).type());
        assertTrue(pig.location.distance(bob.location) == 0 && pig.leashHolder == server.players.get("alice"));
        run("carol /lasso", "cast carol bob");
        assertNull(pig());
    }

    @Test
    void theLeashedPlayerIsCarriedWithThePulledPigKeepingTheirYaw() throws Exception {
        Player bob = leashed();
        bob.location.yaw = 90;
        // The pig starts on bob at x 3 and alice ends at x 12. The first tick sees distance 9 and
        // pulls the pig (9-6)/9 of that distance, which is 3 blocks, to x 6. Later ticks see
        // distance 6 and stop pulling, and bob must follow the pig.
        run("move alice 6 0 0", "move alice 6 0 0", "tick 3");
        assertEquals("where bob: 6.0 64.0 0.0, holding AIR", server.run("where bob"));
        assertEquals(90, bob.location.yaw);
    }

    @Test
    void aLeashedPlayerIsHeldButFallsAndEscapesByTheConfiguredChance() throws Exception {
        config().getParentFile().mkdirs();
        Files.writeString(config().toPath(), "escapeChance: 1.0");
        Player bob = leashed();
        // Because of short-circuiting, the second move runs only if the first one was cancelled as
        // expected.
        assertFalse(made("move bob 1 0 0") || made("move bob 0 0 1"));
        assertTrue(made("move bob 0 -1 0") && made("move alice 1 1 1"));
        assertFalse(made("move bob 0 1 0"));
        assertEquals(List.of("You've Escaped"), bob.messages);
        assertNull(pig());
    }

    @Test
    void aBrokenLeashReleasesThePlayer() throws Exception {
        leashed();
        // Alice at x 20 is 17 blocks from the pig at x 3, which is over 10, so the tick breaks the
        // leash.
        run("move alice 20 0 0", "tick 1");
        assertNull(pig());
    }

    @Test
    void onlyTheLeashedPlayersDeathReleasesThem() throws Exception {
        leashed();
        run("die alice");
        assertNotNull(pig());
        run("die bob");
        assertNull(pig());
    }

    @Test
    void onlyALeashedPlayersHitIsCancelled() throws Exception {
        leashed();
        // The stub event keeps only the first name as the damager, so here bob is the one hitting.
        assertFalse(made("hit bob alice"));
        assertTrue(made("hit alice bob"));
    }
}
