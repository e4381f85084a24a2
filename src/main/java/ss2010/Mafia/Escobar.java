/*
 * Drives the second team robot, which spins its radar from run() and ignores the teammate Corleone
 * in scans and collisions. Other robots are aimed at, then handled by distance: strafe and fire up
 * to 200 units, approach and fire below 400, otherwise wander. The radar is held only on targets
 * within 400 units.
 */
package ss2010.Mafia;

import java.awt.Color;

import robocode.HitRobotEvent;
import robocode.ScannedRobotEvent;
import robocode.TeamRobot;
import robocode.util.Utils;

public class Escobar extends TeamRobot
{
	 double dist = 100;
	 double nah = 200;
	 double weit = 400;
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
        if(e.getName().equals("ss2010.Mafia.Corleone") ) {
        	return;
        }
        else
        {
            // Berechnung der Entfernung und der Winkel zum Roboter
    		entfernung = e.getDistance();
    		// Berechnung der Winkel
    		kanone = Utils.normalRelativeAngle(e.getBearingRadians()+getHeadingRadians()-getGunHeadingRadians()); 
    		// The angle is the target's absolute bearing minus the gun heading, normalised to
    		// [-pi, pi]; bearing 0.5, heading 1.0 and gun 2.0 give a left turn of 0.5.
    		setTurnGunRightRadians(kanone); 

    		// Steuerung:
    		if (getDistanceRemaining() == 0) {
    			  if (entfernung <= nah) {
    				   if (Math.random() > .5) 
    				    dist *= -1;
    				   setTurnLeft(90 - e.getBearing());
    				   setAhead(dist);
    				   setFire(Math.min(3, getEnergy() / 10));
    				  }
    			  else if (entfernung > nah && entfernung < weit){
    				   setAhead(nah);
    				   setTurnLeft(20 - e.getBearing());
    				   // A fifteenth of energy capped at 3: energy 30 gives 2, and energy 45 or
    				   // more gives 3.
    				   setFire(Math.min(3, getEnergy() / 15));
    				  }
    			  else {
    				   // At 400 units or more the robot does not fire; it flips direction at
    				   // random and turns 90 degrees to roam.
    				   if (Math.random() > .5)
    				    dist *= -1;
    				   setAhead(dist);	
    				   setTurnLeft(90);
    				  }
    			  }
    		// Beyond 400 units the radar keeps its full spin so that it can pick up nearer robots.
    		if (entfernung <= weit) 
    			setTurnRadarLeft(getRadarTurnRemaining());

        }
    }

  public void onHitRobot(HitRobotEvent e)
  {
	if(e.getName().equals("ss2010.Mafia.Corleone") ) {
		return;
	}
    else{
	  setTurnRadarLeft(getRadarTurnRemaining());
	  kanone = Utils.normalRelativeAngleDegrees(e.getBearing() + getHeading() - getGunHeading());
      turnGunRight(kanone);
      fire(3);
    }
	if (e.getBearing() > -90 && e.getBearing() <= 90) {
	      setBack(100);
	    } else {
	  	  setAhead(100);
      }
  }
  

}
