/*
 * Reads a Wavefront OBJ-style file into Assembly's shapes. readFile dispatches each line on its
 * first word to readVertex, readFace, readObject, readMaterialLib or readMaterial, and skips any
 * other statement. Each reader returns with the tokenizer on the line end or EOF, and readFile
 * then steps past it. Names after g, mtllib and usemtl are read with a temporary syntax in which
 * every character is ordinary, and setupTokenizer is applied again afterwards. materialName and
 * materialLibrary are shared among readMaterial, readMaterialLib and readObject, so a new group
 * takes the last named material when the library has it.
 */
package edu.sellania.smetzger.j3d.loaders;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StreamTokenizer;

import javax.media.j3d.Material;
import javax.vecmath.Point3f;

public class ObjectFile extends Assembly {
	
	MaterialLibrary materialLibrary;
	Material mat;
	/**
	 * Name from the last usemtl, in its written case; readObject applies it to groups started
	 * later.
	 */
	String materialName;
	public static final int RESIZE = 1;
	public static final int TRIANGULATE = 2;
	public static final int REVERSE = 4;
	public static final int VERBOSE = 8;
	
	private static final char BACKSLASH='\\',FORWARDSLASH='/';
	public ObjectFile(String fileName, int flags) throws IOException, LoaderException {
		this(fileName, flags, -1.0f);
	}
	public ObjectFile(File objFile, int flags) throws IOException, LoaderException {
		this(objFile, flags, -1.0f);
	}
	public ObjectFile(String fileName, int flags, float creaseAngle) throws IOException, LoaderException {
		this(new File(fileName), flags, creaseAngle);
		
	}
	public ObjectFile(File objFile, int flags, float creaseAngle) throws IOException, LoaderException {
		super();
		BufferedInputStream objInputStream = new BufferedInputStream (new FileInputStream (objFile));
		StreamTokenizer objTokenizer = new StreamTokenizer (objInputStream);
		setupTokenizer(objTokenizer);
		
		if ((flags & VERBOSE) == VERBOSE) {
			verbose = true;
			System.out.println ("verbose mode");
		}
		
		readFile (objTokenizer, objInputStream);
		
		if ((flags & RESIZE) == RESIZE) {
			resizePoints();
		}
		
		makeObject (creaseAngle, flags);
		objInputStream.close();
	}
	void readFace (StreamTokenizer objTokenizer) throws IOException, LoaderException {
		int ttype;
		
		// The facet is added before any index is read, so a bare "f" line still makes an empty
		// facet.
		addFacet();
		ttype = objTokenizer.nextToken();
		while (ttype != StreamTokenizer.TT_EOL && ttype != StreamTokenizer.TT_EOF) {
			if (objTokenizer.ttype == StreamTokenizer.TT_NUMBER) {
				int index;
				// Example: "f 3/7/2 4//5 6" adds indices 3, 4 and 6 as written; numbers after a
				// slash are read and dropped.
				index = (int)objTokenizer.nval;
				ttype = objTokenizer.nextToken();
				if (ttype == FORWARDSLASH) {
					ttype = objTokenizer.nextToken();	// get next number
					if (ttype == StreamTokenizer.TT_NUMBER) {
						ttype = objTokenizer.nextToken();
					}					
					if (ttype == FORWARDSLASH) {
						ttype = objTokenizer.nextToken();	// get next number
						if (ttype == StreamTokenizer.TT_NUMBER) {
							ttype = objTokenizer.nextToken();
						}
					}
				}
				addIndex(index);
				// A backslash continues the face on the next line: the token after it, the line
				// end, is skipped.
				if (ttype == BACKSLASH) {
					objTokenizer.nextToken();
					ttype = objTokenizer.nextToken();
				}
			}
			else {
				throw new LoaderException ("Expected number on line "+objTokenizer.lineno());
			}
		}
	}
	void readObject (StreamTokenizer objTokenizer) throws IOException {
		int ttype;
		StringBuffer objName = new StringBuffer();
		
		// With every character ordinary, each non-whitespace character comes back as its own
		// token, so the name is rebuilt one character at a time.
		objTokenizer.resetSyntax();
		objTokenizer.eolIsSignificant(true);
		objTokenizer.lowerCaseMode(false);
		objTokenizer.whitespaceChars(9, 32);
		objTokenizer.commentChar('#');
		
		do {
			ttype = objTokenizer.nextToken();
			if (ttype != StreamTokenizer.TT_EOL && ttype != StreamTokenizer.TT_EOF) {
				// Whitespace is dropped between characters, so "g left arm" gives the name
				// "leftarm" in its original case.
				objName.append ((char)ttype);
			}
		} while (ttype != StreamTokenizer.TT_EOL && ttype != StreamTokenizer.TT_EOF);
		objTokenizer.resetSyntax();
		setupTokenizer(objTokenizer);
		// An empty g line starts no new shape.
		if (!objName.toString().equals("")) {
			addShape (objName.toString());
			// Only a material found in the library is applied; an unknown name leaves the shape's
			// material as it was.
			if (materialName != null && materialLibrary != null && materialLibrary.getMaterial(materialName) != null) {
				currentShape.setMaterial(materialLibrary.getMaterial(materialName));
				if (verbose) System.out.println ("Using material "+materialName+" for "+currentShape.name);
			}
		}
	}

	void readMaterialLib(StreamTokenizer objTokenizer) throws IOException {
		int ttype;
		StringBuffer objName = new StringBuffer();
		
		objTokenizer.resetSyntax();
		objTokenizer.eolIsSignificant(true);
		objTokenizer.lowerCaseMode(false);
		objTokenizer.whitespaceChars(9, 32);
		objTokenizer.commentChar('#');
		
		// A new library replaces any earlier one, even when reading its file fails.
		materialLibrary = new MaterialLibrary();
		
		do {
			ttype = objTokenizer.nextToken();
			if (ttype != StreamTokenizer.TT_EOL && ttype != StreamTokenizer.TT_EOF) {
				objName.append ((char)ttype);
			}
		} while (ttype != StreamTokenizer.TT_EOL && ttype != StreamTokenizer.TT_EOF);
		objTokenizer.resetSyntax();
		setupTokenizer(objTokenizer);
		if (!objName.toString().equals("")) {
			try {
				// A LoaderException is caught so the model still loads; lookups in this library
				// then decide whether a usemtl applies.
				materialLibrary.read(objName.toString());
			} catch (LoaderException le) {
			}
		}
	}
	void readMaterial(StreamTokenizer objTokenizer) throws IOException {
		int ttype;
		StringBuffer objName = new StringBuffer();
		
		objTokenizer.resetSyntax();
		objTokenizer.eolIsSignificant(true);
		objTokenizer.lowerCaseMode(false);
		objTokenizer.whitespaceChars(9, 32);
		objTokenizer.commentChar('#');
		
		do {
			ttype = objTokenizer.nextToken();
			if (ttype != StreamTokenizer.TT_EOL && ttype != StreamTokenizer.TT_EOF) {
				objName.append ((char)ttype);
			}
		} while (ttype != StreamTokenizer.TT_EOL && ttype != StreamTokenizer.TT_EOF);
		// Stored before the lookup, so groups created later by g can still use it when this shape
		// already has faces.
		materialName = objName.toString();
		// A group whose faces are still to come takes the material as well.
		if (currentShape != null && currentShape.facetList.isEmpty() && materialLibrary != null
				&& materialLibrary.getMaterial(materialName) != null)
			currentShape.setMaterial(materialLibrary.getMaterial(materialName));
		objTokenizer.resetSyntax();
		setupTokenizer(objTokenizer);
	}
	
	void readVertex (StreamTokenizer objTokenizer) throws IOException, LoaderException {
		int ttype;
		Point3f v = new Point3f ();
		
		ttype = objTokenizer.nextToken();
		// The three coordinates are taken as numbers without a type check; a fourth token other
		// than a line end, as in "v 1 2 3 1", throws.
		v.x = (float) objTokenizer.nval;
		ttype = objTokenizer.nextToken();
		v.y = (float) objTokenizer.nval;
		ttype = objTokenizer.nextToken();
		v.z = (float) objTokenizer.nval;
		ttype = objTokenizer.nextToken();
		if (objTokenizer.ttype == StreamTokenizer.TT_EOL) {
			addVertex (v);
		}
		else {
			throw new LoaderException ("Expected EOL on line "+objTokenizer.lineno());
			
		}
	}
	private void setupTokenizer (StreamTokenizer objTokenizer) {
		
		objTokenizer.commentChar('#');
		objTokenizer.eolIsSignificant (true);
		// Lower-cased words let "V" or "USEMTL" match the keywords, while names are read with
		// lowerCaseMode off.
		objTokenizer.lowerCaseMode (true);
		objTokenizer.parseNumbers ();
		objTokenizer.whitespaceChars(9, 32);
		objTokenizer.wordChars(36,126);
		// Slash and backslash become single-character tokens, so readFace can find index
		// separators and line continuations.
		objTokenizer.ordinaryChar(FORWARDSLASH);
		objTokenizer.ordinaryChar(BACKSLASH);
	}
	void readFile (StreamTokenizer objTokenizer, BufferedInputStream in) throws IOException, LoaderException {

		int ttype = objTokenizer.nextToken();
		
		while (ttype != StreamTokenizer.TT_EOF) {
			// The loop tests its own ttype, which the readers don't update, so the tokenizer's
			// type is checked here; an EOF left by a reader is read again to end the loop.
			if (objTokenizer.ttype == StreamTokenizer.TT_EOL || objTokenizer.ttype == StreamTokenizer.TT_EOF) {
				ttype = objTokenizer.nextToken();
			}
			else if (objTokenizer.sval.equals("mtllib")) {
				readMaterialLib(objTokenizer);
			}
			else if (objTokenizer.sval.equals("v")) {
				readVertex(objTokenizer);
			}
			else if (objTokenizer.sval.equals("f")) {
				readFace(objTokenizer);
			}
			else if (objTokenizer.sval.equals("g")) {
				readObject(objTokenizer);
			} else if (objTokenizer.sval.equals("usemtl")) {
				readMaterial(objTokenizer);
			}
			else {
				// skip unknown statements up to the end of the line
				while (ttype != StreamTokenizer.TT_EOL && ttype != StreamTokenizer.TT_EOF) {
					ttype = objTokenizer.nextToken();
				}
			}
		}
	}
}
