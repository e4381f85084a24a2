/*
 * Runs real Robocode battles in an engine on target/robocode and checks how Corleone and Escobar
 * fight. Each test calls kampf, which attaches a listener, runs the battle to its end and stores
 * the sorted results and two first-round snapshots in static fields. The tests then read those
 * fields. Every battle overwrites them, so a test must read them right after its own kampf call.
 * The shared engine is closed once, after all tests.
 */
package ss2010.Mafia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileReader;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.Test;

import robocode.BattleResults;
import robocode.control.BattleSpecification;
import robocode.control.BattlefieldSpecification;
import robocode.control.RobocodeEngine;
import robocode.control.RobotSetup;
import robocode.control.events.BattleAdaptor;
import robocode.control.events.BattleCompletedEvent;
import robocode.control.events.TurnEndedEvent;
import robocode.control.snapshot.IRobotSnapshot;

// Echte Kaempfe in der Robocode-Engine auf target/robocode (von mvn package angelegt)
public class MafiaIT
{
	 /**
	  * One engine serves every test and is only closed in schliessen.
	  */
	 static RobocodeEngine engine = new RobocodeEngine(new File("target/robocode"));
	 static BattleResults[] ergebnis;
	 // Roboter der ersten Runde nach Zug 1 und nach Zug 120
	 static IRobotSnapshot[] start, ende;

     static BattleResults[] kampf(String roboter, int runden, RobotSetup... aufstellung)
     {
          BattleAdaptor beobachter = new BattleAdaptor() {
               public void onBattleCompleted(BattleCompletedEvent e) {
                    ergebnis = e.getSortedResults();
               }
               public void onTurnEnded(TurnEndedEvent e) {
                    // Only round 0 is recorded, so later rounds of a multi-round battle cannot
                    // overwrite start and ende.
                    if (e.getTurnSnapshot().getRound() > 0) return;
                    if (e.getTurnSnapshot().getTurn() == 1) start = e.getTurnSnapshot().getRobots();
                    if (e.getTurnSnapshot().getTurn() == 120) ende = e.getTurnSnapshot().getRobots();
               }
          };
          engine.addBattleListener(beobachter);
          // With no setups, null is passed and the engine places the robots itself. The true flag
          // makes runBattle wait for the end, so ergebnis is set before it is returned.
          engine.runBattle(new BattleSpecification(new BattlefieldSpecification(800, 600), runden, 450, 0.1, 50, false,
                    engine.getLocalRepository(roboter), aufstellung.length > 0 ? aufstellung : null), true);
          // Removing the listener stops it from overwriting the fields during later battles.
          engine.removeBattleListener(beobachter);
          return ergebnis;
     }

     // Allein gegen SittingDuck in 250 px (Escobar naehert sich erst unter weit = 400): trifft und gewinnt
     static void gewinnt(String name)
     {
          BattleResults[] r = kampf(name + ",sample.SittingDuck", 1,
                    new RobotSetup(300.0, 300.0, 0.0), new RobotSetup(550.0, 300.0, 0.0));
          // Results are sorted, so the winner is first; one first place in a one-round battle
          // means it won.
          assertEquals(name, r[0].getTeamLeaderName());
          assertEquals(1, r[0].getFirsts());
          assertTrue(r[0].getBulletDamage() > 0);
     }

     @Test public void corleoneKaempft() { gewinnt("ss2010.Mafia.Corleone"); }

     @Test public void escobarKaempft() { gewinnt("ss2010.Mafia.Escobar"); }

     // Der Kampf aus mafia.battle: Corleone fuehrt das Team, das als ein Eintrag vorne liegt
     @Test public void teamKaempftAlsEines() throws Exception
     {
          Properties datei = new Properties();
          datei.load(new FileReader("mafia.battle"));
          BattleResults[] r = kampf(datei.getProperty("robocode.battle.selectedRobots"), 3);
          // Four entries instead of one per robot show that the team counts as a single entry.
          assertEquals(4, r.length);
          assertEquals("ss2010.Mafia.Mafia (1)", r[0].getTeamLeaderName());
          assertEquals("ss2010.Mafia.Corleone", start[0].getName());
          // The team leader starts with about 200 energy; the check allows plus or minus 10.
          assertEquals(200, start[0].getEnergy(), 10);
     }

     // Escobar 70 px neben Corleone: keiner schiesst, Corleone weicht ueber 100 px aus
     @Test public void teamkollegenSchonenSich()
     {
          BattleResults[] r = kampf("ss2010.Mafia.Corleone,ss2010.Mafia.Escobar", 1,
                    new RobotSetup(400.0, 300.0, 0.0), new RobotSetup(470.0, 300.0, 0.0));
          // At turn 120 the robots, which started 70 px apart, must be more than 100 px apart.
          assertTrue(Math.hypot(ende[0].getX() - ende[1].getX(), ende[0].getY() - ende[1].getY()) > 100);
          assertEquals(0, r[0].getBulletDamage() + r[1].getBulletDamage(), 0);
     }

     @AfterClass public static void schliessen() { engine.close(); }
}
