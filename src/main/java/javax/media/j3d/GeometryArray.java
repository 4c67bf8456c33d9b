package javax.media.j3d;

import javax.vecmath.Color3b;
import javax.vecmath.Color3f;
import javax.vecmath.Color4b;
import javax.vecmath.Color4f;
import javax.vecmath.Point2f;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

/**
 A GeometryArray is a Geometry object that contains fixed length
 arrays of point, color, normal and texture coordinate element data.
 Each element of these arrays corresponds to a vertex of the
 geometry.
 <br>
 <br>
 The format parameter that is passed into the GeometryArray
 constructor indicates which data components appear in a vertex.
 Coordinate data must always be present.  To add color, normal,
 and/or a texture coordinate their corresponding flags must be
 or-ed in.  For example, to make a GeometryArray with colors,
 normals and texture coordinates, the format could be
 <code>COORDINATES | COLOR_3 | NORMALS | TEXTURE_COORDINATE_2</code>.
 */

public abstract class GeometryArray extends Geometry {

    /**
     Specifies that this GeometryArray object allows reading of its
     vertex position component information
     */
    public static final int ALLOW_COORDINATE_READ = 0;

    /**
     Specifies that this GeometryArray object allows writing of its
     vertex position component information
     */
    public static final int ALLOW_COORDINATE_WRITE = 1;

    /**
     Specifies that this GeometryArray object allows reading of its
     color component information
     */
    public static final int ALLOW_COLOR_READ = 2;

    /**
     Specifies that this GeometryArray object allows writing of its
     color component information
     */
    public static final int ALLOW_COLOR_WRITE = 3;

    /**
     Specifies that this GeometryArray object allows reading of its
     normal component information
     */
    public static final int ALLOW_NORMAL_READ = 4;

    /**
     Specifies that this GeometryArray object allows writing of its
     normal component information
     */
    public static final int ALLOW_NORMAL_WRITE = 5;

    /**
     Specifies that this GeometryArray object allows reading of its
     texture coordinate component information
     */
    public static final int ALLOW_TEXCOORD_READ = 6;

    /**
     Specifies that this GeometryArray object allows writing of its
     texture coordinate component information
     */
    public static final int ALLOW_TEXCOORD_WRITE = 7;

    /**
     Specifies that this GeometryArray object allows reading of its
     valid vertex count information
     */
    public static final int ALLOW_COUNT_READ = 8;

    /**
     Specifies that this GeometryArray object allows reading of its
     vertex format
     */
    public static final int ALLOW_FORMAT_READ = 9;

    // Vertex format bits
    /**
     Specifies that coordinates are used.  This field must always be
     set.
     */
    public static final int COORDINATES = 0x0001;

    /**
     Specifies that normals are used.
     */
    public static final int NORMALS = 0x0002;

    /**
     Specifies that RGB color is used.  This color has three component
     values.
     @see #COLOR_4
     */
    public static final int COLOR_3 = 0x0004;

    /**
     Specifies that RGBA color is used.  This color has four component
     values.  Its mask includes the COLOR_3 bit.
     @see #COLOR_3
     */
    public static final int COLOR_4 = 0x0008 | 0x0004;

    /**
     Specifies that 2D texture coordinates are used.
     TEXTURE_COORDINATE_2 and TEXTURE_COORDINATE_3 cannot be set at
     the same time.
     @see #TEXTURE_COORDINATE_2
     @see #TEXTURE_COORDINATE_3
     */
    public static final int TEXTURE_COORDINATE_2 = 0x0020;

    /**
     Specifies that 3D texture coordinates are used.
     TEXTURE_COORDINATE_2 and TEXTURE_COORDINATE_3 cannot be set at
     the same time.
     @see #TEXTURE_COORDINATE_2
     @see #TEXTURE_COORDINATE_3
     */
    public static final int TEXTURE_COORDINATE_3 = 0x0040;

    /**
     * The number of vertices represented by this geometry array.
     */
    protected int vertexCount;

    /**
     * The format of the vertices of this geometry array.
     */
    protected int vertexFormat;

    /**
     * The storage for the coordinates of this geometry array.
     */
    protected double[][] vertex;

    /**
     * The storage for the vertex colors of this geometry array.
     * The number of components in the color is retrieved from the
     * vertex format.
     */
    protected double[][] colors;

    /**
     * The storage for the normals of this geometry array.
     */
    protected Vector3f[] normals;

    /**
     * The storage for the texture coordinates of this geometry array.
     * The number of components in the coordinate is retrieved
     * from the vertex format.
     */
    protected double[][] texCoords;



    /**
     Constructs and initializes a GeometryArray object using the
     specified number of vertices, and format.
     @param vertexCount the number of vertices in this GeometryArray
     object.
     @param vertexFormat a mask indicating the per-vertex information
     in this GeometryArray object.  This must have the
     COORDINATES bit set.
     */
    public GeometryArray(int vertexCount, int vertexFormat) {
        this.vertexCount = vertexCount;
        this.vertexFormat = vertexFormat;

        // Coordinates are always allocated with three components per vertex, even before the
        // COORDINATES bit is checked below; a negative vertexCount throws
        // NegativeArraySizeException here first.
        vertex = new double[vertexCount][3];

        // COLOR_4 contains the COLOR_3 bit, so it has to be tested first
        if ((vertexFormat & COLOR_4) == COLOR_4)
            colors = new double[vertexCount][4];
        else if ((vertexFormat & COLOR_3) == COLOR_3)
            colors = new double[vertexCount][3];

        // TEXTURE_COORDINATE_2 is tested first, so a format with both texture bits gets two
        // components per vertex and the 3D bit is ignored for allocation.
        if ((vertexFormat & TEXTURE_COORDINATE_2) == TEXTURE_COORDINATE_2)
            texCoords = new double[vertexCount][2];
        else if ((vertexFormat & TEXTURE_COORDINATE_3) == TEXTURE_COORDINATE_3)
            texCoords = new double[vertexCount][3];

        // The normal slots start out null; only the setters that assign a new Vector3f fill them.
        if ((vertexFormat & NORMALS) == NORMALS)
            normals = new Vector3f[vertexCount];

        // The check comes after allocation, so a format without COORDINATES still allocates its
        // arrays before the exception is thrown.
        if ((vertexFormat & COORDINATES) != COORDINATES)
            throw new IllegalArgumentException("COORDINATES bit not set");

        // A new array starts out as modified
        modified = true;
    }

    /**
     * get the vertex count of this GeometryArray
     * @return The number of vertics
     */
    public final int getVertexCount() {
        return vertexCount;
    }

    /**
     * get the vertex format of this GeometryArray
     * @return The vertex format
     */
    public final int getVertexFormat() {
        return vertexFormat;
    }

    /**
     Sets the coordinate at the specified index with a given point.
     If ALLOW_COORDINATE_WRITE is set, the coordinate can be modified
     when the <i>live</i> or <i>compiled</i> state.
     @param index the vertex to be set
     @param coordinate the new coordinate
     @exception CapabilityNotSetException if appropriate capability is
     not set and the object is part of live or compiled scene graph
     */
    public final void setCoordinate(int index, float[] coordinate) {
        // The guard parses as cap | (!live & !compiled): writes pass when the capability is set,
        // or when the object is neither live nor compiled; a live or compiled object without the
        // capability throws. Both sides are always evaluated because | and & do not short-circuit.
        if (getCapability(ALLOW_COORDINATE_WRITE) | !isLive() & !isCompiled()) {
            vertex[index][0] = coordinate[0];
            vertex[index][1] = coordinate[1];
            vertex[index][2] = coordinate[2];
            modified = true;
        }
        else
            throw new CapabilityNotSetException("ALLOW_COORDINATE_WRITE not set");
    }

    /**
     Sets the coordinate at the specified index with a given point.
     If ALLOW_COORDINATE_WRITE is set, the coordinate can be modified
     when the <i>live</i> or <i>compiled</i> state.
     @param index the vertex to be set
     @param coordinate the new coordinate
     @exception CapabilityNotSetException if appropriate capability is
     not set and the object is part of live or compiled scene graph
     */
    public final void setCoordinate(int index, double[] coordinate) {
          if (getCapability(ALLOW_COORDINATE_WRITE) | !isLive() & !isCompiled()) {
              vertex[index][0] = coordinate[0];
              vertex[index][1] = coordinate[1];
              vertex[index][2] = coordinate[2];
              modified = true;
          }
          else
              throw new CapabilityNotSetException("ALLOW_COORDINATE_WRITE not set");
    }

    /**
     Sets the coordinate at the specified index with a given point.
     If ALLOW_COORDINATE_WRITE is set, the coordinate can be modified
     when the <i>live</i> or <i>compiled</i> state.
     @param index the vertex to be set
     @param coordinate the new coordinate
     @exception CapabilityNotSetException if appropriate capability is
     not set and the object is part of live or compiled scene graph
     */
    public final void setCoordinate(int index, Point3f coordinate) {
        if (getCapability(ALLOW_COORDINATE_WRITE) | !isLive() & !isCompiled()) {
            vertex[index][0] = coordinate.x;
            vertex[index][1] = coordinate.y;
            vertex[index][2] = coordinate.z;
            modified = true;
        }
        else
            throw new CapabilityNotSetException();
    }

    /**
     Sets the coordinate at the specified index with a given point.
     If ALLOW_COORDINATE_WRITE is set, the coordinate can be modified
     when the <i>live</i> or <i>compiled</i> state.
     @param index the vertex to be set
     @param coordinate the new coordinate
     @exception CapabilityNotSetException if appropriate capability is
     not set and the object is part of live or compiled scene graph
     */
    public final void setCoordinate(int index, Point3d coordinate) {
          if (getCapability(ALLOW_COORDINATE_WRITE) | !isLive() & !isCompiled()) {
              vertex[index][0] = coordinate.x;
              vertex[index][1] = coordinate.y;
              vertex[index][2] = coordinate.z;

              modified = true;
          }
          else
              throw new CapabilityNotSetException();
    }

    /**
     * Sets the coordinates in a given array region for this geometry array.
     * @param index The first index at which to set the coordinates.
     * The affected indices range from index to index+coords.length/3-1.
     * @param coords The coordinates.
     * @exception CapabilityNotSetException if ALLOW_COORDINATE_WRITE capability
     * is not set and the objecti is part of a live of compiled graph.
     */
    public final void setCoordinates(int index, double[] coords) {
        if (getCapability(ALLOW_COORDINATE_WRITE) | !isLive() & !isCompiled()) {
            // Three values per vertex; a length not divisible by 3 drops the extra values. For
            // example, 7 doubles at index 2 set vertices 2 and 3.
            for (int n = 0; n < coords.length / 3; n++) {
                vertex[n + index][0] = coords[n * 3];
                vertex[n + index][1] = coords[n * 3 + 1];
                vertex[n + index][2] = coords[n * 3 + 2];
            }
            modified = true;
        }
        else
            throw new CapabilityNotSetException();
    }

    /**
     * Sets the coordinates in a given array region for this geometry array.
     * @param index The first index at which to set the coordinates.
     * The affected indices range from index to index+coords.length/3-1.
     * @param coords The coordinates.
     * @exception CapabilityNotSetException if ALLOW_COORDINATE_WRITE capability
     * is not set and the objecti is part of a live of compiled graph.
     */
    public final void setCoordinates(int index, float[] coords) {
        if (getCapability(ALLOW_COORDINATE_WRITE) | !isLive() & !isCompiled()) {
            for (int n = 0; n < coords.length / 3; n++) {
                vertex[n + index][0] = coords[n * 3];
                vertex[n + index][1] = coords[n * 3 + 1];
                vertex[n + index][2] = coords[n * 3 + 2];
            }
            modified = true;
        }
        else
            throw new CapabilityNotSetException();
    }

    /**
     * Sets the coordinates in a given array region for this geometry array.
     * @param index The first index at which to set the coordinates.
     * The affected indices range from index to index+coords.length-1.
     * @param coords The coordinates.
     * @exception CapabilityNotSetException if ALLOW_COORDINATE_WRITE capability
     * is not set and the objecti is part of a live of compiled graph.
     */
    public final void setCoordinates(int index, Point3f[] coords) {
        if (getCapability(ALLOW_COORDINATE_WRITE) | !isLive() & !isCompiled()) {
            // Vertices index to index+coords.length-1 are written; no bound is checked beforehand,
            // so an overrun throws after earlier vertices are already set.
            for (int n = 0; n < coords.length; n++) {
                vertex[n + index][0] = coords[n].x;
                vertex[n + index][1] = coords[n].y;
                vertex[n + index][2] = coords[n].z;
            }
            modified = true;
        }
        else
            throw new CapabilityNotSetException();
    }

    /**
     * Sets the coordinates in a given array region for this geometry array.
     * @param index The first index at which to set the coordinates.
     * The affected indices range from index to index+coords.length-1.
     * @param coords The coordinates.
     * @exception CapabilityNotSetException if ALLOW_COORDINATE_WRITE capability
     * is not set and the objecti is part of a live of compiled graph.
     */
    public final void setCoordinates(int index, Point3d[] coords) {
        if (getCapability(ALLOW_COORDINATE_WRITE) | !isLive() & !isCompiled()) {
            for (int n = 0; n < coords.length; n++) {
                vertex[n + index][0] = coords[n].x;
                vertex[n + index][1] = coords[n].y;
                vertex[n + index][2] = coords[n].z;
            }
            modified = true;
        }
        else
            throw new CapabilityNotSetException();
    }

    /**
     * Not supported; always throws NotImplementedException.
     */
    public final void setCoordinates(int index, float[] coords, int start,
    int length) {
        throw new NotImplementedException();
    }

    /**
     * Not supported; always throws NotImplementedException.
     */
    public final void setCoordinates(int index, double[] coords, int start,
    int length) {
        throw new NotImplementedException();
    }

    /**
     * Not supported; always throws NotImplementedException.
     */
    public final void setCoordinates(int index, Point3f[] coords, int start,
    int length) {
        throw new NotImplementedException();
    }

    /**
     * Not supported; always throws NotImplementedException.
     */
    public final void setCoordinates(int index, Point3d[] coords, int start,
    int length) {
        throw new NotImplementedException();
    }

    /**
     * Not supported; always throws NotImplementedException.
     */
    public final void setColor(int index, float[] color) {
        throw new NotImplementedException();
    }

    /**
     Sets the color at the specified index with a given color.  An
     ArrayIndexOutOfBoundsException will be thrown if the vertex
     specified is beyond the range of the vertices defined in
     this geometry array.
     If ALLOW_COLOR_WRITE is set, the color can be modified
     when the <i>live</i> or <i>compiled</i> state.
     @param index the vertex to be set
     @param color the new color for this vertex
     @exception CapabilityNotSetException if ALLOW_COLOR_WRITE not
     set and the object is part of a live or compiled scene graph
     @exception ArrayIndexOutOfBoundsException if index is beyond the
     number of defined vertices or geometry does not support color.
     */
    public final void setColor(int index, byte[] color) {
        if (getCapability(ALLOW_COLOR_WRITE) | !isLive() & !isCompiled()) {
            // A format with neither color bit leaves colors null, so colors.length throws
            // NullPointerException before the format test is reached.
            if (index < colors.length && ((vertexFormat & COLOR_4) == COLOR_4 || (vertexFormat & COLOR_3) == COLOR_3)) {
                int c = 0;
                int n = 3;
                if ((vertexFormat & COLOR_4) == COLOR_4)
                    n = 4;
                // Bytes are unsigned: negative bytes stand for 128 to 255.
                colors[index][0] = (color[c++] & 0xff) / 255.0;
                colors[index][1] = (color[c++] & 0xff) / 255.0;
                colors[index][2] = (color[c++] & 0xff) / 255.0;
                if (n == 4)
                    colors[index][3] = (color[c++] & 0xff) / 255.0;
                modified = true;
            }
            else
                throw new ArrayIndexOutOfBoundsException();
        }
        else
            throw new CapabilityNotSetException();
    }

    /**
     Sets the color at the specified index with a given color.  An
     ArrayIndexOutOfBoundsException will be thrown if the vertex
     specified is beyond the range of the vertices defined in
     this geometry array.
     If ALLOW_COLOR_WRITE is set, the color can be modified
     when the <i>live</i> or <i>compiled</i> state.
     @param index the vertex to be set
     @param color the new color for this vertex
     @exception CapabilityNotSetException if ALLOW_COLOR_WRITE not
     set and the object is part of a live or compiled scene graph
     @exception ArrayIndexOutOfBoundsException if index is beyond the
     number of defined vertices or geometry does not support color.
     */
    public final void setColor(int index, Color3f color) {
        if (getCapability(ALLOW_COLOR_WRITE) | !isLive() & !isCompiled()) {
            if (index < colors.length && ((vertexFormat & COLOR_4) == COLOR_4 || (vertexFormat & COLOR_3) == COLOR_3)) {
                // Only the three RGB components are written, and alpha keeps its old value.
                colors[index][0] = color.x;
                colors[index][1] = color.y;
                colors[index][2] = color.z;
                modified = true;
            }
            else
                throw new ArrayIndexOutOfBoundsException();
        }
        else
            throw new CapabilityNotSetException();
    }

    /**
     * Not supported; always throws NotImplementedException.
     */
    public final void setColor(int index, Color4f color) {
        throw new NotImplementedException();
    }

    /**
     * Not supported; always throws NotImplementedException.
     */
    public final void setColor(int index, Color3b color) {
        throw new NotImplementedException();
    }

    /**
     * Not supported; always throws NotImplementedException.
     */
    public final void setColor(int index, Color4b color) {
        throw new NotImplementedException();
    }

    /**
     * Sets the colors in a given array region for this geometry array.
     * @param index The first index at which to set the colors.  The
     * length of the color array can be determined by looking at
     * the vertex format for the presence of COLOR_3 or COLOR_4.
     * @param colors The colors.
     */
    public final void setColors(int index, byte[] colors) {
        if (getCapability(ALLOW_COLOR_WRITE) | !isLive() & !isCompiled()) {
            int c = 0;
            int n = 3;
            if ((vertexFormat & COLOR_4) == COLOR_4)
                n = 4;
            // Each vertex takes n consecutive entries; for example, 8 floats with COLOR_4 set 2
            // vertices and 7 floats also set 2 vertices, the trailing entry ignored.
            for (int v = 0; v < colors.length / n; v++) {
                this.colors[v + index][0] = (colors[c++] & 0xff) / 255.0;
                this.colors[v + index][1] = (colors[c++] & 0xff) / 255.0;
                this.colors[v + index][2] = (colors[c++] & 0xff) / 255.0;
                if (n == 4)
                    this.colors[v + index][3] = (colors[c++] & 0xff) / 255.0;
            }
            modified = true;
        }
        else
            throw new CapabilityNotSetException();
    }

    /**
     * Sets the colors in a given array region for this geometry array.
     * @param index The first index at which to set the colors.  The
     * length of the color array can be determined by looking at
     * the vertex format for the presence of COLOR_3 or COLOR_4.
     * @param colors The colors.
     */
    public final void setColors(int index, float[] colors) {
        if (getCapability(ALLOW_COLOR_WRITE) | !isLive() & !isCompiled()) {
            int c = 0;
            int n = 3;
            if ((vertexFormat & COLOR_4) == COLOR_4)
                n = 4;
            for (int v = 0; v < colors.length / n; v++) {
                this.colors[v + index][0] = colors[c++];
                this.colors[v + index][1] = colors[c++];
                this.colors[v + index][2] = colors[c++];
                if (n == 4)
                    this.colors[v + index][3] = colors[c++];
            }
            modified = true;
        }
        else
            throw new CapabilityNotSetException();
    }

    /**
     * Sets the colors in a given array region for this geometry array.
     * @param index The first index at which to set the colors.
     * @param colors The colors.
     */
    public final void setColors(int index, Color3b[] colors) {
        // No format check is made; colors must have been allocated for this to avoid
        // NullPointerException.
        if (getCapability(ALLOW_COLOR_WRITE) | !isLive() & !isCompiled()) {
            int c = 0;
            for (int v = 0; v < colors.length; v++) {
                this.colors[v + index][0] = (colors[c].x & 0xff) / 255.0;
                this.colors[v + index][1] = (colors[c].y & 0xff) / 255.0;
                this.colors[v + index][2] = (colors[c].z & 0xff) / 255.0;
                c++;
            }
            modified = true;
        }
        else
            throw new CapabilityNotSetException();
    }

    /**
     * Sets the colors in a given array region for this geometry array.
     * @param index The first index at which to set the colors.
     * @param colors The colors.
     */
    public final void setColors(int index, Color4b[] colors) {
        if (getCapability(ALLOW_COLOR_WRITE) | !isLive() & !isCompiled()) {
            int c = 0;
            for (int v = 0; v < colors.length; v++) {
                this.colors[v + index][0] = (colors[c].x & 0xff) / 255.0;
                this.colors[v + index][1] = (colors[c].y & 0xff) / 255.0;
                this.colors[v + index][2] = (colors[c].z & 0xff) / 255.0;
                // Writing alpha needs a 4-wide color row, which is only allocated when COLOR_4 is
                // set.
                this.colors[v + index][3] = (colors[c].w & 0xff) / 255.0;
                c++;
            }
            modified = true;
        }
        else
            throw new CapabilityNotSetException();
    }

    /**
     * Sets the colors in a given array region for this geometry array.
     * @param index The first index at which to set the colors.
     * @param colors The colors.
     */
    public final void setColors(int index, Color3f[] colors) {
        if (getCapability(ALLOW_COLOR_WRITE) | !isLive() & !isCompiled()) {
            int c = 0;
            for (int v = 0; v < colors.length; v++) {
                this.colors[v + index][0] = colors[c].x;
                this.colors[v + index][1] = colors[c].y;
                this.colors[v + index][2] = colors[c].z;
                c++;
            }
            modified = true;
        }
        else
            throw new CapabilityNotSetException();
    }

    /**
     * Sets the colors in a given array region for this geometry array.
     * @param index The first index at which to set the colors.
     * @param colors The colors.
     */
    public final void setColors(int index, Color4f[] colors) {
        if (getCapability(ALLOW_COLOR_WRITE) | !isLive() & !isCompiled()) {
            int c = 0;
            for (int v = 0; v < colors.length; v++) {
                this.colors[v + index][0] = colors[c].x;
                this.colors[v + index][1] = colors[c].y;
                this.colors[v + index][2] = colors[c].z;
                this.colors[v + index][3] = colors[c].w;
                c++;
            }
            modified = true;
        }
        else
            throw new CapabilityNotSetException();
    }

    /**
     * Returns the color of a given vertex into a given color array.
     * If the geometry does not specify at least one color, the
     * result is undefined.
     * @param index the vertex from which to get the color
     * @param color the target color array
     * @exception CapabilityNotSetException if ALLOW_COLOR_READ not
     * set and the object is part of a live or compiled scene graph
     */
    public final void getColor(int index, byte[] color) {
        if (getCapability(ALLOW_COLOR_READ) | !isLive() & !isCompiled()) {
            // The stored value times 255 is cast to byte, so 1.0 becomes 255, which wraps to -1 as
            // a Java byte.
            color[0] = (byte)(colors[index][0] * 255);
            color[1] = (byte)(colors[index][1] * 255);
            color[2] = (byte)(colors[index][2] * 255);
            if ((vertexFormat & COLOR_4) == COLOR_4)
                color[3] = (byte)(colors[index][3] * 255);
            // Reading also marks the geometry modified, in every color getter.
            modified = true;
        }
        else
            throw new CapabilityNotSetException();
    }

    /**
     * Returns the color of a given vertex into a given color array.
     * If the geometry does not specify at least one color, the
     * result is undefined.
     * @param index the vertex from which to get the color
     * @param color the target color array
     * @exception CapabilityNotSetException if ALLOW_COLOR_READ not
     * set and the object is part of a live or compiled scene graph
     */
    public final void getColor(int index, float[] color) {
        if (getCapability(ALLOW_COLOR_READ) | !isCompiled() & !isLive()) {
            color[0] = (float)(colors[index][0]);
            color[1] = (float)(colors[index][1]);
            color[2] = (float)(colors[index][2]);
            if ((vertexFormat & COLOR_4) == COLOR_4) {
                color[3] = (float)(colors[index][3]);
            }
            modified = true;
        }
        else
            throw new CapabilityNotSetException();
    }

    /**
     * Get the color at the given index and fill in the given Color3b
     * object
     * @param index vertex at which to get the color
     * @param color target color
     * @exception CapabilityNotSetException if ALLOW_COLOR_READ not
     * set and the object is part of a live or compiled scene graph
     */
    public final void getColor(int index, Color3b color) {
        if (getCapability(ALLOW_COLOR_READ) | !isLive() & !isCompiled()) {
            color.x = (byte)(colors[index][0] * 255);
            color.y = (byte)(colors[index][1] * 255);
            color.z = (byte)(colors[index][2] * 255);
            modified = true;
        }
        else
            throw new CapabilityNotSetException();
    }

    /**
     * Get the color at the given index and fill in the given Color3f
     * object
     * @param index vertex at which to get the color
     * @param color target color
     * @exception CapabilityNotSetException if ALLOW_COLOR_READ not
     * set and the object is part of a live or compiled scene graph
     */
    public final void getColor(int index, Color3f color) {
        if (getCapability(ALLOW_COLOR_READ) | !isLive() & !isCompiled()) {
            color.x = (float)colors[index][0];
            color.y = (float)colors[index][1];
            color.z = (float)colors[index][2];
            modified = true;
        }
        else
            throw new CapabilityNotSetException();
    }

    /**
     * Get the color at the given index and fill in the given Color4b
     * object
     * @param index vertex at which to get the color
     * @param color target color
     * @exception CapabilityNotSetException if ALLOW_COLOR_READ not
     * set and the object is part of a live or compiled scene graph
     */
    public final void getColor(int index, Color4b color) {
        if (getCapability(ALLOW_COLOR_READ) | !isLive() & !isCompiled()) {
            color.x = (byte)(colors[index][0] * 255);
            color.y = (byte)(colors[index][1] * 255);
            color.z = (byte)(colors[index][2] * 255);
            color.w = (byte)(colors[index][3] * 255);
            modified = true;
        }
        else
            throw new CapabilityNotSetException();
    }

    /**
     * Get the color at the given index and fill in the given Color4f
     * object
     * @param index vertex at which to get the color
     * @param color target color
     * @exception CapabilityNotSetException if ALLOW_COLOR_READ not
     * set and the object is part of a live or compiled scene graph
     */
    public final void getColor(int index, Color4f color) {
        if (getCapability(ALLOW_COLOR_READ) | !isLive() & !isCompiled()) {
            color.x = (float)colors[index][0];
            color.y = (float)colors[index][1];
            color.z = (float)colors[index][2];
            color.w = (float)colors[index][3];
            modified = true;
        }
        else
            throw new CapabilityNotSetException();
    }

    /**
     * Get the colors starting from the given index and fill in the array
     * @param index vertex at which to get the color
     * @param color target colors
     * @exception CapabilityNotSetException if ALLOW_COLOR_READ not
     * set and the object is part of a live or compiled scene graph
     */
    public final void getColors(int index, byte[] color) {
        if (getCapability(ALLOW_COLOR_READ) | !isLive() & !isCompiled()) {
            int c = 0;
            int n = 3;
            if ((vertexFormat & COLOR_4) == COLOR_4)
                n = 4;
            // Every vertex from index to the end is copied; for example, vertexCount 10 and index
            // 4 fill 6 vertices, needing 6*n entries in color.
            for (int v = index; v < vertexCount; v++) {
                color[c * n] = (byte)(colors[v][0] * 255);
                color[c * n + 1] = (byte)(colors[v][1] * 255);
                color[c * n + 2] = (byte)(colors[v][2] * 255);
                if (n == 4)
                    color[c * n + 3] = (byte)(colors[v][3] * 255);
                c++;
            }
            modified = true;
        }
        else
            throw new CapabilityNotSetException();
    }

    /**
     * Get the colors starting from the given index and fill in the array
     * @param index vertex at which to get the color
     * @param color target colors
     * @exception CapabilityNotSetException if ALLOW_COLOR_READ not
     * set and the object is part of a live or compiled scene graph
     */
    public final void getColors(int index, float[] color) {
        if (getCapability(ALLOW_COLOR_READ) | !isLive() & !isCompiled()) {
            int c = 0;
            int n = 3;
            if ((vertexFormat & COLOR_4) == COLOR_4)
                n = 4;
            for (int v = index; v < vertexCount; v++) {
                color[c * n] = (float)(colors[v][0]);
                color[c * n + 1] = (float)(colors[v][1]);
                color[c * n + 2] = (float)(colors[v][2]);
                if (n == 4)
                    color[c * n + 3] = (float)(colors[v][3]);
                c++;
            }
            modified = true;
        }
        else
            throw new CapabilityNotSetException();
    }

    /**
     * Get the colors starting from the given index and fill in the array
     * @param index vertex at which to get the color
     * @param color target colors
     * @exception CapabilityNotSetException if ALLOW_COLOR_READ not
     * set and the object is part of a live or compiled scene graph
     */
    public final void getColors(int index, Color3b[] color) {
        if (getCapability(ALLOW_COLOR_READ) | !isLive() & !isCompiled()) {
            int c = 0;
            for (int v = index; v < vertexCount; v++) {
                color[c].x = (byte)(colors[v][0] * 255);
                color[c].y = (byte)(colors[v][1] * 255);
                color[c].z = (byte)(colors[v][2] * 255);
                c++;
            }
            modified = true;
        }
        else
            throw new CapabilityNotSetException();
    }

    /**
     * Get the colors starting from the given index and fill in the array
     * @param index vertex at which to get the color
     * @param color target colors
     * @exception CapabilityNotSetException if ALLOW_COLOR_READ not
     * set and the object is part of a live or compiled scene graph
     */
    public final void getColors(int index, Color3f[] color) {
        if (getCapability(ALLOW_COLOR_READ) | !isLive() & !isCompiled()) {
            int c = 0;
            for (int v = index; v < vertexCount; v++) {
                color[c].x = (float)(colors[v][0]);
                color[c].y = (float)(colors[v][1]);
                color[c].z = (float)(colors[v][2]);
                c++;
            }
            modified = true;
        }
        else
            throw new CapabilityNotSetException();
    }

    /**
     * Get the colors starting from the given index and fill in the array
     * @param index vertex at which to get the color
     * @param color target colors
     * @exception CapabilityNotSetException if ALLOW_COLOR_READ not
     * set and the object is part of a live or compiled scene graph
     */
    public final void getColors(int index, Color4b[] color) {
        if (getCapability(ALLOW_COLOR_READ) | !isLive() & !isCompiled()) {
            int c = 0;
            for (int v = index; v < vertexCount; v++) {
                color[c].x = (byte)(colors[v][0] * 255);
                color[c].y = (byte)(colors[v][1] * 255);
                color[c].z = (byte)(colors[v][2] * 255);
                color[c].w = (byte)(colors[v][3] * 255);
                c++;
            }
            modified = true;
        }
        else
            throw new CapabilityNotSetException();
    }

    /**
     * Get the colors starting from the given index and fill in the array
     * @param index vertex at which to get the color
     * @param color target colors
     * @exception CapabilityNotSetException if ALLOW_COLOR_READ not
     * set and the object is part of a live or compiled scene graph
     */
    public final void getColors(int index, Color4f[] color) {
        if (getCapability(ALLOW_COLOR_READ) | !isLive() & !isCompiled()) {
            int c = 0;
            for (int v = index; v < vertexCount; v++) {
                color[c].x = (float)(colors[v][0]);
                color[c].y = (float)(colors[v][1]);
                color[c].z = (float)(colors[v][2]);
                color[c].w = (float)(colors[v][3]);
                c++;
            }
            modified = true;
        }
        else
            throw new CapabilityNotSetException();
    }

    /**
     * Gets the coordinates of this geometry array.
     * @param index The first index at which to retrieve the coordinates.
     * @param coords The coordinates.
     * @exception CapabilityNotSetException if ALLOW_COORDINATE_READ capability
     * is not set and the objecti is part of a live or compiled graph.
     */
    public final void getCoordinates(int index, float[] coords) {
        if (getCapability(ALLOW_COORDINATE_READ) | !isLive() & !isCompiled()) {
            // Vertices index to index+coords.length/3-1 go to coords from its start.
            for (int n = 0; n < coords.length / 3; n++) {
                coords[n * 3] = (float)vertex[n + index][0];
                coords[n * 3 + 1] = (float)vertex[n + index][1];
                coords[n * 3 + 2] = (float)vertex[n + index][2];
            }
        }
        else
            throw new CapabilityNotSetException();
    }

    /**
     * Gets the coordinates of this geometry array.
     * @param index The first index at which to retrieve the coordinates.
     * @param coords The coordinates.
     * @exception CapabilityNotSetException if ALLOW_COORDINATE_READ capability
     * is not set and the object is part of a live or compiled graph.
     */
     public final void getCoordinates(int index, double[] coords) {
        if (getCapability(ALLOW_COORDINATE_READ) | !isLive() & !isCompiled()) {
             for (int n = 0; n < coords.length / 3; n++) {
                 coords[n * 3] = vertex[n + index][0];
                 coords[n * 3 + 1] = vertex[n + index][1];
                 coords[n * 3 + 2] = vertex[n + index][2];
            }
        }
         else
             throw new CapabilityNotSetException();
    }

    /**
     * Gets the coordinates of this geometry array.
     * @param index The first index at which to retrieve the coordinates.
     * The retrieved indices range from index to index+coords.length-1.
     * @param coords The coordinates.
     * @exception CapabilityNotSetException if ALLOW_COORDINATE_READ capability
     * is not set and the objecti is part of a live or compiled graph.
     */
     public final void getCoordinates(int index, Point3f[] coords) {
        if (getCapability(ALLOW_COORDINATE_READ) | !isLive() & !isCompiled()) {
             // Reads vertices index to index+coords.length-1 into coords[0] onward; each target
             // Point3f must already exist.
             for (int n = 0; n < coords.length; n++) {
                 coords[n].x = (float)vertex[n + index][0];
                 coords[n].y = (float)vertex[n + index][1];
                 coords[n].z = (float)vertex[n + index][2];
            }
        }
         else
             throw new CapabilityNotSetException();
    }

    /**
     * Gets the coordinates of this geometry array.
     * @param index The first index at which to retrieve the coordinates.
     * The retrieved indices range from index to index+coords.length-1.
     * @param coords The coordinates.
     * @exception CapabilityNotSetException if ALLOW_COORDINATE_READ capability
     * is not set and the objecti is part of a live or compiled graph.
     */
     public final void getCoordinates(int index, Point3d[] coords) {
        if (getCapability(ALLOW_COORDINATE_READ) | !isLive() & !isCompiled()) {
             for (int n = 0; n < coords.length; n++) {
                 coords[n].x = vertex[n + index][0];
                 coords[n].y = vertex[n + index][1];
                 coords[n].z = vertex[n + index][2];
            }
        }
         else
             throw new CapabilityNotSetException();
    }

    /**
     Sets the normal at the specified index with a given normal.
     ArrayIndexOutOfBoundsException will be thrown if normal is not
     one of the vertex formats specified, or if the index is beyond
     the current number of vertices.
     If ALLOW_COORDINATE_WRITE is set, the normal can be modified
     when the <i>live</i> or <i>compiled</i> state
     @param index the vertex index used
     @param normal the new normal of the vertex
     @exception CapabilityNotSetException if ALLOW_COORDINATE_WRITE not
     set and the object is part of a live or compiled scene graph
     */
    public final void setNormal(int index, float[] normal) {
        if ((vertexFormat & NORMALS) == NORMALS && index < vertexCount) {
          // Normal writes here are gated by ALLOW_COORDINATE_WRITE, not ALLOW_NORMAL_WRITE.
          if (getCapability(ALLOW_COORDINATE_WRITE) | !isLive() & !isCompiled()) {
              normals[index] = new Vector3f(normal[0], normal[1], normal[2]);
              modified = true;
          }
          else
            throw new CapabilityNotSetException();
         }
         else
             throw new ArrayIndexOutOfBoundsException();
    }

    /**
     Sets the normal at the specified index with a given normal.
     ArrayIndexOutOfBoundsException will be thrown if normal is not
     one of the vertex formats specified, or if the index is beyond
     the current number of vertices.
     If ALLOW_COORDINATE_WRITE is set, the normal can be modified
     when the <i>live</i> or <i>compiled</i> state
     @param index the vertex index used
     @param normal the new normal of the vertex
     @exception CapabilityNotSetException if ALLOW_COORDINATE_WRITE not
     set and the object is part of a live or compiled scene graph
     */
    public final void setNormal(int index, Vector3f normal) {
        if ((vertexFormat & NORMALS) == NORMALS && index < vertexCount) {
            if (getCapability(ALLOW_COORDINATE_WRITE) | !isLive() & !isCompiled()) {
                // A copy of the normal is stored, so later changes to the caller's vector do not
                // reach this geometry.
                normals[index] = new Vector3f(normal);
                modified = true;
            }
            else
                throw new CapabilityNotSetException();
        }
        else
            throw new ArrayIndexOutOfBoundsException();
    }

    /**
     * Sets the normals in a given array region for this geometry array.
     * @param index The first index at which to set the normals.
     * The affected indices range from index to index+normals.length/3-1.
     * @param normals The normals.
     * @exception CapabilityNotSetException if ALLOW_NORMAL_WRITE capability
     * is not set and the objecti is part of a live of compiled graph.
     */
    public final void setNormals(int index, float[] normals) {
        if ((vertexFormat & NORMALS) == NORMALS && index < vertexCount) {
          // This overload alone uses ALLOW_NORMAL_WRITE; the other normal setters check
          // ALLOW_COORDINATE_WRITE.
          if (getCapability(ALLOW_NORMAL_WRITE) | !isLive() & !isCompiled()) {
              // Three floats make one normal; for example, index 2 with 6 floats writes normals 2
              // and 3. Only index is range checked, so a long array can run past vertexCount and
              // throw partway through.
              for (int n = 0; n < normals.length; n+=3) {
                  this.normals[index+n/3] = new Vector3f(normals[n], normals[n+1], normals[n+2]);
              }
              modified = true;
              }
            else
                throw new CapabilityNotSetException();
         }
         else
             throw new ArrayIndexOutOfBoundsException();
    }

    /**
     * Sets the normals in a given array region for this geometry array.
     * @param index The first index at which to set the normals.
     * The affected indices range from index to index+normals.length-1.
     * @param normals The normals.
     * @exception CapabilityNotSetException if ALLOW_COORDINATE_WRITE capability
     * is not set and the objecti is part of a live of compiled graph.
     */
    public final void setNormals(int index, Vector3f[] normals) {
        if ((vertexFormat & NORMALS) == NORMALS && index < vertexCount) {
          if (getCapability(ALLOW_COORDINATE_WRITE) | !isLive() & !isCompiled()) {
              for (int n = 0; n < normals.length; n++) {
                  // Each normal is copied; index alone is checked, so the array must fit within
                  // vertexCount - index.
                  this.normals[index+n] = new Vector3f(normals[n]);
                  // modified is set only when at least one normal is written; an empty array
                  // leaves it unchanged.
                  modified = true;
              }
              }
            else
                throw new CapabilityNotSetException();
         }
         else
             throw new ArrayIndexOutOfBoundsException();
    }

    /**
     * Not supported; always throws NotImplementedException.
     */
    public final void setNormals(int index, float[] normals, int start, int length) {
        throw new NotImplementedException();
    }

    /**
     * Not supported; always throws NotImplementedException.
     */
    public final void setNormals(int index, Vector3f[] normals, int start, int length) {
        throw new NotImplementedException();
    }

    /**
     Sets the texture coordinate at the specified index with given
     texCoordinates.  Arrays of greater than 3 elements are ignored
     for 2D texture arrays.
     @param index the vertex to be set
     @param texCoord the new texture coordinate for this index
     @exception CapabilityNotSetException if ALLOW_TEXCOORD_WRITE not
     set and the object is part of a live or compiled scene graph
     */
    public final void setTextureCoordinate(int index, float[] texCoord) {
        // Index is checked against vertexCount before the capability, so an out-of-range index or
        // missing texture bit throws ArrayIndexOutOfBoundsException even when writes are
        // disallowed.
        if (((vertexFormat & TEXTURE_COORDINATE_2) == TEXTURE_COORDINATE_2 ||
        (vertexFormat & TEXTURE_COORDINATE_3) == TEXTURE_COORDINATE_3) && index < vertexCount) {
            if (getCapability(ALLOW_TEXCOORD_WRITE) | !isLive() & !isCompiled()) {
                texCoords[index][0] = texCoord[0];
                texCoords[index][1] = texCoord[1];
                // With both texture bits set, the rows are 2 wide and this write overruns them.
                if ((vertexFormat & TEXTURE_COORDINATE_3) != 0)
                    texCoords[index][2] = texCoord[2];
                modified = true;
            }
            else
                throw new CapabilityNotSetException();
        }
        else
            throw new ArrayIndexOutOfBoundsException();
    }

    /**
     Sets the texture coordinate at the specified index with given
     texCoord.
     @param index the vertex to be set
     @param texCoord the new texture coordinate for this index
     @exception CapabilityNotSetException if ALLOW_TEXCOORD_WRITE not
     set and the object is part of a live or compiled scene graph
     */
    public final void setTextureCoordinate(int index, Point2f texCoord) {
        if ((vertexFormat & TEXTURE_COORDINATE_2) == TEXTURE_COORDINATE_2 && index < vertexCount) {
            if (getCapability(ALLOW_TEXCOORD_WRITE) | !isLive() & !isCompiled()) {
                texCoords[index][0] = texCoord.x;
                texCoords[index][1] = texCoord.y;
                modified = true;
            }
            else
                throw new CapabilityNotSetException();
        }
        else
            throw new ArrayIndexOutOfBoundsException();
    }

    /**
     Sets the texture coordinate at the specified index with given
     texCoord.
     @param index the vertex to be set
     @param texCoord the new texture coordinate for this index
     @exception CapabilityNotSetException if ALLOW_TEXCOORD_WRITE not
     set and the object is part of a live or compiled scene graph
     */
    public final void setTextureCoordinate(int index, Point3f texCoord) {
        if ((vertexFormat & TEXTURE_COORDINATE_3) == TEXTURE_COORDINATE_3 && index < vertexCount) {
          if (getCapability(ALLOW_TEXCOORD_WRITE) | !isLive() & !isCompiled()) {
              texCoords[index][0] = texCoord.x;
              texCoords[index][1] = texCoord.y;
              texCoords[index][2] = texCoord.z;
              modified = true;
          }
          else
            throw new CapabilityNotSetException();
         }
         else
             throw new ArrayIndexOutOfBoundsException();
    }

    /**
     * Sets the texture coordinates in a given array region for this geometry array.
     * @param index The first index at which to set the texture coordinates.
     * @param texCoords The texture coordinates.
     * @exception CapabilityNotSetException if ALLOW_TEXCOORD_WRITE capability
     * is not set and the objecti is part of a live of compiled graph.
     */
    public final void setTextureCoordinates(int index, float[] texCoords) {
        if (((vertexFormat & TEXTURE_COORDINATE_2) == TEXTURE_COORDINATE_2 ||
        (vertexFormat & TEXTURE_COORDINATE_3) == TEXTURE_COORDINATE_3) && index < vertexCount) {
          if (getCapability(ALLOW_TEXCOORD_WRITE) | !isLive() & !isCompiled()) {
            int c = 0;
            int n = 2;
            if ((vertexFormat & TEXTURE_COORDINATE_3) != 0)
                n = 3;
             // Two or three floats per vertex by format; for example, 6 floats with
             // TEXTURE_COORDINATE_2 set 3 vertices. Only index is range checked, not the end.
             for (int v = 0; v < texCoords.length/n; v++ ) {
                 this.texCoords[v+index][0] = texCoords[c++];
                 this.texCoords[v+index][1] = texCoords[c++];
                 if (n == 3)
                    this.texCoords[v+index][2] = texCoords[c++];
             }
             modified = true;
          }
            else
                throw new CapabilityNotSetException();
         }
         else
             throw new ArrayIndexOutOfBoundsException();
    }

    /**
     * Sets the texture coordinates in a given array region for this geometry array.
     * @param index The first index at which to set the texture coordinates.
     * @param texCoords The texture coordinates.
     * @exception CapabilityNotSetException if ALLOW_TEXCOORD_WRITE capability
     * is not set and the objecti is part of a live of compiled graph.
     */
    public final void setTextureCoordinates(int index, Point2f[] texCoords) {
        // This prints the arguments to standard output on every call.
        System.out.println(""+index+" "+vertexFormat+" "+texCoords.length+" "+vertexCount);
        // Unlike the float overload, the whole span is checked against vertexCount before anything
        // is written, so an overlong array writes nothing.
        if ((vertexFormat & TEXTURE_COORDINATE_2) == TEXTURE_COORDINATE_2 && index+texCoords.length <= vertexCount) {
          if (getCapability(ALLOW_TEXCOORD_WRITE) | !isLive() & !isCompiled()) {
             for (int n = 0; n < texCoords.length; n++ ) {
                 this.texCoords[n+index][0] = texCoords[n].x;
                 this.texCoords[n+index][1] = texCoords[n].y;
             }
             modified = true;
          }
            else
                throw new CapabilityNotSetException();
         }
         else
             throw new ArrayIndexOutOfBoundsException();
    }

    /**
     * Sets the texture coordinates in a given array region for this
     * geometry array.
     * @param index The first index at which to set the texture
     * coordinates.
     * @param texCoords The texture coordinates.
     * @exception CapabilityNotSetException if ALLOW_TEXCOORD_WRITE capability
     * is not set and the objecti is part of a live of compiled graph.
     */
    public final void setTextureCoordinates(int index, Point3f[] texCoords) {
        // The TEXTURE_COORDINATE_3 test alone does not guarantee 3-wide rows; if
        // TEXTURE_COORDINATE_2 is also set, the rows are 2 wide.
        if ((vertexFormat & TEXTURE_COORDINATE_3) == TEXTURE_COORDINATE_3 &&
        index + texCoords.length <= vertexCount) {
          if (getCapability(ALLOW_TEXCOORD_WRITE) | !isLive() & !isCompiled()) {
             for (int n = 0; n < texCoords.length; n++ ) {
                 this.texCoords[n+index][0] = texCoords[n].x;
                 this.texCoords[n+index][1] = texCoords[n].y;
                 this.texCoords[n+index][2] = texCoords[n].z;
             }
             modified = true;
          }
            else
                throw new CapabilityNotSetException();
         }
         else
             throw new ArrayIndexOutOfBoundsException();
    }

    /**
     * Not supported; always throws NotImplementedException.
     */
    public final void setTextureCoordinates(int index, float[] texCoords, int start, int length) {
        throw new NotImplementedException();
    }

    /**
     * Not supported; always throws NotImplementedException.
     */
    public final void setTextureCoordinates(int index, Point2f[] texCoords, int start, int length) {
        throw new NotImplementedException();
    }

    /**
     * Not supported; always throws NotImplementedException.
     */
    public final void setTextureCoordinates(int index, Point3f[] texCoords, int start, int length) {
        throw new NotImplementedException();
    }

    /**
     * Not supported; always throws NotImplementedException.
     */
    public final void getNormal(int index, float[] normal) {
        throw new NotImplementedException();
    }

    /**
     * Not supported; always throws NotImplementedException.
     */
    public final void getNormal(int index, Vector3f normal) {
        throw new NotImplementedException();
    }

    /**
     * Not supported; always throws NotImplementedException.
     */
    public final void getNormals(int index, float[] normals) {
           throw new NotImplementedException();
    }

    /**
     * Not supported; always throws NotImplementedException.
     */
    public final void getNormals(int index, Vector3f[] normals) {
        throw new NotImplementedException();
    }

    /**
     * Not supported; always throws NotImplementedException.
     */
    public final void getTextureCoordinate(int index, float[] texCoord) {
        throw new NotImplementedException();
    }

    /**
     * Not supported; always throws NotImplementedException.
     */
    public final void getTextureCoordinate(int index, Point2f texCoord) {
        throw new NotImplementedException();
    }

    /**
     * Not supported; always throws NotImplementedException.
     */
    public final void getTextureCoordinate(int index, Point3f texCoord) {
        throw new NotImplementedException();
    }

    /**
     * Not supported; always throws NotImplementedException.
     */
    public final void getTextureCoordinates(int index, float[] texCoords) {
          throw new NotImplementedException();
    }

    /**
     * Not supported; always throws NotImplementedException.
     */
      public final void getTextureCoordinates(int index, Point2f[] texCoords) {
        throw new NotImplementedException();
    }

    /**
     * Not supported; always throws NotImplementedException.
     */
    public final void getTextureCoordinates(int index, Point3f[] texCoords) {
        throw new NotImplementedException();
    }

}
