/*
 * Reads the header and table directory of a TrueType-style font from a character reader, then
 * buffers the file contents up to the end of the furthest table so that tables can be read by
 * absolute offset. A single cursor, pointer, is shared by all the readers. go_to positions it by
 * offset or by table tag, and skip advances it. Each get method consumes one or two entries from
 * data and moves the cursor past them. Multi-byte values are assembled big-endian.
 */
package jfd.toolkit.font3d;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Arrays;

class TTFCache
{

  TTFCache(BufferedReader fontFileReader) throws IOException
  {
    // Each read() is taken as one byte; Java evaluates the operands left to right, so the first
    // value read becomes the high byte.
    version = fontFileReader.read()<<24 | fontFileReader.read()<<16 | fontFileReader.read()<<8 | fontFileReader.read();
    numTables = fontFileReader.read()<<8 | fontFileReader.read();
    searchRange = fontFileReader.read()<<8 | fontFileReader.read();
    entrySelector = fontFileReader.read()<<8 | fontFileReader.read();
    rangeShift = fontFileReader.read()<<8 | fontFileReader.read();
    System.out.println(version + " " + numTables + " " + searchRange + " " + entrySelector + " " + rangeShift);

    long numRead1 = 0;
    long numRead2 = 0;
    
    tag = new String[numTables];
    checkSum = new long[numTables];
    offset = new long[numTables];
    length = new long[numTables];

    for(int i = 0; i < numTables; i++)
    {
    	byte abyte[] = new byte[4];
    	abyte[0] = (byte)fontFileReader.read();
    	abyte[1] = (byte)fontFileReader.read();
    	abyte[2] = (byte)fontFileReader.read();
    	abyte[3] = (byte)fontFileReader.read();
    	tag[i] = new String(abyte);
    	checkSum[i] = fontFileReader.read()<<24 | fontFileReader.read()<<16 | fontFileReader.read()<<8 | fontFileReader.read();
    	// The mask turns the sign-extended int into an unsigned 32-bit value, so offsets above
    	// 2^31 stay positive.
    	offset[i] = (fontFileReader.read()<<24 | fontFileReader.read()<<16 | fontFileReader.read()<<8 | fontFileReader.read()) & 0xFFFFFFFFL;
    	length[i] = (fontFileReader.read()<<24 | fontFileReader.read()<<16 | fontFileReader.read()<<8 | fontFileReader.read()) & 0xFFFFFFFFL;
    	// remember the table that lies furthest into the file
    	if(numRead1 < offset[i])
    	{
    		numRead1 = offset[i];
    		numRead2 = length[i];
    	}
    }

    // the end of the furthest table is already an absolute offset
    numRead1 += numRead2;
    // size of the offset table plus the table directory, already read
    numRead2 = 12 + numTables * 16;
    System.out.println(numRead1);
    if(numRead1 > Integer.MAX_VALUE)
    	throw new IOException("Font tables extend beyond the supported file size: " + numRead1);
    int end = (int)numRead1;
    int filled = (int)numRead2;
    // data is indexed by absolute file offset, so the first filled entries, which hold the header
    // already consumed, stay zero; for example 10 tables give filled = 12 + 160 = 172 and an
    // initial capacity of 344 unless end is smaller.
    int buffer[] = new int[(int)Math.min(end, filled * 2L)];

    while(filled < end) 
    {
    	int c = fontFileReader.read();
    	if(c < 0)
    		throw new IOException("Unexpected end of font data at " + filled + " of " + end);
    	if(filled == buffer.length)
    		buffer = Arrays.copyOf(buffer, (int)Math.min(end, buffer.length * 2L));
    	buffer[filled++] = c;
    }
    data = buffer;

}

/**
 * Reads entries i to j-1 into an array of length j, so each entry keeps its absolute position and
 * those below i stay zero.
 */
TTFCache(int i, int j, BufferedReader fontFileReader) throws IOException
  {
    data = new int[j];
    for(int k = i; k < j; k++)
      data[k] = fontFileReader.read();

  }

  int getOffset()
  {
    return pointer;
  }

  void skip(int i)
  {
    pointer += i;
  }

  void go_to(int i)
  {
    pointer = i;
  }

  /**
   * With duplicate tags the last match wins; an unknown tag leaves j at -1, so offset[j] throws
   * ArrayIndexOutOfBoundsException.
   */
  void go_to(String s)
  {
    int j = -1;
    for(int k = 0; k < numTables; k++)
      if(tag[k].equals(s))
        j = k;

    pointer = (int)offset[j];
  }

  byte getByte()
  {
    return (byte)data[pointer++];
  }

  /**
   * Big-endian and signed: entries 0xFF and 0xFE give 0xFFFE, which the cast turns into -2.
   */
  short getShort()
  {
    return (short)(data[pointer++]<<8 | data[pointer++]);
  }

  int getInt2()
  {
    // Reads the same two entries as getShort but unsigned, in the range 0 to 65535.
    return data[pointer++]<<8 | data[pointer++];
  }

  int getInt1()
  {
    return data[pointer++];
  }

  public void printTables()
  {
	for(int i = 0; i < numTables; i++)
	{
		String pr1 = Long.toHexString(checkSum[i]);
		
		System.out.println(""+tag[i]+": "+checkSum[i]+" "+pr1+" "+offset[i]+" "+length[i]);
  }
}

public void printTable(int i)
{
		String pr1 = Long.toHexString(checkSum[i]);
		System.out.println(""+tag[i]+": "+checkSum[i]+" "+pr1+" "+offset[i]+" "+length[i]); 
}

  int version;
  int numTables;
  int searchRange;
  int entrySelector;
  int rangeShift;
  /**
   * Absolute offset into data of the next entry the get methods read.
   */
  int pointer;
  int bof;
  int data[];
  String tag[];
  long checkSum[];
  long offset[];
  long length[];
}
