package jfd.toolkit.font3d;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Read the 2D description of a TrueType Font from the disk and return a TTFont2D object.
 */
public class TTFReader {
    /** Constants for the copyright index */
    static final int COPYRIGHT = 0;
    /** Constants for the font family names */
    static final int FAMILY = 1;
    /** Constants for the font subfamily name index */
    static final int SUBFAMILY = 2;
    /** Constants for the unique name index */
    static final int UNIQUEID = 3;
    /** Constants for the full name of the font index */
    static final int FULLNAME = 4;
    /** Constants for the version string of the font index */
    static final int VERSION = 5;
    /** Constants for postscript name for the font index*/
    static final int POSTSCRIPTNAME = 6;
    /** Constants for trademark name index */
    static final int TRADEMARK = 7;
    /** Constants for Apple reader */
    static final int CMAP_FORMAT_APPLE = 0;
    /** Constants for Microsoft reader */
    static final int CMAP_FORMAT_MICROSOFT = 4;

    /** The bufferedReader to read from */
    BufferedReader bufferedReader;

    /**
     * Create a new TrueType reader to load a file.
     * @param fileName The name of the file for the font to load.
     * @exception FileNotFoundException If the file cannot be found.
     */
    public TTFReader(String fileName) throws FileNotFoundException {
        // FileInputStream is built before the file length is taken, so a missing file raises
        // FileNotFoundException first. The buffer is sized to the whole file. An empty file gives
        // size 0, which BufferedReader rejects with IllegalArgumentException; the generic catch
        // takes it, the reader stays null and nothing is parsed.
        try {
            // ISO-8859-1 maps each byte to the char of the same value, so read() returns the bytes
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(fileName), StandardCharsets.ISO_8859_1), (int) new File(fileName).length());
        } catch (FileNotFoundException e) {
            // Rethrown so callers see the declared exception; every other failure is only printed.
            throw e;
        } catch (Exception e) {
            System.err.println("Exception trying to read " + fileName);
        }
        // Parse only when the reader was opened.
        if (bufferedReader != null)
            parseFile();
    }

    /**
     * Return the TTFont2D that was loaded from the reader.
     * @return The TTFont object loaded from the reader.
     */
    public TTFont2D load() {
        // Never null: font is created by its field initializer. After a failed parse it holds
        // whatever fields were stored before the failure.
        return font;
    }

    /**
     * Test method to make sure TTFReader works as expected.
     * @param argv Arguments (ignored).
     */
    public static void main(String argv[]) {
        try {
            // Opens COUR.TTF relative to the working directory and discards the result; the run
            // only prints the parse log.
            new TTFReader("COUR.TTF");
        } 
        catch (Exception e) {
            System.out.println("Exception: " + e);
        }
    }
    
    /**
     * Parse the stream from the reader.
     */
    private void parseFile() {
        try {
            // The field initializer of font runs before the constructor body, so font is non-null
            // here.
            font.cache = new TTFCache(bufferedReader);
            tag = font.cache.tag;
            numTables = font.cache.numTables;
            offset = font.cache.offset;
            bytes = font.cache.data;

            System.out.println("------------- Font Header -------------");
            // Order matters: head sets indexToLocFormat and maxp sets numOfGlyphs, both used by
            // parseIndexToLocation, whose offsetForGlyph parseGlyph needs. An exception skips the
            // remaining steps, but what earlier steps stored in font stays.
            parseFontHeader();

            System.out.println("------------- Name -------------");
            parseName();

            System.out.println("------------- Maxp -------------");
            parseMaxp();

            System.out.println("------------- IndexToLocation -------------");
            parseIndexToLocation();

            System.out.println("------------- Mapping table -------------");
            parseCharacterToGlyphIndexMappingTable();

            parseGlyph();
        } 
        catch (Exception e) {
            System.out.println("Exception: " + e);
        }
    }

    /**
     * Get the header from the "head" table of the font. The header contains informations about how the font is
     * encoded in the stream.
     */
    private void parseFontHeader() {
        // If no table has the tag, index 0 is used; if several have it, the last one wins.
        int tagIndex = 0;
        for (int t = 0; t < numTables; t = t+1) {
            if (tag[t].equals("head"))
                tagIndex = t;
        }
        int byteCount = (int) offset[tagIndex];
        byteCount = byteCount + 4;	// fixed, 32 bit, Table version number
        byteCount = byteCount + 4;	// fixed, 32 bit, Revision
        byteCount = byteCount + 4;	// unsigned long, 32 bit, Checksum adjustment
        // Big-endian: high byte first. This value is used only for the log line.
        int magic = bytes[byteCount] << 24 | bytes[byteCount+1] << 16 | bytes[byteCount+2] << 8 | bytes[byteCount+3];
        byteCount = byteCount + 4;	// unsigned long, 32 bit, Magic number: 0x5F0F3CF5
        byteCount = byteCount + 1;	// unsigned short, 16 bit, Flags
        byteCount = byteCount + 1;
        byteCount = byteCount + 1;	// unsigned short, 16 bit, Units per em, Range from 64 to 16384
        byteCount = byteCount + 1;
        byteCount = byteCount + 8;	//long, 64 bit, Created
        byteCount = byteCount + 8;	//long, 64 bit, Modified
        byteCount = byteCount + 1;	// short, 16 bit, xMin, Extremes taken from the Outline data
        byteCount = byteCount + 1;
        byteCount = byteCount + 1;	// short, 16 bit, yMin, Extremes taken from the Outline data
        byteCount = byteCount + 1;
        byteCount = byteCount + 1;	// short, 16 bit, xMax, Extremes taken from the Outline data
        byteCount = byteCount + 1;
        byteCount = byteCount + 1;	// short, 16 bit, yMax, Extremes taken from the Outline data
        byteCount = byteCount + 1;
        byteCount = byteCount + 1;	// unsigned short, Mac Style
        byteCount = byteCount + 1;
        byteCount = byteCount + 1;	// unsigned short, Lowest Recommended PPEM
        byteCount = byteCount + 1;
        byteCount = byteCount + 1;	// int ?, 16 bit, Font Direction Hint
        byteCount = byteCount + 1;
        // This is byte 50 of the table: 16 to pass the magic, then 2 + 2 + 8 + 8 + 8 + 2 + 2 + 2 =
        // 34.
        indexToLocFormat = (short) (bytes[byteCount] << 8 | bytes[byteCount+1]);	// [short <-> unsigned short], 16 bit, Index to Loc format
        byteCount = byteCount + 1;
        byteCount = byteCount + 1;
        byteCount = byteCount + 1;	// int ?, 16 bit, Glyph data format
        byteCount = byteCount + 1;

        System.out.println("Magic :" + Integer.toHexString(magic) + " " + indexToLocFormat);
    }

    /**
     * Parse the info from the MAXP table in the TrueType file.
     */
    private void parseMaxp() {
        // Same lookup rule as in parseFontHeader: a missing tag falls back to table 0.
        int tagIndex = 0;
        for (int t = 0; t < numTables; t = t+1) {
            if (tag[t].equals("maxp"))
                tagIndex = t;
        }
        int byteCount = (int) offset[tagIndex];
        byteCount = byteCount + 4;		// fixed, 32bit, Table version number
        // The glyph count follows the 4-byte version. It sizes the loca and glyph arrays.
        numOfGlyphs = bytes[byteCount] << 8 | bytes[byteCount+1];
        byteCount = byteCount + 1;		//unsigned short, 16 bit, Number of glyphs
        byteCount = byteCount + 1;
        System.out.println("Number of Glyphs: " + numOfGlyphs);
    }

    /**
     * The locations of the glyphs of the font are stored in a table. Each location is either stored in offset or long format.
     */
    private void  parseIndexToLocation() {
        // Same lookup rule as in parseFontHeader.
        int tagIndex = 0;
        for (int t=0; t < numTables; t = t+1) {
            if (tag[t].equals("loca"))
                tagIndex = t;
        }
        int byteCount = (int) offset[tagIndex];
        // One entry more than there are glyphs: glyph g spans offsetForGlyph[g] up to
        // offsetForGlyph[g + 1], which parseGlyph relies on.
        offsetForGlyph = new int[numOfGlyphs + 1];
        // Format 0 stores half the offset in 16 bits, e.g. a stored 0x0010 becomes 16 << 1 = 32.
        // Any other value is read as 32-bit offsets.
        if (indexToLocFormat == 0) {
            for (int g = 0; g < numOfGlyphs + 1; g++) {
                offsetForGlyph[g] = bytes[byteCount] << 8 | bytes[byteCount+1]; //[short or long], 16/32 bit, The actual local offset divided by 2 is stored
                byteCount = byteCount + 1;
                byteCount = byteCount + 1;
                offsetForGlyph[g] = offsetForGlyph[g] << 1;
            }
        }
        else {
            for (int g = 0; g < numOfGlyphs + 1; g++) {
                offsetForGlyph[g] = bytes[byteCount] << 24 | bytes[byteCount+1] << 16 | bytes[byteCount+2] << 8 | bytes[byteCount+3]; //[long], 32 bit, The actual local offset is stored
                byteCount = byteCount + 1;
                byteCount = byteCount + 1;
                byteCount = byteCount + 1;
                byteCount = byteCount + 1;
            }
        }
        font.offsetForGlyph = offsetForGlyph;
        System.out.println("Format pour IndexToLocation: " + indexToLocFormat);
    }


    /**
     * Parse the character to glyph index mapping table.
     */
    private void  parseCharacterToGlyphIndexMappingTable() {
        // Same lookup rule as in parseFontHeader.
        int tagIndex = 0;
        for (int t = 0; t < numTables; t = t+1) {
            if (tag[t].equals("cmap")) {
                tagIndex = t;
            }
        }
        int byteCount = (int) offset[tagIndex];
        byteCount = byteCount + 2;		//unsigned short	Table version number (0)
        int numberOfEncodingTables = bytes[byteCount] << 8 | bytes[byteCount+1];
        byteCount = byteCount + 1;
        byteCount = byteCount + 1;
        // Each encoding record is 8 bytes. Only format 0 and 4 subtables are loaded, and each one
        // replaces the previous result in font, so the last one wins.
        for (int e=0; e < numberOfEncodingTables; e++) {
            int platformID = bytes[byteCount] << 8 | bytes[byteCount+1];
            byteCount = byteCount + 1;
            byteCount = byteCount + 1;
            int platformSpecificID = bytes[byteCount] << 8 | bytes[byteCount+1];
            byteCount = byteCount + 1;
            byteCount = byteCount + 1;
            int encodingOffset = bytes[byteCount] << 24 | bytes[byteCount+1] << 16 | bytes[byteCount+2] << 8 | bytes[byteCount+3];
            byteCount = byteCount + 1;
            byteCount = byteCount + 1;
            byteCount = byteCount + 1;
            byteCount = byteCount + 1;
            // The subtable offset counts from the start of the cmap table, not from the file.
            int mappingTablePos = ((int) offset[tagIndex]) + encodingOffset;
            int format = bytes[mappingTablePos] << 8 | bytes[mappingTablePos+1];
            mappingTablePos = mappingTablePos + 1;
            mappingTablePos = mappingTablePos + 1;
            System.out.println(numberOfEncodingTables + " " + platformID + " " + platformSpecificID + " " + encodingOffset + " " + format);
            switch (format) {
                case CMAP_FORMAT_APPLE:
                    font.cmapFormat=format;	// [short <-> unsigned short], 16 bit, Format number
                    int length = bytes[mappingTablePos] << 8 | bytes[mappingTablePos+1];
                    mappingTablePos = mappingTablePos + 1;
                    mappingTablePos = mappingTablePos + 1;
                    int version = bytes[mappingTablePos] << 8 | bytes[mappingTablePos+1];
                    mappingTablePos = mappingTablePos + 1;
                    mappingTablePos = mappingTablePos + 1;

                    System.out.println("Format Apple: " + length + " " + version);
                    // Format 0 entries are one byte each, read from just after the 6-byte header.
                    int mappingToGlyphID[] = new int[length];
                    for (int i = 0; i < length; i++) {
                        mappingToGlyphID[i] = bytes[mappingTablePos+i];
                        System.out.println(i + ": " + mappingToGlyphID[i]);
                    }

                    if (font == null)
                        System.out.println(font);
                    font.setGlyphIDs(mappingToGlyphID);
                    break;
                case CMAP_FORMAT_MICROSOFT:
                    font.cmapFormat = format;	// [short <-> unsigned short], 16 bit, Format number
                    // Bytes consumed below are counted from here, after the 2-byte format field.
                    int mappingTableStartPos = mappingTablePos;	// start position, skipping the format

                    int mLength = bytes[mappingTablePos] << 8 | bytes[mappingTablePos+1];    //unsigned short, Length in bytes of the sub-table
                    mappingTablePos = mappingTablePos + 1;
                    mappingTablePos = mappingTablePos + 1;
                    int language = bytes[mappingTablePos] << 8 | bytes[mappingTablePos+1];    //unsigned short, Version number of the format (0)
                    mappingTablePos = mappingTablePos + 1;
                    mappingTablePos = mappingTablePos + 1;

                    int segCountX2 = bytes[mappingTablePos] << 8 | bytes[mappingTablePos+1];  //unsigned short, 2 x the number of segments (segX2)
                    mappingTablePos = mappingTablePos + 1;
                    mappingTablePos = mappingTablePos + 1;

                    mappingTablePos = mappingTablePos + 1;  //unsigned short, searchRange, Maximum power of 2 less than or equal to segX2, times 2 (2**floor(log2(segCount)) * 2, where “**” is an exponentiation operator
                    mappingTablePos = mappingTablePos + 1;

                    mappingTablePos = mappingTablePos + 1;  //unsigned short, entrySelector, Log2 of the value of searchRange divided by 2.
                    mappingTablePos = mappingTablePos + 1;

                    mappingTablePos = mappingTablePos + 1;  //unsigned short, rangeShift, (2 * segCount) - searchRange
                    mappingTablePos = mappingTablePos + 1;

                    System.out.println("Format Microsoft: " + mLength + " " + language + " " + segCountX2);
                    // Four parallel arrays, one entry per segment. segCountX2 counts bytes, so 8
                    // gives 4 segments.
                    endCount = new int[segCountX2/2];
                    startCount = new int[segCountX2/2];
                    idDelta = new int[segCountX2/2];
                    idRangeOffset = new int[segCountX2/2];

                    for (int i = 0; i < segCountX2; i = i + 2) {
                        endCount[i/2] = bytes[mappingTablePos+i] << 8 | bytes[mappingTablePos+i+1];   //unsigned short, Ending character code for each segment
                        System.out.println("end count: " + endCount[i/2]);
                    }
                    // The loops read at offset i without moving mappingTablePos, so it is advanced
                    // by a whole array afterwards.
                    mappingTablePos = mappingTablePos + segCountX2;

                    mappingTablePos = mappingTablePos + 1;   //unsigned short, reservedPad, This value should be zero
                    mappingTablePos = mappingTablePos + 1;

                    for (int i = 0; i < segCountX2; i = i + 2) {
                        startCount[i/2] = bytes[mappingTablePos + i] << 8 | bytes[mappingTablePos + i + 1];   //unsigned short, Starting character code for each segment
                        System.out.println("start count: " + startCount[i/2]);
                    }
                    mappingTablePos = mappingTablePos + segCountX2;

                    for (int i = 0; i < segCountX2; i = i + 2) {
                        idDelta[i/2] = bytes[mappingTablePos + i] << 8 | bytes[mappingTablePos + i + 1];    //short, Delta for all character codes in segment
                        System.out.println("id delta: " + idDelta[i/2]);
                    }
                    mappingTablePos = mappingTablePos + segCountX2;

                    for (int i = 0; i < segCountX2; i = i + 2) {
                        idRangeOffset[i/2] = bytes[mappingTablePos + i] << 8 | bytes[mappingTablePos + i + 1];  //unsigned short, Offset in bytes to glyph indexArray, or 0
                        System.out.println("id range offset: " + idRangeOffset[i/2]);
                    }
                    mappingTablePos = mappingTablePos + segCountX2;

                    System.out.println(mLength + " " + (mappingTablePos - mappingTableStartPos));
                    // With segCountX2 = 8, the header and arrays use 2 + 2 + 2 + 6 + 4 * 8 + 2 =
                    // 46 bytes from mappingTableStartPos, so an mLength of 62 leaves 16.
                    int mappingToGlyphIDs[] = new int[mLength-(mappingTablePos - mappingTableStartPos)];
                    for (int i = 0; i < mLength-(mappingTablePos - mappingTableStartPos); i = i + 2) {
                        mappingToGlyphIDs[i/2] = bytes[mappingTablePos+i] << 8 | bytes[mappingTablePos+i+1];    //unsigned short, Glyph index array
                        System.out.println(i/2 + ": " + mappingToGlyphIDs[i/2]);
                    }

                    font.setGlyphIDs(mappingToGlyphIDs, endCount, startCount, idDelta, idRangeOffset);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Return true if the specified bit in <code>value</code> is set. A bit is set if it is 1, and not set if it is 0.
     * The first bit is numbered 0.
     * @param value the value to check
     * @param bitNumber the bit number to check
     * @return true if the bit is 1, false if the bit is 0
     */
    private boolean isBitSet(int value, int bitNumber) {
        // Example: value 8 (binary 1000) has bit 3 set and bits 0 to 2 clear.
        return ((value >> bitNumber) & 1) == 1;
    }

    /**
     * Parse the glyph table of the TrueType file.
     */
    private void parseGlyph() {
        // Same lookup rule as in parseFontHeader.
        int glyphTableIndex = 0;
        for (int t = 0; t < numTables; t = t + 1) {
            if (tag[t].equals("glyf"))
                glyphTableIndex = t;
        }
        // Every glyph gets an object, including empty and composite ones.
        font.glyphArray = new TTFGlyph[numOfGlyphs];

        for (int g = 0; g < numOfGlyphs; g++) {
            TTFGlyph glyph = new TTFGlyph();
            font.glyphArray[g] = glyph;
            // an empty glyph, such as the space, has no data: the next glyph starts at its location
            if (offsetForGlyph[g] == offsetForGlyph[g + 1])
                continue;
            // loca offsets count from the start of the glyf table.
            int pos = (int) offset[glyphTableIndex] + offsetForGlyph[g];
            System.out.println(pos + " " + offsetForGlyph[g] + " " + (offsetForGlyph[g] + (int) offset[glyphTableIndex]));
            // Java evaluates operands left to right, so the first pos++ reads the high byte and
            // the second the low byte. The short cast sign-extends, e.g. 0xFFFF gives -1.
            short numberOfContours = (short) (bytes[pos++] << 8 | bytes[pos++]);	//[short <-> unsigned short], 16 bit, Number of contours.
            short xMin = (short) (bytes[pos++] << 8 | bytes[pos++]); //[short <-> unsigned short], 16 bit, Minimum x for coordinate data. xMin
            short yMin = (short) (bytes[pos++] << 8 | bytes[pos++]); //[short <-> unsigned short], 16 bit, Minimum y for coordinate data. yMin
            short xMax = (short) (bytes[pos++] << 8 | bytes[pos++]); //[short <-> unsigned short], 16 bit, Maximum x for coordinate data. xMax
            short yMax = (short) (bytes[pos++] << 8 | bytes[pos++]); //[short <-> unsigned short], 16 bit, Maximum y for coordinate data. yMax

            glyph.setInfo(numberOfContours, xMin, yMin, xMax, yMax);	//set data to glyph dataset

            // Only a positive contour count gets points. Zero or negative counts keep just the
            // header info.
            if (numberOfContours > 0) {
                int[] endPtsOfContours = new int[numberOfContours];
                glyph.endPtsOfContours = endPtsOfContours;

                for (int e = 0; e < numberOfContours; e++) {
                    endPtsOfContours[e] = bytes[pos++] << 8 | bytes[pos++];	//[unsigned short], 16 bit, Array of point indices for the last point of each contour, in increasing numeric order. Size is numberOfContours
                }
                int instructionLength = bytes[pos++] << 8 | bytes[pos++]; 	//[unsigned short], 16 bit, Total number of bytes needed for instructions. This may be zero if there are no instructions.
                // Instructions are skipped, not stored.
                pos = pos + instructionLength;
                System.out.println(numberOfContours + "[" + endPtsOfContours[numberOfContours-1] + "]: " + xMin + " " + yMin + " " + xMax + " " + yMax + " " + instructionLength);
                // Point count is the last end point plus one, e.g. end points {3, 7} give 8
                // points.
                int[] flags = new int[endPtsOfContours[numberOfContours - 1] + 1];

                // the flags run over all points at once: a repeat run may cross into the next contour
                for (int point = 0; point < flags.length; point++) {
                    flags[point] = bytes[pos++];	// [unsigned char], 8 bit, Array of flag elements

                    // Bit 3 means a repeat count byte follows, e.g. a count of 2 gives this
                    // point's flag to the next two points as well. The for loop's own increment
                    // then moves past the last filled point.
                    if (isBitSet(flags[point], 3)) {
                        int repeat = bytes[pos++];	// [unsigned char], 8 bit, Gives number of additional times this set of flags is to be repeated
                        while (repeat > 0) {
                            point++;
                            flags[point] = flags[point - 1];
                            repeat--;
                        }
                    }
                }
                xCoordinates = new int[endPtsOfContours[numberOfContours - 1] + 1];
                glyph.xCoordinates = xCoordinates;
                int point = 0;
                int coordinate = 0;
                // Each entry is a delta added to the running coordinate. The total is not reset
                // between contours, so stored values are absolute, e.g. deltas 10 and -3 give 10
                // and 7.
                for (int contour = 0; contour < numberOfContours; contour++) {
                    int startPt = contour == 0 ? 0 : endPtsOfContours[contour - 1] + 1;
                    for (point = startPt; point <= endPtsOfContours[contour]; point++) {
                        // Bit 1 clear: if bit 4 is set, x repeats the previous value; otherwise a
                        // signed 16-bit delta follows. Bit 1 set: one byte follows, added when bit
                        // 4 is set and subtracted otherwise.
                        if (!isBitSet(flags[point], 1)) {
                            if (isBitSet(flags[point], 4)) {
                                coordinate = coordinate + 0;
                            } else {
                                coordinate = coordinate + (short) (bytes[pos++] << 8 | bytes[pos++]);	// [short <-> unsigned short], 16/16, Contour point x-coordinates
                            }
                        } else {
                            if (isBitSet(flags[point], 4)) {
                                coordinate = coordinate + bytes[pos++];
                            } else {
                                coordinate = coordinate + (-bytes[pos++]);
                            }
                        }
                        xCoordinates[point] = coordinate;
                    }
                }
                // Y uses the same scheme with bits 2 and 5. Its bytes follow all the x bytes, so x
                // must be read first.
                yCoordinates = new int[endPtsOfContours[numberOfContours - 1] + 1];
                glyph.yCoordinates = yCoordinates;
                point = 0;
                coordinate = 0;
                for (int contour = 0; contour < numberOfContours; contour++) {
                    int startPt = contour == 0 ? 0 : endPtsOfContours[contour - 1] + 1;
                    for (point = startPt; point <= endPtsOfContours[contour]; point++) {
                        if (!isBitSet(flags[point], 2)) {
                            if (isBitSet(flags[point], 5)) {
                                coordinate = coordinate + 0;
                            } else {
                                coordinate = coordinate + (short) (bytes[pos++] << 8 | bytes[pos++]);	// [short <-> unsigned short], 16/16, Contour point y-coordinates
                            }
                        } else {
                            if (isBitSet(flags[point], 5)) {
                                coordinate = coordinate + bytes[pos++];
                            } else {
                                coordinate = coordinate + (-bytes[pos++]);
                            }
                        }
                        yCoordinates[point] = coordinate;
                    }
                }
            } else if (numberOfContours < 0) {
                //composite glyph
                System.out.println("Composite glyph");
            }
        } 
    }

    /**
     * Parse the name of the font and all support following string in the TrueType file.
     * See {@link TTFont2D} member variables for detailed description of its values or the Microsoft TrueType specification for a 
     * description on what certain index values return.
     */
    private void parseName() {
        // Same lookup rule as in parseFontHeader.
        int nameIndex = 0;
        for (int t = 0; t < numTables; t = t + 1) {
            if (tag[t].equals("name"))
                nameIndex = t;
        }
        int byteCount = (int) offset[nameIndex];
        byteCount = byteCount + 1;			//unsigned short	format selector (=0).
        byteCount = byteCount + 1;
        // Each name record that follows is 12 bytes.
        int count = bytes[byteCount] << 8 | bytes[byteCount+1];        //unsigned short	number of name records.
        byteCount = byteCount + 1;
        byteCount = byteCount + 1;
        // Added to nameOffset to locate each string's bytes.
        int nameRecordSize = bytes[byteCount] << 8 | bytes[byteCount+1];       //unsigned short	offset from the table start to the string storage
        byteCount = byteCount + 1;
        byteCount = byteCount + 1;
        // Only name ID, length and offset are used; the three leading IDs are skipped.
        for (int i = 0; i < count; i++) {
            byteCount = byteCount + 1;		//unsigned short	platform ID
            byteCount = byteCount + 1;
            byteCount = byteCount + 1;		//unsigned short	platform-specific encoding ID
            byteCount = byteCount + 1;
            byteCount = byteCount + 1;		//unsigned short	language ID
            byteCount = byteCount + 1;
            int nameID = bytes[byteCount] << 8 | bytes[byteCount+1];	//unsigned short	name ID
            byteCount = byteCount + 1;
            byteCount = byteCount + 1;
            int nameLength = bytes[byteCount] << 8 | bytes[byteCount+1];	//unsigned short	string length in bytes
            byteCount = byteCount + 1;
            byteCount = byteCount + 1;
            int nameOffset = bytes[byteCount] << 8 | bytes[byteCount+1];	//unsigned short	string offset from the start of the string storage
            byteCount = byteCount + 1;
            byteCount = byteCount + 1;
            // Each byte becomes one char, so a string stored with two bytes per character yields
            // two chars for each. A length of 0 gives an empty string.
            char ttStringName[] = new char[nameLength];
            for (int s = 0; s < nameLength; s++) {
                ttStringName[s] = (char) bytes[(int) offset[nameIndex] + nameRecordSize + nameOffset + s];
            }
            // A later record with the same name ID overwrites an earlier one. IDs above 7 are
            // ignored.
            switch (nameID) {
                case COPYRIGHT:
                    font.copyright = new String(ttStringName);
                    break;
                case FAMILY:
                    font.family = new String(ttStringName);
                    break;
                case SUBFAMILY:
                    font.subFamily = new String(ttStringName);
                    break;
                case UNIQUEID:
                    font.uniqueID = new String(ttStringName);
                    break;
                case FULLNAME:
                    font.fullName = new String(ttStringName);
                    break;
                case VERSION:
                    font.version = new String(ttStringName);
                    break;
                case POSTSCRIPTNAME:
                    font.postscriptName = new String(ttStringName);
                    break;
                case TRADEMARK:
                    font.trademark = new String(ttStringName);
                    break;
                default:
                    break;
            }
        }
    }

    /** The TTFont2D instance for the loaded font */
    private TTFont2D font = new TTFont2D();

    /** Number of tables of this font */
    private int numTables;

    /** Number of glyphs of this font */
    private int numOfGlyphs;

    /** Array of the tag values for the tables in the file */
    private String[] tag;

    /** Array of the checksum values for the tables in the file */
    private long[] checkSum;

    /** Array of the offset values for the tables in the file */
    private long[] offset;

    /** Array of the length values for the tables in the file */
    private long[] length;
    
    private int headLength;
    
    /** Array of bytes read from the file */
    private int[] bytes;

    /** Array of x values for glyph table */
    private int[] xCoordinates;

    /** Array of y values for glyph table */
    private int[] yCoordinates;

    /** Array of offset values for glyph table */
    private int[] offsetForGlyph;

    /** Ending character code for each segment (Microsoft reader) */
    int[] endCount;

    /** Starting character code for each segment (Microsoft reader) */
    int[] startCount;

    /** Delta for all character codes in the segment (Microsoft reader) */
    int[] idDelta;

    /** Offset in bytes to glyph indexArray, or 0 (Microsoft reader) */
    int[] idRangeOffset;

    /** Index to Loc format */
    private short indexToLocFormat;
}
