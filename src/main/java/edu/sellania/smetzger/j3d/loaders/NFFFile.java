/*
 * Reads an NFF-style polygon file into the shapes kept by Assembly, then builds the object with
 * resizePoints and makeObject. readFile walks the statements: an optional "nff" header goes to
 * readHeader, and each part goes to readPart, which reads a name, a vertex count with its vertex
 * lines, and a polygon count with its polygon lines. The tokenizer starts with default
 * StreamTokenizer syntax. setupTokenizer switches it once the first part's vertex count is read,
 * so line ends become tokens only from then on. vertexNumber holds the current part's offset; it
 * is set before the part's vertices are read and added to every polygon index.
 */
package edu.sellania.smetzger.j3d.loaders;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StreamTokenizer;

import javax.vecmath.Point3f;
import javax.vecmath.Vector3d;

public class NFFFile extends Assembly {
	

	/**
	 * Filled from the header's viewpos and viewdir lines; a component whose token is not a number
	 * keeps its earlier value, zero at first.
	 */
	Vector3d viewPosition = new Vector3d(),
	         viewDirection = new Vector3d();
	private static final int DEBUG = 1;
	/**
	 * Bit values to OR into flags; only RESIZE and VERBOSE are tested in this class, and the whole
	 * value is passed on to makeObject.
	 */
	public static final int RESIZE = 1;
	public static final int TRIANGULATE = 2;
	public static final int REVERSE = 4;
	public static final int VERBOSE = 8;
	private int vertexNumber;
	
	
	public NFFFile(String fileName, int flags) throws IOException, LoaderException {
		this(fileName, flags, -1.0f);
	}

	public NFFFile(String fileName, int flags, float creaseAngle) throws IOException, LoaderException {
		File file = new File(fileName);
		BufferedInputStream NFFInputStream = new BufferedInputStream (new FileInputStream (file));
		// No setupTokenizer yet: the header and first part name are read with default syntax,
		// where line ends are skipped, '/' starts a comment and words keep their case.
		StreamTokenizer NFFTokenizer = new StreamTokenizer (NFFInputStream);
		vertexNumber = 1;
		
		if ((flags & VERBOSE) == VERBOSE) {
			verbose = true;
			System.out.println ("verbose mode");
		}
		
		readFile (NFFTokenizer, NFFInputStream);
		
		if ((flags & RESIZE) == RESIZE)  resizePoints();
		makeObject (creaseAngle, flags);
		NFFInputStream.close();
	}
	
	void readHeader (StreamTokenizer NFFTokenizer) throws IOException, LoaderException {
		float version;
		// This is the token after "nff"; any unknown word makes the loop return without consuming
		// it, so readPart takes it as the part name.
		int ttype = NFFTokenizer.nextToken();
		
		// header keywords are read until the first number is reached
		while (NFFTokenizer.ttype != StreamTokenizer.TT_NUMBER) {
			if (NFFTokenizer.sval.equals ("version")) {
				ttype = NFFTokenizer.nextToken();
				if (NFFTokenizer.ttype == StreamTokenizer.TT_NUMBER) {
					version = (float) NFFTokenizer.nval;
					ttype = NFFTokenizer.nextToken();
				}
				if (verbose) System.out.println ("found version");
			}
			else if (NFFTokenizer.sval.equals ("viewpos")) {
				// Each component is taken only if its token is a number, then the token after the
				// third is fetched so the loop tests the next keyword; "viewpos 0 0 10" gives (0,
				// 0, 10).
				ttype = NFFTokenizer.nextToken();
				if (NFFTokenizer.ttype == StreamTokenizer.TT_NUMBER) {
					viewPosition.x = (float)NFFTokenizer.nval;
				}
				ttype = NFFTokenizer.nextToken();
				if (NFFTokenizer.ttype == StreamTokenizer.TT_NUMBER) {
					viewPosition.y = (float)NFFTokenizer.nval;
				}
				ttype = NFFTokenizer.nextToken();
				if (NFFTokenizer.ttype == StreamTokenizer.TT_NUMBER) {
					viewPosition.z = (float)NFFTokenizer.nval;
				}
				ttype = NFFTokenizer.nextToken();
				if (verbose) System.out.println ("found view position");
			}
			else if (NFFTokenizer.sval.equals ("viewdir")) {
				ttype = NFFTokenizer.nextToken();
				if (NFFTokenizer.ttype == StreamTokenizer.TT_NUMBER) {
					viewDirection.x = (float)NFFTokenizer.nval;
				}
				ttype = NFFTokenizer.nextToken();
				if (NFFTokenizer.ttype == StreamTokenizer.TT_NUMBER) {
					viewDirection.y = (float)NFFTokenizer.nval;
				}
				ttype = NFFTokenizer.nextToken();
				if (NFFTokenizer.ttype == StreamTokenizer.TT_NUMBER) {
					viewDirection.z = (float)NFFTokenizer.nval;
				}
				ttype = NFFTokenizer.nextToken();
				if (verbose) System.out.println ("found view direction");
			}
			else {
				return;
			}
		}
		
	}
	void readPart (StreamTokenizer NFFTokenizer) throws IOException, LoaderException {
		int vertices,polygons;
		
		while (NFFTokenizer.ttype == StreamTokenizer.TT_EOL) {
			NFFTokenizer.nextToken();
		}
		if (verbose) System.out.println ("Reading "+NFFTokenizer.sval);
		// Names of later parts arrive lower-cased, because setupTokenizer turned on lowerCaseMode.
		addShape(NFFTokenizer.sval);
		
		/* check for material definition, then skip through nonsense parts */
		while (NFFTokenizer.ttype != StreamTokenizer.TT_NUMBER) {
			// The end of the name line is a token too, once a first part set up the tokenizer.
			if ("mtable".equals (NFFTokenizer.sval)) {
				NFFTokenizer.nextToken();
				if (NFFTokenizer.ttype == StreamTokenizer.TT_WORD) {
					String mtlName = NFFTokenizer.sval;
				}
			}	
			NFFTokenizer.nextToken();
		}
		
		// The new syntax applies only to tokens read after the count, so the count's own line end
		// already comes back as a token.
		setupTokenizer(NFFTokenizer);
		
		vertices = (int) NFFTokenizer.nval;
		// If vertexList holds 8 entries at this point, the offset is 9 and a file index 0 in this
		// part is passed to addIndex as 9.
		vertexNumber = vertexList.size() + 1;
		readVertices(vertices, NFFTokenizer);
		if (verbose) System.out.println ("Read"+vertices+" Vertices");
		// readVertices leaves the tokenizer on the first token after the last vertex line, which
		// is the polygon count.
		polygons = (int) NFFTokenizer.nval;
		readPolygons(polygons, NFFTokenizer);
		if (verbose) System.out.println ("Read"+polygons+" Polygons");
	}
	void readPolygons (int polygons, StreamTokenizer NFFTokenizer) throws IOException, LoaderException {
		int i,num;
		int ttype;
		
		ttype = NFFTokenizer.nextToken();
		if (NFFTokenizer.ttype == StreamTokenizer.TT_EOL)  ttype = NFFTokenizer.nextToken();
		for (i=0;i<polygons;i++) {
			if (NFFTokenizer.ttype == StreamTokenizer.TT_NUMBER) {
				addFacet();
				// Example: with offset 9, the line "3 4 5 6" makes a facet of indices 13, 14 and
				// 15.
				num = (int) NFFTokenizer.nval;
				for(int j=0;j<num;j++) {
					if (NFFTokenizer.ttype == StreamTokenizer.TT_NUMBER) {
						ttype = NFFTokenizer.nextToken();
						int index = (int)NFFTokenizer.nval;
						// Indices in the file start at 0 in each part, while addIndex takes numbers
						// from 1 across the file, so a file index of 0 becomes the part's first.
						addIndex(index+vertexNumber);
					}
					else {
						throw new LoaderException ("Expected number on line "+NFFTokenizer.lineno());
					}
				}
				while (ttype != StreamTokenizer.TT_EOL && ttype != StreamTokenizer.TT_EOF)  ttype = NFFTokenizer.nextToken();
				// Anything after the indices on the line is skipped, then the first token of the
				// following line is fetched.
				ttype = NFFTokenizer.nextToken();

			}
			else {
				throw new LoaderException ("Expected number on line "+NFFTokenizer.lineno());
			}
		}
	}
	
	
	void readVertices (int vertices, StreamTokenizer NFFTokenizer) throws IOException, LoaderException {
		int ttype;
		Point3f p = new Point3f ();
		
		ttype = NFFTokenizer.nextToken();
		if (NFFTokenizer.ttype == StreamTokenizer.TT_EOL)  ttype = NFFTokenizer.nextToken();
		for (int i=0;i<vertices;i++) {
			if (NFFTokenizer.ttype == StreamTokenizer.TT_NUMBER) {
				p.x = (float) NFFTokenizer.nval;
				ttype = NFFTokenizer.nextToken();
			}
			if (NFFTokenizer.ttype == StreamTokenizer.TT_NUMBER) {
				p.y = (float) NFFTokenizer.nval;
				ttype = NFFTokenizer.nextToken();
			}
			if (NFFTokenizer.ttype == StreamTokenizer.TT_NUMBER) {
				p.z = (float) NFFTokenizer.nval;
				ttype = NFFTokenizer.nextToken();
			}
			readVertexProperty (p, NFFTokenizer);
		}
	}
	
	void readVertexProperty (Point3f p, StreamTokenizer NFFTokenizer) throws IOException {
		// A new point per vertex keeps each addVertex argument apart from the point that
		// readVertices goes on overwriting.
		Point3f v = new Point3f ();
		
		v.x=p.x;v.y=p.y;v.z=p.z;
		// skip any remaining vertex properties up to the end of the line
		while (true) {
			// The vertex is added only at the line end, so extra tokens after x, y and z are
			// dropped; the first token of the next line is left current.
			if (NFFTokenizer.ttype == StreamTokenizer.TT_EOL) {
				NFFTokenizer.nextToken();
				addVertex (v);
				return;
			}
			NFFTokenizer.nextToken();
		}
	}

	private void setupTokenizer (StreamTokenizer NFFTokenizer) {
		
		char BACKSLASH='\\',FORWARDSLASH='/';
		
		NFFTokenizer.commentChar ('#');
		NFFTokenizer.eolIsSignificant (true);
		NFFTokenizer.lowerCaseMode (true);
		NFFTokenizer.parseNumbers ();
		NFFTokenizer.whitespaceChars(9, 32);
		// Codes 36 to 126 become word characters, leaving '#' (35) as the comment character; a
		// token starting with a digit, '.' or '-' still parses as a number, while words may
		// contain digits.
		NFFTokenizer.wordChars(36,126);
		NFFTokenizer.ordinaryChar(FORWARDSLASH);
		NFFTokenizer.ordinaryChar(BACKSLASH);
		// With slash ordinary, "//" still starts a comment running to the line end, while a lone
		// slash comes back as its own token.
		NFFTokenizer.slashSlashComments (true);
	}
	void readFile (StreamTokenizer NFFTokenizer, BufferedInputStream in) throws IOException, LoaderException {
		int ttype = NFFTokenizer.nextToken();
		
		while (ttype != StreamTokenizer.TT_EOF) {
			if (NFFTokenizer.ttype == StreamTokenizer.TT_EOL) {
				ttype = NFFTokenizer.nextToken();
			}
			else if (NFFTokenizer.ttype != StreamTokenizer.TT_WORD) {
				throw new LoaderException ("line " + NFFTokenizer.lineno());
			}
			else {
				if (NFFTokenizer.sval.equals ("nff")) {
					readHeader (NFFTokenizer);
					readPart (NFFTokenizer);
				}
				else {
					readPart(NFFTokenizer);
				}
				// The part ends on the token after its last polygon line, where the next statement starts.
				ttype = NFFTokenizer.ttype;
				
			}
		}
	}
}
