/*
 * Abstract Node subclass that Light, in this package, extends directly.
 */
package javax.media.j3d;

public abstract class Leaf extends Node {

   public void updateNodeReferences(NodeReferenceTable nodeReferenceTable) {
      throw new NotImplementedException();
   }

}
