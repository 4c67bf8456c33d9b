/*
 * Holds int sample data as an array of banks, each bank an int array. Only the single-size
 * constructor allocates anything: it creates one bank of that many ints. The getData and
 * getBankData accessors return the stored arrays themselves, so writes made through them change
 * the buffer's contents.
 */
package java.awt.image;

public final class DataBufferInt extends DataBuffer {
    private int[][] dataArray;
    private int size;
    private int offset;


    /**
     * Builds exactly one bank, so only bank 0 exists. A size of 0 gives an empty bank, and a
     * negative size throws NegativeArraySizeException.
     */
    public DataBufferInt(int size) {
	dataArray = new int[1][size];
    }

    public DataBufferInt(int size, int numBanks) {
        throw new NotImplementedException();
    }

    public DataBufferInt(int[] dataArray, int size) {
        throw new NotImplementedException();
    }

    public DataBufferInt(int[] dataArray, int size, int offset) {
        throw new NotImplementedException();
    }

    public DataBufferInt(int[][] dataArray, int size) {
        throw new NotImplementedException();
    }

    public DataBufferInt(int[][] dataArray, int size, int[] offsets) {
        throw new NotImplementedException();
    }

    /**
     * Returns bank 0 itself; for the one-size constructor, that array holds all the data.
     */
    public int[] getData() {
        return dataArray[0];
    }

    /**
     * Indexes the bank array directly, so asking for bank 1 on a one-bank buffer throws
     * ArrayIndexOutOfBoundsException.
     */
    public int[] getData(int bank) {
        return dataArray[bank];
    }

    public int[][] getBankData() {
        return dataArray;
    }

    public int getElem(int i) {
        throw new NotImplementedException();
    }

    public int getElem(int bank, int i) {
        throw new NotImplementedException();
    }

    public void setElem(int i, int val) {
        throw new NotImplementedException();
    }

    public void setElem(int bank, int i, int val) {
        throw new NotImplementedException();
    }
}
