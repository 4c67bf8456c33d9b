/*
 * A Shape3D that gathers one part's vertices and facets and carries its own Appearance. Its
 * material, shading and polygon mode can still be changed through setMaterial, setRenderer and
 * setPolygons. addFacet creates facets and addIndex fills them, always writing to the newest
 * facet.
 */
package edu.sellania.smetzger.j3d.loaders;

import java.util.Vector;

import javax.media.j3d.Appearance;
import javax.media.j3d.ColoringAttributes;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.Material;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.RenderingAttributes;
import javax.media.j3d.Shape3D;
import javax.media.j3d.TransparencyAttributes;
import javax.vecmath.Color3f;

class ShapeObject extends Shape3D {
	String name;
	Vector vertexList, facetList;
	int model_i, num_verts;
	boolean valid;
	GeometryArray geom;
	ColoringAttributes ca;
	private static final int DEBUG = 0;
	PolygonAttributes pa;
	RenderingAttributes ra;
	Material material;
	TransparencyAttributes ta;
	ShapeObject (String name) {
		super((GeometryArray) null);
		this.name = name;
		vertexList = new Vector (400, 400);		// Our vertex list
		facetList = new Vector (100, 100); 		// Our facet list
		Color3f objColor = new Color3f (0.5f, 0.5f, 0.6f);
		Color3f black = new Color3f (0.0f, 0.0f, 0.0f);
		Color3f white = new Color3f (1.0f, 1.0f, 1.0f);
		
		// Ambient (0.5, 0.5, 0.6), black emission, white diffuse and specular, shininess 20, in
		// the Material constructor's argument order.
		material = new Material(objColor, black, white, white, 20.0F);
		// These capabilities let setMaterial change the colors after the shape is live or
		// compiled.
		material.setCapability(Material.ALLOW_COMPONENT_READ);
		material.setCapability(Material.ALLOW_COMPONENT_WRITE);
		
        ca = new ColoringAttributes();
        ca.setShadeModel(ColoringAttributes.NICEST);
		ca.setCapability(ColoringAttributes.ALLOW_SHADE_MODEL_READ);
		ca.setCapability(ColoringAttributes.ALLOW_SHADE_MODEL_WRITE);
		
		Appearance app = new Appearance();
		
		ra = new RenderingAttributes();	
		
		//	enable the depth buffer
		ra.setDepthBufferEnable(true);
		ra.setCapability(RenderingAttributes.ALLOW_DEPTH_ENABLE_READ);
		
		//	copy to app
		app.setRenderingAttributes(ra);
			
		pa = new PolygonAttributes();
		
		// CULL_NONE draws both sides of every polygon, so faces show whatever their winding.
		pa.setCullFace(PolygonAttributes.CULL_NONE);
		pa.setCapability(PolygonAttributes.ALLOW_MODE_READ);
		pa.setCapability(PolygonAttributes.ALLOW_MODE_WRITE);
		material.setLightingEnable(true);	
				
        app.setColoringAttributes(ca);
		app.setPolygonAttributes(pa);
		app.setMaterial(material);
		this.setAppearance(app);
		
	}
	
	
	
	void addFacet() {
		// Each facet is given this shape's vertex list.
		facetList.addElement (new Facet (vertexList));
	}
	
	
	
	void addIndex(int index) throws LoaderException {
		// addFacet must come first; with no facets the index is -1 and elementAt throws.
		int last_facet = facetList.size()-1;
		((Facet) facetList.elementAt(last_facet)).add (index);
	}
	
	public Material getMaterial() {
		return material;
	}
	public void setMaterial (Material mat) {
		Color3f col = new Color3f();
		
		// Components are copied into this shape's own Material rather than swapping it, so the
		// Appearance keeps the object whose write capability is set and the source material is not
		// attached here.
		mat.getAmbientColor(col);
		material.setAmbientColor(col);
		
		mat.getDiffuseColor(col);
		material.setDiffuseColor(col);
		
		mat.getSpecularColor(col);
		material.setSpecularColor(col);
		
		mat.getEmissiveColor(col);
		material.setEmissiveColor(col);
		
		float shininess = mat.getShininess();
		material.setShininess(shininess);
	}
	/**
	 * Takes a PolygonAttributes mode, such as POLYGON_LINE for wireframe.
	 */
	public void setPolygons (int polygon_mode) {
		pa.setPolygonMode (polygon_mode);
	}
	public void setRenderer (int renderer_mode) {
		ca.setShadeModel (renderer_mode);
	}
}
