/*
 * Extrudes one closed 2D outline into a prism of triangles with per-vertex normals, and links
 * prisms into a doubly linked list. The constructor fills verts and normals in three blocks: the
 * triangulated top face, a mirrored bottom face, then two side triangles per outline edge
 * including the closing edge. transform moves a finished prism in place, and callers read verts
 * and normals directly.
 */
package jfd.toolkit.shapes;

import javax.media.j3d.Transform3D;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3f;

import jfd.toolkit.triangulator.Triangulator;

public class Solid{
	Solid previous;
	Solid next;
	public Point3d verts[];
	public Vector3f normals[];
	public Solid(double contour[][],float thickness)
	{
		extrudeSolidFromPolygon(contour,thickness);
		previous = next = null;
	}
	/**
	 * Transform3D applied to a vector ignores translation; normalizing restores unit length after
	 * scaling, since a 0.4 scale would otherwise leave normals of length 0.4.
	 */
	public void transform(Transform3D t3d)
	{
		for(int i=0;i<verts.length;i++)
		{
			t3d.transform(verts[i]);
			t3d.transform(normals[i]);
			normals[i].normalize();
		}
	}
	public int length()
	{
		return verts.length;
	}
	/**
	 * Links s after this and clears s.next, replacing any existing successor, so appending works
	 * when called on the tail.
	 */
	public void add(Solid s)
	{
		next = s;
		s.previous = this;
		s.next = null;
	}

	private void extrudeSolidFromPolygon(double contour[][],float thickness)
	{
		// A one-element count array tells the Triangulator the contour is a single outline of
		// contour.length points.
		int data[] = new int[1];
		data[0] = contour.length;
		Triangulator mesh = new Triangulator(contour,data);

		int len = mesh.getNumOfPoints();
		System.out.println("len :" + len);
		// len top plus len bottom vertices, plus 6 per edge over contour.length edges (closing
		// edge included); a 23-point contour adds 138 side vertices.
		verts     = new Point3d[2*len + 6*contour.length];
		normals    = new Vector3f[2*len + 6*contour.length];
		mesh.getVertices(verts);

		for(int i=0;i<len;i+=3)
		{
			verts[i].z += thickness;
			verts[i + 1].z += thickness;
			verts[i + 2].z += thickness;
			normals   [i] = new Vector3f(0,0,1);
			normals   [i + 1] = new Vector3f(0,0,1);
			normals   [i + 2] = new Vector3f(0,0,1);
			// The triangulator's triangles are counter-clockwise, so they already face +z.
		}

		for(int i=0;i<len;i+=3)
		{
			normals   [i + len]     = new Vector3f(0,0,-1);
			normals   [i + len + 1] = new Vector3f(0,0,-1);
			normals   [i + len + 2] = new Vector3f(0,0,-1);
			// The bottom copy takes each triangle's vertices in reverse order (i+2, i+1, i),
			// flipping the winding so it faces -z like its normal.
			verts[i + len]     = new Point3d(verts[i + 2].x, verts[i + 2].y, verts[i + 2].z - thickness);
			verts[i + len + 1] = new Point3d(verts[i + 1].x, verts[i + 1].y, verts[i + 1].z - thickness);
			verts[i + len + 2] = new Point3d(verts[i].x, verts[i].y, verts[i].z - thickness);
		}

		int vCount = 2 * len;
		int nCount = 2 * len;

		// For edge p[i] to p[i+1], two triangles cover the wall rectangle between z=0 and
		// z=thickness.
		for(int i=0;i<(contour.length-1);i++)
		{
			//make triangle a
			verts[vCount++] = new Point3d(contour[i+1][0],contour[i+1][1],0);
			verts[vCount++] = new Point3d(contour[i][0],contour[i][1],thickness);
			verts[vCount++] = new Point3d(contour[i][0],contour[i][1],0);
			Vector3f v1 = new Vector3f((float)(contour[i][0] - contour[i+1][0]),(float)(contour[i][1]-contour[i+1][1]),thickness);
			Vector3f v2 = new Vector3f((float)(contour[i][0] - contour[i+1][0]),(float)(contour[i][1]-contour[i+1][1]),0);
			Vector3f n  = new Vector3f();
			// With d = p[i]-p[i+1] and t the thickness, the cross product is (-t*dy, t*dx, 0),
			// perpendicular to the edge in the xy plane; body edge (1,1) to (5,1) gives d=(-4,0)
			// and normal (0,-1,0).
			n.cross(v1,v2);
			n.normalize();
			normals[nCount++] = new Vector3f(n);
			normals[nCount++] = new Vector3f(n);
			normals[nCount++] = new Vector3f(n);
			//make triangle b
			verts[vCount++] = new Point3d(contour[i+1][0],contour[i+1][1],0);
			verts[vCount++] = new Point3d(contour[i+1][0],contour[i+1][1],thickness);
			verts[vCount++] = new Point3d(contour[i][0],contour[i][1],thickness);
			v1 = new Vector3f(0,0,thickness);
			v2 = new Vector3f((float)(contour[i][0] - contour[i+1][0]),(float)(contour[i][1]-contour[i+1][1]),thickness);
			n  = new Vector3f();
			// (0,0,t) crossed with (dx,dy,t) also gives (-t*dy, t*dx, 0), so both triangles of a
			// wall share one normal.
			n.cross(v1,v2);
			n.normalize();
			normals[nCount++] = new Vector3f(n);
			normals[nCount++] = new Vector3f(n);
			normals[nCount++] = new Vector3f(n);
		}
		//make triangle a
		verts[vCount++] = new Point3d(contour[0][0],contour[0][1],0);
		verts[vCount++] = new Point3d(contour[contour.length-1][0],contour[contour.length-1][1],thickness);
		verts[vCount++] = new Point3d(contour[contour.length-1][0],contour[contour.length-1][1],0);
		Vector3f v1 = new Vector3f((float)(contour[contour.length-1][0] - contour[0][0]),(float)(contour[contour.length-1][1]-contour[0][1]),thickness);
		Vector3f v2 = new Vector3f((float)(contour[contour.length-1][0] - contour[0][0]),(float)(contour[contour.length-1][1]-contour[0][1]),0);
		Vector3f n  = new Vector3f();
		n.cross(v1,v2);
		n.normalize();
		normals[nCount++] = new Vector3f(n);
		normals[nCount++] = new Vector3f(n);
		normals[nCount++] = new Vector3f(n);
		//make triangle b
		verts[vCount++] = new Point3d(contour[0][0],contour[0][1],0);
		verts[vCount++] = new Point3d(contour[0][0],contour[0][1],thickness);
		verts[vCount++] = new Point3d(contour[contour.length-1][0],contour[contour.length-1][1],thickness);
		v1 = new Vector3f(0,0,thickness);
		v2 = new Vector3f((float)(contour[contour.length-1][0] - contour[0][0]),(float)(contour[contour.length-1][1]-contour[0][1]),0);
		n  = new Vector3f();
		n.cross(v1,v2);
		n.normalize();
		normals[nCount++] = new Vector3f(n);
		normals[nCount++] = new Vector3f(n);
		normals[nCount++] = new Vector3f(n);
		System.out.println("len :" + verts.length);

	}
}
