/*
 * Shows one OBJ or NFF model in a Java 3D canvas inside an AWT panel, and lets the caller change
 * its shading, polygon mode and main light colour. readFile builds the scene graph once: a fixed
 * scale group, then a mouse-driven transform group holding the loaded model and three mouse
 * behaviors, plus a background and two lights at the root. It then creates a SimpleUniverse on the
 * canvas and adds the graph. The render methods act on whichever loader field was set and do
 * nothing before a load, but setLightLevel needs light1, which only readFile creates.
 */
package edu.sellania.smetzger.j3d.loaders;

import com.sun.j3d.utils.behaviors.mouse.MouseRotate;
import com.sun.j3d.utils.behaviors.mouse.MouseTranslate;
import com.sun.j3d.utils.behaviors.mouse.MouseZoom;
import com.sun.j3d.utils.universe.SimpleUniverse;

import java.awt.BorderLayout;
import java.awt.Panel;
import java.io.IOException;
import java.util.StringTokenizer;

import javax.media.j3d.AmbientLight;
import javax.media.j3d.Background;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.ColoringAttributes;
import javax.media.j3d.DirectionalLight;
import javax.media.j3d.Light;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3f;

public class UniverseCanvas extends Panel {

    TransformGroup objTrans;
    Canvas3D canvas;
    BranchGroup scene;
    SimpleUniverse universe;
    /**
     * When true, createSceneGraph prints the file type it picked from the name.
     */
    boolean debug = false;
    /**
     * Kept so setLightLevel can recolour the light after the graph is live; the colour read and
     * write capabilities set in createSceneGraph allow that.
     */
    DirectionalLight light1;

    BranchGroup objRoot;
    TransformGroup objScale;
    /**
     * At most one of the two loader fields is set per load, chosen by the name's extension; the
     * render methods null-check each.
     */
    ObjectFile objFile;
    NFFFile nffFile;
    
    /**
     * Makes readFile run only once per panel; later calls are ignored, even with a different
     * filename.
     */
    boolean fileRead;

    public UniverseCanvas() {
    	setLayout(new BorderLayout(0,0));
    	setSize(132,0);
    	canvas = new Canvas3D(null);
    	add("Center", canvas);
        fileRead = false;
    }
    
    /**
     * The graph is fully built before addBranchGraph makes it live, because a live node may only
     * change what its capabilities allow.
     */
    public void readFile(String filename){
        // Create a simple scene and attach it to the virtual universe
    	if (!fileRead){
    		scene = createSceneGraph(filename);
    		universe = new SimpleUniverse(canvas);
        
    		// Moves the viewer back along +Z so a model near the origin, scaled as below, lands in
    		// view.
    		universe.getViewingPlatform().setNominalViewingTransform();
 
    		universe.addBranchGraph(scene);
    		fileRead = true;
    	}
    }
     
    /**
     * Returns the root of the branch; on a read or loader error it prints the error and ends the
     * process, so it never returns in that case.
     */
    private BranchGroup createSceneGraph(String filename) {
        // Create the root of the branch graph
        BranchGroup objRoot = new BranchGroup();
        // Scale the model down, then add a TransformGroup below it
        // that the mouse behaviors can modify.
        TransformGroup objScale = new TransformGroup();
        Transform3D t3d = new Transform3D();
        // Everything below objScale, including the mouse-modified objTrans, is drawn at 0.7 times
        // its size.
        t3d.setScale(.7);
        objScale.setTransform(t3d);
        objRoot.addChild(objScale);
        
        TransformGroup objTrans = new TransformGroup();
        // The mouse behaviors read and rewrite this transform while the graph is live, which needs
        // both capabilities.
        objTrans.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
        objTrans.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
        objScale.addChild(objTrans);  
        
        // The last dot-separated token is taken as the file type
        StringTokenizer fileTypeTokenizer = new StringTokenizer(filename, ".");
        // The first token is discarded, so "model.obj" yields "obj"; a name with no dot throws
        // NoSuchElementException, and "./a.b.obj" yields "obj".
        String fileType = fileTypeTokenizer.nextToken();
        // The second token is the first candidate; the loop below replaces it with each later
        // token, so the last one wins.
        fileType = fileTypeTokenizer.nextToken();
        while (fileTypeTokenizer.hasMoreTokens())
            fileType = fileTypeTokenizer.nextToken();
        if (debug){
        	System.out.println("Reading " + fileType + "file.");
        }
              
        try {
            
            // Flags become RESIZE | TRIANGULATE and are passed unchanged to both loaders; the angle
            // argument is PI/3, about 1.047 radians.
            int flags = ObjectFile.RESIZE;
            flags |= ObjectFile.TRIANGULATE;

            // Matching ignores case, so "MODEL.OBJ" loads too; any other extension adds no model,
            // but the scene is still built.
            if (fileType.equalsIgnoreCase("obj")){
            	objFile = new ObjectFile(filename, flags, (float)(Math.PI/3.0));
            	objTrans.addChild(objFile);
            }
            else if (fileType.equalsIgnoreCase("nff")){
            	nffFile = new NFFFile(filename, flags, (float)(Math.PI/3.0));
            	objTrans.addChild(nffFile);
            }

        } catch (IOException e) {
            System.err.println(e);
            // Exits with status 0, the same code as a normal exit.
            System.exit(0);
        } catch (LoaderException e) {
            System.err.println(e);
            System.exit(0);
        }
      
          
        // Radius 100 around the origin: behaviors run and the background and lights apply only
        // where the viewer's region meets this sphere.
        BoundingSphere bounds =
        	new BoundingSphere(new Point3d(0.0,0.0,0.0), 100.0);
     
        // Each behavior is a child of the group it drives; without scheduling bounds it would
        // never wake up.
        MouseRotate rotate = new MouseRotate();
        rotate.setTransformGroup(objTrans);
        objTrans.addChild(rotate);
        rotate.setSchedulingBounds(bounds);

        MouseZoom zoom = new MouseZoom();
        zoom.setTransformGroup(objTrans);
        objTrans.addChild(zoom);
        zoom.setSchedulingBounds(bounds);

        MouseTranslate translate = new MouseTranslate();
        translate.setTransformGroup(objTrans);
        objTrans.addChild(translate);
        translate.setSchedulingBounds(bounds); 
        
        // Set up the background
        Color3f bgColor = new Color3f(0.0f, 0.0f,0.0f);
        // Black background, limited to the same bounds as the lights.
        Background bg = new Background(bgColor);
        bg.setApplicationBounds(bounds);
        objRoot.addChild(bg);
        

        // Half-intensity grey ambient light, so faces turned away from light1 are not fully black.
        Color3f ambientColour = new Color3f(.5f, .5f, .5f);
        AmbientLight ambientLightNode = new AmbientLight(ambientColour);
        ambientLightNode.setInfluencingBounds(bounds);
        objRoot.addChild(ambientLightNode);

        Color3f light1Color = new Color3f(1.0f, 1.0f, .9f);
        // The direction (4, -7, -12) points right, down and away from the default viewer.
        Vector3f light1Direction  = new Vector3f(4.0f, -7.0f, -12.0f);
        
        Color3f light2Color = new Color3f(.3f, .3f, .4f);
        Vector3f light2Direction  = new Vector3f(-6.0f, -2.0f, -1.0f);

        light1 = new DirectionalLight(light1Color, light1Direction);
        light1.setCapability(Light.ALLOW_COLOR_READ);
        light1.setCapability(Light.ALLOW_COLOR_WRITE);
        light1.setInfluencingBounds(bounds);
        objRoot.addChild(light1);

        return objRoot;
    }
    
    public void setLightLevel(float level){
    	// Sets all three components to level, e.g. 0.5 gives (0.5, 0.5, 0.5), so the light turns
    	// grey and loses its (1, 1, 0.9) tint.
    	light1.setColor(new Color3f(level,level,level));    	
    }
    
    /**
     * Each render method passes one ColoringAttributes constant to the loaded model's setRenderer.
     */
    public void renderFlat(){

    	if (nffFile != null)
    		nffFile.setRenderer(ColoringAttributes.SHADE_FLAT);
    	if (objFile != null)
    		objFile.setRenderer(ColoringAttributes.SHADE_FLAT);
    }
    
    public void renderGouraud(){

    	if (nffFile != null)
    		nffFile.setRenderer(ColoringAttributes.SHADE_GOURAUD);
    	if (objFile != null)
    		objFile.setRenderer(ColoringAttributes.SHADE_GOURAUD);
    }
    
    public void renderFastest(){

    	if (nffFile != null)
    		nffFile.setRenderer(ColoringAttributes.FASTEST);
    	if (objFile != null)
    		objFile.setRenderer(ColoringAttributes.FASTEST);
    }
    
    public void renderNicest(){

    	if (nffFile != null)
    		nffFile.setRenderer(ColoringAttributes.NICEST);
    	if (objFile != null)
    		objFile.setRenderer(ColoringAttributes.NICEST);
    }
    
    /**
     * The polygon modes are those of PolygonAttributes, shared by both loaders.
     */
    public void renderPoints(){

    	// Polygon modes go to setPolygons instead of setRenderer, so they combine with the shading
    	// choice.
    	if (nffFile != null)
    		nffFile.setPolygons(PolygonAttributes.POLYGON_POINT);
    	if (objFile != null)
    		objFile.setPolygons(PolygonAttributes.POLYGON_POINT);
    }
    
    public void renderLines(){

    	if (nffFile != null)
    		nffFile.setPolygons(PolygonAttributes.POLYGON_LINE);
    	if (objFile != null)
    		objFile.setPolygons(PolygonAttributes.POLYGON_LINE);
    }
    
    public void renderSolids(){

    	if (nffFile != null)
    		nffFile.setPolygons(PolygonAttributes.POLYGON_FILL);
    	if (objFile != null)
    		objFile.setPolygons(PolygonAttributes.POLYGON_FILL);
    }
}
