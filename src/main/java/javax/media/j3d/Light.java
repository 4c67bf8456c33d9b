package javax.media.j3d;

import java.util.Enumeration;
import java.util.Vector;

import javax.vecmath.Color3f;

/**
 * The ALLOW_ constants are capability bit indices passed to getCapability. Reads and writes check
 * the matching bit.
 */
public abstract class Light extends Leaf {

    /**
     * Specifies that this Light node allows enable state to be read.
     */
    public static final int ALLOW_STATE_READ = 0;

    /**
     * Specifies that this Light node allows enable state to be written.
     */
    public static final int ALLOW_STATE_WRITE = 1;

    /**
     * Specifies that this Light node allows its color information to be read.
     */
    public static final int ALLOW_COLOR_READ = 2;

    /**
     * Specifies that this Light node allows its color information to be written.
     */
    public static final int ALLOW_COLOR_WRITE = 3;

    /**
     * Specifies that the influencing bounds of this Light node allows read
     * access.
     */
    public static final int ALLOW_INFLUENCING_BOUNDS_READ = 4;

    /**
     * Specifies that the influencing bounds of this Light node allows write
     * access.
     */
    public static final int ALLOW_INFLUENCING_BOUNDS_WRITE = 5;


   protected boolean state;   
   protected Color3f color;
   /**
    * Holds Group references in the order given. Duplicates and null are not rejected.
    */
   private Vector scopeList = new Vector();  
   private Bounds region;
   private BoundingLeaf regionLeaf;

   /**
    * Constructs an enabled light with white color.
    */
   public Light() {
      // color always refers to a Color3f owned by this light. Setters copy into it rather than
      // keep the caller's object.
      color = new Color3f(1.0f, 1.0f, 1.0f);
      state = true;
   }

   /**
    * Constructs an enabled light with the given color.
    * @param color color for this light node.
    * @exception NullPointerException if color is null.
    */
   public Light(Color3f color) {
      // Runs the default constructor first so this.color exists, then copies the argument's
      // components. The light stays enabled. A null color throws NullPointerException here.
      this();
      this.color.set(color);
   }

   /**
    * Constructs a light with the given enable state and color.
    * @param state enable or disable light source.
    * @param color color for this light node.
    * @exception NullPointerException if color is null.
    */
   public Light(boolean state, Color3f color) {
      this.state = state;
      // Does not chain to this(), so it makes its own copy of the color directly.
      this.color = new Color3f(color);
   }

   /**
    * Sets the enable state of this light.
    * @param flag if true, this light source is on.
    */
   public final void setEnable(boolean flag) {
      // A capability is enforced only once the node is live or compiled. Before that, every
      // accessor succeeds whatever the capability bits say.
      if (!getCapability(Light.ALLOW_STATE_WRITE) && (isLive() || isCompiled()))
     	 throw new CapabilityNotSetException();
      state = flag;
   }

   /**
    * Retrieves the enable state of this light.
    * @return enable state of this light source.
    */
   public final boolean getEnable() {
      if (!getCapability(Light.ALLOW_STATE_READ) && (isLive() || isCompiled()))
         throw new CapabilityNotSetException();

      return state;
   }

   /**
    * Sets the color of this light.
    * @param color color of this light.
    * @exception NullPointerException if color is null
    */
   public final void setColor(Color3f color) {
      if (!getCapability(Light.ALLOW_COLOR_WRITE) && (isLive() || isCompiled()))
         throw new CapabilityNotSetException();

      // Copies the components, so later changes to the argument do not affect this light.
      this.color.set(color);
   }

   /**
    * Retrieves the color of this light.
    * @param color the Color3f that receives the color of this light.
    */
   public final void getColor(Color3f color) {
      if (!getCapability(Light.ALLOW_COLOR_READ) && (isLive() || isCompiled()))
         throw new CapabilityNotSetException();

      // A null argument is skipped after the capability check, so nothing is written and nothing
      // is thrown.
      if (color != null)
         color.set(this.color);
   }

   /**
    * Sets a scope in the <code>Group</code> node's scope list for this light
    * node.
    * @param scopingNode a Group at which to place the scope.
    * @param element the index in the list at which to place a reference to
    * the scoping node.
    * @exception ArrayIndexOutOfBoundsException if element is greater than the
    * number of scopes or less than 0.
    */
   public final void setScope(Group scopingNode, int element) {
      // element may range from 0 to numScopes(). Outside that range the Vector throws
      // ArrayIndexOutOfBoundsException.
      if (!getCapability(Light.ALLOW_INFLUENCING_BOUNDS_WRITE) && (isLive() || isCompiled()))
         throw new CapabilityNotSetException();
      
      // An existing scope is replaced; at numScopes() the scope is added at the end.
      if (element < scopeList.size())
         scopeList.setElementAt(scopingNode, element);
      else
         scopeList.insertElementAt(scopingNode, element);
   }

   /**
    * Retrieves the <code>Group</code> node reference from the specified element
    * of this light node's scope list.
    * @param element the index at which to get the <code>Group</code> reference.
    * @return <code>Group</code> reference for the specified scopes
    */
   public final Group getScope(int element) {
      // element must be 0 to numScopes()-1. Otherwise ArrayIndexOutOfBoundsException is thrown.
      if (!getCapability(Light.ALLOW_INFLUENCING_BOUNDS_READ) && (isLive() || isCompiled()))
         throw new CapabilityNotSetException();

      // *** finish
      return (Group)scopeList.elementAt(element);
   }

   /**
    * Inserts a scope into the <code>Group</code> node's scope list for this
    * light node.
    * @param scopeNode a Group at which to place the scope.
    * @param element the index in the list at which to place a reference to
    * the scoping node.
    * @exception ArrayIndexOutOfBoundsException if element is not in the range
    * 0 to numScopes().
    */
   public final void insertScope(Group scopeNode, int element) {
      if (!getCapability(Light.ALLOW_INFLUENCING_BOUNDS_WRITE) && (isLive() || isCompiled()))
         throw new CapabilityNotSetException();

      // *** finish
      scopeList.insertElementAt(scopeNode, element);
   }

   /**
    * Removes a <code>Group</code> node reference from the specified element of 
    * this light node's scope list.
    * @param element the index of the <code>Group</code> reference to remove.
    * @exception ArrayIndexOutOfBoundsException if element is not in the range
    * 0 to numScopes()-1.
    */
   public final void removeScope(int element) {
      // Later scopes shift down by one. Removing element 0 from three scopes moves the old entries
      // 1 and 2 to 0 and 1.
      if (!getCapability(Light.ALLOW_INFLUENCING_BOUNDS_WRITE) && (isLive() || isCompiled()))
         throw new CapabilityNotSetException();

      // *** finish
      scopeList.removeElementAt(element);
   }

   /**
    * Retrieve all scopes in this node's scope list.
    * @return an enumeration of all the scopes
    */
   public final Enumeration getAllScopes() {
      // The enumeration is backed by the scope list itself, not a copy.
      return scopeList.elements();
   }
   
   /**
    * Adds a scope to a <code>Group</code> node's scope list for this light
    * node.
    * @param scope a Group at which to place the scope.
    */

   public final void addScope(Group scope) {
      // *** check capabilities
      scopeList.addElement(scope);
   }

   /**
    * Returns the number of scoping <code>Group</code> node references in this
    * light node's scope list.
    * @return number of scoping <code>Group</code> nodes.
    */
   public final int numScopes() {
      return scopeList.size();
   }

   /**
    * Sets the bounding region within which this light is allowed to illuminate.
    * @param region the new range
    */
   public final void setInfluencingBounds(Bounds region) {
      if (!getCapability(Light.ALLOW_INFLUENCING_BOUNDS_WRITE) && (isLive() || isCompiled()))
         throw new CapabilityNotSetException();

      // Stored by reference, so later changes to that Bounds object are seen by this light. Null
      // is accepted.
      this.region = region;
   }

   /**
    * Retrieves the bounding region within which this light is allowed to illuminate.
    * @return the new range
    */
   public final Bounds getInfluencingBounds() {
      if (!getCapability(Light.ALLOW_INFLUENCING_BOUNDS_READ) && (isLive() || isCompiled()))
         throw new CapabilityNotSetException();
     
      return region; // TODO: Should return a clone();
   }

   /**
    * Sets the influencing bounding leaf to the specified node.
    * @param  boundingLeaf the new bounding leaf node for this light.
    */
   public final void setInfluencingBoundingLeaf(BoundingLeaf boundingLeaf) {
      if (!getCapability(Light.ALLOW_INFLUENCING_BOUNDS_WRITE) && (isLive() || isCompiled()))
         throw new CapabilityNotSetException();

      // Any value, including null, is stored without a check.
      this.regionLeaf = boundingLeaf;
   }

   /**
    * Retrieves the influencing bounding leaf for this light.
    * @return the bounding leaf node of this light.
    */
   public final BoundingLeaf getInfluencingBoundingLeaf() {
      if (!getCapability(Light.ALLOW_INFLUENCING_BOUNDS_READ) && (isLive() || isCompiled()))
         throw new CapabilityNotSetException();

      return regionLeaf;
   }

   public void updateNodeReferences(NodeReferenceTable nodeReferenceTable) {
      throw new NotImplementedException();
   }

   protected abstract void initLight(Canvas3D canvas3D);
}
