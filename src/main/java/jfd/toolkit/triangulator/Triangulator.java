package jfd.toolkit.triangulator;

import java.util.ArrayList;
import java.util.List;

import javax.vecmath.Point3d;

/**
 * Cuts polygons with holes into triangles. Contour i is counts[i] rows of verts, [x,y] or
 * [x,y,0], stored one after another. The contours are placed in a hierarchy (each exterior
 * followed by its interiors, the holes); each exterior is then joined to its holes by bridges
 * and cut into ears. The triangles come out counter-clockwise, facing +z.
 */
public class Triangulator {
  TessContour contours, last_contour;
  private List<double[]> points = new ArrayList<>();

  /**
   * Each contour takes the next counts[i] rows, e.g. counts {4,3} reads rows 0-3, then 4-6; the
   * counts must not sum past verts.length.
   */
  public Triangulator(double[][] verts, int[] counts) {
    List<TessContour> placed = new ArrayList<>();
    int first = 0;
    for (int i = 0; i < counts.length; i++) {
      TessContour c = new_contour(verts, first, counts[i]);
      first += counts[i];
      // Contours with fewer than three distinct points or no area are dropped here.
      if (c != null) {
        placed.add(c);
      }
    }
    // A contour is smaller than any contour that holds it, so taking the largest first places
    // every container before what it contains, whatever the input order.
    placed.sort((a, b) -> Double.compare(Math.abs(b.area), Math.abs(a.area)));
    for (TessContour c : placed) {
      place(c);
    }
    for (TessContour c = contours; c != null; c = c.next) {
      // Only contours of type 100123 are triangulated; the 100122 contours after each are its
      // holes.
      if (c.type == 100123) {
        triangulate(c);
      }
    }
  }

  /** Three points per triangle. */
  public int getNumOfPoints() {
    return points.size();
  }

  /** Fills out with the triangles, three points each, at z = 0. */
  public void getVertices(Point3d[] out) {
    // out needs room for getNumOfPoints() entries; each entry is a new Point3d.
    for (int i = 0; i < points.size(); i++) {
      out[i] = new Point3d(points.get(i)[0], points.get(i)[1], 0.0);
    }
  }

  /**
   * Builds the circular ring of one contour without repeated points; a contour with no area
   * gives null.
   */
  private TessContour new_contour(double[][] verts, int first, int count) {
    TessContour c = new TessContour(this);
    for (int i = first; i < first + count; i++) {
      TessVertex v = new TessVertex(verts[i][0], verts[i][1]);
      // Repeated neighbours are skipped, e.g. (0,0),(0,0),(1,0) keeps two points.
      if (c.last_vertex != null && same(c.last_vertex, v)) {
        continue;
      }
      if (c.vertices == null) {
        c.vertices = v;
      } else {
        c.last_vertex.next = v;
        v.previous = c.last_vertex;
      }
      c.last_vertex = v;
      c.vertex_cnt++;
    }
    // A closing point equal to the first is dropped, so an open ring and a closed ring come out
    // the same.
    if (c.vertex_cnt > 1 && same(c.last_vertex, c.vertices)) {
      c.last_vertex = c.last_vertex.previous;
      c.vertex_cnt--;
    }
    // Fewer than three distinct points cannot enclose an area.
    if (c.vertex_cnt < 3) {
      return null;
    }
    c.last_vertex.next = c.vertices;
    c.vertices.previous = c.last_vertex;
    TessVertex v = c.vertices;
    for (int i = 0; i < c.vertex_cnt; i++, v = v.next) {
      // Shoelace sum, e.g. the square (0,0),(1,0),(1,1),(0,1) gives +1, counter-clockwise.
      c.area += (v.x * v.next.y - v.next.x * v.y) / 2.0;
    }
    c.orientation = c.area > 0 ? 1 : -1;
    // Collinear rings have area 0 and are dropped, whatever their orientation.
    return c.area == 0.0 ? null : c;
  }

  private void place(TessContour c) {
    // The first contour, the largest, always becomes type 100123.
    if (contours == null) {
      c.type = 100123;
      contours = last_contour = c;
      return;
    }
    // Only type 100123 contours are tried as containers.
    for (TessContour e = contours; e != null; e = e.next) {
      if (e.type != 100123) {
        continue;
      }
      // 100122 adds c under e, 100123 makes c the exterior; any other result tries the next
      // candidate.
      switch (c.is_contour_contained_in(e)) {
        case 100122:
          c.add_interior_with_hierarchy_check(e);
          return;
        case 100123:
          c.reverse_hierarchy_and_add_exterior(e);
          c.type = 100123;
          return;
        default:
          break;
      }
    }
    // Reached only when no candidate returned 100122 or 100123.
    c.add_new_exterior();
  }

  /** The ring as a list, counter-clockwise for an exterior and clockwise for a hole. */
  private static List<double[]> ring(TessContour c, boolean counterClockwise) {
    List<double[]> list = new ArrayList<>();
    TessVertex v = c.vertices;
    for (int i = 0; i < c.vertex_cnt; i++, v = v.next) {
      list.add(new double[] { v.x, v.y });
    }
    // A positive area means counter-clockwise; the list is reversed only when it runs the other
    // way.
    if ((c.orientation > 0) != counterClockwise) {
      java.util.Collections.reverse(list);
    }
    return list;
  }

  private void triangulate(TessContour exterior) {
    List<double[]> poly = ring(exterior, true);
    List<List<double[]>> holes = new ArrayList<>();
    // The holes end at the next contour that is not 100122.
    for (TessContour c = exterior.next; c != null && c.type == 100122; c = c.next) {
      holes.add(ring(c, false));
    }
    while (!holes.isEmpty()) {
      // remove runs before bridge, so others holds only the holes still to join; each later bridge
      // is tested against the edges that earlier ones added.
      bridge(poly, holes, holes.remove(0));
    }
    // poly is now one ring that passes each bridge twice.
    clipEars(poly);
  }

  /**
   * Joins the hole to the outline through the nearest outline vertex that its rightmost point
   * sees: the outline then runs to that vertex, round the hole and back.
   */
  private static void bridge(List<double[]> poly, List<List<double[]>> others, List<double[]> hole) {
    int m = 0;
    // m is the hole's rightmost point; on a tie the first one wins.
    for (int i = 1; i < hole.size(); i++) {
      if (hole.get(i)[0] > hole.get(m)[0]) {
        m = i;
      }
    }
    double[] mp = hole.get(m);
    int best = -1;
    double bestDistance = Double.POSITIVE_INFINITY;
    for (int i = 0; i < poly.size(); i++) {
      double[] v = poly.get(i);
      double distance = Math.hypot(v[0] - mp[0], v[1] - mp[1]);
      // A candidate must be nearer, lie in the outline's angle at that vertex, and its segment to
      // mp must cross no edge of the outline, this hole or the holes still to join.
      if (distance < bestDistance && inWedge(poly, i, mp) && !crosses(mp, v, poly)
          && !crosses(mp, v, hole) && others.stream().noneMatch(o -> crosses(mp, v, o))) {
        best = i;
        bestDistance = distance;
      }
    }
    // With no visible vertex the hole is not joined, so its area is not cut out of the triangles.
    if (best < 0) {
      return;
    }
    List<double[]> joined = new ArrayList<>();
    // i runs up to hole.size(), so mp appears at both ends: a hole of 4 from m = 2 adds indices
    // 2,3,0,1,2.
    for (int i = 0; i <= hole.size(); i++) {
      joined.add(hole.get((m + i) % hole.size()));
    }
    // The outline vertex again, so the ring returns along the bridge; it now appears twice in
    // poly.
    joined.add(poly.get(best));
    // Inserted after best: poly runs best, mp, round the hole, mp, best, then on.
    poly.addAll(best + 1, joined);
  }

  /** Whether p lies in the polygon's inner angle at vertex i. */
  private static boolean inWedge(List<double[]> poly, int i, double[] p) {
    int n = poly.size();
    double[] a = poly.get((i + n - 1) % n), v = poly.get(i), b = poly.get((i + 1) % n);
    // At a convex vertex p must be left of both edges; at a reflex vertex, left of either.
    if (cross(a, v, b) >= 0) {
      return cross(a, v, p) > 0 && cross(v, b, p) > 0;
    }
    return cross(a, v, p) > 0 || cross(v, b, p) > 0;
  }

  /** Whether segment p-q meets an edge of the ring that does not end at p or q. */
  private static boolean crosses(double[] p, double[] q, List<double[]> ring) {
    for (int i = 0; i < ring.size(); i++) {
      double[] a = ring.get(i), b = ring.get((i + 1) % ring.size());
      // Edges sharing an end with p-q meet it only there and are not counted.
      if (same(a, p) || same(a, q) || same(b, p) || same(b, q)) {
        continue;
      }
      double d1 = cross(p, q, a), d2 = cross(p, q, b), d3 = cross(a, b, p), d4 = cross(a, b, q);
      // Products <= 0 count touching as crossing; all four zero means collinear segments, which
      // are not counted.
      if (d1 * d2 <= 0 && d3 * d4 <= 0 && !(d1 == 0 && d2 == 0 && d3 == 0 && d4 == 0)) {
        return true;
      }
    }
    return false;
  }

  /** Cuts off convex corners that hold no other point until three remain. */
  private void clipEars(List<double[]> poly) {
    int stuck = 0;
    // stuck counts steps without a cut; more than poly.size() of them in a row ends the loop
    // instead of spinning.
    for (int i = 0; poly.size() > 3 && stuck <= poly.size(); i = i % poly.size()) {
      int n = poly.size();
      double[] a = poly.get((i + n - 1) % n), v = poly.get(i), b = poly.get((i + 1) % n);
      double turn = cross(a, v, b);
      // A straight corner is removed, with no triangle, only once the loop has stalled.
      if (turn == 0 && stuck > 0) {
        poly.remove(i);
      } else if (turn > 0 && isEar(poly, a, v, b)) {
        // Convex with no point inside: cut it off; after the removal, i points at the old b.
        add(a, v, b);
        poly.remove(i);
        stuck = 0;
      } else {
        i++;
        stuck++;
      }
    }
    // The last three form a triangle only when counter-clockwise; a flat or clockwise rest adds
    // nothing.
    if (poly.size() == 3 && cross(poly.get(0), poly.get(1), poly.get(2)) > 0) {
      add(poly.get(0), poly.get(1), poly.get(2));
    }
  }

  /**
   * Points on the triangle's edges count as inside; copies of a, v and b by value are skipped,
   * which lets bridge duplicates pass.
   */
  private static boolean isEar(List<double[]> poly, double[] a, double[] v, double[] b) {
    for (double[] p : poly) {
      if (!same(p, a) && !same(p, v) && !same(p, b) && cross(a, v, p) >= 0 && cross(v, b, p) >= 0
          && cross(b, a, p) >= 0) {
        return false;
      }
    }
    return true;
  }

  private void add(double[] a, double[] b, double[] c) {
    // The arrays are stored, not copied; they are the ring's own points.
    points.add(a);
    points.add(b);
    points.add(c);
  }

  /** Twice the signed area of a, b, c: positive when c is left of a->b. */
  private static double cross(double[] a, double[] b, double[] c) {
    return (b[0] - a[0]) * (c[1] - a[1]) - (b[1] - a[1]) * (c[0] - a[0]);
  }

  private static boolean same(double[] a, double[] b) {
    // Exact comparison, with no tolerance.
    return a[0] == b[0] && a[1] == b[1];
  }

  private static boolean same(TessVertex a, TessVertex b) {
    return a.x == b.x && a.y == b.y;
  }
}
