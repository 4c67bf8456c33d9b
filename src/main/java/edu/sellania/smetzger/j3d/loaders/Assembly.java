package edu.sellania.smetzger.j3d.loaders;

import com.sun.j3d.utils.geometry.GeometryInfo;
import com.sun.j3d.utils.geometry.NormalGenerator;
import com.sun.j3d.utils.geometry.Triangulator;

import java.util.Vector;

import javax.media.j3d.BoundingBox;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.Group;
import javax.media.j3d.Material;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;

/**
 * Holds the shapes and one shared vertex list read from a model file; makeObject() turns each
 * shape's facets into geometry and adds that shape as a child.
 */
public class Assembly extends Group
  {
  /** Debugging output flag **/
  boolean verbose = false;
  /** List of shapes currently defined **/
  Vector shapeList;
  /** Current shape being processed **/
  ShapeObject currentShape;
  /** List of vertices that define all facets in all current shapes **/
  Vector vertexList;
  /** Lower corner of the rectangular block that bounds all vertices **/
  Point3d minBound;
  /** Upper corner of the rectangular block that bounds all vertices **/
  Point3d maxBound;
  private int vertexNumber;
  private static final int TRISTRIPS = 1;
  private static final int TRIFANS = 2;
  private static final int POLYGONS = 3;
  private static final int PRIMITIVE = 2;
  /** Flag that reverses the vertex order of every shape from what is declared in the file **/
  public final static int REVERSE = 4;
  
  public Assembly()
    {
    // Both vectors start with a capacity and grow by a step of the same size.
    shapeList = new Vector(10, 10);
    vertexList = new Vector(100, 100);
    currentShape = null;
    }
    
  
  /**
   * Adds a vertex index to the Facet object currently being created.
   *
   * @param vertexIndex a vertex number; negative values count back from the last vertex added
   **/
  void addIndex(int vertexIndex)throws LoaderException
    {
    //
    // a negative index is relative to the end of the vertex list
    //
    if (vertexIndex < 0)
      vertexIndex = vertexList.size() + vertexIndex + 1;
    
    // Vertex numbers here start at 1, so -1 becomes vertexList.size(), the last vertex added; with
    // 5 vertices, -2 becomes 4. Throws a NullPointerException if no shape has been added yet.
    currentShape.addIndex(vertexIndex);
    }
    
    
  /**
   * Adds a vertex coordinate to a list until the list gets processed into facets.
   *
   * @param vertex a vertex point
   **/
  void addVertex(Point3f vertex)
    {
    // The vertex is stored by reference; resizePoints() later changes these same objects in place.
    vertexList.addElement(vertex);
    }    
  
    
  /**
   * Sets the polygon mode of each shape in this Group
   *
   * @param polygonMode the polygon mode passed on to every shape
   **/
  public void setPolygons(int polygonMode)
    {
    for (int shapeIndex=0; shapeIndex < shapeList.size(); ++shapeIndex)
      {
      ShapeObject shape = (ShapeObject)shapeList.elementAt(shapeIndex);
      shape.setPolygons(polygonMode);
      }
    }
   
   
  /**
   * Sets the rendering mode of each shape in this Group
   *
   * @param rendererMode the rendering mode passed on to every shape
   **/
  public void setRenderer(int rendererMode)
    {
    for (int shapeIndex=0; shapeIndex < shapeList.size(); ++shapeIndex)
      {
      ShapeObject shape = (ShapeObject)shapeList.elementAt(shapeIndex);
      shape.setRenderer(rendererMode);
      }
    }

    
  /**
   * Adds a new shape object to those represented by this object.
   * The new shape becomes the current shape.
   *
   * @param shapeName the shape name to be displayed in the finished scene
   **/
  void addShape(String shapeName)
    {
    // Shapes stay in the order they were added, and facets and indices that follow go to this
    // shape until another is added.
    ShapeObject tempShape = new ShapeObject(shapeName);
    shapeList.addElement(tempShape);
    currentShape = tempShape;
    }
    
    
  /**
   * Adds a new shape object with the given material to those represented by this object.
   * The new shape becomes the current shape.
   *
   * @param shapeName the shape name to be displayed in the finished scene
   * @param material the surface material information for the shape object
   **/
  void addShape(String shapeName, Material material)
    {
    ShapeObject tempShape = new ShapeObject(shapeName);
    tempShape.setMaterial(material);
    shapeList.addElement(tempShape);
    currentShape = tempShape;
    }

    
  /**
   * Computes maximum and minimum vertex coordinates of all vertices.
   * A bounding box, or rectangular prism, is formed by the most extreme
   * vertices in an x, y and z direction.
   **/
  void computeLimits()
    {
    Point3f vertex;
    // The bounds start inverted so that the first vertex sets every component. With no vertices
    // they stay inverted and the min stays above the max.
    minBound = new Point3d(Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE);
    maxBound = new Point3d(-Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE);
    
    //
    // widen the bounds so that they include every vertex
    //
    for (int vertexIndex=0; vertexIndex < vertexList.size(); ++vertexIndex)
      {
      vertex = (Point3f)vertexList.elementAt(vertexIndex);
      if (vertex.x < minBound.x)
        minBound.x = vertex.x;
      if (vertex.x > maxBound.x)
        maxBound.x = vertex.x;
      if (vertex.y < minBound.y)
        minBound.y = vertex.y;
      if (vertex.y > maxBound.y)
        maxBound.y = vertex.y;
      if (vertex.z < minBound.z)
        minBound.z = vertex.z;
      if (vertex.z > maxBound.z)
        maxBound.z = vertex.z;
      }
    }
    
    
  /**
   * Makes a Java3D object for each shape with more than one facet, using the geometry
   * represented by the vertex coordinates indicated by the facets' vertex indices.
   *
   * @param creaseAngle the angle of separation at which edges divide into smooth surfaces, in radians; -1 keeps the default
   * @param flags various flags to control processing of input file
   **/
  void makeObject(float creaseAngle, int flags)throws LoaderException
    {
    // One generator and one triangulator are reused for every shape in the loop below.
    NormalGenerator ng = new NormalGenerator();
    Triangulator triangulate = new Triangulator();
    
    if (creaseAngle != -1.0f)
      ng.setCreaseAngle(creaseAngle);
    
    //
    // this will take ALL the vertices for ALL shape objects that this object's coordinates represent
    //
    Point3f[] vtx = new Point3f[vertexList.size()];
    
    for (int vtxIndex=0; vtxIndex < vertexList.size(); ++vtxIndex)
      vtx[vtxIndex] = (Point3f)vertexList.elementAt(vtxIndex);
      
    for (int shapeIdx=0; shapeIdx < shapeList.size(); ++shapeIdx)
      {
      GeometryInfo gi = new GeometryInfo(GeometryInfo.POLYGON_ARRAY);     
      
      gi.setCoordinates(vtx);
      int facetIdx;
      currentShape = (ShapeObject)shapeList.elementAt(shapeIdx);
      int[] stripCounts = new int[currentShape.facetList.size()];
      int indexCount = 0;
      //
      // build the counts for the number of vertices in each facet used by the current shape
      //
      for (facetIdx=0; facetIdx < currentShape.facetList.size(); ++facetIdx)
        {
        Facet f = (Facet)currentShape.facetList.elementAt(facetIdx);
        stripCounts[facetIdx] = f.size();
        indexCount += stripCounts[facetIdx];
        }
      
      if (verbose)
        System.out.println(currentShape.name + "\t" + indexCount + " vertices,\t" + currentShape.facetList.size() + " facets");
      // Shapes with no vertex indices or only one facet are skipped and never added as children.
      if ((indexCount <= 0) || (currentShape.facetList.size() <= 1))
        continue;
      
      // Entry i is the vertex count of facet i, in facet order, so the index array below must
      // follow the same order.
      gi.setStripCounts(stripCounts);
          
      int[] coordIndices = new int[indexCount];
      int coordCount = 0;
      for (facetIdx=0; facetIdx < currentShape.facetList.size(); ++facetIdx)
        {
        Facet f = (Facet)currentShape.facetList.elementAt(facetIdx);      
        // facet vertex numbers start at 1, array indices at 0
        for (int idx=0; idx < f.size(); ++idx)
          coordIndices[coordCount++] = f.getVertex(idx) - 1;
        }
      
      gi.setCoordinateIndices(coordIndices);
      
      // REVERSE is tested as a single bit, so other flags can be combined with it.
      if ((flags & REVERSE) == REVERSE )
        {
        gi.reverse();
        if (verbose)
          System.out.println("Reversing vertex order");
        }
        
      // Triangulation comes before normal generation, which works on triangles. The order must
      // stay the same.
      triangulate.triangulate(gi);
      ng.generateNormals(gi);
      currentShape.setGeometry(gi.getIndexedGeometryArray(false));
      // The shape must not already have a parent, so calling this method twice on the same
      // Assembly fails on the second add.
      addChild(currentShape);
      }
    }
    
    
  /**
   * Creates a new face that is separate from all other faces, but still part of the current shape
   * in terms of rendering attributes like material
   **/
  void addFacet()
    {
    currentShape.addFacet();
    }


  /**
   * Scales the vertices in place to about -1..1 on the longest axis, centred on the bounding box.
   * For x in 0..10 with that axis longest, 10 becomes (20-10)/10 = 1 and 0 becomes -1. After the
   * scaling, minBound and maxBound still hold the old extents.
   */
  void resizePoints()
    {
    Point3f vertex;
    computeLimits();
    if (verbose)
      System.out.println("Resizing points");
      
    // largest extent of the bounding box along any axis
    
    float offset = (float)(maxBound.x - minBound.x);
    if (offset < (maxBound.y - minBound.y))
      offset = (float)(maxBound.y - minBound.y);
    if (offset < (maxBound.z - minBound.z))
      offset = (float)(maxBound.z - minBound.z);
      
    //
    // double each vertex, move it by twice the center of the bounding box
    // and divide it by the largest extent
    //
    for (int vertexIndex=0; vertexIndex < vertexList.size(); ++vertexIndex)
      {
      vertex = (Point3f)vertexList.elementAt(vertexIndex);
    
      vertex.add(vertex);
      vertex.x -= (float)(minBound.x + maxBound.x);
      vertex.y -= (float)(minBound.y + maxBound.y);
      vertex.z -= (float)(minBound.z + maxBound.z);
      vertex.x /= offset;
      vertex.y /= offset;
      vertex.z /= offset;
      vertexList.setElementAt(vertex, vertexIndex);
      } 
    }

    
  /**
   * Provides a shallow reference to the vertex specified by its index
   *
   * @param index the vertex index number, numbering starts at zero
   * @return the vertex at that index
   **/
  Point3f getVertex(int index)
    {
    return (Point3f)vertexList.elementAt(index);
    }
    
    
  /**
   * Returns a bounding box for this shape, made from the bounds
   * last computed by computeLimits().
   *
   * @return BoundingBox the bounding box for the extreme points for all vertices in this shape
   **/
  public BoundingBox getBoundingBox()
    {
    // minBound and maxBound are null until computeLimits() has run.
    return new BoundingBox(minBound, maxBound);
    }
    
    
  /**
   * Returns a bounding sphere object for this shape
   *
   * @return BoundingSphere a sphere centered at the lower bound with the bounding box diagonal as radius
   **/
  public BoundingSphere getBoundingSphere()
    {
    // The radius is the full diagonal from the lower corner, so the sphere also covers the far
    // corner.
    return new BoundingSphere(minBound, minBound.distance(maxBound));
    }
};
