package edu.sellania.smetzger.j3d.loaders;

import javax.media.j3d.Material;

/**
 * A material of a material library, under the name that newmtl gives it.
 */
class NamedMaterial
  {
  /**
   * Left package-visible; both fields stay null until their setters are called.
   */
  String name;
  private Material material;

  public NamedMaterial()
    {
    }

  public void setName(String name)
    {
    this.name = name;
    }

  public void setMaterial(Material material)
    {
    this.material = material;
    }

  public Material getMaterial()
    {
    return material;
    }
  }
