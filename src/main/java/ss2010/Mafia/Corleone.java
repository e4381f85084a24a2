/*
 * Drives a Robocode team robot that spins its radar endlessly from run() and reacts in the event
 * handlers. When the teammate Escobar is scanned close by, it backs away. Any other scanned robot
 * gets aimed at and shot while this robot strafes or closes in. The dist field keeps its sign
 * between events, so each random flip carries over to later moves.
 */
package ss2010.Mafia;

import java.awt.Color;

import robocode.HitByBulletEvent;
import robocode.HitRobotEvent;
import robocode.ScannedRobotEvent;
import robocode.TeamRobot;
import robocode.util.Utils;

public class Corleone extends TeamRobot
{
	
	 double dist = 100;
	 double nah = 200;
	 double weit = 100;
	 double entfernung;
	 double kanone;
	 
     public void run() {

              setBodyColor(Color.black);
              setGunColor(Color.white);
              setRadarColor(Color.black);
              setScanColor(Color.white);
              setBulletColor(Color.black);
              //Kanone dreht sich unabhaengig vom Koerper
              setAdjustGunForRobotTurn(true);
              //Rader dreht sich damit Roboter gegenueber erkannt wird
              turnRadarRightRadians(Double.POSITIVE_INFINITY);
     }

     public void onScannedRobot(ScannedRobotEvent e)
     {
        // A teammate within 100 units is faced and then driven 300 units backwards, away from it;
        // farther teammates cause no action.
        if(e.getName().equals("ss2010.Mafia.Escobar") ) {
        if (e.getDistance() < 100) {
        	setTurnRight(e.getBearing());
        	setAhead(-300);
           }
        }
        else
        {
             // Berechnung der Entfernung und der Winkel zum Roboter			  	
    		 entfernung = e.getDistance();		  		  	
    		 // Berechnung der Winkel
    		 setTurnGunRightRadians(Utils.normalRelativeAngle(e.getBearingRadians()+getHeadingRadians()-getGunHeadingRadians()));  

    		 // A new move is chosen only once the previous one has finished, so rescans do not
    		 // keep cutting moves short.
    		 if (getDistanceRemaining() == 0) { 
    			   // Ziel nah ? 
    			   if (entfernung <= nah) {
    			    // evtl. vorher Richtung aendern
    			    if (Math.random() > .5) 
    			     dist *= -1;
    			    // This turn leaves the target at a bearing of 90 degrees, side-on for
    			    // strafing; for example, a bearing of 30 gives a left turn of 60.
    			    setTurnLeft(90 - e.getBearing());
    			    setAhead(dist);
    			    // Sperrfeuer auf naehere Ziele
    			    setFire(Math.min(3, getEnergy() / 10));
    			   }
    			   else 
    			   {
			    setAhead(nah);
			    setTurnLeft(20 - e.getBearing());
			    // Shot power is a tenth of own energy capped at 2.2, so energy 100 gives 2.2 and
			    // energy 15 gives 1.5.
			    setFire(Math.min(2.2, getEnergy() / 10));

    			   }
    			  } 
    		 // Swaps the pending right spin for a left turn of the same size, so the radar sweeps
    		 // back over the robot just scanned.
    		 setTurnRadarLeft(getRadarTurnRemaining());

        }
    }

  public void onHitRobot(HitRobotEvent e)
  {
	if(e.getName().equals("ss2010.Mafia.Escobar") ) {
		// A bearing in (-90, 90] means the teammate is in front, so the robot reverses; otherwise
		// it moves forward.
		if (e.getBearing() > -90 && e.getBearing() <= 90) {
			setBack(200);
          } else {
        	setAhead(200);
          }
		return;
	}
    else{
	  setTurnRadarLeft(getRadarTurnRemaining());
	  kanone = Utils.normalRelativeAngleDegrees(e.getBearing() + getHeading() - getGunHeading());
      // This blocking turn finishes aiming before the full-power shot.
      turnGunRight(kanone);
      fire(3);
    }
	if (e.getBearing() > -90 && e.getBearing() <= 90) {
	      setBack(100);
	    } else {
	  	  setAhead(100);
      }
  }
    
  public void onHitByBullet(HitByBulletEvent e)
  {
    // Only bullets from the teammate cause this sideways dodge.
    if(e.getName().equals("ss2010.Mafia.Escobar") ) {
    	setAhead(300);
    	setTurnLeft(90 - e.getBearing());
    }
  }

}
