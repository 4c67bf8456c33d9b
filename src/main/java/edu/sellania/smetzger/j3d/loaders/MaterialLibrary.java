package edu.sellania.smetzger.j3d.loaders;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StreamTokenizer;
import java.util.Vector;

import javax.media.j3d.Material;
import javax.vecmath.Color3f;

/**
 * Materials are kept in the order they were read. getMaterial() returns the first one with a
 * matching name, so a later duplicate name is never found.
 */
class MaterialLibrary
  {
  /** A list of all the materials supported by this library file.  
  These are appended to this list through calls to read() and private utility methods associated with that method **/
  Vector materialList;
  /** Current material object being read from the material library **/
  NamedMaterial currentMaterial;
  private static final char BACKSLASH = '\\';
  private static final char FORWARDSLASH = '/';

  public MaterialLibrary()
    {
    materialList = new Vector(10, 10);
    }


  /**
   * Returns the material with the specified name.  Null is returned if there does not exist a material with that name.
   *
   * @param name the name of the material to use in the scene
   **/
  public Material getMaterial(String name)
    {
    for (int cntr=0; cntr < materialList.size(); ++cntr)
      {
      NamedMaterial material = (NamedMaterial)materialList.elementAt(cntr);
      if (material.name.equals(name))
        return material.getMaterial();
      }
    return null;
    }
   
  
  /**
   * Reads in the file named filename as a material library file.  This method will add additional materials to the list of those already loaded
   *
   * @param filename the name of the file containing the material properties information to add to this library
   **/
  public void read(String filename) throws LoaderException, IOException
    {
    File file = new File(filename);    
    // The stream is not closed here.
    BufferedInputStream reader = new BufferedInputStream(new FileInputStream(file));
    StreamTokenizer tokenizer = new StreamTokenizer(reader);
    setupTokenizer(tokenizer);
    readFile(tokenizer, reader);
    }
    
    
  void readAttributes(StreamTokenizer tokenizer)throws IOException
    {
    // These defaults are used for any coefficient the material does not give.
    Color3f Ka = new Color3f(0.5f, 0.5f, 0.6f);
    Color3f Kd = new Color3f(0.0f, 0.0f, 0.0f);
    Color3f Ks = new Color3f(1.0f, 1.0f, 1.0f);
    float sharpness = 20.0f;
    for (int type = tokenizer.nextToken(); type != StreamTokenizer.TT_EOF; type = tokenizer.nextToken())
      {
      if (type == StreamTokenizer.TT_WORD)
        {
        if (tokenizer.sval.equalsIgnoreCase("Ka"))
          Ka = readColor3f(tokenizer);
        else if (tokenizer.sval.equalsIgnoreCase("Kd"))
          Kd = readColor3f(tokenizer);
        else if (tokenizer.sval.equalsIgnoreCase("Ks"))
          Ks = readColor3f(tokenizer);
        else if (tokenizer.sval.equalsIgnoreCase("sharpness"))
          {
          tokenizer.nextToken();
          // This expects a number. If the value is a word, nval keeps the last number read.
          sharpness = (float)tokenizer.nval;
          while (tokenizer.ttype != StreamTokenizer.TT_EOL && tokenizer.ttype != StreamTokenizer.TT_EOF)
            tokenizer.nextToken();
          }
        else
          {
          while (tokenizer.ttype != StreamTokenizer.TT_EOL && tokenizer.ttype != StreamTokenizer.TT_EOF)
            tokenizer.nextToken();
          }
        }
      // an empty line ends the material's attributes
      else if (type == StreamTokenizer.TT_EOL)
        break;
      }
    // A material file gives no emissive colour, so it is black.
    Material material = new Material(Ka, new Color3f(), Kd, Ks, sharpness);
    // currentMaterial must already be set, as readName() does before calling this method.
    currentMaterial.setMaterial(material);
    }
    
    
  Color3f readColor3f(StreamTokenizer tokenizer)throws IOException
    {
    float[] rgb = new float[3];
    int type = tokenizer.nextToken();
    // Non-numeric tokens leave nval unchanged, so a missing component keeps the previous number.
    rgb[0] = (float)tokenizer.nval;
    type = tokenizer.nextToken();
    rgb[1] = (float)tokenizer.nval;
    type = tokenizer.nextToken();
    rgb[2] = (float)tokenizer.nval;
    
    do
      type = tokenizer.nextToken();
    while (type != StreamTokenizer.TT_EOL && type != StreamTokenizer.TT_EOF);
    
    return new Color3f(rgb[0], rgb[1], rgb[2]);
    }
    
    
  void readFile(StreamTokenizer st, BufferedInputStream reader)throws IOException, LoaderException
    {
    int type;
    type = st.nextToken();
    while (type != StreamTokenizer.TT_EOF)
      {
      if (st.ttype == StreamTokenizer.TT_EOL)
        {
        type = st.nextToken();
        continue;
        }
      // Only word tokens have sval. A line starting with a number leaves sval null and throws a
      // NullPointerException here.
      if (st.sval.equals("newmtl"))
        readName(st);
      else
        {
        do
          type = st.nextToken();
        while (type != StreamTokenizer.TT_EOL && type != StreamTokenizer.TT_EOF);
        }
      type = st.nextToken();
      }
    }
    
    
  void readName(StreamTokenizer st)throws IOException
    {
    int type;
    StringBuffer nameString = new StringBuffer();
    // read the rest of the line character by character, keeping its case
    st.resetSyntax();
    st.eolIsSignificant(true);
    st.lowerCaseMode(false);
    st.whitespaceChars('\t', ' ');
    st.commentChar('#');
    do 
      {
      type = st.nextToken();
      if (type == StreamTokenizer.TT_EOL || type == StreamTokenizer.TT_EOF)
        break;
      else
        nameString.append((char)type);
      } while (true);
    st.resetSyntax();
    setupTokenizer(st);
    currentMaterial = new NamedMaterial();
    readAttributes(st);
    // An empty name is still stored, under "".
    currentMaterial.setName(nameString.toString());
    materialList.addElement(currentMaterial);
    }
    
    
  private void setupTokenizer(StreamTokenizer st)
    {
    st.commentChar('#');
    st.eolIsSignificant(true);
    // Words are lower-cased, so keywords match in any case, and material names read through this
    // syntax are lower-cased too.
    st.lowerCaseMode(true);
    st.parseNumbers();
    st.whitespaceChars('\t', ' ');
    // '/' and '\' are made ordinary again after this range, so they stay outside words.
    st.wordChars('$', '~');
    st.ordinaryChar('/');
    st.ordinaryChar('\\');
    }
  };
