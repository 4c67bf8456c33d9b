/*
 * Builds a flat dinosaur outline as a Java 3D shape, either as outline line strips or as extruded
 * solid triangles with normals. Four 2D outlines (body, arm, leg, eye) are given as x,y point
 * tables. The wireframe path extrudes each outline into a bottom and a top copy inside one shared
 * vertex array, using the running offset start, then hands the array to a LineStripArray. The
 * shaded path turns each outline into a Solid, links the Solids into a list, shifts each part
 * along z, then scales and moves the whole list and copies it into a TriangleArray.
 */
package jfd.toolkit.shapes;

import javax.media.j3d.Appearance;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.LineStripArray;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TriangleArray;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3f;

public class Dinosaur extends Shape3D{
	/**
	 * The constructors test only for WIREFRAME, so SHADED or any other value selects the shaded
	 * build.
	 */
	public static final int WIREFRAME = 0;
	public static final int SHADED = 1;

	private Vector3f normals[];
	/**
	 * Wireframe vertices: for each outline, its points at z=0 followed by the same points at that
	 * outline's thickness.
	 */
	private Point3d vertex[];

	private static final int BODY_SIDE  = 0;
	private static final int BODY_EDGE  = 1;
	private static final int BODY_WHOLE = 2;

	private static final int ARM_SIDE  = 0;
	private static final int ARM_EDGE  = 1;
	private static final int ARM_WHOLE = 2;

	private static final int LEG_SIDE  = 0;
	private static final int LEG_EDGE  = 1;
	private static final int LEG_WHOLE = 2;

	private static final int EYE_SIDE  = 0;
	private static final int EYE_EDGE  = 1;
	private static final int EYE_WHOLE = 2;

	private double body[][] =
	{
		{0, 3}, {0, 3}, {1, 1}, {5, 1},
		{8, 4}, {10, 4}, {11, 5}, {11, 11.5},  // neck
		{13, 12}, {13, 13}, {10, 13.5},        // mouth
		{13, 14}, {13, 15}, {11, 16}, {8, 16}, // mouth
        {7, 15}, {7, 13}, {8, 12}, {7, 11},
        {6, 6}, {4, 3}, {3, 2}, {1, 2}         // body
    };

	private double arm[][] =
	{
		{8, 10}, {9, 9}, {10, 9}, {13, 8}, {14, 9},
		{16, 9}, {15, 9.5}, {16, 10}, {15, 10}, {15.5, 11},
		{14.5, 10}, {14, 11}, {14, 10}, {13, 9}, {11, 11}, {9, 11}
	};

	private double leg[][] =
	{
		{8, 6}, {8, 4}, {9, 3}, {9, 2}, {8, 1}, {8, 0.5},
		{9,  0}, {12, 0}, {10, 1}, {10, 2}, {12, 4}, {11, 6}, {10, 7}, {9, 7}
	};

	private double eye[][] =
	{
		{8.75, 15}, {9, 14.7}, {9.6, 14.7}, {10.1, 15}, {9.6, 15.25}, {9, 15.25}
	};

	/**
	 * Next free slot in vertex while the wireframe is built; when done it equals the total vertex
	 * count, 2*(23+16+14+6) = 118.
	 */
	private int start;
	/**
	 * Eight strip lengths, the bottom and top outline of each part in the order they are written
	 * to vertex; they must sum to start.
	 */
	int stripCount[];


	/**
	 * Head and tail of the Solid list built by the shaded path; first is where every later walk of
	 * the list begins.
	 */
	Solid first;
	Solid current;

	public Dinosaur(int style)
	{
		switch(style)
		{
		case WIREFRAME:
			buildWireDinosaur();
			break;
		default:
			buildFlatDinosaur();
			break;
		}
		setAppearance(new Appearance());

	}
	public Dinosaur(Appearance app,int style)
	{
		switch(style)
		{
		case WIREFRAME:
			buildWireDinosaur();
			break;
		default:
			buildFlatDinosaur();
			break;
		}
		// With a null appearance nothing is set here.
		if(app!=null)
			setAppearance(app);
	}

	private void buildFlatDinosaur()
	{
		float thickness = 3;
		start = 0;

		stripCount = new int[8];

		stripCount[0] = body.length;
		stripCount[1] = body.length;

		stripCount[2] = arm.length;
		stripCount[3] = arm.length;

		stripCount[4] = leg.length;
		stripCount[5] = leg.length;

		stripCount[6] = eye.length;
		stripCount[7] = eye.length;

		//build body
		first   = new Solid(body,thickness);
		current = first;
		// The body spans z 0 to 3; each arm is 0.75 thick, the first moved to -0.75..0 and the
		// second by +3 to 3..3.75, so one sits against each body face.
		Solid a = new Solid(arm,thickness/4);
		current.add(a);
		current = a;
		Transform3D t3d = new Transform3D();
		t3d.setTranslation(new Vector3f(0,0,-thickness/4));
		current.transform(t3d);
		a = new Solid(arm,thickness/4);
		current.add(a);
		current = a;
		t3d = new Transform3D();
		t3d.setTranslation(new Vector3f(0,0,thickness));
		current.transform(t3d);

		// Legs are 1.5 thick, placed at -1.5..0 and 3..4.5 the same way.
		Solid l = new Solid(leg,thickness/2);
		current.add(l);
		current = l;
		t3d = new Transform3D();
		t3d.setTranslation(new Vector3f(0,0,-thickness/2));
		current.transform(t3d);
		l = new Solid(leg,thickness/2);
		current.add(l);
		current = l;
		t3d = new Transform3D();
		t3d.setTranslation(new Vector3f(0,0,thickness));
		current.transform(t3d);

		// The eye is 3.2 thick and shifted by -0.1, spanning -0.1..3.1, so it pokes 0.1 past both
		// body faces.
		Solid e = new Solid(eye,thickness+0.2f);
		current.add(e);
		current = e;
		t3d = new Transform3D();
		t3d.setTranslation(new Vector3f(0,0,-0.1f));
		current.transform(t3d);

		//transform the dinosaur
		t3d = new Transform3D();
		// Setting the scale keeps the translation, so each point p becomes 0.4*p + (-4,-4,-1.5);
		// the body point (13,16,0) ends at (1.2,2.4,-1.5).
		t3d.setTranslation(new Vector3f(-4,-4,-thickness/2));
		t3d.setScale(0.4);
		for(Solid s=first;s!=null;s=s.next)
		{
			s.transform(t3d);
		}

		buildFlatGeometry();
	}
	private void buildWireDinosaur()
	{
		float thickness = 3;
		start = 0;
		stripCount = new int[8];

		stripCount[0] = body.length;
		stripCount[1] = body.length;

		stripCount[2] = arm.length;
		stripCount[3] = arm.length;

		stripCount[4] = leg.length;
		stripCount[5] = leg.length;

		stripCount[6] = eye.length;
		stripCount[7] = eye.length;

		// Sized as two copies of every outline, matching the sum of the eight stripCount entries.
		vertex = new Point3d[body.length*2+arm.length*2+leg.length*2+eye.length*2];


		extrudeSolidFromContour(body,body.length,thickness,BODY_SIDE,BODY_EDGE,BODY_WHOLE);
		// Moving start past this part's 2*n points keeps the next extrusion and its shift on that
		// part's own slots.
		start += body.length*2;

		extrudeSolidFromContour(arm,arm.length,thickness/4,ARM_SIDE,ARM_EDGE,ARM_WHOLE);
		Transform3D t3d = new Transform3D();
		t3d.setTranslation(new Vector3f(0,0,-thickness/4));


		// Only slots start to start+2n are shifted, so just this arm moves; the wireframe has a
		// single arm, at z -0.75..0.
		for(int i=start;i<(start + arm.length*2);i++)
		{
			t3d.transform(vertex[i]);
		}
		start += arm.length*2;

		extrudeSolidFromContour(leg,leg.length,thickness/2,LEG_SIDE,LEG_EDGE,LEG_WHOLE);
		t3d = new Transform3D();
		t3d.setTranslation(new Vector3f(0,0,-thickness/2));


		for(int i=start;i<(start + leg.length*2);i++)
		{
			t3d.transform(vertex[i]);
		}
		start += leg.length*2;

		extrudeSolidFromContour(eye,eye.length,thickness+0.2f,EYE_SIDE,EYE_EDGE,EYE_WHOLE);
		t3d = new Transform3D();
		// A zero shift, so the eye keeps z 0..3.2.
		t3d.setTranslation(new Vector3f(0,0,-0));
		for(int i=start;i<(start + eye.length*2);i++)
		{
			t3d.transform(vertex[i]);
		}
		start += eye.length*2;

		//now transform all the dinosaur
		t3d = new Transform3D();
		// Each point p becomes 0.4*p + (-8,-4.5,-1.5).
		t3d.setTranslation(new Vector3f(-8,-4.5f,-thickness/2));
		t3d.setScale(0.4);
		for(int i=0;i<start;i++)
		{
			t3d.transform(vertex[i]);
		}

		buildGeometry(); //build dinosaur's geometry
	}
	/**
	 * Writes the n contour points at z=0 into vertex[start..start+n-1] and the same points at
	 * z=thickness into the next n slots; start itself is advanced by the caller.
	 */
	private void extrudeSolidFromContour(double contour[][],int n,float thickness,int side,int edge, int whole)
	{

		for(int i=0;i<n;i++)
		{
			vertex[start  + i] = new Point3d(contour[i][0],contour[i][1],0);
		}

		for(int i=n;i<(n*2);i++)
		{
			vertex[start  + i] = new Point3d(contour[i - n][0],contour[i - n][1],thickness);
		}

	}
	private void buildGeometry()
	{
		// Strips of 23,23,16,16,14,14,6,6 vertices are read in order from the 118 coordinates,
		// each drawn as connected line segments.
		LineStripArray array = new LineStripArray(start,LineStripArray.COORDINATES,stripCount);
		// Allows the coordinates to be rewritten after the shape is live or compiled.
		array.setCapability(GeometryArray.ALLOW_COORDINATE_WRITE);
		array.setCoordinates(0,vertex);
		this.setGeometry(array);

	}


	private void buildFlatGeometry()
	{
		int len = 0;
		int vertexIndex = 0;
		int normalIndex = 0;
		for(Solid s=first;s!=null;s=s.next)
		{
			// The total vertex count over all Solids sizes both the coordinate and normal arrays.
			len += s.length();
		}
		System.out.println(first.verts[0] + " " + len + " " + first.length());
		TriangleArray array = new TriangleArray(len,GeometryArray.COORDINATES | GeometryArray.NORMALS);
		Point3d coord[] = new Point3d[len];
		Vector3f norms[] = new Vector3f[len];
		for(Solid s=first;s!=null;s=s.next)
		{
			for(int i=0;i<s.verts.length;i++)
			{
				// New objects are made, so the geometry does not hold the Solids' own Point3d and
				// Vector3f instances.
				coord[vertexIndex++] = new Point3d(s.verts[i]);
				norms[normalIndex++] = new Vector3f(s.normals[i]);
			}
		}
		array.setCapability(GeometryArray.ALLOW_COORDINATE_WRITE);
		array.setCoordinates(0,coord);
		array.setNormals(0,norms);
		setGeometry(array);
	}

}
