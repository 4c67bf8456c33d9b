package jfd.toolkit.triangulator;

/**
 * Node of the contour list headed by tobj.contours and ending at tobj.last_contour. Interior
 * contours are linked right after the exterior that contains them.
 */
class TessContour implements Tess {
  // type: 100122 interior, 100123 exterior

  int type;
  int vertex_cnt;
  double area;
  int orientation;
  TessVertex vertices;
  TessVertex last_vertex;
  TessContour next;
  TessContour previous;
  Triangulator tobj;

  TessContour(Triangulator tobj) {
    this.tobj = tobj;
  }

  /*
   Returns 
   100122 if the first vertex of "this" lies inside "container"
   100123 if the first vertex of "container" lies inside "this"
   0 otherwise
   */
  protected int is_contour_contained_in(TessContour container) {
    if (container.point_in_polygon(vertices.x, vertices.y) ) {
      return 100122;
    }
    if (point_in_polygon(container.vertices.x, container.vertices.y)) {
      return 100123;
    }
    return 0;
  }

  /*
   Adds this contour to the contour list, checking containment
   against the interior contours that follow c.
   */
  protected void add_interior_with_hierarchy_check(TessContour c) {
    TessContour current;
    // c is an exterior; its interiors are the run of type 100122 contours directly after it.
    if (c.next != null && c.next.type == 100122) {
      for (current = c.next;
              current != null && current.type == 100122;
              current = current.next) {
        switch (is_contour_contained_in(current)) {
          // This lies inside one of c's interiors. It is therefore placed against the exteriors
          // after that run, or appended as a new exterior at the end.
          case 100122:
            /*
             skip all the interior after current
             */
            while (current != null && current.type == 100122)
            {
              current = current.next;
            }
            if (current == null) {
              add_new_exterior();
            } else {
              add_exterior_with_check(current);
            }
            return;
          case 100123:
            // current lies inside this and becomes an exterior at the end of the list; the loop
            // goes on from the contour before it.
            TessContour inside = current;
            current = current.previous;
            inside.shift_interior_to_exterior();
            break;
          default:
            break;
        }
      }
    }
    add_new_interior(c);
  }

  protected void add_new_exterior() {
    type = 100123;
    next = null;
    // Appends at the tail; tobj.last_contour must already be non-null.
    previous = tobj.last_contour;
    tobj.last_contour.next = this;
    tobj.last_contour = this;
  }

  protected void add_new_interior(TessContour c) {
    type = 100122;
    next = c.next;
    previous = c;
    if (c.next != null) {
      c.next.previous = this;
    }
    c.next = this;
    // Keeps the tail pointer valid when inserting after the last contour.
    if (tobj.last_contour == c)
    {
      tobj.last_contour = this;
    }
  }

  /**
   * Puts this before c, makes c interior and turns c's following interiors into exteriors. It does
   * not set this.type, and it updates the list head when c was first.
   */
  protected void reverse_hierarchy_and_add_exterior(TessContour c) {
    /* make all interior EXTERIOR */
    if (c.next != null && c.next.type == 100122)
    {
      for (TessContour current = c.next;
              current != null && current.type == 100122;
              current = current.next) {
        current.type = 100123;
      }
    }
    /* insert this before c */
    c.type = 100122;
    next = c;
    if (tobj.contours == c) {
      previous = null;
      tobj.contours = this;
    } else {
      c.previous.next = this;
      previous = c.previous;
    }
    c.previous = this;
  }

  private void shift_interior_to_exterior() {
    // Unlinks this, which requires a non-null previous, and appends it as an exterior.
    previous.next = next;
    if (next != null) {
      next.previous = previous;
    } else {
      tobj.last_contour = previous;
    }
    add_new_exterior();
  }

  private void add_exterior_with_check(TessContour c) {
    // Scans only the consecutive exteriors from c. At the first interior or at the list end, this
    // becomes a new exterior at the tail.
    while (c != null && c.type == 100123) {
      //check if "this" is interior in c
      switch (is_contour_contained_in(c)) {
        case 100122:
          /*
           If the interior is interior to c
           check those interior to c for further containment
           */
          if (c.next != null && c.next.type == 100122) {
            add_interior_with_hierarchy_check(c);
          } else {
            add_new_interior(c);
          }
          return;
        default:
          c = c.next;
          continue;
      }
    }
    add_new_exterior();
  }

  /**
   * Even-odd ray cast toward +x. The half-open y test counts a vertex on the ray once and skips
   * horizontal edges, so the division never has vj.y equal to v.y. Example: for square
   * (0,0),(6,0),(6,6),(0,6) and point (3,3), only the edge x=6 crosses right of 3, so the result
   * is true.
   */
  private boolean point_in_polygon(double x, double y) {
    boolean odd_cnt = false;
    TessVertex v = vertices;
    // Starts from the edge that closes the ring, so the vertex list must be circular and hold
    // vertex_cnt vertices.
    TessVertex vj = vertices.previous;
    int i;
    for (i = 0; i < vertex_cnt; i++) {
      if (((v.y <= y && y < vj.y) || (vj.y <= y && y < v.y)) && x < (vj.x - v.x) * (y - v.y) / (vj.y - v.y) + v.x) {
        odd_cnt = !odd_cnt;
      }
      vj = v;
      v = v.next;
    }
    return odd_cnt;
  }
}
