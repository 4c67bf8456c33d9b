/*
 * Keeps a facet's vertex numbers as boxed Integers in the inherited Vector; add boxes each int
 * value and getVertex unboxes it again.
 */
package edu.sellania.smetzger.j3d.loaders;

import java.util.Vector;

public class Facet extends Vector
  {
  
  Vector vertexList;
  
  public Facet(int initCapacity)
    {
    super(initCapacity, 100);
    }
    
    
  public Facet(Vector vec)
    {
    vertexList = vec;
    }
    
    
  public void add(int value)
    {
    addElement(new Integer(value));
    }


  public int getVertex(int index)
    {
    return ((Integer)elementAt(index)).intValue();
    }
  };
