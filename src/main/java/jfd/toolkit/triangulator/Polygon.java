/*
 * Builds a numbered segment table from closed vertex rings and sizes the fixed work tables that a
 * trapezoid-based triangulation fills in. The constructors build the segments first, allocate the
 * query nodes, trapezoids, vertex chains and monotone chains from either a fixed divisor or the
 * segment count, and then call initialise, which needs seg to exist. choose_segment then hands out
 * segments in the shuffled order. locate_endpoint descends the qs node tree with is_left_of and y
 * tests to find a trapezoid, while the counters q_idx, tr_idx, mon_idx and chain_idx track how
 * many table slots have been handed out.
 */
package jfd.toolkit.triangulator;

class Polygon {

  int SEGSIZE, QSIZE, TRSIZE;
  int q_idx, tr_idx;

  /**
   * vertices holds one (x, y) row per point, and polyline gives the point count of each ring in
   * order, so polyline.length is the ring count.
   */
  Polygon(double vertices[][], int polyline[]) {
    createSegmentDatabase(polyline.length, polyline, vertices);
    for (int i = 1; i < SEGSIZE; i++) {
      System.out.println("seg[" + i + "]: " + seg[i]);
    }

    // With ndiv fixed at 1000, the tables hold 8000 query nodes and 4000 trapezoids however few
    // segments there are.
    int ndiv = 1000;
    QSIZE = 8 * ndiv;
    TRSIZE = 4 * ndiv;
    qs = new NodeTree[QSIZE + 8];
    for (int i = 1; i <= QSIZE; i++)
      qs[i] = new NodeTree();

    tr = new Trapezoid[TRSIZE + 4];
    for (int i = 0; i <= TRSIZE; i++)
      tr[i] = new Trapezoid();

    vert = new VertexChain[SEGSIZE + 1];
    for (int i = 0; i <= SEGSIZE; i++) {
      vert[i] = new VertexChain();
    }

    visited = new boolean[TRSIZE + 4];

    mchain = new MonotoneChain[TRSIZE + 4];
    for (int i = 1; i <= TRSIZE; i++) {
      mchain[i] = new MonotoneChain();
    }

    mon = new int[SEGSIZE];
    op = new int[ndiv][3];

    initialise(SEGSIZE);
  }

  /**
   * Sizes the tables from the sample's segment count: SEGSIZE 14 gives QSIZE 112 and TRSIZE 56.
   */
  Polygon() {
    loadSample();
    for (int i = 1; i < SEGSIZE; i++) {
      System.out.println("seg[" + i + "]: " + seg[i]);
    }

    QSIZE = 8 * SEGSIZE;
    TRSIZE = 4 * SEGSIZE;
    qs = new NodeTree[QSIZE + 8];
    for (int i = 1; i <= QSIZE; i++)
      qs[i] = new NodeTree();

    tr = new Trapezoid[TRSIZE + 4];
    for (int i = 0; i <= TRSIZE; i++)
      tr[i] = new Trapezoid();

    vert = new VertexChain[SEGSIZE + 1];
    for (int i = 0; i <= SEGSIZE; i++) {
      vert[i] = new VertexChain();
    }

    visited = new boolean[TRSIZE + 4];

    mchain = new MonotoneChain[TRSIZE + 4];
    for (int i = 1; i <= TRSIZE; i++) {
      mchain[i] = new MonotoneChain();
    }

    mon = new int[SEGSIZE];
    op = new int[200][3];

    initialise(SEGSIZE);
  }

  Polygon(float hpoly[], int lines[]) {
  }

  Polygon(float hpoly[], float boundarybox[], int lines[]) {
    initialise(hpoly.length);
  }

  int getNvertices() {
    return SEGSIZE;
  }

  int getNmonotone() {
    return mon_idx;
  }

	/*****************************************************************
   * INITIALISE DATA STRUCTURES
	*****************************************************************/
  private int initialise(int n) {
    int i;

    for (i = 1; i <= n; i++) {
      seg[i].is_inserted = false;
    }

    generate_random_ordering(n);

    return (0);
  }

  int permute[];
  int choose_idx;

  /**
   * Picks without replacement: at step i, m falls in 1..n+1-i and selects temp[idx+m] from the
   * unused tail temp[idx+1..n]. The picked slot then takes temp[idx+1], so the unused values stay
   * in idx+2..n. With n=3 and a first m of 2, permute[1]=2, temp becomes {0,1,1,3}, and step 2
   * chooses from {1,3}.
   */
  int generate_random_ordering(int n) {
    int i, m;
    int idx;

    int temp[] = new int[SEGSIZE + 1];
    permute = new int[SEGSIZE + 1];
    choose_idx = 1;

    for (i = 0; i <= n; i++) {
      temp[i] = i;
    }

    for (i = 1, idx = 0; i <= n; i++, idx++) {
      // Math.random() is below 1, so m is a non-negative int and the modulo stays within 0..n-i.
      m = (int) (Math.random() * Integer.MAX_VALUE);
      m = (m % (n + 1 - i)) + 1;
      System.out.println("m : " + m + " " + temp[idx]);
      permute[i] = temp[idx + m];

      if (m != 1) {
        temp[idx + m] = temp[idx + 1];
      }
    }
    // thirteen segments, as many as the sample fills, take a fixed ordering over the random one
    if (n == 13) {
      permute[1] = 5;
      permute[2] = 11;
      permute[3] = 8;
      permute[4] = 3;
      permute[5] = 1;
      permute[6] = 9;
      permute[7] = 10;
      permute[8] = 2;
      permute[9] = 6;
      permute[10] = 4;
      permute[11] = 12;
      permute[12] = 7;
      permute[13] = 13;
    }
    for (i = 1; i <= n; i++) {
      System.out.println(permute[i]);
    }

    return 0;
  }

  /**
   * Each call consumes one permute entry, and nothing bounds choose_idx against n.
   */
  int choose_segment() {
    System.err.println("choose_segment: " + permute[choose_idx]);
    return (permute[choose_idx++]);
  }

  /**
   * Segment idx starts at its ring's point idx. Its v1 is written when the next point of the same
   * ring is reached. Each ring closes on itself: in the sample's first ring, segments 1..4 get
   * seg[4].next=1, seg[1].prev=4 and seg[4].v1=(0,0). The method returns the number of segments
   * filled.
   */
  private int createSegmentDatabase(final int lines, final int linepoints[],
          final double vertices[][]) {
    int i, j;

    // The table size follows the row count of vertices, not the sum of the ring lengths.
    SEGSIZE = vertices.length;
    System.out.println(SEGSIZE);
    seg = new Segment[SEGSIZE + 1];
    for (int k = 0; k <= SEGSIZE; k++) {
      seg[k] = new Segment();
    }

    int lastvert = 0;
    int idx = 1;
    for (i = 0; i < lines; i++) {
      int nvert = linepoints[i];
      int firstpt = idx;
      int lastpt = firstpt + nvert - 1;
      for (j = 0; j < nvert; j++, idx++) {
        System.out.println(idx + " " + vertices[lastvert + j][0]);

        seg[idx].v0.x = vertices[lastvert + j][0];
        seg[idx].v0.y = vertices[lastvert + j][1];
        // The last-point test comes first, so a ring of one point takes this branch.
        if (idx == lastpt) {
          seg[idx].next = firstpt;
          seg[idx].prev = idx - 1;
          seg[idx - 1].v1.x = seg[idx].v0.x;
          seg[idx - 1].v1.y = seg[idx].v0.y;
        } else if (idx == firstpt) {
          seg[idx].next = idx + 1;
          seg[idx].prev = lastpt;
          seg[lastpt].v1.x = seg[idx].v0.x;
          seg[lastpt].v1.y = seg[idx].v0.y;
        } else {
          seg[idx].prev = idx - 1;
          seg[idx].next = idx + 1;
          seg[idx - 1].v1.x = seg[idx].v0.x;
          seg[idx - 1].v1.y = seg[idx].v0.y;
        }
        seg[idx].is_inserted = false;
      }
      lastvert += nvert;
    }
    idx--;

    System.out.println(idx);
    return (idx);
  }

  private void loadSample() {
    int lines = 4;

    // The array has 14 rows, but the four rings below use only 13 points. The remaining row stays
    // (0, 0), and SEGSIZE still counts it.
    double vertices[][] = new double[14][2];
    int lastidx = 0;
    vertices[lastidx][0] = 0.;
    vertices[lastidx++][1] = 0.;
    vertices[lastidx][0] = 6.;
    vertices[lastidx++][1] = 0.;
    vertices[lastidx][0] = 6.;
    vertices[lastidx++][1] = 6.;
    vertices[lastidx][0] = 0.;
    vertices[lastidx++][1] = 6.;

    vertices[lastidx][0] = .5;
    vertices[lastidx++][1] = 1.;
    vertices[lastidx][0] = 1.;
    vertices[lastidx++][1] = 2.;
    vertices[lastidx][0] = 2.;
    vertices[lastidx++][1] = 1.5;
    vertices[lastidx][0] = .5;
    vertices[lastidx++][1] = 4.;
    vertices[lastidx][0] = 1.;
    vertices[lastidx++][1] = 5.;
    vertices[lastidx][0] = 2.;
    vertices[lastidx++][1] = 4.5;

    vertices[lastidx][0] = 3.;
    vertices[lastidx++][1] = 3.;
    vertices[lastidx][0] = 5.;
    vertices[lastidx++][1] = 3.5;
    vertices[lastidx][0] = 5.;
    vertices[lastidx++][1] = 2.5;

    // The rings are a 4-point square followed by three 3-point triangles inside it.
    int linepoints[] = new int[4];
    linepoints[0] = 4;
    linepoints[1] = 3;
    linepoints[2] = 3;
    linepoints[3] = 3;

    createSegmentDatabase(lines, linepoints, vertices);
  }

  /**
   * qs is filled from index 1, tr from index 0, and mchain from index 1.
   */
  protected NodeTree qs[];
  protected Trapezoid tr[];
  protected MonotoneChain mchain[];
  protected VertexChain vert[];
  protected int mon[]; /* contains position of any vertex in polygon
   for the corresponding monotone polygon */
  protected boolean visited[];
  /**
   * Segments are numbered from 1, and seg[0] is allocated but never filled by
   * createSegmentDatabase.
   */
  Segment seg[];
  protected int op[][]; /* table to store the ordered list of trapezoids */
  /* 
   The following are counters used to keep a track
   of allocated but unused space in corresponding
   tables
   */
  protected int chain_idx;

  protected int op_idx;

  protected int mon_idx;

  /*******************************************
   * ROUTINE TO IMPLEMENT THE QUERY STRUCTURE
   *******************************************/
  int locate_endpoint(Vertex v, Vertex vo, int r) {
    // A sink node ends the descent with its trapezoid number. Segment and y nodes recurse into
    // left or right, and -1 comes back only for an unknown node type.
    NodeTree rptr = qs[r];

    System.out.println("locate_endpoint " + v + " " + vo + " r: " + r
            + " type: " + rptr.nodetype + " " + rptr.left + " " + rptr.right);
    switch (rptr.nodetype) {
      case 3: // sink node
        return rptr.trnum;

      case 1: // segment node
        // When v is an endpoint of this segment, the side test uses the other endpoint vo instead.
        // Two segments that share a vertex are then split by the direction of the one being
        // located.
        if ((v._equal_to(seg[rptr.segnum].v0)) || (v._equal_to(seg[rptr.segnum].v1))) {
          if (Tmath.FP_EQUAL(v.y, vo.y)) // horizontal segment
          {
            if (vo.x < v.x) {
              return locate_endpoint(v, vo, rptr.left); // left
            } else {
              return locate_endpoint(v, vo, rptr.right); // right
            }
          } else if (is_left_of(rptr.segnum, vo)) {
            return locate_endpoint(v, vo, rptr.left); // left
          } else {
            return locate_endpoint(v, vo, rptr.right); // right
          }
        }
        if (is_left_of(rptr.segnum, v)) {
          return locate_endpoint(v, vo, rptr.left); // left
        } else {
          return locate_endpoint(v, vo, rptr.right); // right
        }
      // A point above yval goes right and a point below goes left. At equal height, vo decides the
      // side, so an endpoint at yval follows its segment.
      case 2: // y node
        if (v._greater_than(rptr.yval)) {
          return locate_endpoint(v, vo, rptr.right);
        } else if (v._equal_to(rptr.yval)) {
          if (vo._greater_than(rptr.yval)) {
            return locate_endpoint(v, vo, rptr.right);
          } else {
            return locate_endpoint(v, vo, rptr.left); // small angle 
          }
        } else {
          return locate_endpoint(v, vo, rptr.left);
        }

      default:
        System.err.println("Haggu !!!!!"); 
        break;
    }
    return -1;
  }
	// is_left_of(s,v): /* is v strictly left of 's ? */
//   returns:
//     TRUE  / FALSE 

  boolean is_left_of(int segnum, Vertex v) {
    // Whenever v is level with either endpoint, the x coordinates decide the result, which avoids
    // a cross product of nearly zero. Otherwise the cross product is taken from the lower endpoint
    // to the upper one, so the sign does not depend on the segment's direction. For example, with
    // v0=(0,0), v1=(2,2) and v=(1,2), v.x 1 < 2 gives true.
    double area;
    Segment s = seg[segnum];

    System.out.println("is_left_of " + segnum + " " + v);
    if (s.v1._greater_than(s.v0)) // seg. going upwards 
    {
      if (Tmath.FP_EQUAL(s.v1.y, v.y)) {
        if (v.x < s.v1.x) {
          area = 1.0f;
        } else {
          area = -1.0f;
        }
      } else if (Tmath.FP_EQUAL(s.v0.y, v.y)) {
        if (v.x < s.v0.x) {
          area = 1.0f;
        } else {
          area = -1.0f;
        }
      } else {
        area = Tmath.CROSS(s.v0, s.v1, v);
      }
    } else // seg. going downwards 
    {
      if (Tmath.FP_EQUAL(s.v1.y, v.y)) {
        if (v.x < s.v1.x) {
          area = 1.0f;
        } else {
          area = -1.0f;
        }
      } else if (Tmath.FP_EQUAL(s.v0.y, v.y)) {
        if (v.x < s.v0.x) {
          area = 1.0f;
        } else {
          area = -1.0f;
        }
      } else {
        area = Tmath.CROSS(s.v1, s.v0, v);
      }
    }
    if (area > 0.0f) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * The current q_idx is returned before the increment. Callers get -1 once QSIZE slots are used
   * and must check for it.
   */
  int newnode() {
    System.err.println("newnode:  " + (q_idx + 1));
    if (q_idx < QSIZE) {
      return (q_idx++);
    } else {
      System.err.print("newnode: Query-table overflow\n");
      return -1;
    }
  }
	// newtrap(): Return the next free trapezoid; check
//    for overflow 

  int newtrap()
  {
    if (tr_idx < TRSIZE) {
      System.err.println("newtrap:  " + tr_idx);
      // A trapezoid slot handed out again loses its old bounding segments, because both are reset
      // to -1.
      tr[tr_idx].lseg = -1;
      tr[tr_idx].rseg = -1;
      tr[tr_idx].state = 1;
      return tr_idx++;
    } else {
      System.err.print("newtrap: Trapezoid-table overflow\n");
      return -1;
    }
  }

  /**
   * The pre-increment makes 1 the first number handed out, so getNmonotone equals the count
   * issued.
   */
  int newmon() {
    System.err.println("newmon:  " + mon_idx);
    return ++mon_idx;
  }

  /**
   * Chain elements, like monotone numbers, are numbered from 1, and chain_idx holds the last one
   * issued.
   */
  int new_chain_element() {
    System.err.println("newchain:  " + chain_idx);
    return ++chain_idx;
  }
}
