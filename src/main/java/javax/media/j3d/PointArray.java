package javax.media.j3d;

import gl4java.GLEnum;
import gl4java.GLFunc;

/**
 * The PointArray object contains array of points with associated colors, normals
 * and texture coordinates.
 *
 */
public class PointArray extends GeometryArray {

    /** Constructs an empty PointArray object
     * @param vertexCount the number of vertices in this array.
     * @param vertexFormat a mask indicating which components are present
     *  in this array.  Color3 and color4 are
     * mutually exclusive.
     */
    public PointArray (int vertexCount, int vertexFormat) {
        // The superclass constructor runs first, so the count check happens only after it has
        // accepted the arguments.
        super (vertexCount, vertexFormat);
        // A PointArray needs at least one vertex.
        if (vertexCount < 1)
            throw new IllegalArgumentException();
    }

    /**
     * Returns a copy of this PointArray object. Not implemented.
     * 
     * @return new cloned PointArray
     * @see NodeComponent#setDuplicateOnCloneTree
     * @see Node#cloneTree
     */
    public NodeComponent cloneNodeComponent() {
        // Always throws.
        throw new NotImplementedException();
    }

    /**
     * Copies all PointArray information from the originalNodeComponent
     * into the current PointArray.  Not implemented.
     * @param originalNodeComponent the original node to duplicate.
     * @see Node#cloneTree
     */
    public void duplicateNodeComponent(NodeComponent originalNodeComponent){
        // Always throws.
        throw new NotImplementedException();
    }

    protected void drawGeometry( Canvas3D cv, boolean forceNewDL ) {
        GLFunc gl = cv.getGL();


        // -1 means no display list yet; one list is allocated on first draw and reused afterwards.
        if(displayList == -1) {
            displayList = gl.glGenLists(1);
        }
        // Rebuilds when data changed or the caller forces it; otherwise replays the compiled list.
        if( modified | forceNewDL ) {

            gl.glNewList(displayList, GLEnum.GL_COMPILE_AND_EXECUTE);
            gl.glBegin( GLEnum.GL_POINTS);
            for (int i=0; i<vertexCount; i++ ) {

                // Set the color
                if ((vertexFormat & GeometryArray.COLOR_3) == GeometryArray.COLOR_3) {
                    // COLOR_3 is tested first; when both colour bits are set only three components
                    // are sent.
                    gl.glColor3d(colors[i][0], colors[i][1], colors[i][2]);
                }
                else if ((vertexFormat & GeometryArray.COLOR_4) ==
                         GeometryArray.COLOR_4) {
                    gl.glColor4d(colors[i][0], colors[i][1], colors[i][2], colors[i][3]);
                }

                // Set the normal
                if ((vertexFormat & GeometryArray.NORMALS) ==
                    GeometryArray.NORMALS) {
                    gl.glNormal3f(normals[i].x, normals[i].y, normals[i].z);
                }
        
                // Set the texture coordinates
                if ((vertexFormat & GeometryArray.TEXTURE_COORDINATE_2) ==
                    GeometryArray.TEXTURE_COORDINATE_2) {
                    // TEXTURE_COORDINATE_2 is tested first in the same way as colour.
                    gl.glTexCoord2d(texCoords[i][0], texCoords[i][1]);
                }
                else  if ((vertexFormat & GeometryArray.TEXTURE_COORDINATE_3)
                          == GeometryArray.TEXTURE_COORDINATE_3) {
                    gl.glTexCoord3d(texCoords[i][0], texCoords[i][1], texCoords[i][2]);
                }

                //Set coordinates
                gl.glVertex3d(vertex[i][0], vertex[i][1], vertex[i][2]);
            }

            gl.glEnd();
            gl.glEndList();
            // Cleared only after the list is fully recorded, so the next draw replays it.
            modified = false;
        } else {
            gl.glCallList(displayList);
        }

    }

    /**
     * Per instance; the list belongs to the GL context of the canvas that created it.
     */
    private int displayList = -1;

}
