/*
 * Holds the character map and glyph location data of a TrueType font and turns characters into
 * glyph outlines. getGlyphCode maps a char to a glyph index through a format 0 byte table or a
 * format 4 segment table set by setGlyphIDs. loadGlyph passes that index to parseGlyph, which
 * seeks in the cache to the glyph's data using offsetForGlyph and walks a small state machine held
 * in the phase field. Simple glyphs are decoded by loadSimpleGlyph into contour ends, flags and
 * delta-decoded coordinates. A composite glyph reads its first component record and restarts the
 * state machine at that component's offset; getGlyph instead reads glyphArray, which must already
 * be filled.
 */
package jfd.toolkit.font3d;

// no hinting
// composite glyphs are parsed but not assembled
// no vertical metrics

public class TTFont2D {
    // glyph loading phases
    static final int LOAD_GLYPH = 0;
    static final int LOAD_HEADER = 1;
    static final int LOAD_SIMPLE = 2;
    static final int LOAD_COMPOSITE = 3;
    static final int LOAD_END = 4;
    static final int LOAD_EXIT = 5;

    // composite glyph component flags
    static final int ARG_1_AND_2_ARE_WORDS = 0x0001;
    static final int ARGS_ARE_XY_VALUES = 0x0002;
    static final int ROUND_XY_TO_GRID = 0x0004;
    static final int WE_HAVE_A_SCALE = 0x0008;
    static final int MORE_COMPONENTS = 0x0020;
    static final int WE_HAVE_AN_X_AND_Y_SCALE = 0x0040;
    static final int WE_HAVE_A_TWO_BY_TWO = 0x0080;
    static final int WE_HAVE_INSTR = 0x0100;
    static final int USE_MY_METRICS = 0x0200;

    /**
     * For cmap format 0 this is indexed directly by the character code; for format 4 it is the
     * array that the idRangeOffset values point into.
     */
    protected int[] glyphIdArray;
    protected int cmapFormat;

    protected TTFGlyph[] glyphArray;
    /**
     * Twice the number of format 4 segments, derived from the endCount length in setGlyphIDs and
     * used to turn an idRangeOffset into an index into glyphIdArray.
     */
    protected int segCountX2;
    protected int[] endCount;
    protected int[] startCount;
    protected int[] idDelta;
    protected int[] idRangeOffset;
    /**
     * Byte offsets of each glyph's data from the start of the glyf table; entry index+1 must
     * exist, because parseGlyph compares consecutive entries to detect an empty outline.
     */
    protected int[] offsetForGlyph;

    protected TTFCache cache;

    protected String copyright;
    protected String family;
    protected String subFamily;
    protected String uniqueID;
    protected String fullName;
    protected String version;
    protected String postscriptName;
    protected String trademark;

    protected int numOfGlyphs;

    /**
     * Current state of parseGlyph's loop; loadCompositeGlyph also writes it, so the two methods
     * share this field.
     */
    private int phase;

    TTFont2D() {
    }

    /**
     * Returns glyph index 0 for any character the table does not cover, and for any cmap format
     * other than 0 and 4.
     */
    public int getGlyphCode(char unicode) {
        switch (this.cmapFormat) {
            case 0: //Apple standard
                // Format 0 covers only the first 256 codes, and a shorter table is also bounds
                // checked.
                if (unicode < 256 && unicode < glyphIdArray.length)
                    return glyphIdArray[unicode];
                else
                    return 0;
            case 4:
                //Microsoft standard
                System.out.println("index avant: Microsoft");
                int i = 0;
                short result = 0,
                        index;
                int endCode, startCode, idDelta1, idRangeOffset1;

                // find the first segment whose end code is not below the character
                for (; i < this.endCount.length; i++) {
                    endCode = this.endCount[i];
                    if (endCode >= unicode)
                        break;
                }

                // Running past the last segment means the character is above every end code.
                if (i >= this.endCount.length)
                    return result;

                startCode = this.startCount[i];
                idDelta1 = this.idDelta[i];
                idRangeOffset1 = this.idRangeOffset[i];

                // The first segment whose endCode is at least the character may still start above
                // it, which leaves the character in a gap between segments.
                if (startCode > unicode)
                    return result;

                // With no range offset the glyph index is the character plus idDelta, truncated to
                // 16 bits by the short cast; e.g. char 65 with idDelta -29 gives 36.
                if (idRangeOffset1 == 0)
                    result = (short) ((short) unicode + idDelta1);
                else {
                    // idRangeOffset counts bytes from this segment's own idRangeOffset entry, so
                    // halving it gives words. Adding the distance from startCode moves within the
                    // range, and subtracting the segCountX2/2 - i entries left in the offset array
                    // lands in glyphIdArray; e.g. segment 1 of 4, offset 10, char startCode+2:
                    // 5+2-3 = 4.
                    index = (short) (idRangeOffset1 / 2 + (unicode - startCode) - (segCountX2 / 2 - i));
                    System.out.println("index avant: " + (int) unicode + " " + index + " " + idRangeOffset1 + " " + startCode + " " + segCountX2);

                    if (index < 0 || index >= this.glyphIdArray.length)
                        return result;

                    result = (short) this.glyphIdArray[index];
                    System.out.println("index apres: " + result);
                    // A zero from the array means the missing glyph and keeps idDelta from being
                    // applied.
                    if (result != 0)
                        result += idDelta1;
                }
                return result;
            default:
                return 0;
        }
    }

    protected void setGlyphIDs(int[] gid) {
        if (gid == null) System.out.println("vide");
        this.glyphIdArray = gid;
        if (this.glyphIdArray == null) System.out.println("this vide");
    }

    /**
     * block1 is taken as the end codes and block2 as the start codes, and all four segment arrays
     * are indexed by the same segment number.
     */
    protected void setGlyphIDs(int[] gid, int[] block1, int[] block2, int[] delta, int[] range) {
        if (gid == null) System.out.println("vide");
        segCountX2 = block1.length * 2;

        this.glyphIdArray = gid;
        this.endCount = block1;
        this.startCount = block2;
        this.idDelta = delta;
        this.idRangeOffset = range;
    }


    /**
     * Looks up glyphArray by the mapped code rather than parsing, so glyphArray must hold an entry
     * for every code the cmap can return.
     */
    public TTFGlyph getGlyph(char unicode) {
        System.out.println("getGlyph: " + unicode);
        int gc = getGlyphCode(unicode);
        System.out.println("getGlyph : " + unicode + " " + gc);
        return glyphArray[gc];
    }

    public TTFMetrics getMetrics(int unicode) {
        return getHorizontalMetrics(unicode);
    }

    /**
     * Parses the glyph from the cache on each call and returns a new TTFGlyph.
     */
    public TTFGlyph loadGlyph(char unicode) {
        return parseGlyph(getGlyphCode(unicode));
    }

    public void printTables() {
        this.cache.printTables();
    }

    public void printTable(int tagNum) {
        this.cache.printTable(tagNum);
    }

    public void printName() {
        System.out.println("Copyright: " + copyright);
        System.out.println("Copyright       : " + copyright);
        System.out.println("Family          : " + family);
        System.out.println("Subfamily       : " + subFamily);
        System.out.println("Unique ID       : " + uniqueID);
        System.out.println("Full name       : " + fullName);
        System.out.println("Version         : " + version);
        System.out.println("Postscript name : " + postscriptName);
        System.out.println("Trademark       : " + trademark);
    }

    private TTFGlyph parseGlyph(int index) {
        this.cache.go_to("glyf");

        // The glyf table start is read back after go_to so that a glyph's offset can be added to
        // it.
        int oldcur = cache.getOffset();
        TTFGlyph glyph = new TTFGlyph();
        this.cache.go_to(oldcur + this.offsetForGlyph[index]);

        int curCharPos = cache.getOffset();
        System.out.println(index + " " + curCharPos + " " + this.offsetForGlyph[index] + " " + (this.offsetForGlyph[index] + oldcur));

        phase = LOAD_GLYPH;
        // an empty outline, such as the space, has no data: the next glyph starts at its location
        if (this.offsetForGlyph[index] == this.offsetForGlyph[index + 1]) {
            glyph.endPtsOfContours = new int[0];
            phase = LOAD_EXIT;
        }

        // Phases run in this order: GLYPH fetches metrics, HEADER reads the contour count and
        // bounding box, then SIMPLE leads to END and EXIT. COMPOSITE goes back to GLYPH after
        // seeking to a component, so the next header read is the component's.
        while (phase != LOAD_EXIT) {
            switch (phase) {
                case LOAD_GLYPH:
                    phase = LOAD_HEADER;
                    // get metrics of current glyph.
                    glyph.metrics = getMetrics(index);
                    break;
                case LOAD_HEADER:
                    glyph.numberOfContours = cache.getShort();
                    System.out.println("numOfContours " + glyph.numberOfContours);

                    glyph.box.xMin = cache.getShort();
                    glyph.box.yMin = cache.getShort();
                    glyph.box.xMax = cache.getShort();
                    glyph.box.yMax = cache.getShort();

                    // A negative contour count marks a composite glyph.
                    if (glyph.numberOfContours >= 0)
                        phase = LOAD_SIMPLE;
                    else
                        phase = LOAD_COMPOSITE;
                    break;
                case LOAD_SIMPLE:
                    loadSimpleGlyph(glyph, glyph.numberOfContours);
                    phase = LOAD_END;
                    break;
                case LOAD_COMPOSITE:
                    System.out.println("I'm a COMPOSITE");
                    loadCompositeGlyph();
                    phase = LOAD_GLYPH;
                    break;
                case LOAD_END:
                    phase = LOAD_EXIT;
                    break;
            }
        }

        return glyph;
    }

    /**
     * Reads, in file order, the contour end indices, the instruction length and instructions, the
     * packed flags, then all x deltas and then all y deltas.
     */
    private void loadSimpleGlyph(TTFGlyph glyph, int n_contours) {
        int j, count;
        int xx, yy;

        int[] endc = new int[n_contours];

        glyph.endPtsOfContours = endc;

        if (glyph.outline == null)
            glyph.outline = new TTFOutline();

        // The outline shares the same endc array as glyph.endPtsOfContours, so filling one fills
        // both.
        glyph.outline.contours = endc;
        glyph.outline.n_contours = n_contours;


        for (j = 0; j < n_contours; j++) {
            endc[j] = cache.getInt2();
        }

        // The last contour's end index is the highest point number, so the point count is one
        // more; e.g. ends {3, 9} give 10 points.
        count = (n_contours > 0) ? glyph.endPtsOfContours[n_contours - 1] + 1 : 0;

        // Skip the instructions.
        short instructionLength;

        instructionLength = cache.getShort();
        cache.skip(instructionLength);

        int[] flags = new int[count];
        glyph.outline.flags = flags;

        // read the flags of all points at once: a repeat run may cross into the next contour
        for (j = 0; j < flags.length; j++) {
            flags[j] = cache.getInt1();

            // repeat flag: the next byte tells how many times this flag is repeated
            if (isBitSet(flags[j], 3)) {
                int repeat = cache.getInt1();
                // Copies stop at the end of the array, so a repeat count that runs past the last
                // point does not overrun flags.
                while (repeat > 0 && j + 1 < flags.length) {
                    j++;
                    flags[j] = flags[j - 1];
                    repeat--;
                }
            }
        }

        glyph.outline.points = new TTFVector[count];

        // x coordinates: bit 1 = one byte delta (bit 4 gives its sign),
        // otherwise bit 4 = same as previous, else a short delta
        glyph.xCoordinates = new int[count]; xx = 0;
        for (int point = 0; point < count; point++) {
            glyph.outline.points[point] = new TTFVector();

            // Deltas accumulate into xx, so each stored coordinate is absolute; e.g. deltas 10,
            // same, -3 give 10, 10, 7.
            if (!isBitSet(flags[point], 1)) {
                if (isBitSet(flags[point], 4))
                    xx += 0;
                else
                    xx += cache.getShort();
            } else {
                if (isBitSet(flags[point], 4))
                    xx += cache.getInt1();
                else
                    xx += -1 * cache.getInt1();
            }
            glyph.xCoordinates[point] = xx;
            glyph.outline.points[point].x  = xx;
        }

        // y coordinates: same scheme with bits 2 and 5
        glyph.yCoordinates = new int[count]; yy = 0;
        for (int point = 0; point < count; point++) {
            if (!isBitSet(flags[point], 2)) {
                if (isBitSet(flags[point], 5))
                    yy += 0;
                else
                    yy += cache.getShort();
            } else {
                if (isBitSet(flags[point], 5))
                    yy += cache.getInt1();
                else
                    yy += -1 * cache.getInt1();
            }
            glyph.yCoordinates[point] = yy;
            glyph.outline.points[point].y  = yy;
        }
    }

    /**
     * Bit positions count from 0 at the least significant bit, so bit 3 is mask 0x08.
     */
    private boolean isBitSet(int n, int bit) {
        return ((n >> bit) & 1) == 1;
    }

    /**
     * Reads one component record: the flags, the component glyph index, its two arguments in word
     * or byte form, and the one scale or matrix the flags announce, checked in that else-if order.
     */
    private void loadCompositeGlyph() {
        short flags = cache.getShort();
        // Masking with 0xffff keeps glyph indices above 32767 positive.
        int component = cache.getShort() & 0xffff;

        if ((ARG_1_AND_2_ARE_WORDS & flags) != 0) {
            cache.getShort();
            cache.getShort();
        } else {
            short x = cache.getShort();
            char arg1 = (char) (x >> 8);
            char arg2 = (char) (x & 0xff);
        }

        // identity transform in 16.16 fixed point
        int a = 0x10000;
        int b = 0;
        int c = 0;
        int d = 0x10000;

        if ((WE_HAVE_A_SCALE & flags) != 0) {
            int scale = cache.getShort() << 2;
        } else if ((WE_HAVE_AN_X_AND_Y_SCALE & flags) != 0) {
            int xscale = cache.getShort() << 2;
            int yscale = cache.getShort() << 2;
        } else if ((WE_HAVE_A_TWO_BY_TWO & flags) != 0) {
            int a2 = cache.getShort() << 2;
            int b2 = cache.getShort() << 2;
            int c2 = cache.getShort() << 2;
            int d2 = cache.getShort() << 2;
        }

        // the outline loaded is that of the first component glyph
        cache.go_to("glyf");
        // Seeks from the glyf table start the same way parseGlyph does; resetting phase makes the
        // caller's loop read the component's header next.
        cache.go_to(cache.getOffset() + offsetForGlyph[component]);
        phase = LOAD_GLYPH;
    }

    /**
     * Adds dx to the x and dy to the y of the first count vectors, skipping the loop when the
     * shift is zero.
     */
    private void translate_array( int count, TTFVector[] coords, int dx, int dy )
    {
       if (dx != 0)
         for ( int i = 0; i < count; i++ )
           coords[i].x += dx;

       if (dy != 0)
         for ( int i = 0; i < count; i++ )
           coords[i].y += dy;
    }

    private TTFMetrics getHorizontalMetrics(int glyph_index) {
        return null;
    }
}
