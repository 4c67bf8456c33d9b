/*
 * Turns a string into drawable glyph geometry using the TrueType font held by a Font3D. Whenever
 * both the font and the text are set, whether by the constructor, setFont3D or setString,
 * buildGlyphs loads one glyph per character and shifts each glyph along x past the ones before it.
 * It then stores a filled TriangleArray, an outline LineStripArray and the bounding box of the
 * filled vertices. drawGeometry and drawWireGeometry pass these two arrays to the canvas.
 * Position, alignment, path and character spacing are only stored and returned; glyph building
 * reads none of them.
 */
package javax.media.j3d;

import javax.vecmath.Point3d;
import javax.vecmath.Point3f;

import jfd.toolkit.font3d.TTFGlyph;
import jfd.toolkit.font3d.TTFont2D;

public class Text3D extends Geometry
{

    public static final int ALLOW_FONT3D_READ = 0; 
    public static final int ALLOW_FONT3D_WRITE = 1; 
    public static final int ALLOW_STRING_READ = 2; 
    public static final int ALLOW_STRING_WRITE = 3; 
    public static final int ALLOW_POSITION_READ = 4; 
    public static final int ALLOW_POSITION_WRITE = 5; 
    public static final int ALLOW_ALIGNMENT_READ = 6; 
    public static final int ALLOW_ALIGNMENT_WRITE = 7; 
    public static final int ALLOW_PATH_READ = 8; 
    public static final int ALLOW_PATH_WRITE = 9; 
    public static final int ALLOW_CHARACTER_SPACING_READ = 10; 
    public static final int ALLOW_CHARACTER_SPACING_WRITE = 11; 
    public static final int ALLOW_BOUNDING_BOX_READ = 12; 

    public static final int ALIGN_CENTER = 0;

    public static final int ALIGN_FIRST = 1;

    public static final int ALIGN_LAST = 2; 

    public static final int PATH_LEFT = 0; 
    public static final int PATH_RIGHT = 1; 
    public static final int PATH_UP = 2; 
    public static final int PATH_DOWN = 3; 

    private Font3D font3D;
    private String string;
    private Point3f position;
    private Bounds bounds;
    private int alignment;
    private int path;
    private float characterSpacing;
    /**
     * Outline geometry with one line strip per glyph contour; it stays null until the font and the
     * text are both set.
     */
    LineStripArray contourGlyph;
    /**
     * Filled geometry of all glyphs in string order; it stays null under the same condition.
     */
    TriangleArray polygonGlyph;

    public Text3D()
    {
	this(null,null,new Point3f(),1,1);
    }


    public Text3D( Font3D font3d)
    {
	this(font3d,null,new Point3f(),1,1);
    }


    public Text3D( Font3D font3d,  String text)
    {
	this(font3d,text,new Point3f(),1,1);
    }


    public Text3D( Font3D font3d, String text,  Point3f position)
    {
	this(font3d,text,position,1,1);
    }


    /**
     * The text is turned into triangle and outline geometry right away, once font3d and text are
     * both set; until then nothing is drawn.
     */
    public Text3D( Font3D font3d,  String text,  Point3f position,  int alignment,  int path)
    {
	font3D=font3d;
	this.string=text;
	this.position=position;
	this.alignment=alignment;
	this.path=path;
	buildGlyphs();
    }

    public NodeComponent cloneNodeComponent()
    {
	throw new NotImplementedException();
    }

    public void duplicateNodeComponent( NodeComponent originalNodeComponent)
    {
	throw new NotImplementedException();
    }


    public final Font3D getFont3D()
    {
	// Because & binds tighter than |, the read is allowed when the capability is set, or when the
	// object is neither live nor compiled; every accessor in this class uses this same test.
	if ( getCapability( ALLOW_FONT3D_READ ) | !isLive() & !isCompiled() )
	{
	return font3D;
	}
	else
	{
	    throw new CapabilityNotSetException();
	}
    }


    public final void setFont3D( Font3D font3d)
    {
	if ( getCapability( ALLOW_FONT3D_WRITE ) | !isLive() & !isCompiled() )
	{
	font3D=font3d;
	// A new font regenerates both glyph arrays and the bounds at once.
	buildGlyphs();
	}
	else
	{
	    throw new CapabilityNotSetException();
	}
    }


    public final String getString()
    {
	if ( getCapability( ALLOW_STRING_READ ) | !isLive() & !isCompiled() )
	{
	return new String(string);
	}
	else
	{
	    throw new CapabilityNotSetException();
	}
    }


    public final void setString( String text)
    {
	if ( getCapability( ALLOW_STRING_WRITE ) | !isLive() & !isCompiled() )
	{
	    // Copying a null text throws NullPointerException before the stored text or the glyphs
	    // change.
	    this.string=new String(text);
	    buildGlyphs();
	}
	else
	{
	    throw new CapabilityNotSetException();
	}
    }


    public final void getPosition( Point3f position)
    {
	if ( getCapability( ALLOW_POSITION_READ ) | !isLive() & !isCompiled() )
	{
	// A null target point is ignored rather than rejected.
	if (position != null) position.set(this.position);
	}
	else
	{
	    throw new CapabilityNotSetException();
	}
    }


    public final void setPosition( Point3f position)
    {
	if ( getCapability( ALLOW_POSITION_WRITE ) | !isLive() & !isCompiled() )
	{
	// The caller's point is kept by reference, so later changes to it show through getPosition;
	// the glyphs are not rebuilt.
	this.position=position;
	}
	else
	{
	    throw new CapabilityNotSetException();
	}
    }


    public final int getAlignment()
    {
	if ( getCapability( ALLOW_ALIGNMENT_READ ) | !isLive() & !isCompiled() )
	{
	return alignment;
	}
	else
	{
	    throw new CapabilityNotSetException();
	}
    }


    public final void setAlignment( int alignment)
    {
	if ( getCapability( ALLOW_ALIGNMENT_WRITE ) | !isLive() & !isCompiled() )
	{
	    this.alignment=alignment;
	}
	else
	{
	    throw new CapabilityNotSetException();
	}
    }


    public final int getPath()
    {
	if ( getCapability( ALLOW_PATH_READ ) | !isLive() & !isCompiled() )
	{
	    return path;
	}
	else
	{
	    throw new CapabilityNotSetException();
	}
    }


    public final void setPath( int path)
    {
	if ( getCapability( ALLOW_PATH_WRITE ) | !isLive() & !isCompiled() )
	{
	    this.path=path;
	}
	else
	{
	    throw new CapabilityNotSetException();
	}
    }


    public final void getBoundingBox( BoundingBox boundingBox)
    {
	if ( getCapability( ALLOW_BOUNDING_BOX_READ ) | !isLive() & !isCompiled() )
	{
	    // The box copied out is the one computed by the most recent filled-glyph build.
	    boundingBox.set(bounds);
	}
	else
	{
	    throw new CapabilityNotSetException();
	}
    }


    public final float getCharacterSpacing()
    {
	if ( getCapability( ALLOW_CHARACTER_SPACING_READ ) | !isLive() & !isCompiled() )
	{
	    return characterSpacing;
	}
	else
	{
	    throw new CapabilityNotSetException();
	}
    }


    public final void setCharacterSpacing( float characterSpacing)
    {
	if ( getCapability( ALLOW_CHARACTER_SPACING_WRITE ) | !isLive() & !isCompiled() )
	{
	    this.characterSpacing=characterSpacing;
	}
	else
	{
	    throw new CapabilityNotSetException();
	}
    }
    
    protected void drawGeometry(Canvas3D canvas, boolean forceNewDL) {
	// Nothing is drawn here until buildGlyphs has run with both the font and the text set.
	if (polygonGlyph != null)
	    polygonGlyph.drawGeometry(canvas, forceNewDL);
    }
    
    protected void drawWireGeometry(Canvas3D canvas, boolean forceNewDL) {
	if (contourGlyph != null)
	    contourGlyph.drawGeometry(canvas, forceNewDL);    
    }
    
    /** Builds the triangle and outline glyphs once both the font and the text are set. */
    private void buildGlyphs() {
	if (font3D != null && string != null) {
	    buildtext3D(string, font3D.getTrueTypeFont());
	    buildwireframeText3D(string, font3D.getTrueTypeFont());
	}
    }

    private void buildtext3D(String text, TTFont2D font)    {
	
	/* create array for unicode characters */
        char[] unicodetext=new char[text.length()];
	text.getChars(0,text.length(),unicodetext,0);
	
	TTFGlyph[] fontObject=new TTFGlyph[text.length()];
	int totalPoints=0;
	int totalContours=0;
	// The first pass loads each character's glyph, has it triangulate itself with contourPolygon
	// and totals its points so the shared vertex array can be sized; each glyph also prints its
	// coordinates to standard output.
	for(int i=0;i<text.length();i++)	{
	    fontObject[i]=font.loadGlyph(unicodetext[i]);
	    /* 
	     * print out Glyph informations and coordinates of vertices 
	     */
	    fontObject[i].printCoordinates();
	    fontObject[i].contourPolygon();
	    totalPoints+=fontObject[i].getNumOfPoints();
	    totalContours+=fontObject[i].getNumOfContours();
	}
	
	int previousPoints=0;
	
	Point3d[] vertices= new Point3d[totalPoints];
	double Xoffset=0;
	
	for(int i=0;i<text.length();i++)	{
	    System.out.println("XMAX "+Xoffset);    
	    // getVertices writes this glyph's points starting at index previousPoints, so the glyphs
	    // fill consecutive, non-overlapping ranges of the array.
	    fontObject[i].getVertices(previousPoints, vertices);
	    
	    for(int point=previousPoints;point<previousPoints+fontObject[i].getNumOfPoints();point++)	{	
    	        // Each glyph moves right by the summed xMax of the glyphs before it, divided by
    	        // 640; for xMax values 320 and 640, the second glyph shifts by 0.5 and the third
    	        // by 1.5.
    	        vertices[point].x+=Xoffset/640.0;
	    }
	    previousPoints+=fontObject[i].getNumOfPoints();
	    Xoffset+=fontObject[i].xMax(); 
	}
	polygonGlyph=new TriangleArray(totalPoints,GeometryArray.COORDINATES);
	polygonGlyph.setCoordinates(0,vertices);
	BoundingBox box=new BoundingBox();
	// The box grows to hold every filled vertex and is kept in bounds for getBoundingBox.
	for(int i=0;i<totalPoints;i++)
	    box.combine(vertices[i]);
	bounds=box;
    }

    private void buildwireframeText3D(String text, TTFont2D font)    {

	/* create array for unicode characters */
        char[] unicodetext=new char[text.length()];
	text.getChars(0,text.length(),unicodetext,0);
	
	TTFGlyph[] fontObject=new TTFGlyph[text.length()];
	int totalPoints=0;
	int totalContours=0;
	for(int i=0;i<text.length();i++)	{
	    fontObject[i]=font.loadGlyph(unicodetext[i]);
	    fontObject[i].printCoordinates();
	    // Glyphs load the same way as in the filled build, but contourLine turns each glyph into
	    // outline points instead of triangles.
	    fontObject[i].contourLine();
	    totalPoints+=fontObject[i].getNumOfPoints();
	    totalContours+=fontObject[i].getNumOfContours();
	}
	int[] stripcounts=new int[totalContours];
	int previousPoints=0;
	Point3d[] vertices= new Point3d[totalPoints];
	int Xoffset=0;
	int counts=0;
	
	for(int i=0;i<text.length();i++)	{

	    fontObject[i].getVertices(previousPoints, vertices);
	    for(int point=previousPoints;point<previousPoints+fontObject[i].getNumOfPoints();point++)	{	
    	        // Here the offset is an int divided by 6400, so an xMax of 320 shifts the next
    	        // glyph by 0.05.
    	        vertices[point].x+=Xoffset/6400.0f;
	    }
	    
	    previousPoints+=fontObject[i].getNumOfPoints();
	    for(int cntrs=0;cntrs<fontObject[i].getNumOfContours();cntrs++)	{
		// There is one strip count per contour, in glyph then contour order, matching the order in
		// which getVertices wrote the points; counts runs across glyphs, so the array fills
		// exactly totalContours slots.
		stripcounts[counts++]=fontObject[i].getNumOfPoints(cntrs);

	    }
	    Xoffset+=fontObject[i].xMax(); 
	}
	// The strip counts split the totalPoints vertices into separate line strips, so no contour is
	// joined to the next.
	contourGlyph=new LineStripArray(totalPoints,GeometryArray.COORDINATES,stripcounts);
	contourGlyph.setCoordinates(0,vertices);
    }    
}
