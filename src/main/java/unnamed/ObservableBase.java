/*
 * Keeps a list of CommandListener observers, each added at most once. When notifyObservers is
 * given an event, it calls onCommand on each of them in insertion order, passing this object as
 * the source.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public abstract class ObservableBase implements EventSource {      
    public Vector observers = new Vector();
    
    public void addObserver(CommandListener observer) { 
      // Vector.contains uses equals, so an observer equal to one already listed is not added
      // again.
      if(!observers.contains(observer)) {       
        observers.addElement(observer);
      }      
    }

    public void removeObserver(CommandListener observer) { 
      System.out.println("removeObserver" + observers.size());            
      // only remove when there are observers
      if(observers.size() != 0)
      {
          observers.removeElement(observer);
          System.out.println("removeObserver1");
      }
      System.out.println("removeObserver2");
    }

    public void notifyObservers(Event evt) {
        for(Enumeration e = observers.elements(); e.hasMoreElements();) {                  
            CommandListener observer = (CommandListener)e.nextElement();
            observer.onCommand(this, evt);
        }
    }   
}
