/*
 * Abstract Behavior whose public API addresses Switch nodes by integer index to set, insert,
 * remove or get them, appends with addSwitch, and reports them as an Enumeration and a count.
 * Every method except updateNodeReferences is final, so subclasses cannot override the switch
 * operations.
 */
package javax.media.j3d;

import java.util.Enumeration;

public abstract class LOD extends Behavior {

   public LOD() {
      throw new NotImplementedException();
   }

   public final void addSwitch(Switch s) {
      throw new NotImplementedException();
   }

   public final void setSwitch(Switch s, int index) {
      throw new NotImplementedException();
   }

   public final void insertSwitch(Switch s, int index) {
      throw new NotImplementedException();
   }

   public final void removeSwitch(int index) {
      throw new NotImplementedException();
   }

   public final Switch getSwitch(int index) {
      throw new NotImplementedException();
   }

   public final Enumeration getAllSwitches() {
      throw new NotImplementedException();
   }

   public final int numSwitches() {
      throw new NotImplementedException();
   }

   public void updateNodeReferences(NodeReferenceTable nodeReferenceTable) {
      throw new NotImplementedException();
   }
}
