package javax.media.j3d;

import java.util.Enumeration;
import java.util.Vector;

import javax.vecmath.AxisAngle4d;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3d;

public class BranchGroup extends Group {

	// Capability Bit index definitions
	/**
	 * Specifies that this BranchGroup node may be detached from its parent once
	 * it is live or compiled.
	 */
	public static final int ALLOW_DETACH = 17;

	protected Locale locale;

	/**
	 * Construct a BranchGroup node.
	 */
	public BranchGroup() {
		super();
	}

	/**
	 * Marks this BranchGroup object as compiled.
	 */
	public final void compile() {
		// No compile for BranchGroup, just set isCompiled
		this.isCompiled = true;
	}

	/**
	 * Detaches this BranchGroup object from its parent.
	 * @exception CapabilityNotSetException
	 *                if ALLOW_DETACH is not set and this node is compiled or
	 *                live.
	 */
	public final void detach() {
		// Detaching is allowed when ALLOW_DETACH is set, or when the node is neither compiled nor
		// live.
		if ((getCapability(ALLOW_DETACH)) | (!isCompiled() & !isLive())) {
			// Detaching a node without a parent does nothing.
			if (this.parent == null)
				return;
			if (this.parent instanceof Group) {
				((Group) this.parent).nodeList.removeElement(this);
			}
			this.parent = null;
		} else {
			throw new CapabilityNotSetException();
		}
	}

	public final SceneGraphPath[] pickAll(final PickShape pickShape) {
		throw new NotImplementedException();
	}

	public final SceneGraphPath[] pickAllSorted(final PickShape pickShape) {
		throw new NotImplementedException();
	}

	/** Stuff for PickingHack */
	private Vector pickings = null;

	/** Stuff for PickingHack */
	private Vector zValues = null;

	/** ! For PickingHack ! */
	private Transform3D pickTransform = null;

	/** For PickingHack */
	private Transform3D currentTransform = null;

	/** For PickingHack */
	private Vector transforms = new Vector(5);

	/**
	 * Returns a SceneGraphPath pointing to the Shape3D nearest to the origin of
	 * the pick ray, starting from this BranchGroup node. Only PickRay shapes and
	 * TriangleArray geometry are tested.
	 * @param pickShape
	 *          to intersect
	 * @return SceneGraphPath object nearest to this pickShape position
	 */
	public final SceneGraphPath pickClosest(PickShape pickShape) {
		SceneGraphPath sgPath = new SceneGraphPath();

		if (pickShape instanceof PickRay) {
			currentTransform = new Transform3D();
			Point3d tempPoint = new Point3d();
			Vector3d tempVector = new Vector3d();
			((PickRay) pickShape).get(tempPoint, tempVector);

			Transform3D newT = vectorToTransform3D(tempPoint, tempVector, new Vector3d(
					0.0, 0.0, 1.0));
			pickTransform = new Transform3D();
			// The inverse of the ray frame, built from the ray origin and direction, is applied to
			// every shape so that hits can be tested against the origin in 2D.
			pickTransform.mulInverse(newT); //Used for all shapes

			// Hits and their depths are kept in parallel vectors, with the same index in each.
			pickings = new Vector(2);
			zValues = new Vector(2);

			checkChildren(this);

			Node node = null;
			// The nearest hit is the smallest stored value, which is the negated average z. On a
			// tie the first hit found wins.
			if (pickings.size() != 0) {
				int size = pickings.size();
				float zValue = java.lang.Float.MAX_VALUE;
				int ndx = -1;
				for (int i = 0; i < size; i++) {
					if (((Float) zValues.elementAt(i)).floatValue() < zValue) {
						zValue = ((Float) zValues.elementAt(i)).floatValue();
						ndx = i;
					}
				}
				node = (Node) pickings.elementAt(ndx);
			}
			// If nothing is hit, the path's object is null.
			sgPath.setObject(node);
			sgPath.setLocale(locale);
		}
		return sgPath;
	}

	public final SceneGraphPath pickAny(final PickShape pickShape) {
		throw new NotImplementedException();
	}

	public Node cloneNode(boolean forceDuplicate) {
		throw new NotImplementedException();
	}

	public void duplicateNode(Node originalNode, boolean forceDuplicate) {
		throw new NotImplementedException();
	}

	// Detach BranchGroups locale
	protected final void detachLocale() {
		locale = null;
		isLive = false;
	}

	// Attach BranchGroups locale
	protected final void attachLocale(Locale locale) {
		this.locale = locale;
		isLive = true;
	}

	private void checkChildren(Group current) {
		SceneGraphObject child;
		Node node;
		Enumeration e = current.nodeList.elements();
		while (e.hasMoreElements()) {
			child = (Node) e.nextElement();
			if (child instanceof Group) {
				if (child instanceof TransformGroup) {
					pushTransform(((TransformGroup) child).transform);
				}
				checkChildren((Group) child);
				if (child instanceof TransformGroup) {
					popTransform();
				}
			}
			if (child instanceof Shape3D) {
				// Only shapes that allow their geometry to be read are tested.
				if ((node = ((Shape3D) child)).getCapability(Shape3D.ALLOW_GEOMETRY_READ)) {

					SceneGraphObject geometry = ((Shape3D) node).getGeometry();

					// A copy is made so that combining it with the pick transform leaves the
					// accumulated transform unchanged.
					Transform3D transform = new Transform3D(pickTransform);
					transform.mul(currentTransform);

					if (geometry instanceof TriangleArray) {
						// Coordinates are read only when the geometry allows it.
						if (geometry.getCapability(GeometryArray.ALLOW_COORDINATE_READ)) {
							int vertexCount = ((TriangleArray) geometry).getVertexCount();
							float[] vertexData = new float[vertexCount * 3];
							((TriangleArray) geometry).getCoordinates(0, vertexData);
							int vptr = 0;
							float[] x = new float[3];
							float[] y = new float[3];
							float[] z = new float[3];
							Point3f vertex = new Point3f();
							// vertexCount / 3 triangles are read, so any trailing vertices that do
							// not make a full triangle are ignored.
							for (int i = 0; i < vertexCount / 3; i++) {
								vertex.x = vertexData[vptr++];
								vertex.y = vertexData[vptr++];
								vertex.z = vertexData[vptr++];
								transform.transform(vertex);
								x[0] = vertex.x;
								y[0] = vertex.y;
								z[0] = vertex.z;

								vertex.x = vertexData[vptr++];
								vertex.y = vertexData[vptr++];
								vertex.z = vertexData[vptr++];
								transform.transform(vertex);
								x[1] = vertex.x;
								y[1] = vertex.y;
								z[1] = vertex.z;

								vertex.x = vertexData[vptr++];
								vertex.y = vertexData[vptr++];
								vertex.z = vertexData[vptr++];
								transform.transform(vertex);
								x[2] = vertex.x;
								y[2] = vertex.y;
								z[2] = vertex.z;

								// triangles lying entirely at positive z are skipped
								if (!(z[0] > 0.0f) || !(z[1] > 0.0f) || !(z[2] > 0.0f)) {
									float zValue = (z[0] + z[1] + z[2]) / 3.0f;
									// the ray runs through the origin of the transformed space
									if (pnpoly(3, x, y, 0.0f, 0.0f)) {
										pickings.addElement(child);
										zValues.addElement(new Float(-zValue));
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Calls must pair with popTransform around each TransformGroup subtree, or later siblings see
	 * the wrong transform.
	 */
	private void pushTransform(Transform3D transform) {
		currentTransform.mul(transform);
		transforms.addElement(transform);
	}

	private void popTransform() {
		// The last pushed transform is removed by multiplying by its inverse.
		Transform3D inverse = (Transform3D) transforms.lastElement();
		currentTransform.mulInverse(inverse);
		transforms.removeElementAt(transforms.size() - 1);
	}

	private Transform3D vectorToTransform3D(Point3d p, Vector3d v, Vector3d zero) {
		// The rotation takes -z to the ray direction, so the inverse frame sends the ray along -z.
		double angle = Math.PI - v.angle(zero);

		Vector3d cross = new Vector3d();
		cross.cross(v, zero);
		// A ray along z has no cross product; any axis across z serves.
		if (cross.length() == 0.0)
			cross.set(1.0, 0.0, 0.0);
		cross.normalize();
		AxisAngle4d axisAngle = new AxisAngle4d(new double[] { cross.x, cross.y,
				cross.z, angle });
		Transform3D frame = new Transform3D();
		frame.set(axisAngle);

		Vector3d position = new Vector3d(p.x, p.y, p.z);

		frame.transform(zero);

		// Translate to the ray origin
		frame.setTranslation(position);

		return frame;
	}

	/**
	 * Even-odd crossing test: a horizontal ray from (x,y) toward +x flips c at each polygon edge
	 * it crosses. The half-open y comparisons keep a vertex shared by two edges from being counted
	 * twice.
	 */
	boolean pnpoly(int npol, float[] xp, float[] yp, float x, float y) {
		int i, j;
		boolean c = false;
		for (i = 0, j = npol - 1; i < npol; j = i++) {
			if ((((yp[i] <= y) && (y < yp[j])) || ((yp[j] <= y) && (y < yp[i])))
					&& (x < (xp[j] - xp[i]) * (y - yp[i]) / (yp[j] - yp[i]) + xp[i]))
				c = !c;
		}
		return c;
	}
}
